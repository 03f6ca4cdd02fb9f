package com.android.dialog;

public final class R {
  private R() {}

  public static final class drawable {
    public static final int adv_bg_321_act = 2131230807;

    public static final int bg_btn_321_join = 2131230810;

    public static final int like_dialog_bg_btn = 2131231357;

    public static final int like_dialog_bg_like = 2131231358;

    public static final int like_dialog_ic_cheers_left = 2131231359;

    public static final int like_dialog_ic_cheers_right = 2131231360;

    public static final int like_dialog_ic_like_user = 2131231361;

    private drawable() {}
  }

  public static final class id {
    public static final int btnJoin = 2131296428;

    public static final int guideline2 = 2131296805;

    public static final int ivAdvImg = 2131296917;

    public static final int ivAvatar = 2131296919;

    public static final int ivLikeBg = 2131296945;

    public static final int llLikeUser = 2131297156;

    public static final int tvGetLikeLeft = 2131297966;

    public static final int tvGetLikeNumber = 2131297967;

    public static final int tvGetLikeRight = 2131297968;

    public static final int tvLikeCount = 2131297987;

    public static final int tvLookDetail = 2131297994;

    public static final int tvUserName = 2131298045;

    public static final int tvUserPosition = 2131298047;

    public static final int userList = 2131298426;

    private id() {}
  }

  public static final class layout {
    public static final int adv_dialog_321 = 2131492928;

    public static final int like_dialog_get_like = 2131493202;

    public static final int like_dialog_item_like_user = 2131493203;

    private layout() {}
  }

  public static final class string {
    public static final int like_dialog_left_text = 2131820816;

    public static final int like_dialog_right_text = 2131820817;

    private string() {}
  }
}
