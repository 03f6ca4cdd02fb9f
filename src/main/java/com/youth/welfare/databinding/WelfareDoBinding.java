/*
 * Binds the activity_welfare_do layout, which has a ConstraintLayout root, to six fields. inflate
 * creates the tree and hands the root to bind, which looks up six ids in order. do_header_view is
 * an included layout whose root is wrapped by WelfareDoHeaderBinding.bind, so doHeaderView exposes
 * a nested binding rather than a view. Any absent id stops bind with a NullPointerException naming
 * it.
 */
package com.youth.welfare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.common.style.refresh.SwipeRefreshLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.youth.welfare.R;
import com.youth.welfare.view.widget.ModuleTitleView;

public final class WelfareDoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * Holds the nested binding made from the included header's root view, not the view itself.
   */
  @NonNull
  public final WelfareDoHeaderBinding doHeaderView;

  @NonNull
  public final ModuleTitleView listTitleView;

  @NonNull
  public final FrameLayout otherContainer;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final CoordinatorLayout thumbsDetailRoot;

  public WelfareDoBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout appBarLayout,
      @NonNull WelfareDoHeaderBinding doHeaderView, @NonNull ModuleTitleView listTitleView,
      @NonNull FrameLayout otherContainer, @NonNull SwipeRefreshLayout refreshLayout,
      @NonNull CoordinatorLayout thumbsDetailRoot) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.doHeaderView = doHeaderView;
    this.listTitleView = listTitleView;
    this.otherContainer = otherContainer;
    this.refreshLayout = refreshLayout;
    this.thumbsDetailRoot = thumbsDetailRoot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WelfareDoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WelfareDoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind receives this layout's own root; attaching through addView
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_welfare_do, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WelfareDoBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.do_header_view;
      // Fetched as a plain View because it is only used as the root passed to
      // WelfareDoHeaderBinding.bind.
      View doHeaderView = ViewBindings.findChildViewById(rootView, id);
      if (doHeaderView == null) {
        break missingId;
      }
      // The nested bind runs immediately, so any exception it throws propagates before
      // list_titleView and the later ids are checked.
      WelfareDoHeaderBinding binding_doHeaderView = WelfareDoHeaderBinding.bind(doHeaderView);

      id = R.id.list_titleView;
      ModuleTitleView listTitleView = ViewBindings.findChildViewById(rootView, id);
      if (listTitleView == null) {
        break missingId;
      }

      id = R.id.other_container;
      FrameLayout otherContainer = ViewBindings.findChildViewById(rootView, id);
      if (otherContainer == null) {
        break missingId;
      }

      // refresh_layout and thumbs_detail_root are also used in CharitableHomeBinding; the lookup
      // searches only this root's tree, so the shared ids do not clash.
      id = R.id.refresh_layout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.thumbs_detail_root;
      CoordinatorLayout thumbsDetailRoot = ViewBindings.findChildViewById(rootView, id);
      if (thumbsDetailRoot == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; a root that is not a ConstraintLayout fails
      // at this cast.
      return new WelfareDoBinding((ConstraintLayout) rootView, appBarLayout, binding_doHeaderView,
          listTitleView, otherContainer, refreshLayout, thumbsDetailRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means callers never get a binding with a missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
