package com.android.common.style;

public final class R {
   private R() {
   }

   public static final class attr {
      public static final int autoStart = 2130968666;
      public static final int bar_action_icon = 2130968691;
      public static final int bar_back_icon = 2130968692;
      public static final int bar_background_color = 2130968693;
      public static final int bar_divider_default = 2130968695;
      public static final int bar_title = 2130968718;
      public static final int bar_title_color = 2130968719;
      public static final int choseImg = 2130968862;
      public static final int count = 2130968985;
      public static final int defaultImg = 2130969020;
      public static final int imagePadding = 2130969282;
      public static final int imageSize = 2130969286;
      public static final int kswAnimationDuration = 2130969377;
      public static final int kswBackColor = 2130969378;
      public static final int kswBackDrawable = 2130969379;
      public static final int kswBackRadius = 2130969380;
      public static final int kswFadeBack = 2130969381;
      public static final int kswTextAdjust = 2130969382;
      public static final int kswTextExtra = 2130969383;
      public static final int kswTextOff = 2130969384;
      public static final int kswTextOn = 2130969385;
      public static final int kswTextThumbInset = 2130969386;
      public static final int kswThumbColor = 2130969387;
      public static final int kswThumbDrawable = 2130969388;
      public static final int kswThumbHeight = 2130969389;
      public static final int kswThumbMargin = 2130969390;
      public static final int kswThumbMarginBottom = 2130969391;
      public static final int kswThumbMarginLeft = 2130969392;
      public static final int kswThumbMarginRight = 2130969393;
      public static final int kswThumbMarginTop = 2130969394;
      public static final int kswThumbRadius = 2130969395;
      public static final int kswThumbRangeRatio = 2130969396;
      public static final int kswThumbWidth = 2130969397;
      public static final int kswTintColor = 2130969398;
      public static final int left_tab_selector_bg = 2130969502;
      public static final int left_tab_un_selector_bg = 2130969503;
      public static final int needAnima = 2130969693;
      public static final int need_footer = 2130969695;
      public static final int orientation = 2130969712;
      public static final int right_tab_selector_bg = 2130969825;
      public static final int right_tab_un_selector_bg = 2130969826;
      public static final int stateTime = 2130970054;
      public static final int tabIndicator_adjustMode = 2130970106;
      public static final int tabIndicator_bottomPadding = 2130970107;
      public static final int tabIndicator_color = 2130970108;
      public static final int tabIndicator_height = 2130970109;
      public static final int tabIndicator_hide_line = 2130970110;
      public static final int tabIndicator_leftPadding = 2130970111;
      public static final int tabIndicator_mode = 2130970112;
      public static final int tabIndicator_rightPadding = 2130970113;
      public static final int tabIndicator_roundRadius = 2130970114;
      public static final int tabIndicator_single_no_line = 2130970115;
      public static final int tabIndicator_titleMinWidth = 2130970116;
      public static final int tabIndicator_topPadding = 2130970117;
      public static final int tabIndicator_tvBottomPadding = 2130970118;
      public static final int tabIndicator_tvLeftPadding = 2130970119;
      public static final int tabIndicator_tvRightPadding = 2130970120;
      public static final int tabIndicator_tvTopPadding = 2130970121;
      public static final int tabIndicator_width = 2130970122;
      public static final int tabSelectedText_color = 2130970135;
      public static final int tabText_style = 2130970139;
      public static final int tabUnSelectedText_color = 2130970140;
      public static final int tab_selector_bg = 2130970142;
      public static final int tab_un_selector_bg = 2130970143;
      public static final int title_container_color = 2130970259;
      public static final int tv_style = 2130970310;
      public static final int yz_loading_view_size = 2130970377;
      public static final int UILoadingStyle;

      static {
         UILoadingStyle = 2130968593;
      }

      private attr() {
      }
   }

   public static final class color {
      public static final int divider;
      public static final int tv_status_button_selector = 2131100480;

      static {
         divider = 2131099888;
      }

      private color() {
      }
   }

