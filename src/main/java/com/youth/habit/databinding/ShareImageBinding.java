/*
 * Binds a share image layout, whose top view is a NestedScrollView, to seventeen typed child
 * fields, so callers can fill it without their own lookups. inflate creates the layout from its
 * resource and passes the root to bind, while bind can also wrap a hierarchy that is already
 * inflated. bind looks up the ids one after another and builds the object only when all seventeen
 * are found. The first missing id ends the search and is thrown by resource name in a
 * NullPointerException. Apart from the view references fixed at construction, no state is kept.
 */
package com.youth.habit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeImageView;
import com.hjq.shape.view.ShapeView;
import com.youth.habit.R;

/** The binding class for the habit_layout_share_image layout file. */
public final class ShareImageBinding implements ViewBinding {

  /**
   * Top of the hierarchy, the very view handed to bind; clShareImageRoot is a separate
   * ConstraintLayout found beneath it by id.
   */
  @NonNull public final NestedScrollView root;

  /** The cl share image root. */
  @NonNull public final ConstraintLayout clShareImageRoot;

  /** The cl share image time. */
  @NonNull public final ConstraintLayout clShareImageTime;

  /** The iv share image avatar. */
  @NonNull public final ImageView ivShareImageAvatar;

  /** The iv share image avatar bg. */
  @NonNull public final ShapeImageView ivShareImageAvatarBg;

  /** The iv share image bg. */
  @NonNull public final ImageView ivShareImageBg;

  /** The iv share image logo. */
  @NonNull public final ImageView ivShareImageLogo;

  /** The iv share image qrcode. */
  @NonNull public final ImageView ivShareImageQrcode;

  /** The sll share image calendar. */
  @NonNull public final ShapeLinearLayout sllShareImageCalendar;

  /** The sv personal poster line. */
  @NonNull public final ShapeView svPersonalPosterLine;

  /** The tv share code. */
  @NonNull public final TextView tvShareCode;

  /** The tv share image day. */
  @NonNull public final TextView tvShareImageDay;

  /** The tv share image time. */
  @NonNull public final TextView tvShareImageTime;

  /** The tv share image title. */
  @NonNull public final TextView tvShareImageTitle;

  /** The tv share image total mouth. */
  @NonNull public final TextView tvShareImageTotalMouth;

  /** The tv share img name. */
  @NonNull public final TextView tvShareImgName;

  /** The tv share img tip type. */
  @NonNull public final TextView tvShareImgTipType;

  /** The tv sub title. */
  @NonNull public final TextView tvSubTitle;

  /**
   * Takes the root plus every child in the order bind finds them and stores them unchecked;
   * several parameters share a type, so swapped arguments would compile and bind the wrong views.
   */
  public ShareImageBinding(
      @NonNull NestedScrollView root,
      @NonNull ConstraintLayout clShareImageRoot,
      @NonNull ConstraintLayout clShareImageTime,
      @NonNull ImageView ivShareImageAvatar,
      @NonNull ShapeImageView ivShareImageAvatarBg,
      @NonNull ImageView ivShareImageBg,
      @NonNull ImageView ivShareImageLogo,
      @NonNull ImageView ivShareImageQrcode,
      @NonNull ShapeLinearLayout sllShareImageCalendar,
      @NonNull ShapeView svPersonalPosterLine,
      @NonNull TextView tvShareCode,
      @NonNull TextView tvShareImageDay,
      @NonNull TextView tvShareImageTime,
      @NonNull TextView tvShareImageTitle,
      @NonNull TextView tvShareImageTotalMouth,
      @NonNull TextView tvShareImgName,
      @NonNull TextView tvShareImgTipType,
      @NonNull TextView tvSubTitle) {
    this.root = root;
    this.clShareImageRoot = clShareImageRoot;
    this.clShareImageTime = clShareImageTime;
    this.ivShareImageAvatar = ivShareImageAvatar;
    this.ivShareImageAvatarBg = ivShareImageAvatarBg;
    this.ivShareImageBg = ivShareImageBg;
    this.ivShareImageLogo = ivShareImageLogo;
    this.ivShareImageQrcode = ivShareImageQrcode;
    this.sllShareImageCalendar = sllShareImageCalendar;
    this.svPersonalPosterLine = svPersonalPosterLine;
    this.tvShareCode = tvShareCode;
    this.tvShareImageDay = tvShareImageDay;
    this.tvShareImageTime = tvShareImageTime;
    this.tvShareImageTitle = tvShareImageTitle;
    this.tvShareImageTotalMouth = tvShareImageTotalMouth;
    this.tvShareImgName = tvShareImgName;
    this.tvShareImgTipType = tvShareImgTipType;
    this.tvSubTitle = tvSubTitle;
  }

