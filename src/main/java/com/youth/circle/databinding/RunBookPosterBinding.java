/*
 * Binds the circle_layout_run_book_poster layout. Its RelativeLayout root holds constraint
 * layouts, a scroll view, text and image views, a CircleUserView, two ViewStubs and a nested count
 * layout. bind walks fourteen children in a fixed order and stops with an exception at the first
 * one missing. The count child is wrapped in its own ViewRunBookPosterCountBinding, so this
 * binding and the nested one share that subtree. inflate creates the tree and calls bind, so both
 * ways in apply the same checks.
 */
package com.youth.circle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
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

public final class RunBookPosterBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Holds the ViewStub object itself. When a stub is inflated it removes itself from the
   * hierarchy, so this field then refers to a detached view rather than the inflated content.
   */
  @NonNull
  public final ViewStub behindStub;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ConstraintLayout scrollContentLayout;

  /**
   * Not a plain view but a nested binding built from the view under count_view. The children of
   * the count layout are reached through this object.
   */
  @NonNull
  public final ViewRunBookPosterCountBinding countView;

  @NonNull
  public final TextView desTv;

  @NonNull
  public final ImageView ivQrCode;

  @NonNull
  public final ImageView ivSjLogo;

  @NonNull
  public final CircleUserView posterUser;

  /**
   * Same object as rootView, produced by casting the root in bind, not by a lookup.
   */
  @NonNull
  public final RelativeLayout rootRef;

  @NonNull
  public final ScrollView scrollviewImage;

  @NonNull
  public final FrameLayout subFl;

  @NonNull
  public final TextView subTitleTv;

  @NonNull
  public final TextView titleTv;

  /**
   * Like behindStub, this is the stub itself and does not track the view it inflates into.
   */
  @NonNull
  public final ViewStub top3Stub;

  @NonNull
  public final ShapeLinearLayout tvScrollTip;

  public RunBookPosterBinding(@NonNull RelativeLayout rootView_, @NonNull ViewStub behindStub,
      @NonNull ConstraintLayout contentLayout, @NonNull ConstraintLayout scrollContentLayout,
      @NonNull ViewRunBookPosterCountBinding countView, @NonNull TextView desTv,
      @NonNull ImageView ivQrCode, @NonNull ImageView ivSjLogo, @NonNull CircleUserView posterUser,
      @NonNull RelativeLayout rootRef, @NonNull ScrollView scrollviewImage, @NonNull FrameLayout subFl,
      @NonNull TextView subTitleTv, @NonNull TextView titleTv, @NonNull ViewStub top3Stub,
      @NonNull ShapeLinearLayout tvScrollTip) {
    this.rootView = rootView_;
    this.behindStub = behindStub;
    this.contentLayout = contentLayout;
    this.scrollContentLayout = scrollContentLayout;
    this.countView = countView;
    this.desTv = desTv;
    this.ivQrCode = ivQrCode;
    this.ivSjLogo = ivSjLogo;
    this.posterUser = posterUser;
    this.rootRef = rootRef;
    this.scrollviewImage = scrollviewImage;
    this.subFl = subFl;
    this.subTitleTv = subTitleTv;
    this.titleTv = titleTv;
    this.top3Stub = top3Stub;
    this.tvScrollTip = tvScrollTip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RunBookPosterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RunBookPosterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only for layout params, with attach false. The branch below
    // attaches it on request, and with a null parent that throws NullPointerException.
    View root = inflater.inflate(R.layout.circle_layout_run_book_poster, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RunBookPosterBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup so that a break leaves it naming the missing child.
    int id;
    missingId: {
      id = R.id.behind_vs;
      // findChildViewById searches below the root. If a view under an ID has a class other than
      // the declared one, the assignment throws ClassCastException.
      ViewStub behindStub = ViewBindings.findChildViewById(rootView, id);
      if (behindStub == null) {
        break missingId;
      }

      id = R.id.clContent;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.clScrollContent;
      ConstraintLayout scrollContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (scrollContentLayout == null) {
        break missingId;
      }

      id = R.id.count_view;
      // Looked up as a plain View because only its presence is checked here. Its typed children
      // are resolved by the nested bind below.
      View countView = ViewBindings.findChildViewById(rootView, id);
      if (countView == null) {
        break missingId;
      }
      // Runs only after the null check. Any exception the nested bind throws is not caught here
      // and leaves this method as is, before the remaining lookups run.
      ViewRunBookPosterCountBinding countView_ = ViewRunBookPosterCountBinding.bind(countView);

      id = R.id.des_tv;
      TextView desTv = ViewBindings.findChildViewById(rootView, id);
      if (desTv == null) {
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

      id = R.id.poster_user;
      CircleUserView posterUser = ViewBindings.findChildViewById(rootView, id);
      if (posterUser == null) {
        break missingId;
      }

      // This cast runs in the middle of the sequence. A root that is not a RelativeLayout fails
      // here with ClassCastException, even if later children such as scrollviewImage are missing
      // too.
      RelativeLayout rootRef = (RelativeLayout) rootView;

      id = R.id.scrollviewImage;
      ScrollView scrollviewImage = ViewBindings.findChildViewById(rootView, id);
      if (scrollviewImage == null) {
        break missingId;
      }

      id = R.id.sub_fl;
      FrameLayout subFl = ViewBindings.findChildViewById(rootView, id);
      if (subFl == null) {
        break missingId;
      }

      id = R.id.sub_title_tv;
      TextView subTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (subTitleTv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.top3_vs;
      ViewStub top3Stub = ViewBindings.findChildViewById(rootView, id);
      if (top3Stub == null) {
        break missingId;
      }

      id = R.id.tv_scroll_tip;
      ShapeLinearLayout tvScrollTip = ViewBindings.findChildViewById(rootView, id);
      if (tvScrollTip == null) {
        break missingId;
      }

      // rootView and rootRef receive the same object. countView_ carries the nested binding built
      // earlier, not the raw view.
      return new RunBookPosterBinding((RelativeLayout) rootView, behindStub, contentLayout,
          scrollContentLayout, countView_, desTv, ivQrCode, ivSjLogo, posterUser, rootRef,
          scrollviewImage, subFl, subTitleTv, titleTv, top3Stub, tvScrollTip);
    }
    // Only the first missing ID is reported, because lookups stop at the first null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
