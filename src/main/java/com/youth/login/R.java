package com.youth.login;

public final class R {
    private R() {
    }

    public static final class attr {
        // VerificationCodeLayout属性

        public static final int ver_box = 0x7f0406dc;
        public static final int ver_box_bg_focus = 0x7f0406dd;
        public static final int ver_box_bg_normal = 0x7f0406de;
        public static final int ver_child_h_padding = 0x7f0406df;
        public static final int ver_child_height = 0x7f0406e0;
        public static final int ver_child_v_padding = 0x7f0406e1;
        public static final int ver_child_width = 0x7f0406e2;
        public static final int ver_inputType = 0x7f0406e3;
        public static final int ver_padding = 0x7f0406e4;
        public static final int ver_text_code_color = 0x7f0406e5;
        public static final int ver_text_hint_color = 0x7f0406e6;
        public static final int ver_text_size = 0x7f0406e7;

        private attr() {
        }
    }

    public static final class drawable {
        // 使用的background

        public static final int ic_login_bg = 0x7f0801cf;
        public static final int shape_apla_black8_corner_10 = 0x7f080348;
        public static final int shape_apla_black8_corner_10_normal = 0x7f080349;

        private drawable() {
        }
    }

    public static final class id {
        // 使用的组件id

        public static final int cl_check = 0x7f090112;
        public static final int cl_login = 0x7f090122;
        public static final int cl_login_edit = 0x7f090123;
        public static final int fl_login = 0x7f0901fb;
        public static final int ic_back_company = 0x7f090255;
        public static final int ic_back_name = 0x7f090256;
        public static final int ic_back_phone = 0x7f090257;
        public static final int ic_check = 0x7f090258;
        public static final int iv_company_icon = 0x7f0902e0;
        public static final int iv_logo = 0x7f0902fd;
        public static final int iv_more = 0x7f090305;
        public static final int iv_phone_icon = 0x7f090316;
        public static final int mCountdownView = 0x7f0903d9;
        public static final int mRecyclerView = 0x7f0903e8;
        public static final int mVerificationCodeLayout = 0x7f0903f9;
        public static final int mobileEdit = 0x7f090426;
        public static final int nameEdit = 0x7f090454;
        public static final int quickLoginButton = 0x7f0904bb;
        public static final int registerButton = 0x7f0904e0;
        public static final int sp_v = 0x7f0905d4;
        public static final int spaceCode = 0x7f0905d5;
        public static final int spacePhone = 0x7f0905d6;
        public static final int t_tip = 0x7f09061d;
        public static final int tv_company_name = 0x7f09073e;
        public static final int tv_company_tips = 0x7f09073f;
        public static final int tv_company_title = 0x7f090740;
        public static final int tv_login_tips = 0x7f09079f;
        public static final int tv_login_title = 0x7f0907a0;
        public static final int tv_name_tips = 0x7f0907aa;
        public static final int tv_name_title = 0x7f0907ab;
        public static final int tv_other_login = 0x7f0907c6;
        public static final int tv_reGetCode = 0x7f0907e3;
        public static final int tv_user_agreement = 0x7f090854;
        public static final int tv_user_privacy = 0x7f090855;
        public static final int v_check = 0x7f090880;
        public static final int v_code_line = 0x7f090881;
        public static final int weChatLogin = 0x7f0908b7;

        private id() {
        }
    }

    public static final class layout {
        // 使用的layout

        public static final int fragment_login = 0x7f0c007d;
        public static final int item_company = 0x7f0c00f5;
        public static final int item_input = 0x7f0c0100;
        public static final int layout_login_code = 0x7f0c012d;
        public static final int layout_login_company = 0x7f0c012e;
        public static final int layout_login_name = 0x7f0c012f;
        public static final int layout_login_phone = 0x7f0c0130;

        private layout() {
        }
    }

    public static final class string {
        // 使用的字符串

        public static final int account_company_tips = 0x7f11002c;
        public static final int app_name = 0x7f11006a;
        public static final int choose_company = 0x7f11007a;
        public static final int ed_name_tips = 0x7f1100e0;
        public static final int edit_name = 0x7f1100e1;
        public static final int login_fail = 0x7f110112;
        public static final int login_verification = 0x7f110113;

        private string() {
        }
    }

    public static final class styleable {
        // 实现验证码效果的属性值

        public static final int[] VerificationCodeLayout = {0x7f0400ab, 0x7f0400b7,
                0x7f0400b8, 0x7f040106, 0x7f040107, 0x7f040108, 0x7f040109, 0x7f0401f5, 0x7f0402eb, 0x7f040475,
                0x7f040665, 0x7f040667, 0x7f0406dc, 0x7f0406dd, 0x7f0406de, 0x7f0406df, 0x7f0406e0, 0x7f0406e1, 0x7f0406e2,
                0x7f0406e3, 0x7f0406e4, 0x7f0406e5, 0x7f0406e6, 0x7f0406e7};
        public static final int VerificationCodeLayout_box = 0;
        public static final int VerificationCodeLayout_box_bg_focus = 1;
        public static final int VerificationCodeLayout_box_bg_normal = 2;
        public static final int VerificationCodeLayout_child_h_padding = 3;
        public static final int VerificationCodeLayout_child_height = 4;
        public static final int VerificationCodeLayout_child_v_padding = 5;
        public static final int VerificationCodeLayout_child_width = 6;
        public static final int VerificationCodeLayout_ed_text_size = 7;
        public static final int VerificationCodeLayout_inputType = 8;
        public static final int VerificationCodeLayout_padding = 9;
        public static final int VerificationCodeLayout_text_code_color = 10;
        public static final int VerificationCodeLayout_text_hint_color = 11;
        public static final int VerificationCodeLayout_ver_box = 12;
        public static final int VerificationCodeLayout_ver_box_bg_focus = 13;
        public static final int VerificationCodeLayout_ver_box_bg_normal = 14;
        public static final int VerificationCodeLayout_ver_child_h_padding = 15;
        public static final int VerificationCodeLayout_ver_child_height = 16;
        public static final int VerificationCodeLayout_ver_child_v_padding = 17;
        public static final int VerificationCodeLayout_ver_child_width = 18;
        public static final int VerificationCodeLayout_ver_inputType = 19;
        public static final int VerificationCodeLayout_ver_padding = 20;
        public static final int VerificationCodeLayout_ver_text_code_color = 21;
        public static final int VerificationCodeLayout_ver_text_hint_color = 22;
        public static final int VerificationCodeLayout_ver_text_size = 23;

        private styleable() {
        }
    }
}