  /**
   * Returns the NestedScrollView passed to bind, not clShareImageRoot, which lies inside it.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return root;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from one and stays unattached until
   * the caller adds it.
   */
  @NonNull
  public static ShareImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShareImageBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false gives the root layout params from that parent while
    // returning the root itself; attaching happens by hand below.
    View root = inflater.inflate(R.layout.habit_layout_share_image, parent, false);
    // A true attachToParent with a null parent fails here, because addView is called on parent
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the NestedScrollView at the top of this layout, since it is cast to that type
   * once every child is found.
   */
  @NonNull
  public static ShareImageBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so after a break it holds the id that failed.
    int id;
    // Labeled block whose breaks all lead past the return to the exception below.
    missingId: {
      id = R.id.cl_share_image_root;
      // Each lookup casts its result to the declared type, so a view with this id but of another
      // class throws ClassCastException instead of giving null.
      ConstraintLayout clShareImageRoot = ViewBindings.findChildViewById(rootView, id);
      if (clShareImageRoot == null) {
        break missingId;
      }

      id = R.id.cl_share_image_time;
      ConstraintLayout clShareImageTime = ViewBindings.findChildViewById(rootView, id);
      if (clShareImageTime == null) {
        break missingId;
      }

      id = R.id.iv_share_image_avatar;
      ImageView ivShareImageAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivShareImageAvatar == null) {
        break missingId;
      }

      id = R.id.iv_share_image_avatar_bg;
      ShapeImageView ivShareImageAvatarBg = ViewBindings.findChildViewById(rootView, id);
      if (ivShareImageAvatarBg == null) {
        break missingId;
      }

      id = R.id.iv_share_image_bg;
      ImageView ivShareImageBg = ViewBindings.findChildViewById(rootView, id);
      if (ivShareImageBg == null) {
        break missingId;
      }

      id = R.id.iv_share_image_logo;
      ImageView ivShareImageLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivShareImageLogo == null) {
        break missingId;
      }

      id = R.id.iv_share_image_qrcode;
      ImageView ivShareImageQrcode = ViewBindings.findChildViewById(rootView, id);
      if (ivShareImageQrcode == null) {
        break missingId;
      }

      // Lookups run in this fixed order; if both the calendar layout and tv_sub_title are missing,
      // only sll_share_image_calendar is reported, because the break happens at the first failure.
      id = R.id.sll_share_image_calendar;
      ShapeLinearLayout sllShareImageCalendar = ViewBindings.findChildViewById(rootView, id);
      if (sllShareImageCalendar == null) {
        break missingId;
      }

      id = R.id.sv_personal_poster_line;
      ShapeView svPersonalPosterLine = ViewBindings.findChildViewById(rootView, id);
      if (svPersonalPosterLine == null) {
        break missingId;
      }

      id = R.id.tv_share_code;
      TextView tvShareCode = ViewBindings.findChildViewById(rootView, id);
      if (tvShareCode == null) {
        break missingId;
      }

      id = R.id.tv_share_image_day;
      TextView tvShareImageDay = ViewBindings.findChildViewById(rootView, id);
      if (tvShareImageDay == null) {
        break missingId;
      }

      id = R.id.tv_share_image_time;
      TextView tvShareImageTime = ViewBindings.findChildViewById(rootView, id);
      if (tvShareImageTime == null) {
        break missingId;
      }

      id = R.id.tv_share_image_title;
      TextView tvShareImageTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvShareImageTitle == null) {
        break missingId;
      }

      id = R.id.tv_share_image_total_mouth;
      TextView tvShareImageTotalMouth = ViewBindings.findChildViewById(rootView, id);
      if (tvShareImageTotalMouth == null) {
        break missingId;
      }

      id = R.id.tv_share_img_name;
      TextView tvShreImgName = ViewBindings.findChildViewById(rootView, id);
      if (tvShreImgName == null) {
        break missingId;
      }

      id = R.id.tv_share_img_tip_type;
      TextView tvShareImgTipType = ViewBindings.findChildViewById(rootView, id);
      if (tvShareImgTipType == null) {
        break missingId;
      }

      id = R.id.tv_sub_title;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      // Reached only after all seventeen lookups succeed; the cast throws ClassCastException if
      // the top element is not a NestedScrollView.
      return new ShareImageBinding((NestedScrollView) rootView, clShareImageRoot, clShareImageTime,
          ivShareImageAvatar, ivShareImageAvatarBg, ivShareImageBg, ivShareImageLogo,
          ivShareImageQrcode, sllShareImageCalendar, svPersonalPosterLine, tvShareCode,
          tvShareImageDay, tvShareImageTime, tvShareImageTitle, tvShareImageTotalMouth,
          tvShreImgName, tvShareImgTipType, tvSubTitle);
    }
    // getResourceName turns the numeric id into its full resource name, or throws
    // Resources.NotFoundException if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing keeps every field's @NonNull contract, since no binding is returned with a missing
    // view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
