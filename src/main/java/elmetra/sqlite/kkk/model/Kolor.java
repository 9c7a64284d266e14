/*
 * Mutable holder for an id and three strings, kolorKT, kolorKB and kolorKM, each with a plain
 * setter and getter and no validation.
 */
package elmetra.sqlite.kkk.model;

public class Kolor {
    private int _id;
    /**
     * These strings stay null until set, since the no-arg constructor assigns nothing.
     */
    private String kolorKT;
    private String kolorKB;
    private String kolorKM;

    // 创建一个表的字段
    public Kolor() {
    }

    // 传递构造函数创建对象
    public Kolor(int id, String kolorKT, String kolorKB, String kolorKM) {
        this._id = id;
        this.kolorKT = kolorKT;
        this.kolorKB = kolorKB;
        this.kolorKM = kolorKM;
    }

    // 对象方法设置
    public void setId(int id) {
        this._id = id;
    }
    /**
     * Reads the id stored by setId or the constructor; this class has no getId method.
     */
    public int getIdKolor() {
        return this._id;
    }

    public void setkolorKT(String kolorKT) {
        this.kolorKT = kolorKT;
    }
    public String getkolorKT() {
        return this.kolorKT;
    }

    public void setkolorKB(String kolorKB) {
        this.kolorKB = kolorKB;
    }
    public String getkolorKB() {
        return this.kolorKB;
    }

    public void setkolorKM(String kolorKM) {
        this.kolorKM = kolorKM;
    }
    public String getkolorKM() {
        return this.kolorKM;
    }

}
