package com.android.versionupdate;

public final class R {
    private R() {
    }

    public static final class attr {
        public static final int progress_reached_color = 2130969780;
        public static final int progress_text_color = 2130969781;
        public static final int progress_text_size = 2130969784;
        public static final int progress_unreached_color = 2130969785;

        private attr() {
        }
    }

    public static final class drawable {
        public static final int bg_button = 2131230811;
        public static final int bg_white_radius_6 = 2131230845;
        public static final int ic_dialog_close = 2131231159;
        public static final int ic_dialog_default = 2131231160;
        public static final int transparent_selector_bg = 2131231616;
        public static final int update_app_top_bg = 2131231655;

        private drawable() {
        }
    }

    public static final class id {
        public static final int fl_top = 2131296777;
        public static final int ib_close = 2131296849;
        public static final int iv_bg = 2131296976;
        public static final int np_bar = 2131297392;
        public static final int tv_description = 2131298126;
        public static final int tv_title = 2131298370;
        public static final int tv_update_name = 2131298383;
        public static final int tv_update_update = 2131298384;

        private id() {
        }
    }

    public static final class layout {
        public static final int update_dialog = 2131493379;

        private layout() {
        }
    }

    public static final class string {
        public static final int app_name = 2131820650;
        public static final int background_downloading = 2131820652;
        public static final int click_hint = 2131820669;
        public static final int continue_downloading = 2131820727;
        public static final int dialog_new = 2131820764;
        public static final int dialog_new_size = 2131820765;
        public static final int download_completed = 2131820766;
        public static final int download_error = 2131820767;
        public static final int latest_version = 2131820815;
        public static final int start_download = 2131821149;
        public static final int start_download_hint = 2131821150;
        public static final int start_downloading = 2131821151;
        public static final int update = 2131821183;

        private string() {
        }
    }

    public static final class style {
        public static final int DialogActivity = 2131886363;
        public static final int UpdateDialog = 2131886826;

        private style() {
        }
    }

    public static final class styleable {
        public static final int NumberProgressBar_progress_reached_color = 0;
        public static final int NumberProgressBar_progress_text_color = 1;
        public static final int NumberProgressBar_progress_text_size = 2;
        public static final int NumberProgressBar_progress_unreached_color = 3;
        public static final int[] NumberProgressBar = {attr.progress_reached_color, attr.progress_text_color, attr.progress_text_size, attr.progress_unreached_color};

        private styleable() {
        }
    }

    public static final class xml {
        public static final int app_update_file = 2132017152;

        private xml() {
        }
    }
}
