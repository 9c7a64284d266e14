/*
 * Plain value object with an int id and two strings, filled by the three-argument constructor or
 * setters and returned unchanged by the getters.
 */
package elmetra.sqlite.kkk.model;

public class Baza {
    /**
     * These fields have package access, so other classes in elmetra.sqlite.kkk.model can read or
     * change them without going through the setters.
     */
    int _id;
    String content;
    String remarks;
    // 创建一个表的字段
    public Baza() {
    }
    // 传递构造函数创建对象
    public Baza(int id, String content, String remarks) {
        this._id = id;
        this.content = content;
        this.remarks = remarks;
    }
    // 对象方法设置
    public void setId(int id) {
        this._id = id;
    }
    public void setContent(String content) {
        this.content = content;
    }
    public void setRemarksContent(String remarks) {
        this.remarks = remarks;
    }
    // 对象方法获取
    public int getIdContent() {
        return this._id;
    }
    public String getContent() {
        return this.content;
    }
    public String getRemarksContent() {
        return this.remarks;
    }
}
