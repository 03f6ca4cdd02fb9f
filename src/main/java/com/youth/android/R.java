package com.youth.android;

public final class R {
  private R() {}

  public static final class anim {
    public static final int iv_alpha = 0x7f010026;

    public static final int iv_rotate = 0x7f010027;

    public static final int layout_item_anim_set = 0x7f01002e;

    public static final int v_ltor_right = 0x7f01004a;

    public static final int v_rtol_right = 0x7f01004b;

    private anim() {}
  }

  public static final class array {
    public static final int provincess = 0x7f030000;

    private array() {}
  }

  public static final class attr {
    public static final int ClipTab_text_selected_color = 0x7f04000a;

    public static final int ClipTab_text_size = 0x7f04000b;

    public static final int ClipTab_text_unselected_color = 0x7f04000c;

    public static final int address_count = 0x7f040039;

    public static final int address_type = 0x7f04003a;

    public static final int arcHeight = 0x7f04004d;

    public static final int bar_default_color = 0x7f040076;

    public static final int bar_endColor = 0x7f040078;

    public static final int bar_startColor = 0x7f04008d;

    public static final int box = 0x7f0400ab;

    public static final int box_bg_focus = 0x7f0400b7;

    public static final int box_bg_normal = 0x7f0400b8;

    public static final int camera_clearById = 0x7f0400c9;

    public static final int camera_clear_margin_bottom = 0x7f0400ca;

    public static final int camera_clear_margin_left = 0x7f0400cb;

    public static final int camera_clear_margin_right = 0x7f0400cc;

    public static final int camera_clear_margin_top = 0x7f0400cd;

    public static final int camera_maskBgColor = 0x7f0400ce;

    public static final int camera_padding = 0x7f0400cf;

    public static final int chart_arrow_line_color = 0x7f0400e4;

    public static final int chart_bg = 0x7f0400e5;

    public static final int chart_btn_title = 0x7f0400e6;

    public static final int chart_cert_btn_title = 0x7f0400e7;

    public static final int chart_cert_subtitle = 0x7f0400e8;

    public static final int chart_cert_title = 0x7f0400e9;

    public static final int chart_chat_bg = 0x7f0400ea;

    public static final int chart_left_title = 0x7f0400eb;

    public static final int chart_line_color = 0x7f0400ec;

    public static final int chart_middle_title = 0x7f0400ed;

    public static final int chart_no_data_ShowNoDataEx = 0x7f0400ee;

    public static final int chart_no_data_bg_rect = 0x7f0400ef;

    public static final int chart_no_data_color = 0x7f0400f0;

    public static final int chart_no_data_line_width = 0x7f0400f1;

    public static final int chart_no_data_subtitle = 0x7f0400f2;

    public static final int chart_no_data_text = 0x7f0400f3;

    public static final int chart_rect_color1 = 0x7f0400f4;

    public static final int chart_rect_color2 = 0x7f0400f5;

    public static final int chart_show_other = 0x7f0400f6;

    public static final int chart_title = 0x7f0400f7;

    public static final int child_h_padding = 0x7f040106;

    public static final int child_height = 0x7f040107;

    public static final int child_v_padding = 0x7f040108;

    public static final int child_width = 0x7f040109;

    public static final int circle_color = 0x7f040120;

    public static final int circle_gradient_color1 = 0x7f040121;

    public static final int circle_gradient_color2 = 0x7f040122;

    public static final int circle_size = 0x7f040123;

    public static final int corner_color = 0x7f040196;

    public static final int corner_long = 0x7f040197;

    public static final int corner_width = 0x7f040198;

    public static final int direction = 0x7f0401ce;

    public static final int ed_text_size = 0x7f0401f5;

    public static final int endColor = 0x7f0401ff;

    public static final int findimageSrc = 0x7f040245;

    public static final int findmoreimageSrc = 0x7f040246;

    public static final int findtext = 0x7f040247;

    public static final int findtext_tips = 0x7f040248;

