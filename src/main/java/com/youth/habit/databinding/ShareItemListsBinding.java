/*
 * Gives typed access to a share row whose root is a HorizontalScrollView holding a
 * ConstraintLayout and four image views, so callers can attach handlers to each icon directly.
 * inflate builds habit_layout_share_item_lists and passes the root to bind, which resolves every
 * child by id before it calls the constructor. If any child is absent, bind throws an exception
 * that names the first missing id instead of returning a binding.
 */
package com.youth.habit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.youth.habit.R;

public final class ShareItemListsBinding implements ViewBinding {
  /**
   * Root of the layout; bind casts the given view to HorizontalScrollView, so a layout with
   * another root type fails with ClassCastException.
   */
  @NonNull
  public final HorizontalScrollView rootView;

  @NonNull
  public final ConstraintLayout clHabitShare;

  @NonNull
  public final ImageView ivShareSave;

  @NonNull
  public final ImageView ivShareWechat;

  @NonNull
  public final ImageView ivShareWechatBus;

  @NonNull
  public final ImageView ivShareWechatFriend;

  public ShareItemListsBinding(@NonNull HorizontalScrollView rootView,
      @NonNull ConstraintLayout clHabitShare,
      @NonNull ImageView ivShareSave, @NonNull ImageView ivShareWechat,
      @NonNull ImageView ivShareWechatBus, @NonNull ImageView ivShareWechatFriend) {
    this.rootView = rootView;
    this.clHabitShare = clHabitShare;
    this.ivShareSave = ivShareSave;
    this.ivShareWechat = ivShareWechat;
    this.ivShareWechatBus = ivShareWechatBus;
    this.ivShareWechatFriend = ivShareWechatFriend;
  }

  @Override
  @NonNull
  public HorizontalScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ShareItemListsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent, when given, only supplies layout params during inflation; it is attached only if
   * attachToParent is true, which then requires the parent to be non-null.
   */
  @NonNull
  public static ShareItemListsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.habit_layout_share_item_lists, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the order below, so with cl_habit_share and iv_share_save both missing, only
   * cl_habit_share is named in the exception.
   */
  @NonNull
  public static ShareItemListsBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.cl_habit_share;
      ConstraintLayout clHabitShare = ViewBindings.findChildViewById(rootView, id);
      if (clHabitShare == null) {
        break missingId;
      }

      id = R.id.iv_share_save;
      ImageView ivShareSave = ViewBindings.findChildViewById(rootView, id);
      if (ivShareSave == null) {
        break missingId;
      }

      id = R.id.iv_share_wechat;
      ImageView ivShareWechat = ViewBindings.findChildViewById(rootView, id);
      if (ivShareWechat == null) {
        break missingId;
      }

      id = R.id.iv_share_wechat_bus;
      ImageView ivShareWechatBus = ViewBindings.findChildViewById(rootView, id);
      if (ivShareWechatBus == null) {
        break missingId;
      }

      id = R.id.iv_share_wechat_friend;
      ImageView ivShareWechatFriend = ViewBindings.findChildViewById(rootView, id);
      if (ivShareWechatFriend == null) {
        break missingId;
      }

      // Reached only after all five lookups found a view.
      return new ShareItemListsBinding((HorizontalScrollView) rootView, clHabitShare, ivShareSave,
          ivShareWechat, ivShareWechatBus, ivShareWechatFriend);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
