package com.youth.welfare;

public final class R {
    private R() {
    }

    public static final class attr {
        public static final int endLineColor = 0x7f040206;
        public static final int lineOrientation = 0x7f0403af;
        public static final int linePadding = 0x7f0403b0;
        public static final int lineStyle = 0x7f0403b2;
        public static final int lineStyleDashGap = 0x7f0403b3;
        public static final int lineStyleDashLength = 0x7f0403b4;
        public static final int lineWidth = 0x7f0403b5;
        public static final int marker = 0x7f0403ed;
        public static final int markerInCenter = 0x7f0403ee;
        public static final int markerPaddingBottom = 0x7f0403ef;
        public static final int markerPaddingLeft = 0x7f0403f0;
        public static final int markerPaddingRight = 0x7f0403f1;
        public static final int markerPaddingTop = 0x7f0403f2;
        public static final int markerSize = 0x7f0403f3;
        public static final int startLineColor = 0x7f0405c5;
        public static final int title = 0x7f040684;
        public static final int visibleMore = 0x7f0406f2;

        private attr() {
        }
    }

    public static final class color {
        public static final int color_ff7e7e80 = 0x7f0600bf;

        private color() {
        }
    }

    public static final class drawable {
        public static final int bg_charitable_active = 0x7f08005c;
        public static final int bg_charitable_collaborating = 0x7f08005d;
        public static final int bg_charitable_home_head = 0x7f08005e;
        public static final int bg_charitable_official = 0x7f08005f;
        public static final int bg_charitable_official_in;
        public static final int bg_charitable_official_normal;
        public static final int bg_developmentline = 0x7f080067;
        public static final int bg_welfare_poster = 0x7f08007b;
        public static final int ic_charitable_home_head_bg = 0x7f08019c;
        public static final int ic_orgization_welfare = 0x7f0801f0;
        public static final int ic_welfare_default_img;
        public static final int ic_welfare_default_img2;
        public static final int ic_welfare_green_logo = 0x7f080226;
        public static final int ic_welfare_header_bg = 0x7f080227;
        public static final int ic_welfare_logo = 0x7f080228;
        public static final int ic_welfare_rank_x = 0x7f080229;
        public static final int ic_welfare_share_icon;
        public static final int ic_welfare_userinfo_bg = 0x7f08022d;
        public static final int icon_info_count = 0x7f08024d;
        public static final int icon_information_top_bg = 0x7f08024e;
        public static final int icon_small_logo = 0x7f080267;
        public static final int icon_volunteer_left_logo = 0x7f08026b;
        public static final int icon_volunteer_right_logo = 0x7f08026c;
        public static final int icon_welfare = 0x7f08026e;
        public static final int icon_welfare_eye = 0x7f08026f;
        public static final int item_charitable_jingang_logo = 0x7f08027a;
        public static final int shape_welfare_decoration = 0x7f08036a;
        public static final int tab_info_selected_bg;
        public static final int tab_info_unselected_bg;
        public static final int tab_infolist_selected_bg;
        public static final int tab_selected_bg;
        public static final int tab_unselected_bg;
        public static final int timeline_marker;

        static {
            bg_charitable_official_in = 0x7f080060;
            bg_charitable_official_normal = 0x7f080061;
            ic_welfare_default_img = 0x7f080224;
            ic_welfare_default_img2 = 0x7f080225;
            ic_welfare_share_icon = 0x7f08022a;
            tab_info_selected_bg = 0x7f080373;
            tab_info_unselected_bg = 0x7f080374;
            tab_infolist_selected_bg = 0x7f080375;
            tab_selected_bg = 0x7f080376;
            tab_unselected_bg = 0x7f080377;
            timeline_marker = 0x7f08037b;
        }

        private drawable() {
        }
    }

