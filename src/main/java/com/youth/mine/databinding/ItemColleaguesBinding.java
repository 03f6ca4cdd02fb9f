/*
 * Holds the views of one item_colleagues row: an avatar image plus text views for name, colleague
 * type and student tips, all under a ConstraintLayout root. The inflate overloads create the row
 * and pass it to bind, which finds the four children in order and throws a NullPointerException
 * naming the first id not found.
 */
package com.youth.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.youth.mine.R;

public final class ItemColleaguesBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final TextView tvColleagueType;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvStudentTips;

  public ItemColleaguesBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivAvatar,
      @NonNull TextView tvColleagueType, @NonNull TextView tvName,
      @NonNull TextView tvStudentTips) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.tvColleagueType = tvColleagueType;
    this.tvName = tvName;
    this.tvStudentTips = tvStudentTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemColleaguesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemColleaguesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the view is added at most once, by the addView below, and
    // only when attachToParent is true.
    View root = inflater.inflate(R.layout.item_colleagues, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemColleaguesBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so the throw after the block reports the view that was missing.
    // If tv_name is absent, the message names tv_name and tv_student_tips is never searched.
    missingId: {
      id = R.id.ivAvatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tv_colleague_type;
      TextView tvColleagueType = ViewBindings.findChildViewById(rootView, id);
      if (tvColleagueType == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_student_tips;
      TextView tvStudentTips = ViewBindings.findChildViewById(rootView, id);
      if (tvStudentTips == null) {
        break missingId;
      }

      // Reached only when all four views were found, which is what lets every field carry
      // @NonNull.
      return new ItemColleaguesBinding((ConstraintLayout) rootView, ivAvatar, tvColleagueType,
          tvName, tvStudentTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
