package com.welvotra.ebook.my_VampireAcademy;

public final class R {
    public static final class attr {
        public static final int backgroundColor = 0x7f010001;
        public static final int isGoneWithoutAd = 0x7f010005;
        public static final int keywords = 0x7f010003;
        public static final int primaryTextColor = 0x7f010002;
        public static final int refreshInterval = 0x7f010004;
        public static final int testing = 0x7f010000;
    }
    public static final class drawable {
        public static final int back=0x7f020000;
        public static final int bar=0x7f020001;
        public static final int bookmark=0x7f020002;
        public static final int bookmark_add=0x7f020003;
        public static final int bottom_bar=0x7f020004;
        public static final int chapter_btn_bg=0x7f020005;
        public static final int close=0x7f020006;
        public static final int daynight=0x7f020007;
        public static final int del=0x7f020008;
        public static final int exit=0x7f020009;
        public static final int flipto=0x7f02000a;
        public static final int fontsize_add=0x7f02000b;
        public static final int fontsize_sub=0x7f02000c;
        public static final int forward=0x7f02000d;
        public static final int full_screen=0x7f02000e;
        public static final int icon=0x7f02000f;
        public static final int shape_rounded_rectangle=0x7f020010;
        public static final int shape_rounded_rectangle_checked=0x7f020011;
        public static final int tip_bg=0x7f020012;
    }
    public static final class id {
        public static final int DayNight_btn=0x7f060028;
        public static final int ItemImage=0x7f060006;
        public static final int ItemText=0x7f060007;
        public static final int ad_tip=0x7f06001d;
        public static final int add_bookmark_btn=0x7f060027;
        public static final int add_bookmark_edit=0x7f060000;
        public static final int admob_ad=0x7f06001b;
        public static final int back_btn=0x7f060016;
        public static final int book_title=0x7f06001f;
        public static final int bookmark=0x7f060001;
        public static final int bookmarks_btn=0x7f060023;
        public static final int bookmarks_list=0x7f060005;
        public static final int bottom_toolbar=0x7f060014;
        public static final int cancel=0x7f060003;
        public static final int chapter_title=0x7f06000d;
        public static final int close_ad_btn=0x7f06001c;
        public static final int content=0x7f060013;
        public static final int content_btn=0x7f06002b;
        public static final int content_container=0x7f060010;
        public static final int contents_gridView=0x7f060020;
        public static final int delete_bookmark=0x7f060002;
        public static final int exit_btn=0x7f060024;
        public static final int flipto_btn=0x7f060026;
        public static final int fontsize_add=0x7f06000b;
        public static final int fontsize_sub=0x7f06000f;
        public static final int forward_btn=0x7f06001a;
        public static final int id_1=0x7f060008;
        public static final int id_10=0x7f060012;
        public static final int id_14=0x7f060015;
        public static final int id_15=0x7f060017;
        public static final int id_17=0x7f060019;
        public static final int id_3=0x7f06000a;
        public static final int id_4=0x7f06000c;
        public static final int id_6=0x7f06000e;
        public static final int loading_bookmarks=0x7f060004;
        public static final int loading_process=0x7f060021;
        public static final int mc=0x7f06001e;
        public static final int page_number=0x7f060022;
        public static final int screen_mode_btn=0x7f060025;
        public static final int scroll_view=0x7f060011;
        public static final int shareemail_btn=0x7f06002a;
        public static final int sharesms_btn=0x7f060029;
        public static final int status_title=0x7f060018;
        public static final int top_toolbar=0x7f060009;
    }
    public static final class layout {
        public static final int add_bookmark=0x7f030000;
        public static final int bookmark_row=0x7f030001;
        public static final int bookmarks=0x7f030002;
        public static final int chapter_row=0x7f030003;
        public static final int detail=0x7f030004;
        public static final int directory=0x7f030005;
        public static final int go_to=0x7f030006;
    }
    public static final class menu {
        public static final int menu=0x7f050000;
        public static final int menu_detail=0x7f050001;
    }
    public static final class string {
        public static final int DayNight_label=0x7f04001f;
        public static final int ad_tip=0x7f04000a;
        public static final int add_bookmark_failed=0x7f040019;
        public static final int add_bookmark_label=0x7f040015;
        public static final int app_name=0x7f040000;
        public static final int back_label=0x7f04000e;
        public static final int bookmarks_label=0x7f04000b;
        public static final int cancel_label=0x7f040012;
        public static final int choose_email_client=0x7f040001;
        public static final int delete_bookmark=0x7f040018;
        public static final int download_more_apps=0x7f040007;
        public static final int exit_label=0x7f04000d;
        public static final int flipto_label=0x7f04000f;
        public static final int flipto_tip=0x7f040010;
        public static final int full_screen_mode=0x7f040003;
        public static final int load_bookmarks_failed=0x7f04001a;
        public static final int loading_bookmarks=0x7f040016;
        public static final int loading_files_failed=0x7f04001c;
        public static final int loading_process=0x7f04001b;
        public static final int more_uri=0x7f040008;
        public static final int my_bookmarks=0x7f04000c;
        public static final int no_bookmarks=0x7f040017;
        public static final int ok_label=0x7f040011;
        public static final int options_title=0x7f040002;
        public static final int screen_normal_mode=0x7f040004;
        public static final int setmode_failed=0x7f04001e;
        public static final int share_by_email=0x7f040006;
        public static final int share_by_sms=0x7f040005;
        public static final int share_desc_1=0x7f040013;
        public static final int share_desc_2=0x7f040014;
        public static final int unpacking_files_failed=0x7f04001d;
        public static final int website_url=0x7f040009;
    }
    public static final class styleable {
        public static final int[] com_admob_android_ads_AdView={
            0x7f010000, 0x7f010001, 0x7f010002, 0x7f010003,
            0x7f010004, 0x7f010005
        };
        public static final int com_admob_android_ads_AdView_backgroundColor=1;
        public static final int com_admob_android_ads_AdView_isGoneWithoutAd=5;
        public static final int com_admob_android_ads_AdView_keywords=3;
        public static final int com_admob_android_ads_AdView_primaryTextColor=2;
        public static final int com_admob_android_ads_AdView_refreshInterval=4;
        public static final int com_admob_android_ads_AdView_testing=0;
    }
}
