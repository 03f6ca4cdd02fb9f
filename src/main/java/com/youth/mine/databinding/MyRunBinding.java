/*
 * Binds the my-run screen layout, which has the same shape as the read screen: a LinearLayout root
 * with a run summary block, a StateLayout, a RecyclerView and two TextViews for a count and a
 * time. inflate builds mine_activity_my_run and defers to bind. bind checks the five ids in a
 * fixed order and throws for the first one not found. The fields are final and set once.
 */
package com.youth.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.android.common.style.status.statuslayout.StateLayout;
import com.youth.mine.R;

public final class MyRunBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clRunInfo;

  @NonNull
  public final StateLayout mRunStatusLayout;

  @NonNull
  public final RecyclerView runRecyclerView;

  @NonNull
  public final TextView tvRunCount;

  @NonNull
  public final TextView tvRunTime;

  public MyRunBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout clRunInfo,
      @NonNull StateLayout mRunStatusLayout, @NonNull RecyclerView runRecyclerView,
      @NonNull TextView tvRunCount, @NonNull TextView tvRunTime) {
    this.rootView = rootView;
    this.clRunInfo = clRunInfo;
    this.mRunStatusLayout = mRunStatusLayout;
    this.runRecyclerView = runRecyclerView;
    this.tvRunCount = tvRunCount;
    this.tvRunTime = tvRunTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyRunBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyRunBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only for layout params. When attachToParent is true it
    // must be non-null, because addView is called on it next.
    View root = inflater.inflate(R.layout.mine_activity_my_run, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyRunBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's id.
    int id;
    missingId: {
      id = R.id.clRunInfo;
      // Each findChildViewById call searches the descendants of rootView, and its result is cast
      // to the declared type on assignment.
      ConstraintLayout clRunInfo = ViewBindings.findChildViewById(rootView, id);
      if (clRunInfo == null) {
        break missingId;
      }

      id = R.id.mRunStatusLayout;
      StateLayout mRunStatusLayout = ViewBindings.findChildViewById(rootView, id);
      if (mRunStatusLayout == null) {
        break missingId;
      }

      id = R.id.runRecyclerView;
      RecyclerView runRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (runRecyclerView == null) {
        break missingId;
      }

      id = R.id.tvRunCount;
      TextView tvRunCount = ViewBindings.findChildViewById(rootView, id);
      if (tvRunCount == null) {
        break missingId;
      }

      id = R.id.tvRunTime;
      TextView tvRunTime = ViewBindings.findChildViewById(rootView, id);
      if (tvRunTime == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view. The cast to LinearLayout assumes the
      // layout's top element has that type.
      return new MyRunBinding((LinearLayout) rootView, clRunInfo, mRunStatusLayout, runRecyclerView,
          tvRunCount, tvRunTime);
    }
    // Example: if clRunInfo is absent, the first check breaks at once, id stays R.id.clRunInfo,
    // and no later view is searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
