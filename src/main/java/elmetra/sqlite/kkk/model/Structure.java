/*
 * Mutable holder for one Structure record: an id, levelname, nol, six fields l1id to l6id,
 * kkkbegin, kkkend and remarks, filled by the twelve-argument constructor or by one setter per
 * field and returned unchanged by the getters. No field is checked against another, so any pair of
 * kkkbegin and kkkend values is stored exactly as given.
 */
package elmetra.sqlite.kkk.model;

public class Structure {
    private int _id;
    private String levelname;
    private int nol;
    private int l1id;
    private int l2id;
    private int l3id;
    private int l4id;
    private int l5id;
    private int l6id;
    private int kkkbegin;
    private int kkkend;
    /**
     * After the no-arg constructor, levelname and remarks are null and every int field is 0.
     */
    private String remarks;

    // 创建一个表的字段
    public Structure() {
    }
    // 传递构造函数创建对象
    public Structure(int id, String levelname, int nol, int l1id, int l2id, int l3id, int l4id, int l5id, int l6id, int kkkbegin, int kkkend, String remarks) {
        // The twelve arguments bind strictly by position, and nine int parameters follow levelname
        // in a row, so swapping two of them still compiles and stores each value in the wrong
        // field.
        this._id = id;
        this.levelname = levelname;
        this.nol = nol;
        this.l1id = l1id;
        this.l2id = l2id;
        this.l3id = l3id;
        this.l4id = l4id;
        this.l5id = l5id;
        this.l6id = l6id;
        this.kkkbegin = kkkbegin;
        this.kkkend = kkkend;
        this.remarks = remarks;
    }
    // 对象方法设置
    public void setId(int id) {
        this._id = id;
    }
    public void setlevelname(String levelname) {
        this.levelname = levelname;
    }
    public void setnol(int nol) {
        this.nol = nol;
    }
    public void setl1id(int l1id) {
        this.l1id = l1id;
    }
    public void setl2id(int l2id) {
        this.l2id = l2id;
    }
    public void setl3id(int l3id) {
        this.l3id = l3id;
    }
    public void setl4id(int l4id) {
        this.l4id = l4id;
    }
    public void setl5id(int l5id) {
        this.l5id = l5id;
    }
    public void setl6id(int l6id) {
        this.l6id = l6id;
    }
    public void setkkkbegin(int kkkbegin) {
        this.kkkbegin = kkkbegin;
    }
    public void setkkkend(int kkkend) {
        this.kkkend = kkkend;
    }
    /**
     * This setter is all lower case, while the matching reader is getRemarksStructure.
     */
    public void setremarks(String remarks) {
        this.remarks = remarks;
    }
    // 对象方法获取
    public int getId() {
        return this._id;
    }
    public String getlevelname() {
        return this.levelname;
    }
    public int getnol() {
        return this.nol;
    }
    public int getl1id() {
        return this.l1id;
    }
    public int getl2id() {
        return this.l2id;
    }
    public int getl3id() {
        return this.l3id;
    }
    public int getl4id() {
        return this.l4id;
    }
    public int getl5id() {
        return this.l5id;
    }
    public int getl6id() {
        return this.l6id;
    }
    public int getkkkbegin() {
        return this.kkkbegin;
    }
    public int getkkkend() {
        return this.kkkend;
    }
    public String getRemarksStructure() {
        return this.remarks;
    }
}