    public static final class id {
        public static final int advert_img;
        public static final int appBarLayout;
        public static final int app_barLayout;
        public static final int bg_img;
        public static final int btn_volunteer_confirm;
        public static final int charitableFragmentContainer;
        public static final int charitable_master;
        public static final int charitable_recommend;
        public static final int charitable_toolbar_include;
        public static final int circle_commit_view = 0x7f0900f7;
        public static final int cl_charitable_root;
        public static final int cl_root;
        public static final int cl_welfare_ranking;
        public static final int cll_label;
        public static final int collaborating_Title_view;
        public static final int commitViewPager;
        public static final int commit_view;
        public static final int container;
        public static final int content_ll;
        public static final int content_title_view;
        public static final int content_ts;
        public static final int count_tv;
        public static final int dash = 0x7f090188;
        public static final int date_tv;
        public static final int development_recyclerView;
        public static final int development_titleView;
        public static final int dividerLine;
        public static final int do_header_view;
        public static final int duration_tv;
        public static final int fl_charitable_home_head_bg;
        public static final int fv_charitable_desc;
        public static final int header_bg;
        public static final int header_img;
        public static final int header_view;
        public static final int horizontal = 0x7f09024d;
        public static final int includeShareItem;
        public static final int include_rank_info;
        public static final int info_header_view;
        public static final int info_tabLayout;
        public static final int info_titleView;
        public static final int info_viewpager2;
        public static final int iv_center_logo;
        public static final int iv_charitable_collaborating;
        public static final int iv_charitable_head_bg;
        public static final int iv_commit;
        public static final int iv_jingang;
        public static final int iv_like;
        public static final int iv_official;
        public static final int label_view;
        public static final int like_view;
        public static final int line_view;
        public static final int list_fl;
        public static final int list_titleView;
        public static final int llOrganizationRoot;
        public static final int ll_commit_root;
        public static final int logo_tv;
        public static final int mOrganizationFloatAction;
        public static final int mine_Container;
        public static final int mine_root = 0x7f090422;
        public static final int mine_title;
        public static final int moduleTitle_view;
        public static final int name_tv;
        public static final int next_btn;
        public static final int normal = 0x7f090469;
        public static final int organization_barLayout;
        public static final int other_container;
        public static final int photo_img;
        public static final int photo_recycleView;
        public static final int re_root_cl;
        public static final int recommend_view;
        public static final int recyclerView;
        public static final int refresh_layout;
        public static final int rl_welfare_main = 0x7f09050a;
        public static final int root = 0x7f09050d;
        public static final int root_cl = 0x7f090510;
        public static final int rv_btn_volunteer;
        public static final int rv_charitable_diamond;
        public static final int rv_recommend;
        public static final int scl_welfare_head;
        public static final int scrolWelfare;
        public static final int sign_tv;
        public static final int siv_author;
        public static final int siv_author_bg;
        public static final int siv_item_dynamic_avatar;
        public static final int siv_item_dynamic_name;
        public static final int siv_item_dynamic_photo;
        public static final int siv_item_master_photo;
        public static final int siv_item_volunteer_author;
        public static final int sll_home_head_content;
        public static final int status_tv;
        public static final int stv_item_master_city;
        public static final int stv_item_volunteer_name;
        public static final int stv_item_volunteer_people;
        public static final int sv_charitable_home_head;
        public static final int tabLayout;
        public static final int tag_tv;
        public static final int thumbs_detail_root;
        public static final int timeLine;
        public static final int times_tv;
        public static final int title_tv;
        public static final int toolbar;
        public static final int toolbar_view;
        public static final int top_charitable_head_include;
        public static final int top_content;
        public static final int tvDayRankNo;
        public static final int tvDayRankTitle;
        public static final int tvTimeHour;
        public static final int tvTimeTitle;
        public static final int tv_active;
        public static final int tv_charitable_Title;
        public static final int tv_charitable_more;
        public static final int tv_charitable_people;
        public static final int tv_charitable_total;
        public static final int tv_charitable_tv;
        public static final int tv_commit_num;
        public static final int tv_hint;
        public static final int tv_home_head_time;
        public static final int tv_home_head_time_total;
        public static final int tv_item_dynamic_title;
        public static final int tv_item_master_desc;
        public static final int tv_item_master_name;
        public static final int tv_jingang;
        public static final int tv_like_num;
        public static final int tv_name;
        public static final int tv_send_num;
        public static final int tv_volunteer_title;
        public static final int userInfo_header_view;
        public static final int v_commit;
        public static final int vertical = 0x7f090897;
        public static final int viewpager2;
        public static final int welfare_recyclerView = 0x7f0908ba;

