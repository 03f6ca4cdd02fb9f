/*
 * Gives typed access to the run_activity_share_run layout: a ConstraintLayout root with eleven
 * children, namely three nested ConstraintLayouts, five ImageViews, a ScrollView, a
 * ShapeLinearLayout and a TextView. inflate turns the layout into views and gives the root to
 * bind. bind finds the children by ID in a fixed order, casting the root partway through. It
 * returns a binding only when every child is found, and otherwise throws a NullPointerException
 * naming the first missing ID. rootAlias and rootView are the same object.
 */
package cn.syrora.run.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.syrora.run.R;

import com.hjq.shape.layout.ShapeLinearLayout;

public final class RunActivityShareRunBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clContainer;

  @NonNull
  public final ConstraintLayout clShare;

  /**
   * The same ID, R.id.ivRunInfoImg, is bound as a FrameLayout in ActivityRunDetailBinding. Each
   * binding follows the view type in its own layout, so the two fields are different classes.
   */
  @NonNull
  public final ImageView ivRunInfoImg;

  @NonNull
  public final ImageView ivSave;

  @NonNull
  public final ImageView ivWechat;

  @NonNull
  public final ImageView ivWechatBus;

  @NonNull
  public final ImageView ivWechatFriend;

  @NonNull
  public final ScrollView scrollviewImage;

  @NonNull
  public final ConstraintLayout shareImageMain;

  @NonNull
  public final ConstraintLayout rootAlias;

  /**
   * Bound as a ShapeLinearLayout, not a TextView. Code using this field gets layout methods, not
   * text methods.
   */
  @NonNull
  public final ShapeLinearLayout tvScrollTip;

  @NonNull
  public final TextView tvShareText;

  public RunActivityShareRunBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContainer, @NonNull ConstraintLayout clShare,
      @NonNull ImageView ivRunInfoImg, @NonNull ImageView ivSave, @NonNull ImageView ivWechat,
      @NonNull ImageView ivWechatBus, @NonNull ImageView ivWechatFriend,
      @NonNull ScrollView scrollviewImage, @NonNull ConstraintLayout shareImageMain,
      @NonNull ConstraintLayout rootAlias, @NonNull ShapeLinearLayout tvScrollTip,
      @NonNull TextView tvShareText) {
    this.rootView = rootView;
    this.clContainer = clContainer;
    this.clShare = clShare;
    this.ivRunInfoImg = ivRunInfoImg;
    this.ivSave = ivSave;
    this.ivWechat = ivWechat;
    this.ivWechatBus = ivWechatBus;
    this.ivWechatFriend = ivWechatFriend;
    this.scrollviewImage = scrollviewImage;
    this.shareImageMain = shareImageMain;
    this.rootAlias = rootAlias;
    this.tvScrollTip = tvScrollTip;
    this.tvShareText = tvShareText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RunActivityShareRunBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RunActivityShareRunBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens after inflation, so the inflater returns the layout root and bind receives
    // it, not the parent.
    View root = inflater.inflate(R.layout.run_activity_share_run, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RunActivityShareRunBinding bind(@NonNull View rootView) {
    int id;
    // Order of checks: clContainer, cl_share, ivRunInfoImg, iv_save, iv_wechat, iv_wechat_bus,
    // iv_wechat_friend, scrollviewImage, share_image_main, the root cast, tv_scroll_tip,
    // tv_share_text. If iv_save is missing, the break leaves id at R.id.iv_save. The exception
    // names it, and nothing after it is searched.
    missingId: {
      // R.id.clContainer is also bound in FastShareRunViewBinding. Each lookup searches only below
      // the root passed here, so the two do not interfere.
      id = R.id.clContainer;
      ConstraintLayout clContainer = ViewBindings.findChildViewById(rootView, id);
      if (clContainer == null) {
        break missingId;
      }

      id = R.id.cl_share;
      ConstraintLayout clShare = ViewBindings.findChildViewById(rootView, id);
      if (clShare == null) {
        break missingId;
      }

      id = R.id.ivRunInfoImg;
      // The inferred cast requires an ImageView here. A view of another class under this ID throws
      // ClassCastException rather than the missing-ID error.
      ImageView ivRunInfoImg = ViewBindings.findChildViewById(rootView, id);
      if (ivRunInfoImg == null) {
        break missingId;
      }

      id = R.id.iv_save;
      ImageView ivSave = ViewBindings.findChildViewById(rootView, id);
      if (ivSave == null) {
        break missingId;
      }

      id = R.id.iv_wechat;
      ImageView ivWechat = ViewBindings.findChildViewById(rootView, id);
      if (ivWechat == null) {
        break missingId;
      }

      id = R.id.iv_wechat_bus;
      ImageView ivWechatBus = ViewBindings.findChildViewById(rootView, id);
      if (ivWechatBus == null) {
        break missingId;
      }

      id = R.id.iv_wechat_friend;
      ImageView ivWechatFriend = ViewBindings.findChildViewById(rootView, id);
      if (ivWechatFriend == null) {
        break missingId;
      }

      id = R.id.scrollviewImage;
      ScrollView scrollviewImage = ViewBindings.findChildViewById(rootView, id);
      if (scrollviewImage == null) {
        break missingId;
      }

      id = R.id.share_image_main;
      ConstraintLayout shareImageMain = ViewBindings.findChildViewById(rootView, id);
      if (shareImageMain == null) {
        break missingId;
      }

      // The root is cast here, after nine lookups. A root that is not a ConstraintLayout throws
      // ClassCastException before tv_scroll_tip and tv_share_text are checked. The cast is needed
      // because findChildViewById never returns the root itself.
      ConstraintLayout rootAlias = (ConstraintLayout) rootView;

      id = R.id.tv_scroll_tip;
      ShapeLinearLayout tvScrollTip = ViewBindings.findChildViewById(rootView, id);
      if (tvScrollTip == null) {
        break missingId;
      }

      id = R.id.tv_share_text;
      TextView tvShareText = ViewBindings.findChildViewById(rootView, id);
      if (tvShareText == null) {
        break missingId;
      }

      // Argument order must follow the constructor. The five ImageViews, and the three
      // ConstraintLayouts besides the root, share types, so a swap compiles but binds the wrong
      // views.
      return new RunActivityShareRunBinding((ConstraintLayout) rootView, clContainer, clShare,
          ivRunInfoImg, ivSave, ivWechat, ivWechatBus, ivWechatFriend, scrollviewImage,
          shareImageMain, rootAlias, tvScrollTip, tvShareText);
    }
    // getResourceName gives the full resource name of the failed ID, which the message then
    // carries.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