    public static final int icon_class = 0x7f0402ba;

    public static final int icon_me = 0x7f0402bb;

    public static final int icon_mission = 0x7f0402bc;

    public static final int icon_schedule = 0x7f0402bd;

    public static final int inputType = 0x7f0402eb;

    public static final int like_align_right = 0x7f0403a4;

    public static final int like_isLastComplete = 0x7f0403a7;

    public static final int like_isShowAnimation = 0x7f0403a8;

    public static final int like_maxCount = 0x7f0403a9;

    public static final int like_radius = 0x7f0403aa;

    public static final int like_space = 0x7f0403ab;

    public static final int mark_color = 0x7f0403eb;

    public static final int mark_width = 0x7f0403ec;

    public static final int padding = 0x7f040475;

    public static final int progress = 0x7f0404ae;

    public static final int startColor = 0x7f0405bf;

    public static final int text = 0x7f040624;

    public static final int text_code_color = 0x7f040665;

    public static final int text_color = 0x7f040666;

    public static final int text_hint_color = 0x7f040667;

    public static final int text_selected_color = 0x7f040668;

    public static final int text_size = 0x7f040669;

    public static final int text_unselected_color = 0x7f04066a;

    private attr() {}
  }

  public static final class bool {
    public static final int leak_canary_add_dynamic_shortcut = 0x7f050009;

    private bool() {}
  }

  public static final class color {
    public static final int bg_tab_normal = 0x7f060030;

    public static final int bg_tab_pressed = 0x7f060031;

    public static final int colorAccent = 0x7f06006a;

    public static final int colorNavigation = 0x7f06006c;

    public static final int colorPrimary = 0x7f06006d;

    public static final int colorPrimaryDark = 0x7f06006e;

    public static final int colorPrimary_80 = 0x7f06006f;

    public static final int dialog_background = 0x7f0600eb;

    public static final int status_bar_endColor = 0x7f060323;

    public static final int status_bar_startColor = 0x7f060324;

    public static final int tab_text_color_normal = 0x7f06032c;

    public static final int tab_text_color_selected = 0x7f06032d;

    public static final int tv_home_tab_selector = 0x7f06033f;

    private color() {}
  }

  public static final class drawable {
    public static final int bg_primary_180_eb_pass = 0x7f080071;

    public static final int home_circle_selector = 0x7f08017b;

    public static final int home_habit_selector = 0x7f08017c;

    public static final int home_home_off_circle = 0x7f08017d;

    public static final int home_home_off_habit = 0x7f08017e;

    public static final int home_home_off_mine = 0x7f08017f;

    public static final int home_home_on_circle = 0x7f080180;

    public static final int home_home_on_habit = 0x7f080181;

    public static final int home_home_on_mine = 0x7f080182;

    public static final int home_mine_selector = 0x7f080183;

    public static final int ic_launcher_foreground = 0x7f0801c6;

    public static final int ic_main_add = 0x7f0801d3;

    public static final int ic_splash_text = 0x7f080214;

    public static final int roll_accent_bg = 0x7f080316;

    public static final int splash_list = 0x7f080370;

    private drawable() {}
  }

  public static final class id {
    public static final int animator = 0x7f090065;

    public static final int app_main_root = 0x7f09006b;

    public static final int btn_agree = 0x7f0900b8;

    public static final int btn_no = 0x7f0900be;

    public static final int cl_privacy = 0x7f09012b;

    public static final int drawerLayout = 0x7f0901b2;

    public static final int dynamic_setting = 0x7f0901b9;

    public static final int imageid = 0x7f090267;

    public static final int include_mine_content = 0x7f090279;

    public static final int init_setting = 0x7f090288;

    public static final int iv_home_navigation_icon = 0x7f0902ec;

    public static final int mFloatAction = 0x7f0903dd;

    public static final int main_left_drawer = 0x7f0903fc;

    public static final int run_view = 0x7f090522;

