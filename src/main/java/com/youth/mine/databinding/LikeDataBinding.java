/*
 * Binds the like-data screen. The inflate overloads build mine_fragment_like_data and pass its
 * root to bind. bind looks up eight child views by id in a fixed order and fails on the first one
 * that is absent. Each view it finds is kept in a public final field, so callers can reach it
 * without findViewById, and getRoot returns the outer ConstraintLayout.
 */
package com.youth.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.android.common.style.refresh.SwipeRefreshLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.youth.mine.R;
import com.youth.mine.view.widget.MineLikeFilterTitle;
import com.youth.mine.view.widget.MineThumbsView;

/**
 * Every field is final and set once in the constructor, so one instance always matches exactly one
 * inflated tree.
 */
public final class LikeDataBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ConstraintLayout clLikeInfo;

  @NonNull
  public final RecyclerView likeList;

  @NonNull
  public final MineThumbsView mMIneThumbs;

  @NonNull
  public final MineLikeFilterTitle mMineLikeFilterTitle;

  @NonNull
  public final SwipeRefreshLayout refresh;

  @NonNull
  public final TextView tvReceiveLike;

  @NonNull
  public final TextView tvSendLike;

  public LikeDataBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout appBarLayout,
      @NonNull ConstraintLayout clLikeInfo, @NonNull RecyclerView likeList,
      @NonNull MineThumbsView mMIneThumbs, @NonNull MineLikeFilterTitle mMineLikeFilterTitle,
      @NonNull SwipeRefreshLayout refresh, @NonNull TextView tvReceiveLike,
      @NonNull TextView tvSendLike) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.clLikeInfo = clLikeInfo;
    this.likeList = likeList;
    this.mMIneThumbs = mMIneThumbs;
    this.mMineLikeFilterTitle = mMineLikeFilterTitle;
    this.refresh = refresh;
    this.tvReceiveLike = tvReceiveLike;
    this.tvSendLike = tvSendLike;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LikeDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LikeDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params. Because the attach step
    // below calls addView on it, parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.mine_fragment_like_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LikeDataBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's id.
    int id;
    // Labeled block: any failed check breaks out past the return. Code after the block therefore
    // runs only when a view was missing.
    missingId: {
      id = R.id.app_barLayout;
      // findChildViewById searches the children of rootView, not rootView itself. Its generic
      // result is cast to the declared type on assignment, so a view of another class under this
      // id throws ClassCastException here instead of breaking out.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.clLikeInfo;
      ConstraintLayout clLikeInfo = ViewBindings.findChildViewById(rootView, id);
      if (clLikeInfo == null) {
        break missingId;
      }

      id = R.id.likeList;
      RecyclerView likeList = ViewBindings.findChildViewById(rootView, id);
      if (likeList == null) {
        break missingId;
      }

      id = R.id.mMIneThumbs;
      MineThumbsView mMIneThumbs = ViewBindings.findChildViewById(rootView, id);
      if (mMIneThumbs == null) {
        break missingId;
      }

      id = R.id.mMineLikeFilterTitle;
      MineLikeFilterTitle mMineLikeFilterTitle = ViewBindings.findChildViewById(rootView, id);
      if (mMineLikeFilterTitle == null) {
        break missingId;
      }

      id = R.id.refresh;
      SwipeRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.tvReceiveLike;
      TextView tvReceiveLike = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiveLike == null) {
        break missingId;
      }

      id = R.id.tvSendLike;
      TextView tvSendLike = ViewBindings.findChildViewById(rootView, id);
      if (tvSendLike == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded. The cast assumes the layout's root is a
      // ConstraintLayout.
      return new LikeDataBinding((ConstraintLayout) rootView, appBarLayout, clLikeInfo, likeList,
          mMIneThumbs, mMineLikeFilterTitle, refresh, tvReceiveLike, tvSendLike);
    }
    // Example: if likeList is absent, the first two checks pass and id holds R.id.likeList at the
    // break. The message then ends with that id's full package:type/entry resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
