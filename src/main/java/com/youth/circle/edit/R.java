package com.youth.circle.edit;

public final class R {
    private R() {}

    public static final class anim {
        public static final int activity_close = 2130771980;
        public static final int activity_open = 2130771981;
        public static final int activity_state = 2130771983;

        private anim() {}
    }

    public static final class color {
        public static final int radiobutton_select_textcolor = 2131100441;
        public static final int radiobutton_textcolor = 2131100442;

        private color() {}
    }

    public static final class drawable {
        public static final int bg_run_record_tip = 2131230837;
        public static final int circle_edit_ic_add_book = 2131230874;
        public static final int circle_edit_ic_add_read = 2131230875;
        public static final int circle_edit_ic_choose_white = 2131230876;
        public static final int circle_edit_ic_delete_thumb = 2131230877;
        public static final int circle_edit_ic_run_add = 2131230878;
        public static final int circle_edit_ic_run_delete = 2131230879;
        public static final int circle_edit_ic_search_book = 2131230880;
        public static final int cursor_search_book = 2131230888;
        public static final int ic_add_image = 2131231113;
        public static final int ic_thumbs_add = 2131231256;
        public static final int type_select_bg_color = 2131231617;
        public static final int view_alive_type_bg_selected = 2131231657;
        public static final int view_alive_type_bg_unselected = 2131231658;

        private drawable() {}
    }

    public static final class id {
        public static final int add_more = 2131296343;
        public static final int avatarImg = 2131296376;
        public static final int bg_transparent = 2131296398;
        public static final int btnBookChange = 2131296423;
        public static final int btnColleagueChange = 2131296426;
        public static final int cb_circle = 2131296469;
        public static final int cl_data_layout = 2131296535;
        public static final int cl_down = 2131296536;
        public static final int cl_fabulous_layout = 2131296537;
        public static final int cl_top = 2131296571;
        public static final int cl_upload_layout = 2131296575;
        public static final int container = 2131296605;
        public static final int currentType = 2131296633;
        public static final int dialog_run_root = 2131296671;
        public static final int emojiEdit = 2131296710;
        public static final int et_run_count = 2131296722;
        public static final int fabulousDampHorScrollView = 2131296728;
        public static final int fakeStatusBar = 2131296731;
        public static final int img_run = 2131296880;
        public static final int img_run_bg = 2131296881;
        public static final int item_choose = 2131296909;
        public static final int ivBack = 2131296921;
        public static final int ivBookImg = 2131296924;
        public static final int ivColleagueImg = 2131296926;
        public static final int iv_down_type = 2131296997;
        public static final int iv_more = 2131297029;
        public static final int iv_more_topic = 2131297031;
        public static final int iv_read_book_choose = 2131297053;
        public static final int iv_read_book_circle_bg = 2131297054;
        public static final int iv_read_book_image = 2131297055;
        public static final int iv_search = 2131297064;
        public static final int iv_thumbs = 2131297086;
        public static final int iv_thumbs_content_delete = 2131297087;
        public static final int iv_top_search_book_icon = 2131297091;
        public static final int iv_topic = 2131297092;
        public static final int iv_will_image = 2131297100;
        public static final int keyboard = 2131297104;
        public static final int l_content = 2131297105;
        public static final int line_run = 2131297135;
        public static final int line_run_first = 2131297136;
        public static final int line_top = 2131297138;
        public static final int ll_content_run = 2131297174;
        public static final int ll_layout = 2131297185;
        public static final int ll_topic_content = 2131297214;
        public static final int loading_topic = 2131297226;
        public static final int mCircleAlbumLayout = 2131297238;
        public static final int mCreateTopicView = 2131297242;
        public static final int mDampHorScrollView = 2131297243;
        public static final int mFabulousLayout = 2131297244;
        public static final int mTopicLayout = 2131297269;
        public static final int mUploadRunAlbumLayout = 2131297272;
        public static final int read_progress_bar = 2131297481;
        public static final int recycler_fabulous = 2131297491;
        public static final int recycler_hotpic = 2131297494;
        public static final int recycler_list = 2131297496;
        public static final int recycler_read = 2131297499;
        public static final int recycler_thumbs = 2131297500;
        public static final int refresh = 2131297501;
        public static final int refresh_layout = 2131297503;
        public static final int rl_fabulous_root = 2131297531;
        public static final int rl_read_title = 2131297534;
        public static final int rl_root = 2131297537;
        public static final int rl_run_count = 2131297538;
        public static final int rl_run_time = 2131297540;
        public static final int rl_run_title = 2131297541;
        public static final int rl_sctype = 2131297542;
        public static final int sc_run_root = 2131297611;
        public static final int searchBookList = 2131297640;
        public static final int searchBtn = 2131297641;
        public static final int searchEdit = 2131297642;
        public static final int searchhistoryList = 2131297653;
        public static final int sendBtn = 2131297661;
        public static final int send_navigationUpMenu = 2131297662;
        public static final int send_recycler_list = 2131297663;
        public static final int send_root = 2131297664;
        public static final int send_toolbarDivider = 2131297665;
        public static final int send_toolbarTitle = 2131297666;
        public static final int state_fabulous = 2131297777;
        public static final int timeWheel = 2131297884;
        public static final int tipText = 2131297887;
        public static final int toolbarDivider = 2131297902;
        public static final int top_search = 2131297922;
        public static final int top_search_book_layout = 2131297923;
        public static final int tvAddBook = 2131297944;
        public static final int tvBookName = 2131297945;
        public static final int tvColleagueName = 2131297950;
        public static final int tvRunEdit = 2131298012;
        public static final int tvTagUnit = 2131298031;
        public static final int tvTextUnit = 2131298034;
        public static final int tvTipName = 2131298037;
        public static final int tv_content = 2131298113;
        public static final int tv_content_length = 2131298114;
        public static final int tv_create_topic = 2131298120;
        public static final int tv_fabulous_cancel = 2131298134;
        public static final int tv_fabulous_confirm = 2131298135;
        public static final int tv_fabulous_content = 2131298136;
        public static final int tv_fabulous_title = 2131298137;
        public static final int tv_hottopic = 2131298154;
        public static final int tv_pub_tips = 2131298271;
        public static final int tv_read_book_sub = 2131298276;
        public static final int tv_read_book_title = 2131298277;
        public static final int tv_read_cancel = 2131298278;
        public static final int tv_read_confirm = 2131298279;
        public static final int tv_run_cancel = 2131298290;
        public static final int tv_run_count = 2131298291;
        public static final int tv_run_next = 2131298294;
        public static final int tv_run_speed = 2131298296;
        public static final int tv_run_time = 2131298300;
        public static final int tv_run_tip = 2131298301;
        public static final int tv_run_total = 2131298302;
        public static final int tv_run_unit = 2131298304;
        public static final int tv_thumbs_content = 2131298365;
        public static final int tv_thumbs_hint = 2131298367;
        public static final int tv_thumbs_title = 2131298368;
        public static final int tv_tips = 2131298369;
        public static final int tv_top_search_book_title = 2131298373;
        public static final int tv_topic_title = 2131298376;
        public static final int usernameText = 2131298427;
        public static final int v_time_sp = 2131298451;
        public static final int v_ui_line = 2131298454;
        public static final int viewFakeStatusBar = 2131298459;
        public static final int view_line_run = 2131298468;