    public static final int rv_home_navigation = 0x7f090528;

    public static final int tv_click_read_agreement = 0x7f09072d;

    public static final int tv_click_read_privacy = 0x7f09072e;

    public static final int tv_detail_agreement = 0x7f09074f;

    public static final int tv_detail_privacy = 0x7f090751;

    public static final int tv_home_navigation_title = 0x7f090769;

    public static final int tv_test = 0x7f09083b;

    public static final int tv_title = 0x7f090842;

    public static final int v_sp = 0x7f090890;

    public static final int v_tips = 0x7f090894;

    public static final int vp_home_pager = 0x7f0908b4;

    public static final int yz_view_id1 = 0x7f0908d7;

    public static final int yz_view_id10 = 0x7f0908d8;

    public static final int yz_view_id11 = 0x7f0908d9;

    public static final int yz_view_id12 = 0x7f0908da;

    public static final int yz_view_id13 = 0x7f0908db;

    public static final int yz_view_id14 = 0x7f0908dc;

    public static final int yz_view_id15 = 0x7f0908dd;

    public static final int yz_view_id16 = 0x7f0908de;

    public static final int yz_view_id17 = 0x7f0908df;

    public static final int yz_view_id18 = 0x7f0908e0;

    public static final int yz_view_id19 = 0x7f0908e1;

    public static final int yz_view_id2 = 0x7f0908e2;

    public static final int yz_view_id20 = 0x7f0908e3;

    public static final int yz_view_id3 = 0x7f0908e4;

    public static final int yz_view_id4 = 0x7f0908e5;

    public static final int yz_view_id5 = 0x7f0908e6;

    public static final int yz_view_id6 = 0x7f0908e7;

    public static final int yz_view_id7 = 0x7f0908e8;

    public static final int yz_view_id8 = 0x7f0908e9;

    public static final int yz_view_id9 = 0x7f0908ea;

    private id() {}
  }

  public static final class layout {
    public static final int activity_main = 0x7f0c0027;

    public static final int activity_test = 0x7f0c0038;

    public static final int app_layout_main = 0x7f0c0041;

    public static final int app_layout_main_content = 0x7f0c0042;

    public static final int dialog_user_agree_privacy = 0x7f0c0071;

    public static final int home_navigation_item = 0x7f0c00d0;

    private layout() {}
  }

  public static final class string {
    public static final int agc_02CAC09AC82718922B7A47188A3EF7CB928CA8D0EBE456FE3A763223DC25E33E = 0x7f11002d;

    public static final int agc_039385256A8E064A3FBA0E5DC382B8F03961789D7A12A9D0BB248FFEDD6D1470 = 0x7f11002e;

    public static final int agc_0692DAD5D21427E7CCE627E8DC1ED71FDB307EBDC4DFB3A554BC60FCCE38E034 = 0x7f11002f;

    public static final int agc_0DC3A56C1AC03D404A409264B0AED075A38F9EB082F5057704EA33D4B5B9B9C9 = 0x7f110030;

    public static final int agc_109B7B0344C0EDE50A1F3332C0015C78281E801719F522B4F20FDF815A5BCC3F = 0x7f110031;

    public static final int agc_1DAF2070F644F3B6CEA88178D5DA98CE4A7A380B545F415B1A228519B1E134C8 = 0x7f110032;

    public static final int agc_1F79ACBA9BD8A7666759524C3052C88689CBB5873811854517CBBE65DC268EAA = 0x7f110033;

    public static final int agc_2CF9BE2236D08368B0649449A8546AA52B2038D467F630312C146F9EA821AC2E = 0x7f110034;

    public static final int agc_346F273384FE025F17324187A93E7E3BFB08DD081290E00F942EE066625A31DD = 0x7f110035;

    public static final int agc_35623988AD86DCDA34F1257D6E93F34177702C6302115D897E60D38E0816CD35 = 0x7f110036;

