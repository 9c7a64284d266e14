/*
 * Mutable holder for an id, two int fields and a remarks string, filled by the four-argument
 * constructor or the setters and read back unchanged by the getters.
 */
package elmetra.sqlite.kkk.model;

public class Direct {
    private int _id;
    private int tabcontentid;
    private int kkk;
    /**
     * Read and written through setRemarksDirect and getRemarksDirect; after the no-arg constructor
     * it is null and the int fields are 0.
     */
    private String remarks;
    // 创建一个表的字段
    public Direct() {
    }
    // 传递构造函数创建对象
    public Direct(int id, int tabcontentid, int kkk, String remarks) {
        this._id = id;
        this.tabcontentid = tabcontentid;
        this.kkk = kkk;
        this.remarks = remarks;
    }
    // 对象方法设置
    public void setId(int id) {
        this._id = id;
    }
    public void setkkk(int kkk) {
        this.kkk = kkk;
    }
    public void settabcontentid(int tabcontentid) {
        this.tabcontentid = tabcontentid;
    }
    public void setRemarksDirect(String remarks) {
        this.remarks = remarks;
    }
    // 对象方法获取
    public int getId() {
        return this._id;
    }
    public int getkkk() {
        return this.kkk;
    }
    public int gettabcontentid() {
        return this.tabcontentid;
    }
    public String getRemarksDirect() {
        return this.remarks;
    }
}
