package com.android.widget;

public final class R {
    private R() {
    }

    public static final class attr {
        public static final int bar_leftDrawable = 2130968697;
        public static final int bar_leftDrawablePadding = 2130968698;
        public static final int bar_leftDrawableSize = 2130968699;
        public static final int bar_leftDrawableTint = 2130968700;
        public static final int bar_leftText = 2130968701;
        public static final int bar_leftTextColor = 2130968702;
        public static final int bar_leftTextHint = 2130968703;
        public static final int bar_leftTextSize = 2130968704;
        public static final int bar_lineDrawable = 2130968705;
        public static final int bar_lineMargin = 2130968706;
        public static final int bar_lineSize = 2130968707;
        public static final int bar_lineVisible = 2130968708;
        public static final int bar_rightDrawable = 2130968709;
        public static final int bar_rightDrawablePadding = 2130968710;
        public static final int bar_rightDrawableSize = 2130968711;
        public static final int bar_rightDrawableTint = 2130968712;
        public static final int bar_rightText = 2130968713;
        public static final int bar_rightTextColor = 2130968714;
        public static final int bar_rightTextHint = 2130968715;
        public static final int bar_rightTextSize = 2130968716;
        public static final int drawableHeight = 2130969061;
        public static final int drawableWidth = 2130969069;
        public static final int errorColor = 2130969118;
        public static final int fillDrawable = 2130969156;
        public static final int grade = 2130969226;
        public static final int gradeCount = 2130969227;
        public static final int gradeHeight = 2130969228;
        public static final int gradeSpace = 2130969229;
        public static final int gradeStep = 2130969230;
        public static final int gradeWidth = 2130969231;
        public static final int halfDrawable = 2130969237;
        public static final int inputRegex = 2130969322;
        public static final int limit_height = 2130969517;
        public static final int needClear = 2130969694;
        public static final int normalDrawable = 2130969699;
        public static final int pb_animDuration = 2130969737;
        public static final int pb_lineColor = 2130969738;
        public static final int pb_lineSize = 2130969739;
        public static final int progressColor = 2130969777;
        public static final int progressStyle = 2130969779;
        public static final int regexType = 2130969814;
        public static final int scaleRatio = 2130969844;
        public static final int sizeRatio = 2130969953;
        public static final int succeedColor = 2130970084;
        public static final int triangle = 2130970305;

        private attr() {
        }
    }

    public static final class drawable {
        public static final int ic_input_delete = 2131231170;
        public static final int password_off_ic = 2131231433;
        public static final int password_on_ic = 2131231434;
        public static final int progress_bar_ct = 2131231437;
        public static final int progress_bar_drawable = 2131231438;
        public static final int rating_star_fill_ic = 2131231505;
        public static final int rating_star_half_ic = 2131231506;
        public static final int rating_star_off_ic = 2131231507;

        private drawable() {
        }
    }

    public static final class id {
        public static final int chinese = 2131296491;
        public static final int count = 2131296625;
        public static final int english = 2131296717;
        public static final int half = 2131296831;
        public static final int loading = 2131297223;
        public static final int mobile = 2131297317;
        public static final int name = 2131297363;
        public static final int nonnull = 2131297384;
        public static final int number = 2131297396;
        public static final int one = 2131297400;
        public static final int progress = 2131297446;

        private id() {
        }
    }