   public static final class drawable {
      public static final int bg_white_pass_10 = 2131230844;
      public static final int btn_corner_16_stroke_1 = 2131230850;
      public static final int btn_corner_17;
      public static final int btn_corner_180_stroke_30 = 2131230852;
      public static final int btn_corner_180_stroke_c;
      public static final int btn_corner_5_black30_selector = 2131230856;
      public static final int btn_corner_primary_selector_180 = 2131230857;
      public static final int btn_white_pass = 2131230863;
      public static final int check_normal = 2131230864;
      public static final int check_normal_disable = 2131230865;
      public static final int checkbox_checked_ic = 2131230866;
      public static final int checkbox_disable_ic = 2131230867;
      public static final int checkbox_selector = 2131230868;
      public static final int circle_edit_bg_display_run = 2131230873;
      public static final int count_down_bg = 2131230887;
      public static final int empty_business;
      public static final int empty_comment;
      public static final int empty_empty_default;
      public static final int empty_habit;
      public static final int empty_like;
      public static final int empty_network;
      public static final int empty_not_found = 2131231002;
      public static final int empty_read;
      public static final int empty_run;
      public static final int empty_search_not_found = 2131231005;
      public static final int habit_icon_share_logo = 2131231081;
      public static final int ibtn_selector;
      public static final int ic_add_gray = 2131231112;
      public static final int ic_add_white = 2131231115;
      public static final int ic_back;
      public static final int ic_book_list_bg;
      public static final int ic_class_list_more = 2131231139;
      public static final int ic_commit = 2131231146;
      public static final int ic_default_head;
      public static final int ic_delete = 2131231154;
      public static final int ic_delete_black = 2131231155;
      public static final int ic_delete_cycler = 2131231156;
      public static final int ic_delete_upload = 2131231157;
      public static final int ic_delete_w = 2131231158;
      public static final int ic_indicator_point_nomal;
      public static final int ic_indicator_point_select;
      public static final int ic_invite_org = 2131231171;
      public static final int ic_like = 2131231177;
      public static final int ic_like_love;
      public static final int ic_like_love_sel;
      public static final int ic_like_sel = 2131231180;
      public static final int ic_mmore_yellow = 2131231195;
      public static final int ic_more_black;
      public static final int ic_more_blue;
      public static final int ic_more_common = 2131231198;
      public static final int ic_more_gray = 2131231200;
      public static final int ic_more_or = 2131231201;
      public static final int ic_more_orange = 2131231202;
      public static final int ic_more_orange_dark;
      public static final int ic_more_red = 2131231204;
      public static final int ic_ok_msg;
      public static final int ic_phone = 2131231217;
      public static final int ic_praise_bg = 2131231218;
      public static final int ic_pull_o = 2131231219;
      public static final int ic_search_org = 2131231238;
      public static final int ic_setting = 2131231240;
      public static final int ic_sj_logo = 2131231248;
      public static final int ic_sj_logo_text = 2131231249;
      public static final int ic_sj_logo_text_w = 2131231250;
      public static final int ic_star = 2131231253;
      public static final int ic_star_red = 2131231254;
      public static final int ic_topic_add = 2131231257;
      public static final int ic_topic_search;
      public static final int ic_topic_search_official;
      public static final int ic_warning;
      public static final int ic_warning_orange = 2131231264;
      public static final int ic_welfare_star;
      public static final int ic_welfare_star_orange;
      public static final int icon_back_up = 2131231282;
      public static final int img = 2131231348;
      public static final int normal_979797_ol_180 = 2131231420;
      public static final int recommend = 2131231508;
      public static final int recommend_bg = 2131231509;
      public static final int shape_34a7f9_radius_10_top_right;
      public static final int shape_black5_corner_3;
      public static final int shape_black_radius18;
      public static final int shape_cc2725_radius_8dp_stroke_white = 2131231566;
      public static final int shape_f86d1d_radius_10_top_left;
      public static final int shape_ffece3_corner_3;
      public static final int shape_tran_corner_5_buttom_right = 2131231593;
      public static final int shape_white;
      public static final int shape_white_topleft_topright_corner_8 = 2131231599;
      public static final int transparent_selector = 2131231615;
      public static final int transparent_selector_bg = 2131231616;