        private id() {}
    }

    public static final class layout {
        public static final int activity_circles_edit = 2131492898;
        public static final int activity_search_colleague_list = 2131492918;
        public static final int activity_search_create_topic_list = 2131492919;
        public static final int circle_edit_activity_search_book = 2131492941;
        public static final int circle_edit_dialog_fabulous = 2131492942;
        public static final int circle_edit_dialog_read_record = 2131492943;
        public static final int circle_edit_dialog_run_record = 2131492944;
        public static final int circle_edit_item_search_book = 2131492945;
        public static final int circle_edit_layout_colleague_display = 2131492946;
        public static final int circle_edit_layout_read_display = 2131492947;
        public static final int circle_edit_layout_run_display = 2131492948;
        public static final int circle_edit_thumbs_layout = 2131492949;
        public static final int item_colleague = 2131493104;
        public static final int item_cycle_end_view = 2131493110;
        public static final int item_edit_circle_type = 2131493112;
        public static final int item_hothabic_text = 2131493115;
        public static final int item_hottopic_text = 2131493116;
        public static final int item_read_book = 2131493130;
        public static final int item_thumbs_has_delete = 2131493137;
        public static final int item_topic_create = 2131493138;
        public static final int layout_edit = 2131493159;
        public static final int layout_send_circle = 2131493181;
        public static final int layout_topic_hor = 2131493192;

        private layout() {}
    }

    public static final class string {
        public static final int app_name = 2131820650;
        public static final int colleague_empty = 2131820672;
        public static final int colleague_empty_by_search = 2131820673;
        public static final int create_topic_fail = 2131820729;
        public static final int pub_circle_tips = 2131821008;
        public static final int pub_tips = 2131821009;
        public static final int str_no_more_colleague = 2131821160;
        public static final int str_no_more_topic = 2131821161;
        public static final int topic_empty = 2131821164;
        public static final int topic_empty_by_search = 2131821165;

        private string() {}
    }
}
