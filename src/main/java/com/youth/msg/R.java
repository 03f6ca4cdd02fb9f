package com.youth.msg;

public final class R {
    private R() {
    }

    public static final class layout {
        public static final int activity_msg_center = 2131492905;
        public static final int activity_notification_type_list = 2131492906;
        public static final int item_news_view = 2131493126;
        public static final int item_notification = 2131493127;
        public static final int item_notification_center_top_type = 2131493128;
        public static final int item_system_notification = 2131493135;
        public static final int layout_notification_tips = 2131493170;

        private layout() {
        }
    }

    public static final class string {
        public static final int empty_msg = 2131820770;

        private string() {
        }
    }

    public static final class drawable {
        public static final int dianzan = 2131230894;
        public static final int pinglun = 2131231436;
        public static final int shangjing = 2131231554;
        public static final int systemicon = 2131231602;

        private drawable() {
        }
    }

    public static final class id {
        public static final int center_recycler_list = 2131296478;
        public static final int cl_notification = 2131296551;
        public static final int container = 2131296605;
        public static final int dv_line = 2131296696;
        public static final int iv_news_img = 2131297032;
        public static final int iv_notifications_content_img = 2131297033;
        public static final int iv_notifications_content_tv = 2131297034;
        public static final int iv_notifications_img = 2131297035;
        public static final int mRvType1 = 2131297263;
        public static final int mRvType2 = 2131297264;
        public static final int org_ll = 2131297402;
        public static final int rlNotificationStatus = 2131297527;
        public static final int tv_NotifyNum = 2131298051;
        public static final int tv_news_more = 2131298220;
        public static final int tv_news_tips = 2131298221;
        public static final int tv_news_title = 2131298222;
        public static final int tv_news_total = 2131298223;
        public static final int tv_notifications_system_content = 2131298228;
        public static final int tv_notifications_system_more = 2131298229;
        public static final int tv_notifications_system_time = 2131298230;
        public static final int tv_notifications_system_title = 2131298231;
        public static final int tv_notifications_time = 2131298232;
        public static final int tv_notifications_user = 2131298233;
        public static final int tv_notifications_user_action = 2131298234;
        public static final int tv_notifications_user_content = 2131298235;
        public static final int tv_orgname = 2131298245;
        public static final int v_Notify = 2131298429;

        private id() {
        }
    }
}