    public static final int agc_3C5E7223FA10AEB1FFA081C86F85F3C23A0526877FBC6A3A77C4D36A7BA9AAB3 = 0x7f110037;

    public static final int agc_3D7A0A63AA0374539D58FF4B3034CF00D2353E3A780A0F85C35566E329358934 = 0x7f110038;

    public static final int agc_3FC6CD8093B4922272D7E36E11F6576A13C3767B8DFE7E7C806E0B096B233E18 = 0x7f110039;

    public static final int agc_42CFA4FE0F87541B3B3F9793F5D829BE381703BB99853CCC25D018996F251536 = 0x7f11003a;

    public static final int agc_432BA784B7D2E3A6C73AB69659D3300DC6258E318543A10B50EA4B770C67DAB3 = 0x7f11003b;

    public static final int agc_4A1001369614B0D938752C6AB4967DE352A3ADD13CAE741A7DF78EE728F74136 = 0x7f11003c;

    public static final int agc_4D79CE1E9E81D44FFC3CBFEC80D073F18409AAC96E2DAFB11951005E99B02EDB = 0x7f11003d;

    public static final int agc_4E59F3D37D339A997CACA4A0C457DAA94A1F044555D950F1F9835B0B6F600D38 = 0x7f11003e;

    public static final int agc_52C6C717F2BEA9936D7DEDC27E412B9E7AC9A6642A6D0AEE353B2B14737100F5 = 0x7f11003f;

    public static final int agc_55A14C88686718883C90D427958F540EC05210E430ED915D772D8F34C350D08B = 0x7f110040;

    public static final int agc_56BB9FCDF7DAFDC12F18BE8BF765769B14E090D615353A1FF24238CC17EF2F2F = 0x7f110041;

    public static final int agc_5B1EF301F6E8D26793B9699E972C1FE3B4563543360C2A380F9C42CED9967B7B = 0x7f110042;

    public static final int agc_5B5AF298A58B98DB86A04DB0E3B1924F7EAC7A14CA781F042E5F999BD413CC9E = 0x7f110043;

    public static final int agc_63F3255D837430EC4C799B2B5A8091A554A101C6FAC114907463E723AF33B544 = 0x7f110044;

    public static final int agc_66412D70318648FA3BDD00A3CB2E73EE439F788EBA8010232B3B145A1ADE18F4 = 0x7f110045;

    public static final int agc_69589FA8E5257AA8E3C477503B5586F4B4981C77F69B612318E3FC7AF1B00890 = 0x7f110046;

    public static final int agc_6D239E4C2FF1354F6DBB62ED715B0B2A4058A2C1B368EB9F5FAF8B457ED28FA6 = 0x7f110047;

    public static final int agc_6DC2F1E7B3508CE97B8A34B184EAD19FADAAC83160422DE0BA2F78B0438C6A98 = 0x7f110048;

    public static final int agc_7946AE46AB6C7F8CBDCAF61B99109C7C5309E95125FEA7458FBF603EC34F79F0 = 0x7f110049;

    public static final int agc_7AE336DAB422A03E8E8A5A88C60ACA96939FAAC47AFC07F2870F0CAD9FB9C952 = 0x7f11004a;

    public static final int agc_82EF8D63B2BE36159522C21C4D086D73D713FEEEE73A9F1FAF569DFCE12A4EAD = 0x7f11004b;

    public static final int agc_836CE23119A6E21FA622B66B25341D1D32735FAA2839B33D60C4D59B7AD62151 = 0x7f11004c;

    public static final int agc_840FE2348B9312C51373EFB2E2F030D10C43688DDE98467C8DD63AC7DC1855AB = 0x7f11004d;

    public static final int agc_864E57EAF6D5DB70BE861700AFF6C17A93A9D202732BCB4048B0CDBB6EBF578F = 0x7f11004e;

    public static final int agc_8CBEB54DD45F5D2D07C517A93D2C07AC37E088876F07FDDF2D74CEFF5500AE68 = 0x7f11004f;

