package com.android.web;

public final class R {
    private R() {
    }

    public static final class drawable {
        public static final int progress_gradient_bg = 2131231439;

        private drawable() {
        }
    }

    public static final class id {
        public static final int app_tool_bar_tag_web = 2131296364;
        public static final int pb_browser_progress = 2131297426;
        public static final int wv_browser_view = 2131298502;

        private id() {
        }
    }

    public static final class layout {
        public static final int browser_activity = 2131492935;

        private layout() {
        }
    }

    public static final class string {
        public static final int web_title = 2131821186;

        private string() {
        }
    }
}
