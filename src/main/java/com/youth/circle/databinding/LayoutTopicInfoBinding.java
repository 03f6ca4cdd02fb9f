/*
 * Binds a topic info layout whose ConstraintLayout root also serves as clTopic. bind casts the
 * root first, then finds five children by id. It throws a NullPointerException naming the first id
 * that is not found. The inflate overloads inflate layout_topic_info and pass it to bind.
 */
package com.youth.circle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeTextView;
import com.youth.circle.R;

public final class LayoutTopicInfoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Space ivTopicBg;

  @NonNull
  public final ImageView ivTopic;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvTopicName;

  @NonNull
  public final ShapeTextView tvTopicOrgName;

  @NonNull
  public final ConstraintLayout clTopic;

  public LayoutTopicInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clTopic, @NonNull ImageView ivTopic, @NonNull Space ivTopicBg,
      @NonNull TextView tvNum, @NonNull TextView tvTopicName,
      @NonNull ShapeTextView tvTopicOrgName) {
    this.rootView = rootView;
    this.ivTopicBg = ivTopicBg;
    this.ivTopic = ivTopic;
    this.tvNum = tvNum;
    this.tvTopicName = tvTopicName;
    this.tvTopicOrgName = tvTopicOrgName;
    this.clTopic = clTopic;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTopicInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast comes before every lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException before any id is checked.
      ConstraintLayout clTopic = (ConstraintLayout) rootView;

      id = R.id.iv_topic;
      ImageView ivTopic = ViewBindings.findChildViewById(rootView, id);
      if (ivTopic == null) {
        break missingId;
      }

      id = R.id.iv_topic_bg;
      Space ivTopicBg = ViewBindings.findChildViewById(rootView, id);
      if (ivTopicBg == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_topic_name;
      TextView tvTopicName = ViewBindings.findChildViewById(rootView, id);
      if (tvTopicName == null) {
        break missingId;
      }

      id = R.id.tv_topic_orgName;
      ShapeTextView tvTopicOrgName = ViewBindings.findChildViewById(rootView, id);
      if (tvTopicOrgName == null) {
        break missingId;
      }

      // clTopic is passed for both rootView and clTopic, so the two fields hold the same object.
      return new LayoutTopicInfoBinding(clTopic, clTopic, ivTopic, ivTopicBg, tvNum,
          tvTopicName, tvTopicOrgName);
    }
    // Only a failed lookup reaches here, with id holding that lookup's id; for example, a missing
    // tv_num gives a message ending in that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static LayoutTopicInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTopicInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the inflated root that bind expects. When attachToParent is true,
    // parent must be non-null for addView.
    View root = inflater.inflate(R.layout.layout_topic_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