    public static final int agc_8EC943399EB9730C69A7B8E4E46D24911E8F900AC2F52A3DF251327694CD8EFA = 0x7f110050;

    public static final int agc_921057513A7C8EA60A9AB168E9BE65F5A2A40F47A2725FF4CDDC8793353BD4D3 = 0x7f110051;

    public static final int agc_943F28EFD067BBA193A2BABED8B2DCC2AB346B483A7A7FFE4EEF97B6A6E8E95B = 0x7f110052;

    public static final int agc_9DC49C8F80976A4BBF66BAEB9E45411D48B9FF330496D999644E7835EBBC949C = 0x7f110053;

    public static final int agc_A957AA80726AF0C438189B1E3703E5FF6FE072D7AEA1E90C98FC5AD863C11F19 = 0x7f110054;

    public static final int agc_B1D468BFE76734080F76B2B7AFCD4E74561AE0CB6D3E48BC35857EFB95EA0BA0 = 0x7f110055;

    public static final int agc_B27AF20A9C5C1AF5C9321B038A090D4201968080E00BC532C796B6B908962865 = 0x7f110056;

    public static final int agc_B306EDA810E24A85B9E96B29457CBA22E7AB7624F9F2D241D325EAA1B74DAB4B = 0x7f110057;

    public static final int agc_B67855847386884DB0CC7F366F0BDBE5590016B80BB3F5DD82FCAB6DA71B308E = 0x7f110058;

    public static final int agc_B9EAB77AB7FDFB9A9577EEAC5B15C13D00CD198883FD8D2BCF6CD048B1DB8EAC = 0x7f110059;

    public static final int agc_BBDF9F0726A01601D4E4BF9E72773A433618FB3F7514B54A33FF474E7DAB506D = 0x7f11005a;

    public static final int agc_BC901C8B36CDC03EBB04723478E129DF780D638FD72D54B370EA8D3B66E0F004 = 0x7f11005b;

    public static final int agc_C3DED0D7C90067F30C634C6CDEFFC61344FA2694CC52ECE824A3F70C8CDFA666 = 0x7f11005c;

    public static final int agc_C4330BAE8FC09BD4A959CF04DAEE8EFE115C9EDA57BA69F3289EE86FD4D9202E = 0x7f11005d;

    public static final int agc_C5B898FED8EB426373F5B7236223347292A472BFE8B3AF180298BA6A87272CB5 = 0x7f11005e;

    public static final int agc_C614C7C98C4CAB19398311B2C2FE838A2E7F3C715B230710A5E58E3E578F45BB = 0x7f11005f;

    public static final int agc_C84FA3884427F8CBBA6C61F1A49F27195E388EEB48D06EBE4BF55B847BA24A19 = 0x7f110060;

    public static final int agc_D96112F0F656550C8068DE16CF313478D253DDAF4E18EEE01F6D94CA6DD5013F = 0x7f110061;

    public static final int agc_E0F2A5F770721323CD9E494601CD2DD641D0544D4AD53BF2F693C48164005168 = 0x7f110062;

    public static final int agc_EB3381D0A0BF05A68A3A3BB3A0A5F32CA98503EC69D0CA217FC3A1403801B633 = 0x7f110063;

    public static final int agc_EE001E9D3CDF6CA23C0A5C2EBFBC2CBC03C17F2BF79DC1B5241B449FE461874D = 0x7f110064;

    public static final int agc_F56D9E20C47154729D3F411FD73FA2BDDF0330EB0A9873ACC352CC371FC5A767 = 0x7f110065;

    public static final int agc_F8EBEB2E04C248348C1BA7F1864FC2965663846860E09D6B39E6EA5DE4E88862 = 0x7f110066;

    public static final int agc_FD0DD1D94F57432D9B43A79F2E139F3DEFAF32FD2DEAB955F17285863E78F8A5 = 0x7f110067;

    public static final int agreement_and_privacy = 0x7f110068;

    public static final int app_name = 0x7f11006a;

