package com.android.upload.view;

public final class R {
  private R() {
  }

  public static final class drawable {
    public static final int bg_run_record_tip = 2131230837;

    private drawable() {
    }
  }

  public static final class id {
    public static final int centermark = 2131296480;

    public static final int ivRunDelete = 2131296955;

    public static final int iv_image = 2131297005;

    public static final int iv_image_delete = 2131297006;

    public static final int iv_run_bg_tip = 2131297058;

    public static final int iv_run_image = 2131297059;

    public static final int mUploadAlbumView = 2131297271;

    public static final int rl_add_empty = 2131297529;

    public static final int rl_run_image = 2131297539;

    public static final int tv_tips = 2131298369;

    public static final int tv_upload_tips = 2131298387;

    public static final int upalbumListView = 2131298422;

    private id() {
    }
  }

  public static final class layout {
    public static final int item_layout_album = 2131493121;

    public static final int item_upload_run = 2131493139;

    public static final int item_upload_view = 2131493140;

    public static final int layout_upload_album = 2131493194;

    private layout() {
    }
  }
}
