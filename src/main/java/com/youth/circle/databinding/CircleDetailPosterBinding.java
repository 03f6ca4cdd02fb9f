/*
 * Inflates or wraps the circle_layout_circle_detail_poster view tree and keeps typed references to
 * its content containers, scroll view, user view, image views, like layout and count views. Both
 * inflate overloads end in bind. bind looks up fifteen child ids in a fixed order and builds the
 * binding only when every one is found; the first id that resolves to null aborts it with a
 * NullPointerException naming it. The root must be a RelativeLayout, and rootView and rootLayout
 * hold that same object.
 */
package com.youth.circle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.youth.circle.R;
import com.youth.circle.view.widget.CircleUserView;
import com.youth.circle.view.widget.NoTouchFrameLayout;

public final class CircleDetailPosterBinding implements ViewBinding {

  /**
   * The inflated root; getRoot returns it, and inflate adds it to the parent when asked.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ConstraintLayout clScrollContent;

  @NonNull
  public final NoTouchFrameLayout container;

  @NonNull
  public final ImageView ivCommit;

  @NonNull
  public final ImageView ivLike;

  @NonNull
  public final ImageView ivQrCode;

  @NonNull
  public final ImageView ivSjLogo;

  @NonNull
  public final ImageView ivSnap;

  @NonNull
  public final LinearLayout llLike;

  @NonNull
  public final CircleUserView posterUser;

  /**
   * Filled in bind by casting the root, not by a lookup, so it is the same reference as rootView.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final ScrollView scrollviewImage;

  @NonNull
  public final TextView tvCommitNum;

  @NonNull
  public final TextView tvLikeNum;

  /**
   * The view found under tv_scroll_tip must be a ShapeLinearLayout. findChildViewById's generic
   * result is cast to the declared type, so a view of another type fails with ClassCastException.
   */
  @NonNull
  public final ShapeLinearLayout tvScrollTip;

  @NonNull
  public final TextView tvSendNum;

  /**
   * Takes all seventeen references in field order and stores them unchecked; callers that bypass
   * bind must supply matching views themselves.
   */
  public CircleDetailPosterBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout clContent, @NonNull ConstraintLayout clScrollContent,
      @NonNull NoTouchFrameLayout container, @NonNull ImageView ivCommit,
      @NonNull ImageView ivLike, @NonNull ImageView ivQrCode, @NonNull ImageView ivSjLogo,
      @NonNull ImageView ivSnap, @NonNull LinearLayout llLike,
      @NonNull CircleUserView posterUser, @NonNull RelativeLayout rootLayout,
      @NonNull ScrollView scrollviewImage, @NonNull TextView tvCommitNum,
      @NonNull TextView tvLikeNum, @NonNull ShapeLinearLayout tvScrollTip,
      @NonNull TextView tvSendNum) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.clScrollContent = clScrollContent;
    this.container = container;
    this.ivCommit = ivCommit;
    this.ivLike = ivLike;
    this.ivQrCode = ivQrCode;
    this.ivSjLogo = ivSjLogo;
    this.ivSnap = ivSnap;
    this.llLike = llLike;
    this.posterUser = posterUser;
    this.rootLayout = rootLayout;
    this.scrollviewImage = scrollviewImage;
    this.tvCommitNum = tvCommitNum;
    this.tvLikeNum = tvLikeNum;
    this.tvScrollTip = tvScrollTip;
    this.tvSendNum = tvSendNum;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CircleDetailPosterBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the root is built without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CircleDetailPosterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach false gives the root layout params from parent while
    // leaving it detached. addView below attaches it only when attachToParent is true, so true
    // with a null parent fails there.
    View root = inflater.inflate(R.layout.circle_layout_circle_detail_poster, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CircleDetailPosterBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes id first and then searches the children of rootView; on a null result the
    // break skips the constructor and leaves id naming that view. For example, if ivSnap is
    // absent, the first seven lookups succeed, id equals R.id.ivSnap, the error names it, and
    // llLike onward is never searched.
    missingId: {
      id = R.id.clContent;
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.clScrollContent;
      ConstraintLayout clScrollContent = ViewBindings.findChildViewById(rootView, id);
      if (clScrollContent == null) {
        break missingId;
      }

      id = R.id.container;
      NoTouchFrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.iv_commit;
      ImageView ivCommit = ViewBindings.findChildViewById(rootView, id);
      if (ivCommit == null) {
        break missingId;
      }

      id = R.id.iv_like;
      ImageView ivLike = ViewBindings.findChildViewById(rootView, id);
      if (ivLike == null) {
        break missingId;
      }

      id = R.id.ivQrCode;
      ImageView ivQrCode = ViewBindings.findChildViewById(rootView, id);
      if (ivQrCode == null) {
        break missingId;
      }

      id = R.id.ivSjLogo;
      ImageView ivSjLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivSjLogo == null) {
        break missingId;
      }

      id = R.id.ivSnap;
      ImageView ivSnap = ViewBindings.findChildViewById(rootView, id);
      if (ivSnap == null) {
        break missingId;
      }

      id = R.id.llLike;
      LinearLayout llLike = ViewBindings.findChildViewById(rootView, id);
      if (llLike == null) {
        break missingId;
      }

      id = R.id.poster_user;
      CircleUserView posterUser = ViewBindings.findChildViewById(rootView, id);
      if (posterUser == null) {
        break missingId;
      }

      // The cast sits between the poster_user and scrollviewImage lookups, so a root that is not a
      // RelativeLayout throws ClassCastException only after the first ten ids were found.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.scrollviewImage;
      ScrollView scrollviewImage = ViewBindings.findChildViewById(rootView, id);
      if (scrollviewImage == null) {
        break missingId;
      }

      id = R.id.tv_commit_num;
      TextView tvCommitNum = ViewBindings.findChildViewById(rootView, id);
      if (tvCommitNum == null) {
        break missingId;
      }

      id = R.id.tv_like_num;
      TextView tvLikeNum = ViewBindings.findChildViewById(rootView, id);
      if (tvLikeNum == null) {
        break missingId;
      }

      id = R.id.tv_scroll_tip;
      ShapeLinearLayout tvScrollTip = ViewBindings.findChildViewById(rootView, id);
      if (tvScrollTip == null) {
        break missingId;
      }

      id = R.id.tv_send_num;
      TextView tvSendNum = ViewBindings.findChildViewById(rootView, id);
      if (tvSendNum == null) {
        break missingId;
      }

      return new CircleDetailPosterBinding((RelativeLayout) rootView, clContent, clScrollContent,
          container, ivCommit, ivLike, ivQrCode, ivSjLogo, ivSnap, llLike, posterUser, rootLayout,
          scrollviewImage, tvCommitNum, tvLikeNum, tvScrollTip, tvSendNum);
    }
    // Reached only through a break; getResourceName turns the int into a readable
    // "package:id/name" string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
