/*
 * Gives typed, non-null access to the views of the activity_circles_detail layout. Both inflate
 * overloads build the view tree from that layout and pass its root to bind. bind looks up each
 * required child by id under the root and passes them all to the constructor, so every field of a
 * returned instance is set. If any of those ids is absent, bind throws a NullPointerException
 * naming it, so a layout edit that drops or renames one of these views fails as soon as the
 * binding is made. The container field is not looked up: it is the root itself, cast to
 * RelativeLayout.
 */
package com.youth.circle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.airbnb.lottie.LottieAnimationView;
import com.android.common.style.refresh.SwipeRefreshLayout;
import com.android.common.style.status.titlebar.TitleBar;
import com.android.common.style.widget.indicator.TabIndicator;
import com.android.common.ui.behavior.PersistentCoordinatorLayout;
import com.android.widget.view.FloatActionButton;
import com.google.android.material.appbar.AppBarLayout;
import com.hjq.shape.view.ShapeTextView;
import com.youth.circle.R;

public final class ActivityCirclesDetailBinding implements ViewBinding {

  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ConstraintLayout bottomEnrollLayout;

  /**
   * Same object as rootView, because bind fills both from the one root view, so changes made
   * through either field show on the other.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final PersistentCoordinatorLayout clRoot;

  @NonNull
  public final AppCompatTextView commentNumText;

  @NonNull
  public final ShapeTextView commitBtn;

  @NonNull
  public final ViewPager commitViewPager;

  @NonNull
  public final FrameLayout contentView;

  @NonNull
  public final LottieAnimationView likeBtn;

  @NonNull
  public final AppCompatTextView likeNumText;

  @NonNull
  public final LinearLayout llComment;

  @NonNull
  public final LinearLayout llCommitRoot;

  @NonNull
  public final LinearLayout llLike;

  @NonNull
  public final ImageView locateCommentBtn;

  @NonNull
  public final FloatActionButton orderAgainFloatAction;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final TabIndicator tabLayout;

  @NonNull
  public final TitleBar toolbar;

  /**
   * Stores the given views as they are and checks nothing, so a caller that builds an instance
   * directly, not through bind, must pass views taken from one tree.
   */
  public ActivityCirclesDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ConstraintLayout bottomEnrollLayout,
      @NonNull RelativeLayout container, @NonNull PersistentCoordinatorLayout clRoot,
      @NonNull AppCompatTextView commentNumText, @NonNull ShapeTextView commitBtn,
      @NonNull ViewPager commitViewPager, @NonNull FrameLayout contentView,
      @NonNull LottieAnimationView likeBtn, @NonNull AppCompatTextView likeNumText,
      @NonNull LinearLayout llComment, @NonNull LinearLayout llCommitRoot,
      @NonNull LinearLayout llLike, @NonNull ImageView locateCommentBtn,
      @NonNull FloatActionButton orderAgainFloatAction, @NonNull SwipeRefreshLayout refreshLayout,
      @NonNull TabIndicator tabLayout, @NonNull TitleBar toolbar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.bottomEnrollLayout = bottomEnrollLayout;
    this.container = container;
    this.clRoot = clRoot;
    this.commentNumText = commentNumText;
    this.commitBtn = commitBtn;
    this.commitViewPager = commitViewPager;
    this.contentView = contentView;
    this.likeBtn = likeBtn;
    this.likeNumText = likeNumText;
    this.llComment = llComment;
    this.llCommitRoot = llCommitRoot;
    this.llLike = llLike;
    this.locateCommentBtn = locateCommentBtn;
    this.orderAgainFloatAction = orderAgainFloatAction;
    this.refreshLayout = refreshLayout;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, LayoutInflater has no container to build layout params for, so the layout_
   * attributes on the root's XML element are dropped.
   */
  @NonNull
  public static ActivityCirclesDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCirclesDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root gets layout params that suit it, but attaching is always
    // false here. With true, inflate would return parent instead of the layout's root, and bind
    // would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.activity_circles_detail, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCirclesDetailBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the error below with its id.
    int id;
    // Lookups run in this order and the first null ends them. If app_barLayout and
    // bottomEnrollLayout are found but cl_root is absent, id still holds R.id.cl_root at the
    // break, and the error names only that id even when later views are missing too.
    missingId: {
      id = R.id.app_barLayout;
      // findChildViewById searches the views below rootView, not rootView itself, so an id placed
      // on the root element would count as missing. Assigning the result to AppBarLayout casts it,
      // so a view of another class under this id throws ClassCastException rather than taking the
      // missing-id path.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.bottomEnrollLayout;
      ConstraintLayout bottomEnrollLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomEnrollLayout == null) {
        break missingId;
      }

      // This cast runs before the remaining lookups, so a layout whose root is not a
      // RelativeLayout throws ClassCastException here instead of reporting any missing id after
      // this point.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.cl_root;
      PersistentCoordinatorLayout clRoot = ViewBindings.findChildViewById(rootView, id);
      if (clRoot == null) {
        break missingId;
      }

      id = R.id.commentNumText;
      AppCompatTextView commentNumText = ViewBindings.findChildViewById(rootView, id);
      if (commentNumText == null) {
        break missingId;
      }

      id = R.id.commitBtn;
      ShapeTextView commitBtn = ViewBindings.findChildViewById(rootView, id);
      if (commitBtn == null) {
        break missingId;
      }

      id = R.id.commitViewPager;
      ViewPager commitViewPager = ViewBindings.findChildViewById(rootView, id);
      if (commitViewPager == null) {
        break missingId;
      }

      id = R.id.content_view;
      FrameLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.likeBtn;
      LottieAnimationView likeBtn = ViewBindings.findChildViewById(rootView, id);
      if (likeBtn == null) {
        break missingId;
      }

      id = R.id.likeNumText;
      AppCompatTextView likeNumText = ViewBindings.findChildViewById(rootView, id);
      if (likeNumText == null) {
        break missingId;
      }

      id = R.id.ll_Comment;
      LinearLayout llComment = ViewBindings.findChildViewById(rootView, id);
      if (llComment == null) {
        break missingId;
      }

      id = R.id.ll_commit_root;
      LinearLayout llCommitRoot = ViewBindings.findChildViewById(rootView, id);
      if (llCommitRoot == null) {
        break missingId;
      }

      id = R.id.ll_like;
      LinearLayout llLike = ViewBindings.findChildViewById(rootView, id);
      if (llLike == null) {
        break missingId;
      }

      id = R.id.locateCommentBtn;
      ImageView locateCommentBtn = ViewBindings.findChildViewById(rootView, id);
      if (locateCommentBtn == null) {
        break missingId;
      }

      id = R.id.mOrderAgainFloatAction;
      FloatActionButton orderAgainFloatAction = ViewBindings.findChildViewById(rootView, id);
      if (orderAgainFloatAction == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabIndicator tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      TitleBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityCirclesDetailBinding((RelativeLayout) rootView, appBarLayout,
          bottomEnrollLayout, container, clRoot, commentNumText, commitBtn, commitViewPager,
          contentView, likeBtn, likeNumText, llComment, llCommitRoot, llLike, locateCommentBtn,
          orderAgainFloatAction, refreshLayout, tabLayout, toolbar);
    }
    // The only way to reach this line is a break, because a successful run returns inside the
    // block. getResourceName turns the int id into its full package:type/entry name, so the
    // message shows the id as written in the XML.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
