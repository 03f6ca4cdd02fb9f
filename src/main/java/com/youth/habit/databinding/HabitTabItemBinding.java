/*
 * Gives typed access to the views of the habit tab item layout, so callers use final fields
 * instead of repeated lookups. Both inflate overloads end in bind. bind finds eight children under
 * the root in a fixed order and passes them, with the root, to the constructor. A caller that
 * already holds an inflated view can call bind directly. The references are set once, and the
 * binding keeps no other state.
 */
package com.youth.habit.databinding;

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

import com.android.common.ui.widget.LikeAvatarViewList;
import com.hjq.shape.view.ShapeTextView;
import com.youth.habit.R;
import com.youth.habit.view.widget.HabitBtnStatusLayout;

/**
 * All fields are final and non-null, and bind either supplies all eight children or throws, so no
 * instance is ever partly bound.
 */
public final class HabitTabItemBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the given view to this type only after every child is found,
   * so a root of another type fails late, with ClassCastException.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivHabitImg;

  @NonNull
  public final LikeAvatarViewList ivListTabHabitAvatar;

  @NonNull
  public final HabitBtnStatusLayout mHabitBtnStatusLayout;

  @NonNull
  public final TextView tvHabitLabel;

  @NonNull
  public final ShapeTextView tvJoined;

  @NonNull
  public final ShapeTextView tvTabHabitEnrollTime;

  @NonNull
  public final TextView tvTabHabitRunCount;

  @NonNull
  public final TextView tvTabHabitTitle;

  /**
   * Only stores references and does no lookups or checks. A caller building an instance directly
   * must pass views that really belong together.
   */
  public HabitTabItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivHabitImg,
      @NonNull LikeAvatarViewList ivListTabHabitAvatar,
      @NonNull HabitBtnStatusLayout mHabitBtnStatusLayout, @NonNull TextView tvHabitLabel,
      @NonNull ShapeTextView tvJoined, @NonNull ShapeTextView tvTabHabitEnrollTime,
      @NonNull TextView tvTabHabitRunCount, @NonNull TextView tvTabHabitTitle) {
    this.rootView = rootView;
    this.ivHabitImg = ivHabitImg;
    this.ivListTabHabitAvatar = ivListTabHabitAvatar;
    this.mHabitBtnStatusLayout = mHabitBtnStatusLayout;
    this.tvHabitLabel = tvHabitLabel;
    this.tvJoined = tvJoined;
    this.tvTabHabitEnrollTime = tvTabHabitEnrollTime;
    this.tvTabHabitRunCount = tvTabHabitRunCount;
    this.tvTabHabitTitle = tvTabHabitTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HabitTabItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach. The root comes back detached and without parent-made layout
    // params, and the caller must add it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HabitTabItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false makes inflate return the layout root rather than the parent,
    // which is what bind needs. Passing parent still lets the inflater build the root's layout
    // params from it.
    View root = inflater.inflate(R.layout.habit_item_tab_habit, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null; a null parent throws
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HabitTabItemBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id still in "id".
    int id;
    // Each step stores its id before searching, so breaking out on the first null skips the later
    // lookups and leaves id naming the absent view. For example, if tvJoined is missing, the four
    // earlier views were found and id equals R.id.tvJoined.
    missingId: {
      id = R.id.ivHabitImg;
      ImageView ivHabitImg = ViewBindings.findChildViewById(rootView, id);
      if (ivHabitImg == null) {
        break missingId;
      }

      id = R.id.ivListTabHabitAvatar;
      LikeAvatarViewList ivListTabHabitAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivListTabHabitAvatar == null) {
        break missingId;
      }

      id = R.id.mHabitBtnStatusLayout;
      HabitBtnStatusLayout mHabitBtnStatusLayout = ViewBindings.findChildViewById(rootView, id);
      if (mHabitBtnStatusLayout == null) {
        break missingId;
      }

      id = R.id.tvHabitLabel;
      TextView tvHabitLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvHabitLabel == null) {
        break missingId;
      }

      id = R.id.tvJoined;
      ShapeTextView tvJoined = ViewBindings.findChildViewById(rootView, id);
      if (tvJoined == null) {
        break missingId;
      }

      id = R.id.tvTabHabitEnrollTime;
      ShapeTextView tvTabHabitEnrollTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTabHabitEnrollTime == null) {
        break missingId;
      }

      id = R.id.tvTabHabitRunCount;
      TextView tvTabHabitRunCount = ViewBindings.findChildViewById(rootView, id);
      if (tvTabHabitRunCount == null) {
        break missingId;
      }

      id = R.id.tvTabHabitTitle;
      TextView tvTabHabitTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTabHabitTitle == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned views.
      return new HabitTabItemBinding((ConstraintLayout) rootView, ivHabitImg, ivListTabHabitAvatar,
          mHabitBtnStatusLayout, tvHabitLabel, tvJoined, tvTabHabitEnrollTime, tvTabHabitRunCount,
          tvTabHabitTitle);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so the message names
    // the view, ending in id/tvJoined, instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
