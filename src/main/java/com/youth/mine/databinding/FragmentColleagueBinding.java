/*
 * Binds the fragment_colleague layout to typed final fields under a FrameLayout root. The views
 * include a swipe-refresh layout, a state layout, a persistent recycler view, an index bar and an
 * index-bar tips view. inflate builds the view tree and hands it to bind, which resolves six child
 * ids in a fixed order and either returns a fully populated instance or throws.
 */
package com.youth.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.common.style.refresh.SwipeRefreshLayout;
import com.android.common.style.status.statuslayout.StateLayout;
import com.android.common.ui.behavior.PersistentRecyclerView;
import com.android.common.ui.index.indexbar.widget.IndexBarTipsView;
import com.android.common.ui.index.indexbar.widget.MyIndexBar;
import com.youth.mine.R;

public final class FragmentColleagueBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout flIndex;

  @NonNull
  public final MyIndexBar indexBar;

  @NonNull
  public final PersistentRecyclerView recyclerView;

  @NonNull
  public final StateLayout stateLayout;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final IndexBarTipsView indexBarTips;

  public FragmentColleagueBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flIndex,
      @NonNull MyIndexBar indexBar, @NonNull PersistentRecyclerView recyclerView,
      @NonNull StateLayout stateLayout, @NonNull SwipeRefreshLayout refreshLayout,
      @NonNull IndexBarTipsView indexBarTips) {
    this.rootView = rootView;
    this.flIndex = flIndex;
    this.indexBar = indexBar;
    this.recyclerView = recyclerView;
    this.stateLayout = stateLayout;
    this.refreshLayout = refreshLayout;
    this.indexBarTips = indexBarTips;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentColleagueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentColleagueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated against parent only for its layout params; any adding happens below,
    // so attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_colleague, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentColleagueBinding bind(@NonNull View rootView) {
    // id always holds the id of the current lookup, so after a break it names the view that was
    // absent.
    int id;
    // The labeled block lets every failed lookup jump to the single throw below. Checks stop at
    // the first missing view, so only that one is reported: if indexBar is absent, the lookups for
    // mRecyclerView and later never run.
    missingId: {
      id = R.id.fl_index;
      FrameLayout flIndex = ViewBindings.findChildViewById(rootView, id);
      if (flIndex == null) {
        break missingId;
      }

      id = R.id.indexBar;
      MyIndexBar indexBar = ViewBindings.findChildViewById(rootView, id);
      if (indexBar == null) {
        break missingId;
      }

      id = R.id.mRecyclerView;
      PersistentRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.mStateLayout;
      StateLayout stateLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateLayout == null) {
        break missingId;
      }

      id = R.id.refresh;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.slidebartips;
      IndexBarTipsView indexBarTips = ViewBindings.findChildViewById(rootView, id);
      if (indexBarTips == null) {
        break missingId;
      }

      // The root is cast without a check, so a root that is not a FrameLayout raises
      // ClassCastException instead of the missing-view error.
      return new FragmentColleagueBinding((FrameLayout) rootView, flIndex, indexBar, recyclerView,
          stateLayout, refreshLayout, indexBarTips);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
