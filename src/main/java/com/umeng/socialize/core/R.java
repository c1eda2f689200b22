package com.umeng.socialize.core;

public final class R {
    private R(){}

    public static final class drawable {
        public static final int umeng_socialize_back_icon = 2131231194;
        public static final int umeng_socialize_btn_bg = 2131231195;
        public static final int umeng_socialize_copy = 2131231196;
        public static final int umeng_socialize_copyurl = 2131231197;
        public static final int umeng_socialize_delete = 2131231198;
        public static final int umeng_socialize_edit_bg = 2131231199;
        public static final int umeng_socialize_menu_default = 2131231201;
        public static final int umeng_socialize_more = 2131231202;
        public static final int umeng_socialize_share_music = 2131231203;
        public static final int umeng_socialize_share_video = 2131231204;
        public static final int umeng_socialize_share_web = 2131231205;

        private drawable(){}
    }

    public static final class id {
        public static final int progress_bar_parent = 2131362492;
        public static final int root = 2131362546;
        public static final int socialize_image_view = 2131362615;
        public static final int socialize_text_view = 2131362616;
        public static final int umeng_back = 2131362771;
        public static final int umeng_del = 2131362772;
        public static final int umeng_image_edge = 2131362773;
        public static final int umeng_share_btn = 2131362774;
        public static final int umeng_share_icon = 2131362775;
        public static final int umeng_socialize_follow = 2131362776;
        public static final int umeng_socialize_follow_check = 2131362777;
        public static final int umeng_socialize_share_bottom_area = 2131362778;
        public static final int umeng_socialize_share_edittext = 2131362779;
        public static final int umeng_socialize_share_titlebar = 2131362780;
        public static final int umeng_socialize_share_word_num = 2131362781;
        public static final int umeng_socialize_titlebar = 2131362782;
        public static final int umeng_title = 2131362783;
        public static final int umeng_web_title = 2131362784;
        public static final int webView = 2131362846;

        private id(){}
    }

    public static final class layout {
        public static final int socialize_share_menu_item = 2131558646;
        public static final int umeng_socialize_oauth_dialog = 2131558673;
        public static final int umeng_socialize_share = 2131558674;

        private layout(){}
    }

    public static final class string {
        public static final int umeng_socialize_sharetodouban = 2131951934;
        public static final int umeng_socialize_sharetolinkin = 2131951935;
        public static final int umeng_socialize_sharetorenren = 2131951936;
        public static final int umeng_socialize_sharetosina = 2131951937;
        public static final int umeng_socialize_sharetotencent = 2131951938;
        public static final int umeng_socialize_sharetotwitter = 2131951939;

        private string(){}
    }

    public static final class style {
        public static final int Theme_UMDefault = 2132017682;
        public static final int umeng_socialize_popup_dialog = 2132017952;

        private style(){}

    }


}
