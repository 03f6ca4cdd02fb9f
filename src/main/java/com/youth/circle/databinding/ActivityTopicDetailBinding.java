/*
 * Holds typed references to the views of the activity_topic_detail layout so callers reach them
 * without doing their own lookups. An inflate overload turns the layout into a view tree and hands
 * its root to bind, and bind can also be given a tree built elsewhere. bind resolves every
 * required id below the root in a fixed order and constructs the instance only when all of them
 * are found. The first absent id raises a NullPointerException naming it. All fields are final and
 * set once, so an instance stays tied to the tree it was bound to.
 */
package com.youth.circle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.common.style.loading.UILoadingView;
import com.android.common.style.refresh.SwipeRefreshLayout;
import com.android.common.ui.behavior.PersistentCoordinatorLayout;
import com.android.common.ui.behavior.PersistentRecyclerView;
import com.android.common.ui.widget.RoundProgressBar;
import com.android.widget.view.FloatActionButton;
import com.google.android.material.appbar.AppBarLayout;
import com.youth.circle.R;

public final class ActivityTopicDetailBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final PersistentCoordinatorLayout clRoot;

  /**
   * Same object as rootView: bind fills it by casting the root rather than by an id lookup, so it
   * can never be the missing view.
   */
  @NonNull
  public final FrameLayout containerLayout;

  @NonNull
  public final FrameLayout flZoomBg;

  @NonNull
  public final ImageView icZoomBg;

  @NonNull
  public final AppCompatImageView ivTopicBack;

  @NonNull
  public final UILoadingView loadProgressBar;

  @NonNull
  public final FloatActionButton mFloatAction;

  @NonNull
  public final PersistentRecyclerView mRecyclerView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ConstraintLayout topicTitle;

  @NonNull
  public final AppCompatTextView tvTopicTitle;

  @NonNull
  public final RoundProgressBar ucProgressbar;

  @NonNull
  public final View vB;

  @NonNull
  public final View vTop;

  public ActivityTopicDetailBinding(@NonNull FrameLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull PersistentCoordinatorLayout clRoot,
      @NonNull FrameLayout containerLayout, @NonNull FrameLayout flZoomBg,
      @NonNull ImageView icZoomBg, @NonNull AppCompatImageView ivTopicBack,
      @NonNull UILoadingView loadProgressBar, @NonNull FloatActionButton mFloatAction,
      @NonNull PersistentRecyclerView mRecyclerView, @NonNull SwipeRefreshLayout refreshLayout,
      @NonNull Toolbar toolbar, @NonNull ConstraintLayout topicTitle,
      @NonNull AppCompatTextView tvTopicTitle, @NonNull RoundProgressBar ucProgressbar,
      @NonNull View vB, @NonNull View vTop) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.clRoot = clRoot;
    this.containerLayout = containerLayout;
    this.flZoomBg = flZoomBg;
    this.icZoomBg = icZoomBg;
    this.ivTopicBack = ivTopicBack;
    this.loadProgressBar = loadProgressBar;
    this.mFloatAction = mFloatAction;
    this.mRecyclerView = mRecyclerView;
    this.refreshLayout = refreshLayout;
    this.toolbar = toolbar;
    this.topicTitle = topicTitle;
    this.tvTopicTitle = tvTopicTitle;
    this.ucProgressbar = ucProgressbar;
    this.vB = vB;
    this.vTop = vTop;
  }

  /**
   * Returns the outermost FrameLayout, which is the same object held in containerLayout.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attaching, so the root comes back detached.
   */
  @NonNull
  public static ActivityTopicDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, since it is dereferenced to add the
   * root.
   */
  @NonNull
  public static ActivityTopicDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always false here, so the call returns the layout's root rather than parent, while parent
    // still supplies the root's LayoutParams; attaching is done by hand on the next step.
    View root = inflater.inflate(R.layout.activity_topic_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any tree built from this layout; lookups search below rootView, so the root's own id
   * is never matched.
   */
  @NonNull
  public static ActivityTopicDetailBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block routes every failed lookup to one error path; id is set before each lookup
    // so that after a break it holds the id that was not found.
    missingId: {
      id = R.id.app_barLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.cl_root;
      PersistentCoordinatorLayout clRoot = ViewBindings.findChildViewById(rootView, id);
      if (clRoot == null) {
        break missingId;
      }

      // This cast runs in the middle of the sequence, so a root that is not a FrameLayout throws
      // ClassCastException even when later ids are also missing.
      FrameLayout containerLayout = (FrameLayout) rootView;

      id = R.id.fl_zoom_bg;
      FrameLayout flZoomBg = ViewBindings.findChildViewById(rootView, id);
      if (flZoomBg == null) {
        break missingId;
      }

      id = R.id.ic_zoom_bg;
      ImageView icZoomBg = ViewBindings.findChildViewById(rootView, id);
      if (icZoomBg == null) {
        break missingId;
      }

      id = R.id.iv_topic_back;
      AppCompatImageView ivTopicBack = ViewBindings.findChildViewById(rootView, id);
      if (ivTopicBack == null) {
        break missingId;
      }

      id = R.id.load_progressbar;
      UILoadingView loadProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (loadProgressBar == null) {
        break missingId;
      }

      id = R.id.mFloatAction;
      FloatActionButton mFloatAction = ViewBindings.findChildViewById(rootView, id);
      if (mFloatAction == null) {
        break missingId;
      }

      id = R.id.mRecyclerView;
      PersistentRecyclerView mRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mRecyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.topic_title;
      ConstraintLayout topicTitle = ViewBindings.findChildViewById(rootView, id);
      if (topicTitle == null) {
        break missingId;
      }

      id = R.id.tv_topic_title;
      AppCompatTextView tvTopicTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTopicTitle == null) {
        break missingId;
      }

      id = R.id.uc_progressbar;
      RoundProgressBar ucProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (ucProgressbar == null) {
        break missingId;
      }

      id = R.id.v_b;
      View vB = ViewBindings.findChildViewById(rootView, id);
      if (vB == null) {
        break missingId;
      }

      id = R.id.v_top;
      View vTop = ViewBindings.findChildViewById(rootView, id);
      if (vTop == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded; the root is passed twice, once as
      // rootView and once as containerLayout.
      return new ActivityTopicDetailBinding((FrameLayout) rootView, appBarLayout, clRoot,
          containerLayout, flZoomBg, icZoomBg, ivTopicBack, loadProgressBar, mFloatAction,
          mRecyclerView, refreshLayout, toolbar, topicTitle, tvTopicTitle, ucProgressbar, vB, vTop);
    }
    // Example: if load_progressbar is absent, the first five lookups pass and the sixth breaks
    // with id equal to R.id.load_progressbar. That id's full resource name goes into the message,
    // and later ids are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