      static {
         btn_corner_17 = 2131230851;
         btn_corner_180_stroke_c = 2131230853;
         empty_business = 2131230996;
         empty_comment = 2131230997;
         empty_empty_default = 2131230998;
         empty_habit = 2131230999;
         empty_like = 2131231000;
         empty_network = 2131231001;
         empty_read = 2131231003;
         empty_run = 2131231004;
         ibtn_selector = 2131231108;
         ic_back = 2131231117;
         ic_book_list_bg = 2131231123;
         ic_default_head = 2131231151;
         ic_indicator_point_nomal = 2131231168;
         ic_indicator_point_select = 2131231169;
         ic_like_love = 2131231178;
         ic_like_love_sel = 2131231179;
         ic_more_black = 2131231196;
         ic_more_blue = 2131231197;
         ic_more_orange_dark = 2131231203;
         ic_ok_msg = 2131231211;
         ic_topic_search = 2131231260;
         ic_topic_search_official = 2131231261;
         ic_warning = 2131231263;
         ic_welfare_star = 2131231275;
         ic_welfare_star_orange = 2131231276;
         shape_34a7f9_radius_10_top_right = 2131231558;
         shape_black5_corner_3 = 2131231562;
         shape_black_radius18 = 2131231565;
         shape_f86d1d_radius_10_top_left = 2131231576;
         shape_ffece3_corner_3 = 2131231586;
         shape_white = 2131231595;
      }

      private drawable() {
      }
   }

   public static final class id {
      public static final int arrowView;
      public static final int base_toolbar_root = 2131296387;
      public static final int bigTitle = 2131296400;
      public static final int containerStub;
      public static final int content = 2131296609;
      public static final int dividerLine;
      public static final int habit_share_code;
      public static final int horizontal = 2131296845;
      public static final int indicator_container;
      public static final int ivBack;
      public static final int iv_habit_share_logo;
      public static final int iv_refresh_footer;
      public static final int iv_refresh_header;
      public static final int iv_status_icon;
      public static final int iv_status_retry;
      public static final int iv_status_text;
      public static final int iv_toast;
      public static final int iv_ui_img;
      public static final int ll_loading;
      public static final int ll_toast;
      public static final int ll_ui_container;
      public static final int ll_ui_content;
      public static final int load_more_load_end_text;
      public static final int load_more_load_end_view;
      public static final int load_more_load_fail_view;
      public static final int load_more_loading_view;
      public static final int loading_img;
      public static final int loading_view;
      public static final int mLoadingView;
      public static final int mStatusLayout;
      public static final int mTitleText;
      public static final int my_level_load_progressbar;
      public static final int refresh;
      public static final int rv_menu_list;
      public static final int scroll_view;
      public static final int statusbarutil_fake_status_bar_view = 2131297784;
      public static final int statusbarutil_translucent_view = 2131297785;
      public static final int textTitle = 2131297855;
      public static final int title_container;
      public static final int toolbar;
      public static final int tvLeftTitle;
      public static final int tvRight;
      public static final int tvShareHint;
      public static final int tvTitle;
      public static final int tv_cancel;
      public static final int tv_from_camera;
      public static final int tv_from_photo;
      public static final int tv_menu_cancel;
      public static final int tv_menu_text;
      public static final int tv_ok;
      public static final int tv_prompt;
      public static final int tv_ui_cancel;
      public static final int tv_ui_confirm;
      public static final int tv_ui_content;
      public static final int tv_ui_title;
      public static final int tv_wait_message;
      public static final int tv_wait_tips;
      public static final int v_fresh;
      public static final int v_menu_line;
      public static final int v_top;
      public static final int v_ui_line;
      public static final int vertical = 2131298455;
      public static final int yz_animation_action;
      public static final int yz_click_debounce_action;
      public static final int yz_long_click_debounce_action;
      public static final int yz_share = 2131298513;
      public static final int yz_tag_action;
      public static final int yz_tag_toolbar = 2131298515;
      public static final int yz_tag_view;
      public static final int yz_tag_web = 2131298517;
      public static final int yz_touch_debounce_action;

