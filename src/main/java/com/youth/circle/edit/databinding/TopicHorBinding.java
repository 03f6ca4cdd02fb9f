/*
 * Holds typed references to the views of the layout_topic_hor layout, whose root must be a
 * ConstraintLayout. Both inflate overloads create the tree and pass its root to bind. bind looks
 * up five required children by id, in order, and constructs the binding only when every lookup
 * succeeds. A missing view raises a NullPointerException naming its resource id.
 */
package com.youth.circle.edit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.widget.view.DampHorScrollView;
import com.android.widget.view.RecyclerView;
import com.youth.circle.edit.R;

public final class TopicHorBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivMoreTopic;

  @NonNull
  public final ImageView ivTopic;

  @NonNull
  public final DampHorScrollView mDampHorScrollView;

  /**
   * Typed as the RecyclerView from com.android.widget.view, not the androidx class, so the view in
   * the layout must be of that class or a subclass for the assignment in bind to succeed.
   */
  @NonNull
  public final RecyclerView recyclerHotpic;

  @NonNull
  public final AppCompatTextView tvTopicTitle;

  public TopicHorBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivMoreTopic,
      @NonNull ImageView ivTopic, @NonNull DampHorScrollView mDampHorScrollView,
      @NonNull RecyclerView recyclerHotpic, @NonNull AppCompatTextView tvTopicTitle) {
    this.rootView = rootView;
    this.ivMoreTopic = ivMoreTopic;
    this.ivTopic = ivTopic;
    this.mDampHorScrollView = mDampHorScrollView;
    this.recyclerHotpic = recyclerHotpic;
    this.tvTopicTitle = tvTopicTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TopicHorBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TopicHorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False makes inflate return the layout's root rather than the parent, which bind needs. When
    // attachToParent is true the root is added below, so parent must then be non-null.
    View root = inflater.inflate(R.layout.layout_topic_hor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TopicHorBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so that, after a break, it still holds the id whose lookup
    // returned null.
    missingId: {
      id = R.id.iv_more_topic;
      ImageView ivMoreTopic = ViewBindings.findChildViewById(rootView, id);
      if (ivMoreTopic == null) {
        break missingId;
      }

      id = R.id.iv_topic;
      ImageView ivTopic = ViewBindings.findChildViewById(rootView, id);
      if (ivTopic == null) {
        break missingId;
      }

      id = R.id.mDampHorScrollView;
      DampHorScrollView mDampHorScrollView = ViewBindings.findChildViewById(rootView, id);
      if (mDampHorScrollView == null) {
        break missingId;
      }

      id = R.id.recycler_hotpic;
      RecyclerView recyclerHotpic = ViewBindings.findChildViewById(rootView, id);
      if (recyclerHotpic == null) {
        break missingId;
      }

      id = R.id.tv_topic_title;
      AppCompatTextView tvTopicTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTopicTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new TopicHorBinding((ConstraintLayout) rootView, ivMoreTopic, ivTopic,
          mDampHorScrollView, recyclerHotpic, tvTopicTitle);
    }
    // getResourceName turns the numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