    public static final int click_read_agreement = 0x7f11007e;

    public static final int click_read_privacy = 0x7f11007f;

    public static final int home_exit_hint = 0x7f110105;

    public static final int home_nav_circle = 0x7f110106;

    public static final int home_nav_found = 0x7f110107;

    public static final int home_nav_habit = 0x7f110108;

    public static final int home_nav_home = 0x7f110109;

    public static final int home_nav_me = 0x7f11010a;

    public static final int home_nav_message = 0x7f11010b;

    public static final int str_agree = 0x7f110265;

    public static final int str_agreement = 0x7f110266;

    public static final int str_no_agree = 0x7f110267;

    public static final int str_privacy = 0x7f11026a;

    public static final int update_notification_channel_id = 0x7f110280;

    public static final int update_notification_channel_name = 0x7f110281;

    private string() {}
  }

  public static final class style {
    public static final int AppTheme = 0x7f120008;

    public static final int AppTheme_Main = 0x7f120009;

    public static final int AppTheme_NoActionBar = 0x7f12000a;

    public static final int GuideTheme = 0x7f12011d;

    private style() {}
  }

  public static final class styleable {
    public static final int AddressPickerView_address_count = 0x00000000;

    public static final int AddressPickerView_address_type = 0x00000001;

    public static final int ArcHeaderView_arcHeight = 0x00000000;

    public static final int ArcHeaderView_endColor = 0x00000001;

    public static final int ArcHeaderView_startColor = 0x00000002;

    public static final int CenterMark_mark_color = 0x00000000;

    public static final int CenterMark_mark_width = 0x00000001;

    public static final int ColorClipTabLayout_ClipTab_text_selected_color = 0x00000000;

    public static final int ColorClipTabLayout_ClipTab_text_size = 0x00000001;

    public static final int ColorClipTabLayout_ClipTab_text_unselected_color = 0x00000002;

    public static final int ColorClipView_direction = 0x00000000;

    public static final int ColorClipView_progress = 0x00000001;

    public static final int ColorClipView_text = 0x00000002;

    public static final int ColorClipView_text_selected_color = 0x00000003;

    public static final int ColorClipView_text_size = 0x00000004;

    public static final int ColorClipView_text_unselected_color = 0x00000005;

    public static final int DataChartCertGroupLayout_chart_cert_btn_title = 0x00000000;

    public static final int DataChartCertGroupLayout_chart_cert_subtitle = 0x00000001;

    public static final int DataChartCertGroupLayout_chart_cert_title = 0x00000002;

    public static final int DataChartGroupLayout_chart_arrow_line_color = 0x00000000;

    public static final int DataChartGroupLayout_chart_bg = 0x00000001;

    public static final int DataChartGroupLayout_chart_btn_title = 0x00000002;

    public static final int DataChartGroupLayout_chart_chat_bg = 0x00000003;

    public static final int DataChartGroupLayout_chart_left_title = 0x00000004;

    public static final int DataChartGroupLayout_chart_line_color = 0x00000005;

    public static final int DataChartGroupLayout_chart_middle_title = 0x00000006;

    public static final int DataChartGroupLayout_chart_no_data_ShowNoDataEx = 0x00000007;

    public static final int DataChartGroupLayout_chart_no_data_bg_rect = 0x00000008;

    public static final int DataChartGroupLayout_chart_no_data_color = 0x00000009;

    public static final int DataChartGroupLayout_chart_no_data_line_width = 0x0000000a;

    public static final int DataChartGroupLayout_chart_no_data_subtitle = 0x0000000b;

    public static final int DataChartGroupLayout_chart_no_data_text = 0x0000000c;

    public static final int DataChartGroupLayout_chart_rect_color1 = 0x0000000d;

    public static final int DataChartGroupLayout_chart_rect_color2 = 0x0000000e;

    public static final int DataChartGroupLayout_chart_show_other = 0x0000000f;

    public static final int DataChartGroupLayout_chart_title = 0x00000010;