      static {
         arrowView = 2131296367;
         containerStub = 2131296607;
         dividerLine = 2131296679;
         habit_share_code = 2131296829;
         indicator_container = 2131296897;
         ivBack = 2131296921;
         iv_habit_share_logo = 2131297001;
         iv_refresh_footer = 2131297056;
         iv_refresh_header = 2131297057;
         iv_status_icon = 2131297077;
         iv_status_retry = 2131297078;
         iv_status_text = 2131297079;
         iv_toast = 2131297089;
         iv_ui_img = 2131297096;
         ll_loading = 2131297193;
         ll_toast = 2131297212;
         ll_ui_container = 2131297215;
         ll_ui_content = 2131297216;
         load_more_load_end_text = 2131297218;
         load_more_load_end_view = 2131297219;
         load_more_load_fail_view = 2131297220;
         load_more_loading_view = 2131297221;
         loading_img = 2131297225;
         loading_view = 2131297227;
         mLoadingView = 2131297249;
         mStatusLayout = 2131297267;
         mTitleText = 2131297268;
         my_level_load_progressbar = 2131297362;
         refresh = 2131297501;
         rv_menu_list = 2131297577;
         scroll_view = 2131297636;
         title_container = 2131297893;
         toolbar = 2131297901;
         tvLeftTitle = 2131297986;
         tvRight = 2131298010;
         tvShareHint = 2131298020;
         tvTitle = 2131298039;
         tv_cancel = 2131298085;
         tv_from_camera = 2131298140;
         tv_from_photo = 2131298141;
         tv_menu_cancel = 2131298214;
         tv_menu_text = 2131298216;
         tv_ok = 2131298237;
         tv_prompt = 2131298270;
         tv_ui_cancel = 2131298378;
         tv_ui_confirm = 2131298379;
         tv_ui_content = 2131298380;
         tv_ui_title = 2131298381;
         tv_wait_message = 2131298391;
         tv_wait_tips = 2131298392;
         v_fresh = 2131298436;
         v_menu_line = 2131298443;
         v_top = 2131298453;
         v_ui_line = 2131298454;
         yz_animation_action = 2131298508;
         yz_click_debounce_action = 2131298509;
         yz_long_click_debounce_action = 2131298511;
         yz_tag_action = 2131298514;
         yz_tag_view = 2131298516;
         yz_touch_debounce_action = 2131298518;
      }

      private id() {
      }
   }

   public static final class layout {
      public static final int activity_base_with_default_toolbar;
      public static final int habit_item_share_code;
      public static final int layout_adapter_load_more;
      public static final int layout_item_state;
      public static final int lib_ui_no_toast_view;
      public static final int lib_ui_ok_toast_view;
      public static final int menu_dialog;
      public static final int menu_item;
      public static final int mine_dialog_avatar_select;
      public static final int out_login_dialog;
      public static final int tab_indicator_layout;
      public static final int tab_indicator_layout_no_scroll;
      public static final int ui_dialog;
      public static final int wait_dialog;
      public static final int widget_classics_refresh_header;
      public static final int widget_custom_refresh_footer;
      public static final int widget_custom_refresh_header;
      public static final int widget_status_layout;
      public static final int widget_toolbar;

      static {
         activity_base_with_default_toolbar = 2131492893;
         habit_item_share_code = 2131493036;
         layout_adapter_load_more = 2131493146;
         layout_item_state = 2131493164;
         lib_ui_no_toast_view = 2131493199;
         lib_ui_ok_toast_view = 2131493200;
         menu_dialog = 2131493227;
         menu_item = 2131493228;
         mine_dialog_avatar_select = 2131493240;
         out_login_dialog = 2131493299;
         tab_indicator_layout = 2131493348;
         tab_indicator_layout_no_scroll = 2131493349;
         ui_dialog = 2131493376;
         wait_dialog = 2131493389;
         widget_classics_refresh_header = 2131493390;
         widget_custom_refresh_footer = 2131493391;
         widget_custom_refresh_header = 2131493392;
         widget_status_layout = 2131493394;
         widget_toolbar = 2131493395;
      }

      private layout() {
      }
   }

   public static final class string {
      public static final int common_cancel = 2131820674;
      public static final int common_confirm = 2131820675;
      public static final int common_loading = 2131820676;
      public static final int status_layout_error_network;
      public static final int status_layout_error_request;
      public static final int status_layout_no_data;
      public static final int status_layout_retry = 2131821156;
      public static final int yz_load_end = 2131821187;
      public static final int yz_load_failed = 2131821188;
      public static final int yz_loading = 2131821189;
      public static final int yz_loading_complete = 2131821190;
      public static final int yz_login_out = 2131821191;
      public static final int yz_refresh = 2131821192;

      static {
         status_layout_error_network = 2131821153;
         status_layout_error_request = 2131821154;
         status_layout_no_data = 2131821155;
      }

      private string() {
      }
   }

