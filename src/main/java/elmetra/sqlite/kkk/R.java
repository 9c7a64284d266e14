package elmetra.sqlite.kkk;

public final class R {
    public static final class style {
        public static final int AppBaseTheme=0x7f070000;
        public static final int AppTheme=0x7f070001;
        public static final int Theme_UserDialog=0x7f070002;
    }
    public static final class string {
        public static final int _nzmieni_ustawienia_interfejsu_wynikowego_=0x7f060000;
        public static final int action_settings=0x7f060001;
        public static final int app_name=0x7f060002;
        public static final int hello_world=0x7f060003;
        public static final int nie=0x7f060004;
        public static final int tak=0x7f060005;
    }
    public static final class menu {
        public static final int dzial=0x7f050000;
        public static final int main=0x7f050001;
        public static final int numery=0x7f050002;
        public static final int szukaj=0x7f050003;
        public static final int tematy=0x7f050004;
        public static final int wynik=0x7f050005;
        public static final int zakladki=0x7f050006;
    }
    public static final class layout {
        public static final int activity_main=0x7f040000;
        public static final int delbookmark=0x7f040001;
        public static final int directa=0x7f040002;
        public static final int directb=0x7f040003;
        public static final int directc=0x7f040004;
        public static final int item=0x7f040005;
        public static final int itemik=0x7f040006;
        public static final int kolory=0x7f040007;
        public static final int koloryustawienia=0x7f040008;
        public static final int levela=0x7f040009;
        public static final int levelb=0x7f04000a;
        public static final int listbookm=0x7f04000b;
        public static final int lsitem=0x7f04000c;
        public static final int lsitembackup=0x7f04000d;
        public static final int lsitembookmark=0x7f04000e;
        public static final int lsitemresult=0x7f04000f;
        public static final int lwebview=0x7f040010;
        public static final int main=0x7f040011;
        public static final int modifbookmark=0x7f040012;
        public static final int result=0x7f040013;
        public static final int search=0x7f040014;
        public static final int sitem=0x7f040015;
        public static final int subitem=0x7f040016;
        public static final int subjecta=0x7f040017;
        public static final int subjectb=0x7f040018;
        public static final int subjectc=0x7f040019;
    }
    public static final class id {
        public static final int ButtonKM=0x7f030000;
        public static final int LinearLayout1=0x7f030001;
        public static final int LinearLayout2=0x7f030002;
        public static final int RelativeLayout1=0x7f030003;
        public static final int button1=0x7f030004;
        public static final int buttonKB=0x7f030005;
        public static final int buttonKT=0x7f030006;
        public static final int buttonNO=0x7f030007;
        public static final int buttonYES=0x7f030008;
        public static final int button_del=0x7f030009;
        public static final int button_modif=0x7f03000a;
        public static final int dbuttonNO=0x7f03000b;
        public static final int dbuttonYES=0x7f03000c;
        public static final int dimageView1=0x7f03000d;
        public static final int dmbcommandtextview=0x7f03000e;
        public static final int dmbeditText=0x7f03000f;
        public static final int dmbtimelogtextview=0x7f030010;
        public static final int dmbtitletextview=0x7f030011;
        public static final int drugi=0x7f030012;
        public static final int editText1=0x7f030013;
        public static final int grid_item_label=0x7f030014;
        public static final int grid_item_label1=0x7f030015;
        public static final int grid_layout_label=0x7f030016;
        public static final int gridlayoutda=0x7f030017;
        public static final int gridlayoutdb=0x7f030018;
        public static final int gridlayoutdc=0x7f030019;
        public static final int gridlayoutla=0x7f03001a;
        public static final int gridlayoutlb=0x7f03001b;
        public static final int gridlayoutsa=0x7f03001c;
        public static final int gridlayoutsc=0x7f03001d;
        public static final int gridview=0x7f03001e;
        public static final int gridview2=0x7f03001f;
        public static final int imageView1=0x7f030020;
        public static final int linearlayoutlb=0x7f030021;
        public static final int linearlayoutr=0x7f030022;
        public static final int linearlayoutsb=0x7f030023;
        public static final int mabout=0x7f030024;
        public static final int mbcommandtextview=0x7f030025;
        public static final int mbeditText=0x7f030026;
        public static final int mbookmark=0x7f030027;
        public static final int mbtimelogtextview=0x7f030028;
        public static final int mbtitletextview=0x7f030029;
        public static final int mcolor=0x7f03002a;
        public static final int mdirect=0x7f03002b;
        public static final int mminus=0x7f03002c;
        public static final int mpart=0x7f03002d;
        public static final int mplus=0x7f03002e;
        public static final int msearch=0x7f03002f;
        public static final int msubject=0x7f030030;
        public static final int namebookmark_label=0x7f030031;
        public static final int pierwszy=0x7f030032;
        public static final int textview=0x7f030033;
        public static final int textview2=0x7f030034;
        public static final int textviewKB=0x7f030035;
        public static final int textviewKM=0x7f030036;
        public static final int textviewKT=0x7f030037;
        public static final int timelog_label=0x7f030038;
        public static final int webview=0x7f030039;
    }
    public static final class drawable {
        public static final int button=0x7f020000;
        public static final int delete=0x7f020001;
        public static final int edit=0x7f020002;
        public static final int fancy_button_selector=0x7f020003;
        public static final int fancy_text_selector=0x7f020004;
        public static final int ic_launcher=0x7f020005;
        public static final int key=0x7f020006;
        public static final int key2=0x7f020007;
        public static final int key3=0x7f020008;
        public static final int rounded_rect_no_gradient=0x7f020009;
        public static final int rounded_rect_w_gradient=0x7f02000a;
        public static final int textrounded_rect_no_gradient=0x7f02000b;
        public static final int textrounded_rect_w_gradient=0x7f02000c;
        public static final int trans=0x7f02000d;
    }
    public static final class dimen {
        public static final int activity_horizontal_margin=0x7f010000;
        public static final int activity_vertical_margin=0x7f010001;
    }
}