    public static final int FindItemViewLayout_findimageSrc = 0x00000000;

    public static final int FindItemViewLayout_findmoreimageSrc = 0x00000001;

    public static final int FindItemViewLayout_findtext = 0x00000002;

    public static final int FindItemViewLayout_findtext_tips = 0x00000003;

    public static final int HomeBottomTabLayout_icon_class = 0x00000000;

    public static final int HomeBottomTabLayout_icon_me = 0x00000001;

    public static final int HomeBottomTabLayout_icon_mission = 0x00000002;

    public static final int HomeBottomTabLayout_icon_schedule = 0x00000003;

    public static final int LikeAvatarViewList_like_align_right = 0x00000000;

    public static final int LikeAvatarViewList_like_avatar_border_color = 0x00000001;

    public static final int LikeAvatarViewList_like_avatar_border_width = 0x00000002;

    public static final int LikeAvatarViewList_like_isLastComplete = 0x00000003;

    public static final int LikeAvatarViewList_like_isShowAnimation = 0x00000004;

    public static final int LikeAvatarViewList_like_maxCount = 0x00000005;

    public static final int LikeAvatarViewList_like_radius = 0x00000006;

    public static final int LikeAvatarViewList_like_space = 0x00000007;

    public static final int MultiExperienceBar_bar_default_color = 0x00000000;

    public static final int MultiExperienceBar_bar_endColor = 0x00000001;

    public static final int MultiExperienceBar_bar_startColor = 0x00000002;

    public static final int MultiExperienceBar_circle_color = 0x00000003;

    public static final int MultiExperienceBar_circle_gradient_color1 = 0x00000004;

    public static final int MultiExperienceBar_circle_gradient_color2 = 0x00000005;

    public static final int MultiExperienceBar_circle_size = 0x00000006;

    public static final int MultiExperienceBar_text_color = 0x00000007;

    public static final int ScanMaskView_camera_clearById = 0x00000000;

    public static final int ScanMaskView_camera_clear_margin_bottom = 0x00000001;

    public static final int ScanMaskView_camera_clear_margin_left = 0x00000002;

    public static final int ScanMaskView_camera_clear_margin_right = 0x00000003;

    public static final int ScanMaskView_camera_clear_margin_top = 0x00000004;

    public static final int ScanMaskView_camera_maskBgColor = 0x00000005;

    public static final int ScanMaskView_camera_padding = 0x00000006;

    public static final int ScanRectView_corner_color = 0x00000000;

    public static final int ScanRectView_corner_long = 0x00000001;

    public static final int ScanRectView_corner_width = 0x00000002;

    public static final int VerificationCodeLayout_box = 0x00000000;

    public static final int VerificationCodeLayout_box_bg_focus = 0x00000001;

    public static final int VerificationCodeLayout_box_bg_normal = 0x00000002;

    public static final int VerificationCodeLayout_child_h_padding = 0x00000003;

    public static final int VerificationCodeLayout_child_height = 0x00000004;

    public static final int VerificationCodeLayout_child_v_padding = 0x00000005;

    public static final int VerificationCodeLayout_child_width = 0x00000006;

    public static final int VerificationCodeLayout_ed_text_size = 0x00000007;

    public static final int VerificationCodeLayout_inputType = 0x00000008;

    public static final int VerificationCodeLayout_padding = 0x00000009;

    public static final int VerificationCodeLayout_text_code_color = 0x0000000a;

    public static final int VerificationCodeLayout_text_hint_color = 0x0000000b;

    public static final int VerificationCodeLayout_ver_box = 0x0000000c;

    public static final int VerificationCodeLayout_ver_box_bg_focus = 0x0000000d;

    public static final int VerificationCodeLayout_ver_box_bg_normal = 0x0000000e;

    public static final int VerificationCodeLayout_ver_child_h_padding = 0x0000000f;

    public static final int VerificationCodeLayout_ver_child_height = 0x00000010;

