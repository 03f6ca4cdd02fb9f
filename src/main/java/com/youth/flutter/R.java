package com.youth.flutter;

public final class R {
    private R() {
    }

    public static final class style {
        public static final int TranTheme_Translucente = 2131886824;

        private style() {
        }
    }
}