   public static final class style {
      public static final int Button = 2131886356;
      public static final int Button_Normal = 2131886357;
      public static final int ImmerseDialog = 2131886367;
      public static final int Text = 2131886490;
      public static final int Text_CountDownTitle = 2131886491;
      public static final int Text_ModuleTitle;
      public static final int Text_TextContent;
      public static final int Text_TextTitle;

      static {
         Text_ModuleTitle = 2131886492;
         Text_TextContent = 2131886493;
         Text_TextTitle = 2131886494;
      }

      private style() {
      }
   }

   public static final class styleable {
      public static final int Divider_orientation;
      public static final int IndicatorView_autoStart;
      public static final int IndicatorView_choseImg;
      public static final int IndicatorView_count;
      public static final int IndicatorView_defaultImg;
      public static final int IndicatorView_imagePadding;
      public static final int IndicatorView_imageSize;
      public static final int IndicatorView_needAnima;
      public static final int IndicatorView_stateTime;
      public static final int SwitchButton_android_checked = 1;
      public static final int SwitchButton_android_enabled = 0;
      public static final int SwitchButton_kswAnimationDuration = 2;
      public static final int SwitchButton_kswBackColor = 3;
      public static final int SwitchButton_kswBackDrawable = 4;
      public static final int SwitchButton_kswBackRadius = 5;
      public static final int SwitchButton_kswFadeBack = 6;
      public static final int SwitchButton_kswTextAdjust = 7;
      public static final int SwitchButton_kswTextExtra = 8;
      public static final int SwitchButton_kswTextOff = 9;
      public static final int SwitchButton_kswTextOn = 10;
      public static final int SwitchButton_kswTextThumbInset = 11;
      public static final int SwitchButton_kswThumbColor = 12;
      public static final int SwitchButton_kswThumbDrawable = 13;
      public static final int SwitchButton_kswThumbHeight = 14;
      public static final int SwitchButton_kswThumbMargin = 15;
      public static final int SwitchButton_kswThumbMarginBottom = 16;
      public static final int SwitchButton_kswThumbMarginLeft = 17;
      public static final int SwitchButton_kswThumbMarginRight = 18;
      public static final int SwitchButton_kswThumbMarginTop = 19;
      public static final int SwitchButton_kswThumbRadius = 20;
      public static final int SwitchButton_kswThumbRangeRatio = 21;
      public static final int SwitchButton_kswThumbWidth = 22;
      public static final int SwitchButton_kswTintColor = 23;
      public static final int TabIndicator_left_tab_selector_bg;
      public static final int TabIndicator_left_tab_un_selector_bg;
      public static final int TabIndicator_right_tab_selector_bg;
      public static final int TabIndicator_right_tab_un_selector_bg;
      public static final int TabIndicator_tabIndicator_adjustMode;
      public static final int TabIndicator_tabIndicator_bottomPadding;
      public static final int TabIndicator_tabIndicator_color;
      public static final int TabIndicator_tabIndicator_height;
      public static final int TabIndicator_tabIndicator_hide_line;
      public static final int TabIndicator_tabIndicator_leftPadding;
      public static final int TabIndicator_tabIndicator_mode;
      public static final int TabIndicator_tabIndicator_rightPadding;
      public static final int TabIndicator_tabIndicator_roundRadius;
      public static final int TabIndicator_tabIndicator_single_no_line;
      public static final int TabIndicator_tabIndicator_titleMinWidth;
      public static final int TabIndicator_tabIndicator_topPadding;
      public static final int TabIndicator_tabIndicator_tvBottomPadding;
      public static final int TabIndicator_tabIndicator_tvLeftPadding;
      public static final int TabIndicator_tabIndicator_tvRightPadding;
      public static final int TabIndicator_tabIndicator_tvTopPadding;
      public static final int TabIndicator_tabIndicator_width;
      public static final int TabIndicator_tabSelectedText_color;
      public static final int TabIndicator_tabText_style;
      public static final int TabIndicator_tabUnSelectedText_color;
      public static final int TabIndicator_tab_selector_bg;
      public static final int TabIndicator_tab_un_selector_bg;
      public static final int TabIndicator_title_container_color;
      public static final int TextView_tv_style;
      public static final int UILoadingView_android_color;
      public static final int UILoadingView_yz_loading_view_size;
      public static final int YTitleBar_bar_action_icon;
      public static final int YTitleBar_bar_back_icon;
      public static final int YTitleBar_bar_background_color;
      public static final int YTitleBar_bar_divider_default;
      public static final int YTitleBar_bar_title;
      public static final int YTitleBar_bar_title_color;
      public static final int YzSwipeRefreshLayout_need_footer;
      public static final int[] Divider;
      public static final int[] IndicatorView;
      public static final int[] SwitchButton;
      public static final int[] TabIndicator;
      public static final int[] TextView;
      public static final int[] UILoadingView;
      public static final int[] YTitleBar;
      public static final int[] YzSwipeRefreshLayout;