    public static final int VerificationCodeLayout_ver_child_v_padding = 0x00000011;

    public static final int VerificationCodeLayout_ver_child_width = 0x00000012;

    public static final int VerificationCodeLayout_ver_inputType = 0x00000013;

    public static final int VerificationCodeLayout_ver_padding = 0x00000014;

    public static final int VerificationCodeLayout_ver_text_code_color = 0x00000015;

    public static final int VerificationCodeLayout_ver_text_hint_color = 0x00000016;

    public static final int VerificationCodeLayout_ver_text_size = 0x00000017;

    public static final int[] AddressPickerView = new int[] {
      0x7f040039, 0x7f04003a
    };

    public static final int[] ArcHeaderView = new int[] {
      0x7f04004d, 0x7f0401ff, 0x7f0405bf
    };

    public static final int[] CenterMark = new int[] {
      0x7f0403eb, 0x7f0403ec
    };

    public static final int[] ColorClipTabLayout = new int[] {
      0x7f04000a, 0x7f04000b, 0x7f04000c
    };

    public static final int[] ColorClipView = new int[] {
      0x7f0401ce, 0x7f0404ae, 0x7f040624, 0x7f040668, 0x7f040669, 0x7f04066a
    };

    public static final int[] DataChartCertGroupLayout = new int[] {
      0x7f0400e7, 0x7f0400e8, 0x7f0400e9
    };

    public static final int[] DataChartGroupLayout = new int[] {
      0x7f0400e4, 0x7f0400e5, 0x7f0400e6, 0x7f0400ea, 0x7f0400eb, 0x7f0400ec, 0x7f0400ed, 0x7f0400ee, 0x7f0400ef, 0x7f0400f0, 0x7f0400f1, 0x7f0400f2, 0x7f0400f3, 0x7f0400f4, 0x7f0400f5, 0x7f0400f6, 0x7f0400f7
    };

    public static final int[] FindItemViewLayout = new int[] {
      0x7f040245, 0x7f040246, 0x7f040247, 0x7f040248
    };

    public static final int[] HomeBottomTabLayout = new int[] {
      0x7f0402ba, 0x7f0402bb, 0x7f0402bc, 0x7f0402bd
    };

    public static final int[] LikeAvatarViewList = new int[] {
      0x7f0403a4, 0x7f0403a5, 0x7f0403a6, 0x7f0403a7, 0x7f0403a8, 0x7f0403a9, 0x7f0403aa, 0x7f0403ab
    };

    public static final int[] MultiExperienceBar = new int[] {
      0x7f040076, 0x7f040078, 0x7f04008d, 0x7f040120, 0x7f040121, 0x7f040122, 0x7f040123, 0x7f040666
    };

    public static final int[] ScanMaskView = new int[] {
      0x7f0400c9, 0x7f0400ca, 0x7f0400cb, 0x7f0400cc, 0x7f0400cd, 0x7f0400ce, 0x7f0400cf
    };

    public static final int[] ScanRectView = new int[] {
      0x7f040196, 0x7f040197, 0x7f040198
    };

    public static final int[] VerificationCodeLayout = new int[] {
      0x7f0400ab, 0x7f0400b7, 0x7f0400b8, 0x7f040106, 0x7f040107, 0x7f040108, 0x7f040109, 0x7f0401f5, 0x7f0402eb, 0x7f040475, 0x7f040665, 0x7f040667, 0x7f0406dc, 0x7f0406dd, 0x7f0406de, 0x7f0406df, 0x7f0406e0, 0x7f0406e1, 0x7f0406e2, 0x7f0406e3, 0x7f0406e4, 0x7f0406e5, 0x7f0406e6, 0x7f0406e7
    };

    private styleable() {}
  }

  public static final class xml {
    public static final int file_paths = 0x7f140001;

    public static final int network_config = 0x7f140008;

    public static final int new_app_file_paths = 0x7f14000a;

    private xml() {}
  }
}
