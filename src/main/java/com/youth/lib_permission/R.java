package com.youth.lib_permission;

public final class R {
    private R() {
    }

    public static final class color {
        public static final int colorAccent = 0x7f06006a;
        public static final int colorPrimary = 0x7f06006d;
        public static final int colorPrimaryDark = 0x7f06006e;

        private color() {
        }
    }

    public static final class drawable {
        // 使用的drawable

        public static final int permission_description_popup_bg = 0x7f0802cb;

        private drawable() {
        }
    }

    public static final class id {
        // ui的id

        public static final int tv_permission_description_message = 0x7f0907ce;

        private id() {
        }
    }

    public static final class layout {
        // 弹窗的UI

        public static final int permission_description_popup = 0x7f0c01b4;

        private layout() {
        }
    }

    public static final class string {
        public static final int app_name = 0x7f11006a;
        public static final int common_permission_access_media_location = 0x7f110085;
        public static final int common_permission_activity_recognition_api29 = 0x7f110086;
        public static final int common_permission_activity_recognition_api30 = 0x7f110087;
        public static final int common_permission_alarms_reminders = 0x7f110088;
        public static final int common_permission_alert = 0x7f110089;
        public static final int common_permission_all_file_access = 0x7f11008a;
        public static final int common_permission_allow_notifications = 0x7f11008b;
        public static final int common_permission_allow_notifications_access = 0x7f11008c;
        public static final int common_permission_apps_with_usage_access = 0x7f11008d;
        public static final int common_permission_background_default_option_label = 0x7f11008e;
        public static final int common_permission_background_location_fail_hint = 0x7f11008f;
        public static final int common_permission_background_sensors_fail_hint = 0x7f110090;
        public static final int common_permission_body_sensors = 0x7f110091;
        public static final int common_permission_body_sensors_background = 0x7f110092;
        public static final int common_permission_calendar = 0x7f110093;
        public static final int common_permission_call_logs = 0x7f110094;
        public static final int common_permission_camera = 0x7f110095;
        public static final int common_permission_comma = 0x7f110096;
        public static final int common_permission_contacts = 0x7f110097;
        public static final int common_permission_denied = 0x7f110098;
        public static final int common_permission_description = 0x7f110099;
        public static final int common_permission_display_over_other_apps = 0x7f11009a;
        public static final int common_permission_do_not_disturb_access = 0x7f11009b;
        public static final int common_permission_fail_assign_hint = 0x7f11009c;
        public static final int common_permission_fail_hint = 0x7f11009d;
        public static final int common_permission_get_installed_apps = 0x7f11009e;
        public static final int common_permission_goto_setting_page = 0x7f11009f;
        public static final int common_permission_granted = 0x7f1100a0;
        public static final int common_permission_ignore_battery_optimize = 0x7f1100a1;
        public static final int common_permission_image_and_video = 0x7f1100a2;
        public static final int common_permission_install_unknown_apps = 0x7f1100a3;
        public static final int common_permission_location = 0x7f1100a4;
        public static final int common_permission_location_background = 0x7f1100a5;
        public static final int common_permission_manual_assign_fail_background_location_hint = 0x7f1100a6;
        public static final int common_permission_manual_assign_fail_background_sensors_hint = 0x7f1100a7;
        public static final int common_permission_manual_assign_fail_hint = 0x7f1100a8;
        public static final int common_permission_manual_fail_hint = 0x7f1100a9;
        public static final int common_permission_media_location_hint_fail = 0x7f1100aa;
        public static final int common_permission_message = 0x7f1100ab;
        public static final int common_permission_microphone = 0x7f1100ac;
        public static final int common_permission_modify_system_settings = 0x7f1100ad;
        public static final int common_permission_music_and_audio = 0x7f1100ae;
        public static final int common_permission_nearby_devices = 0x7f1100af;
        public static final int common_permission_phone = 0x7f1100b0;
        public static final int common_permission_picture_in_picture = 0x7f1100b1;
        public static final int common_permission_post_notifications = 0x7f1100b2;
        public static final int common_permission_sms = 0x7f1100b3;
        public static final int common_permission_storage = 0x7f1100b4;
        public static final int common_permission_unknown = 0x7f1100b5;
        public static final int common_permission_vpn = 0x7f1100b6;
        public static final int demo_android_10_read_media_location_permission_hint = 0x7f1100bb;
        public static final int demo_android_11_manage_storage_permission_hint = 0x7f1100bc;
        public static final int demo_android_12_bluetooth_permission_hint = 0x7f1100bd;
        public static final int demo_android_13_post_notification_permission_hint = 0x7f1100be;
        public static final int demo_android_13_read_media_permission_hint = 0x7f1100bf;
        public static final int demo_android_13_wifi_permission_hint = 0x7f1100c0;
        public static final int demo_notification_listener_toast = 0x7f1100c1;
        public static final int demo_obtain_permission_success_hint = 0x7f1100c2;
        public static final int demo_request_activity_recognition_permission = 0x7f1100c3;
        public static final int demo_request_alarms_reminders_permission = 0x7f1100c4;
        public static final int demo_request_all_file_access_permission = 0x7f1100c5;
        public static final int demo_request_allow_notifications_access_permission = 0x7f1100c6;
        public static final int demo_request_allow_notifications_permission = 0x7f1100c7;
        public static final int demo_request_apps_with_usage_access_permission = 0x7f1100c8;
        public static final int demo_request_bluetooth_permission = 0x7f1100c9;
        public static final int demo_request_display_over_other_apps_permission = 0x7f1100ca;
        public static final int demo_request_do_not_disturb_access_permission = 0x7f1100cb;
        public static final int demo_request_get_installed_apps_permission = 0x7f1100cc;
        public static final int demo_request_ignore_battery_optimize_permission = 0x7f1100cd;
        public static final int demo_request_install_unknown_apps_permission = 0x7f1100ce;
        public static final int demo_request_location_permission = 0x7f1100cf;
        public static final int demo_request_media_location_permission = 0x7f1100d0;
        public static final int demo_request_media_read_permission = 0x7f1100d1;
        public static final int demo_request_modify_system_settings_permission = 0x7f1100d2;
        public static final int demo_request_multiple_dangerous_permission = 0x7f1100d3;
        public static final int demo_request_picture_in_picture_permission = 0x7f1100d4;
        public static final int demo_request_send_notifications_permission_api33 = 0x7f1100d5;
        public static final int demo_request_sensors_permission = 0x7f1100d6;
        public static final int demo_request_single_dangerous_permission = 0x7f1100d7;
        public static final int demo_request_vpn_permission = 0x7f1100d8;
        public static final int demo_request_wifi_permission = 0x7f1100d9;
        public static final int demo_return_activity_result_hint = 0x7f1100da;
        public static final int demo_start_app_details_activity = 0x7f1100db;

        private string() {
        }
    }
}
