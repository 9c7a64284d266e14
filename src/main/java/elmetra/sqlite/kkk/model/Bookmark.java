/*
 * Mutable holder for one bookmark record: the six-argument constructor or the setters fill the
 * fields and the getters return them unchanged, with no checks on ranges, nulls or duplicates.
 */
package elmetra.sqlite.kkk.model;

public class Bookmark {
    private int _id;
    private int tabcontentid;
    /**
     * Boxed Long, unlike the int fields, so it can be null, including after the no-arg
     * constructor; callers that unbox a null value get a NullPointerException.
     */
    private Long timeseconds;
    private String timelog;
    private String namebookmarks;
    private String remarks;
    // 创建一个表的字段
    public Bookmark() {
    }
    // 传递构造函数创建对象
    public Bookmark(int id, int tab, Long time, String timelog, String name, String remarksBookmarks) {
        // Arguments map by position: tab goes to tabcontentid, time to timeseconds, name to
        // namebookmarks and remarksBookmarks to remarks.
        this._id = id;
        this.tabcontentid = tab;
        this.timeseconds = time;
        this.timelog = timelog;
        this.namebookmarks = name;
        this.remarks = remarksBookmarks;
    }
    // 对象方法设置
    public void setId(int id) {
        this._id = id;
    }
    public void settabcontentid(int tabcontentid) {
        this.tabcontentid = tabcontentid;
    }
    public void settimeseconds(Long timeseconds) {
        this.timeseconds = timeseconds;
    }
    public void settimelogBookmarks(String timelog) {
        this.timelog = timelog;
    }
    public void setnamebookmarks(String namebookmarks) {
        this.namebookmarks = namebookmarks;
    }
    public void setRemarksBookmarks(String remarks) {
        this.remarks = remarks;
    }
    // 对象方法获取
    public int getId() {
        return this._id;
    }
    public int gettabcontentid() {
        return this.tabcontentid;
    }
    public Long gettimeseconds() {
        return this.timeseconds;
    }
    public String gettimelog() {
        return this.timelog;
    }
    public String getnamebookmarks() {
        return this.namebookmarks;
    }

    public String getRemarksBookmarks() {
        return this.remarks;
    }
}