      static {
         Divider_orientation = 0;
         IndicatorView_autoStart = 0;
         IndicatorView_choseImg = 1;
         IndicatorView_count = 2;
         IndicatorView_defaultImg = 3;
         IndicatorView_imagePadding = 4;
         IndicatorView_imageSize = 5;
         IndicatorView_needAnima = 6;
         IndicatorView_stateTime = 7;
         TabIndicator_left_tab_selector_bg = 0;
         TabIndicator_left_tab_un_selector_bg = 1;
         TabIndicator_right_tab_selector_bg = 2;
         TabIndicator_right_tab_un_selector_bg = 3;
         TabIndicator_tabIndicator_adjustMode = 4;
         TabIndicator_tabIndicator_bottomPadding = 5;
         TabIndicator_tabIndicator_color = 6;
         TabIndicator_tabIndicator_height = 7;
         TabIndicator_tabIndicator_hide_line = 8;
         TabIndicator_tabIndicator_leftPadding = 9;
         TabIndicator_tabIndicator_mode = 10;
         TabIndicator_tabIndicator_rightPadding = 11;
         TabIndicator_tabIndicator_roundRadius = 12;
         TabIndicator_tabIndicator_single_no_line = 13;
         TabIndicator_tabIndicator_titleMinWidth = 14;
         TabIndicator_tabIndicator_topPadding = 15;
         TabIndicator_tabIndicator_tvBottomPadding = 16;
         TabIndicator_tabIndicator_tvLeftPadding = 17;
         TabIndicator_tabIndicator_tvRightPadding = 18;
         TabIndicator_tabIndicator_tvTopPadding = 19;
         TabIndicator_tabIndicator_width = 20;
         TabIndicator_tabSelectedText_color = 21;
         TabIndicator_tabText_style = 22;
         TabIndicator_tabUnSelectedText_color = 23;
         TabIndicator_tab_selector_bg = 24;
         TabIndicator_tab_un_selector_bg = 25;
         TabIndicator_title_container_color = 26;
         TextView_tv_style = 0;
         UILoadingView_android_color = 0;
         UILoadingView_yz_loading_view_size = 1;
         YTitleBar_bar_action_icon = 0;
         YTitleBar_bar_back_icon = 1;
         YTitleBar_bar_background_color = 2;
         YTitleBar_bar_divider_default = 3;
         YTitleBar_bar_title = 4;
         YTitleBar_bar_title_color = 5;
         YzSwipeRefreshLayout_need_footer = 0;
         Divider = new int[]{2130969712};
         IndicatorView = new int[]{2130968666, 2130968862, 2130968985, 2130969020, 2130969282, 2130969286, 2130969693, 2130970054};
         SwitchButton = new int[]{16842766, 16843014, 2130969377, 2130969378, 2130969379, 2130969380, 2130969381, 2130969382, 2130969383, 2130969384, 2130969385, 2130969386, 2130969387, 2130969388, 2130969389, 2130969390, 2130969391, 2130969392, 2130969393, 2130969394, 2130969395, 2130969396, 2130969397, 2130969398};
         TabIndicator = new int[]{2130969502, 2130969503, 2130969825, 2130969826, 2130970106, 2130970107, 2130970108, 2130970109, 2130970110, 2130970111, 2130970112, 2130970113, 2130970114, 2130970115, 2130970116, 2130970117, 2130970118, 2130970119, 2130970120, 2130970121, 2130970122, 2130970135, 2130970139, 2130970140, 2130970142, 2130970143, 2130970259};
         TextView = new int[]{2130970310};
         UILoadingView = new int[]{16843173, 2130970377};
         YTitleBar = new int[]{2130968691, 2130968692, 2130968693, 2130968695, 2130968718, 2130968719};
         YzSwipeRefreshLayout = new int[]{2130969695};
      }

      private styleable() {
      }
   }
}
