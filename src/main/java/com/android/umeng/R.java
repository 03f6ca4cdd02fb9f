package com.android.umeng;

public final class R {
  private R() {
  }

  public static final class drawable {
    public static final int icon_cancelcollect = 2131231286;

    public static final int icon_collect = 2131231300;

    public static final int icon_copy = 2131231302;

    public static final int icon_copy_bg = 2131231303;

    public static final int icon_delete = 2131231304;

    public static final int icon_hide = 2131231308;

    public static final int icon_ju = 2131231311;

    public static final int icon_locus = 2131231320;

    public static final int icon_moment = 2131231321;

    public static final int icon_ping = 2131231322;

    public static final int icon_poster = 2131231323;

    public static final int icon_qq = 2131231329;

    public static final int icon_recommend = 2131231330;

    public static final int icon_wechat = 2131231341;

    public static final int icon_work = 2131231346;

    public static final int iovl_selector = 2131231353;

    public static final int shape_white_top_corner_8 = 2131231598;

    private drawable() {
    }
  }

  public static final class id {
    public static final int iv_share_image = 2131297067;

    public static final int rv_share_list = 2131297583;

    public static final int rv_share_sys_list = 2131297584;

    public static final int tv_cancel = 2131298085;

    public static final int tv_share_text = 2131298339;

    private id() {
    }
  }

  public static final class layout {
    public static final int share_dialog = 2131493344;

    public static final int share_item = 2131493345;

    private layout() {
    }
  }

  public static final class string {
    public static final int share_platform_complaint = 2131821124;

    public static final int share_platform_copy_hint = 2131821125;

    public static final int share_platform_delete = 2131821126;

    public static final int share_platform_link = 2131821127;

    public static final int share_platform_moment = 2131821128;

    public static final int share_platform_qq = 2131821129;

    public static final int share_platform_qzone = 2131821130;

    public static final int share_platform_shield = 2131821131;

    public static final int share_platform_wechat = 2131821132;

    public static final int share_platform_work = 2131821133;

    public static final int tv_cancel = 2131821166;

    private string() {
    }
  }
}