        static {
            advert_img = 0x7f090058;
            appBarLayout = 0x7f090068;
            app_barLayout = 0x7f09006a;
            bg_img = 0x7f09008b;
            btn_volunteer_confirm = 0x7f0900ca;
            charitableFragmentContainer = 0x7f0900e4;
            charitable_master = 0x7f0900e5;
            charitable_recommend = 0x7f0900e6;
            charitable_toolbar_include = 0x7f0900e7;
            cl_charitable_root = 0x7f090111;
            cl_root = 0x7f090130;
            cl_welfare_ranking = 0x7f090140;
            cll_label = 0x7f090146;
            collaborating_Title_view = 0x7f09014c;
            commitViewPager = 0x7f090157;
            commit_view = 0x7f090158;
            container = 0x7f09015d;
            content_ll = 0x7f090167;
            content_title_view = 0x7f090168;
            content_ts = 0x7f090169;
            count_tv = 0x7f090175;
            date_tv = 0x7f09018a;
            development_recyclerView = 0x7f09019c;
            development_titleView = 0x7f09019d;
            dividerLine = 0x7f0901a7;
            do_header_view = 0x7f0901a8;
            duration_tv = 0x7f0901b7;
            fl_charitable_home_head_bg = 0x7f0901f5;
            fv_charitable_desc = 0x7f090217;
            header_bg = 0x7f090244;
            header_img = 0x7f090245;
            header_view = 0x7f090247;
            includeShareItem = 0x7f090278;
            include_rank_info = 0x7f09027b;
            info_header_view = 0x7f090284;
            info_tabLayout = 0x7f090285;
            info_titleView = 0x7f090286;
            info_viewpager2 = 0x7f090287;
            iv_center_logo = 0x7f0902d2;
            iv_charitable_collaborating = 0x7f0902d6;
            iv_charitable_head_bg = 0x7f0902d7;
            iv_commit = 0x7f0902df;
            iv_jingang = 0x7f0902f6;
            iv_like = 0x7f0902f8;
            iv_official = 0x7f09030c;
            label_view = 0x7f090353;
            like_view = 0x7f090368;
            line_view = 0x7f090373;
            list_fl = 0x7f090377;
            list_titleView = 0x7f090379;
            llOrganizationRoot = 0x7f090385;
            ll_commit_root = 0x7f090394;
            logo_tv = 0x7f0903cf;
            mOrganizationFloatAction = 0x7f0903e5;
            mine_Container = 0x7f090420;
            mine_title = 0x7f090423;
            moduleTitle_view = 0x7f090427;
            name_tv = 0x7f090455;
            next_btn = 0x7f090464;
            organization_barLayout = 0x7f09047f;
            other_container = 0x7f090481;
            photo_img = 0x7f090498;
            photo_recycleView = 0x7f090499;
            re_root_cl = 0x7f0904c6;
            recommend_view = 0x7f0904cb;
            recyclerView = 0x7f0904d2;
            refresh_layout = 0x7f0904df;
            rv_btn_volunteer = 0x7f090525;
            rv_charitable_diamond = 0x7f090526;
            rv_recommend = 0x7f09052b;
            scl_welfare_head = 0x7f09055b;
            scrolWelfare = 0x7f09055d;
            sign_tv = 0x7f0905b0;
            siv_author = 0x7f0905b5;
            siv_author_bg = 0x7f0905b6;
            siv_item_dynamic_avatar = 0x7f0905b7;
            siv_item_dynamic_name = 0x7f0905b8;
            siv_item_dynamic_photo = 0x7f0905b9;
            siv_item_master_photo = 0x7f0905ba;
            siv_item_volunteer_author = 0x7f0905bb;
            sll_home_head_content = 0x7f0905c0;
            status_tv = 0x7f0905f7;
            stv_item_master_city = 0x7f090602;
            stv_item_volunteer_name = 0x7f090604;
            stv_item_volunteer_people = 0x7f090605;
            sv_charitable_home_head = 0x7f090615;
            tabLayout = 0x7f09061e;
            tag_tv = 0x7f09062c;
            thumbs_detail_root = 0x7f090655;
            timeLine = 0x7f09065b;
            times_tv = 0x7f09065e;
            title_tv = 0x7f090668;
            toolbar = 0x7f09066d;
            toolbar_view = 0x7f090675;
            top_charitable_head_include = 0x7f09067b;
            top_content = 0x7f09067c;
            tvDayRankNo = 0x7f0906a4;
            tvDayRankTitle = 0x7f0906a5;
            tvTimeHour = 0x7f0906f3;
            tvTimeTitle = 0x7f0906f4;
            tv_active = 0x7f090705;
            tv_charitable_Title = 0x7f090728;
            tv_charitable_more = 0x7f090729;
            tv_charitable_people = 0x7f09072a;
            tv_charitable_total = 0x7f09072b;
            tv_charitable_tv = 0x7f09072c;
            tv_commit_num = 0x7f09073d;
            tv_hint = 0x7f090766;
            tv_home_head_time = 0x7f090767;
            tv_home_head_time_total = 0x7f090768;
            tv_item_dynamic_title = 0x7f090776;
            tv_item_master_desc = 0x7f090779;
            tv_item_master_name = 0x7f09077a;
            tv_jingang = 0x7f090785;
            tv_like_num = 0x7f090789;
            tv_name = 0x7f0907a9;
            tv_send_num = 0x7f09080e;
            tv_volunteer_title = 0x7f090856;
            userInfo_header_view = 0x7f090879;
            v_commit = 0x7f090883;
            viewpager2 = 0x7f0908b1;
        }

        private id() {
        }
    }

