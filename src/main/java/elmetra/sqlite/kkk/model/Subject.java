/*
 * Mutable holder for an id and three strings, letter, subject and numbers; the constructor or
 * setters store values as given and the getters return them unchanged.
 */
package elmetra.sqlite.kkk.model;

public class Subject {
    private int _id;
    private String letter;
    private String subject;
    /**
     * numbers is a String, not a numeric type, so it is kept as text and nothing here parses or
     * checks it.
     */
    private String numbers;

    // 创建一个表的字段
    public Subject() {
    }

    // 传递构造函数创建对象
    public Subject(int id, String letter, String subject, String numbers) {
        this._id = id;
        this.letter = letter;
        this.subject = subject;
        this.numbers = numbers;
    }

    // 对象方法设置
    public void setId(int id) {
        this._id = id;
    }

    public void setLetterSubject(String letter) {
        this.letter = letter;
    }
    public void setSubjectSubject(String subject) {
        this.subject = subject;
    }
    public void setNumbersSubject(String numbers) {
        this.numbers = numbers;
    }

    // 对象方法获取
    public int getIdSubject() {
        return this._id;
    }
    public String getLetterSubject() {
        return this.letter;
    }
    public String getSubjectSubject() {
        return this.subject;
    }
    public String getNumbersSubject() {
        return this.numbers;
    }
}
