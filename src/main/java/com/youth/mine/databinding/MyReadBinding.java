/*
 * Binds the my-read screen layout: a LinearLayout root holding a read summary block, a
 * StateLayout, a RecyclerView list and two TextViews for a count and a time. inflate builds
 * mine_activity_my_read and passes it to bind. bind finds the five children in order and throws,
 * naming the first id it cannot find. On success, every field is a non-null view from that one
 * tree.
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

public final class MyReadBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clReadInfo;

  @NonNull
  public final StateLayout mReadStatusLayout;

  @NonNull
  public final RecyclerView readRecyclerView;

  @NonNull
  public final TextView tvReadCount;

  @NonNull
  public final TextView tvReadTime;

  public MyReadBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout clReadInfo,
      @NonNull StateLayout mReadStatusLayout, @NonNull RecyclerView readRecyclerView,
      @NonNull TextView tvReadCount, @NonNull TextView tvReadTime) {
    this.rootView = rootView;
    this.clReadInfo = clReadInfo;
    this.mReadStatusLayout = mReadStatusLayout;
    this.readRecyclerView = readRecyclerView;
    this.tvReadCount = tvReadCount;
    this.tvReadTime = tvReadTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyReadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyReadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, because the root is added to it here
    // after inflating with attach set to false.
    View root = inflater.inflate(R.layout.mine_activity_my_read, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyReadBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's id.
    int id;
    missingId: {
      id = R.id.clReadInfo;
      ConstraintLayout clReadInfo = ViewBindings.findChildViewById(rootView, id);
      if (clReadInfo == null) {
        break missingId;
      }

      id = R.id.mReadStatusLayout;
      // The view found under this id is cast to StateLayout on assignment. A view of another class
      // therefore throws ClassCastException rather than breaking out to the missing-view message.
      StateLayout mReadStatusLayout = ViewBindings.findChildViewById(rootView, id);
      if (mReadStatusLayout == null) {
        break missingId;
      }

      id = R.id.readRecyclerView;
      RecyclerView readRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (readRecyclerView == null) {
        break missingId;
      }

      id = R.id.tvReadCount;
      TextView tvReadCount = ViewBindings.findChildViewById(rootView, id);
      if (tvReadCount == null) {
        break missingId;
      }

      id = R.id.tvReadTime;
      TextView tvReadTime = ViewBindings.findChildViewById(rootView, id);
      if (tvReadTime == null) {
        break missingId;
      }

      // All five lookups passed. rootView itself is cast to LinearLayout, which fails with
      // ClassCastException for any other root type.
      return new MyReadBinding((LinearLayout) rootView, clReadInfo, mReadStatusLayout,
          readRecyclerView, tvReadCount, tvReadTime);
    }
    // Example: if only tvReadTime is missing, four lookups succeed and id is R.id.tvReadTime. The
    // NullPointerException message then ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