    public static final class layout {
        public static final int activity_charitable_home;
        public static final int activity_information_detail;
        public static final int activity_welfare_do;
        public static final int activity_welfare_information;
        public static final int activity_welfare_mine;
        public static final int activity_welfare_ranking;
        public static final int activity_welfare_userinfo;
        public static final int dialog_volunteer_fragment;
        public static final int fragment_informationlist;
        public static final int fragment_welfare_multiplecontainer;
        public static final int fragment_welfarelist;
        public static final int fragment_welfaremultiple;
        public static final int item_charitable_dynamic;
        public static final int item_charitable_jingang;
        public static final int item_charitable_master;
        public static final int item_information_multi;
        public static final int item_information_photo;
        public static final int item_information_single;
        public static final int item_volunteer;
        public static final int item_welfare_development;
        public static final int item_welfare_multiplestatus;
        public static final int item_welfare_recommend;
        public static final int layout_charitable_collaborating;
        public static final int layout_charitable_home_head;
        public static final int layout_charitable_label;
        public static final int layout_charitable_recommend;
        public static final int layout_charitable_recommend_head;
        public static final int layout_information_detail_top;
        public static final int layout_userinfo_header;
        public static final int layout_welfare_post_like;
        public static final int layout_welfaredo_header;
        public static final int layout_welfareinformation_header;
        public static final int view_information_commit;
        public static final int view_welfare_share_rank_view;

        static {
            activity_charitable_home = 0x7f0c001f;
            activity_information_detail = 0x7f0c0025;
            activity_welfare_do = 0x7f0c003b;
            activity_welfare_information = 0x7f0c003c;
            activity_welfare_mine = 0x7f0c003d;
            activity_welfare_ranking = 0x7f0c003e;
            activity_welfare_userinfo = 0x7f0c003f;
            dialog_volunteer_fragment = 0x7f0c0072;
            fragment_informationlist = 0x7f0c007c;
            fragment_welfare_multiplecontainer = 0x7f0c007f;
            fragment_welfarelist = 0x7f0c0080;
            fragment_welfaremultiple = 0x7f0c0081;
            item_charitable_dynamic = 0x7f0c00d8;
            item_charitable_jingang = 0x7f0c00d9;
            item_charitable_master = 0x7f0c00da;
            item_information_multi = 0x7f0c00fd;
            item_information_photo = 0x7f0c00fe;
            item_information_single = 0x7f0c00ff;
            item_volunteer = 0x7f0c0116;
            item_welfare_development = 0x7f0c0117;
            item_welfare_multiplestatus = 0x7f0c0118;
            item_welfare_recommend = 0x7f0c0119;
            layout_charitable_collaborating = 0x7f0c011f;
            layout_charitable_home_head = 0x7f0c0120;
            layout_charitable_label = 0x7f0c0121;
            layout_charitable_recommend = 0x7f0c0122;
            layout_charitable_recommend_head = 0x7f0c0123;
            layout_information_detail_top = 0x7f0c012b;
            layout_userinfo_header = 0x7f0c014b;
            layout_welfare_post_like = 0x7f0c014c;
            layout_welfaredo_header = 0x7f0c014d;
            layout_welfareinformation_header = 0x7f0c014e;
            view_information_commit = 0x7f0c0208;
            view_welfare_share_rank_view = 0x7f0c020b;
        }

        private layout() {
        }
    }

    public static final class styleable {
        public static final int[] ModuleTitleView = {attr.title, attr.visibleMore};
        public static final int ModuleTitleView_title = 0;
        public static final int ModuleTitleView_visibleMore = 1;
        public static final int[] TimelineView = {attr.endLineColor, attr.lineOrientation, attr.linePadding, attr.lineStyle, attr.lineStyleDashGap, attr.lineStyleDashLength, attr.lineWidth, attr.marker, attr.markerInCenter, attr.markerPaddingBottom, attr.markerPaddingLeft, attr.markerPaddingRight, attr.markerPaddingTop, attr.markerSize, attr.startLineColor};
        public static final int TimelineView_endLineColor = 0;
        public static final int TimelineView_lineOrientation = 1;
        public static final int TimelineView_linePadding = 2;
        public static final int TimelineView_lineStyle = 3;
        public static final int TimelineView_lineStyleDashGap = 4;
        public static final int TimelineView_lineStyleDashLength = 5;
        public static final int TimelineView_lineWidth = 6;
        public static final int TimelineView_marker = 7;
        public static final int TimelineView_markerInCenter = 8;
        public static final int TimelineView_markerPaddingBottom = 9;
        public static final int TimelineView_markerPaddingLeft = 10;
        public static final int TimelineView_markerPaddingRight = 11;
        public static final int TimelineView_markerPaddingTop = 12;
        public static final int TimelineView_markerSize = 13;
        public static final int TimelineView_startLineColor = 14;

        private styleable() {
        }
    }
}