    public static final class styleable {
        public static final int CustomViewStub_android_layout = 0;
        public static final int[] CustomViewStub = {16842994};
        public static final int DrawableTextView_drawableHeight = 0;
        public static final int DrawableTextView_drawableWidth = 1;
        public static final int[] DrawableTextView = {attr.drawableHeight, attr.drawableWidth};
        public static final int PlayButton_pb_animDuration = 0;
        public static final int PlayButton_pb_lineColor = 1;
        public static final int PlayButton_pb_lineSize = 2;
        public static final int[] PlayButton = {attr.pb_animDuration, attr.pb_lineColor, attr.pb_lineSize};
        public static final int RatioFrameLayout_sizeRatio = 0;
        public static final int[] RatioFrameLayout = {attr.sizeRatio};
        public static final int RegexEditText_inputRegex = 0;
        public static final int RegexEditText_needClear = 1;
        public static final int RegexEditText_regexType = 2;
        public static final int[] RegexEditText = {attr.inputRegex, attr.needClear, attr.regexType};
        public static final int ScaleImageView_scaleRatio = 0;
        public static final int[] ScaleImageView = {attr.scaleRatio};
        public static final int SettingBar_bar_leftDrawable = 0;
        public static final int SettingBar_bar_leftDrawablePadding = 1;
        public static final int SettingBar_bar_leftDrawableSize = 2;
        public static final int SettingBar_bar_leftDrawableTint = 3;
        public static final int SettingBar_bar_leftText = 4;
        public static final int SettingBar_bar_leftTextColor = 5;
        public static final int SettingBar_bar_leftTextHint = 6;
        public static final int SettingBar_bar_leftTextSize = 7;
        public static final int SettingBar_bar_lineDrawable = 8;
        public static final int SettingBar_bar_lineMargin = 9;
        public static final int SettingBar_bar_lineSize = 10;
        public static final int SettingBar_bar_lineVisible = 11;
        public static final int SettingBar_bar_rightDrawable = 12;
        public static final int SettingBar_bar_rightDrawablePadding = 13;
        public static final int SettingBar_bar_rightDrawableSize = 14;
        public static final int SettingBar_bar_rightDrawableTint = 15;
        public static final int SettingBar_bar_rightText = 16;
        public static final int SettingBar_bar_rightTextColor = 17;
        public static final int SettingBar_bar_rightTextHint = 18;
        public static final int SettingBar_bar_rightTextSize = 19;
        public static final int[] SettingBar = {attr.bar_leftDrawable, attr.bar_leftDrawablePadding, attr.bar_leftDrawableSize, attr.bar_leftDrawableTint, attr.bar_leftText, attr.bar_leftTextColor, attr.bar_leftTextHint, attr.bar_leftTextSize, attr.bar_lineDrawable, attr.bar_lineMargin, attr.bar_lineSize, attr.bar_lineVisible, attr.bar_rightDrawable, attr.bar_rightDrawablePadding, attr.bar_rightDrawableSize, attr.bar_rightDrawableTint, attr.bar_rightText, attr.bar_rightTextColor, attr.bar_rightTextHint, attr.bar_rightTextSize};
        public static final int SimpleRatingBar_fillDrawable = 0;
        public static final int SimpleRatingBar_grade = 1;
        public static final int SimpleRatingBar_gradeCount = 2;
        public static final int SimpleRatingBar_gradeHeight = 3;
        public static final int SimpleRatingBar_gradeSpace = 4;
        public static final int SimpleRatingBar_gradeStep = 5;
        public static final int SimpleRatingBar_gradeWidth = 6;
        public static final int SimpleRatingBar_halfDrawable = 7;
        public static final int SimpleRatingBar_normalDrawable = 8;
        public static final int[] SimpleRatingBar = {attr.fillDrawable, attr.grade, attr.gradeCount, attr.gradeHeight, attr.gradeSpace, attr.gradeStep, attr.gradeWidth, attr.halfDrawable, attr.normalDrawable};
        public static final int SlantedTextView_android_colorBackground = 0;
        public static final int SlantedTextView_android_gravity = 4;
        public static final int SlantedTextView_android_paddingHorizontal = 6;
        public static final int SlantedTextView_android_paddingVertical = 7;
        public static final int SlantedTextView_android_text = 5;
        public static final int SlantedTextView_android_textColor = 3;
        public static final int SlantedTextView_android_textSize = 1;
        public static final int SlantedTextView_android_textStyle = 2;
        public static final int SlantedTextView_triangle = 8;
        public static final int[] SlantedTextView = {android.R.attr.colorBackground, android.R.attr.textSize, android.R.attr.textStyle, android.R.attr.textColor, android.R.attr.gravity, android.R.attr.text, android.R.attr.paddingHorizontal, android.R.attr.paddingVertical, attr.triangle};
        public static final int SubmitButton_errorColor = 0;
        public static final int SubmitButton_progressColor = 1;
        public static final int SubmitButton_progressStyle = 2;
        public static final int SubmitButton_succeedColor = 3;
        public static final int[] SubmitButton = {attr.errorColor, attr.progressColor, attr.progressStyle, attr.succeedColor};
        public static final int[] SwitchButton = {android.R.attr.enabled, android.R.attr.checked, 2130969377, 2130969378, 2130969379, 2130969380, 2130969381, 2130969382, 2130969383, 2130969384, 2130969385, 2130969386, 2130969387, 2130969388, 2130969389, 2130969390, 2130969391, 2130969392, 2130969393, 2130969394, 2130969395, 2130969396, 2130969397, 2130969398};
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
        public static final int YzRecyclerView_limit_height = 0;
        public static final int[] YzRecyclerView = {attr.limit_height};

        private styleable() {
        }
    }
}
