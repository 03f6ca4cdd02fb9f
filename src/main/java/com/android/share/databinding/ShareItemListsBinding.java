/*
 * Wraps a horizontally scrolling row of share choices, holding a constraint layout and four image
 * views found by id. It can be inflated on its own, or bound by calling bind directly on a row
 * already inside a larger tree, as BaseActivityShareBinding does. bind checks the five children in
 * a fixed order and either returns a complete binding or throws naming the first one absent. The
 * root itself is cast, not looked up.
 */
package com.android.share.databinding;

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

import com.android.share.R;

public final class ShareItemListsBinding implements ViewBinding {

    /**
     * The row's root, which bind requires to be a HorizontalScrollView.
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
            @NonNull ConstraintLayout clHabitShare, @NonNull ImageView ivShareSave,
            @NonNull ImageView ivShareWechat, @NonNull ImageView ivShareWechatBus,
            @NonNull ImageView ivShareWechatFriend) {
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
        // With no parent, the root is created detached and without container layout parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ShareItemListsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Parent only supplies layout parameters here, and attachToParent true with a null parent
        // throws at addView.
        View root = inflater.inflate(R.layout.layout_share_item_lists, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ShareItemListsBinding bind(@NonNull View rootView) {
        int id;
        // A break from this block skips the return and lands on the throw below, with id set to
        // the view just sought.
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

            // The cast throws ClassCastException when the root is another view type, even if all
            // five children were found.
            return new ShareItemListsBinding((HorizontalScrollView) rootView, clHabitShare,
                    ivShareSave, ivShareWechat, ivShareWechatBus, ivShareWechatFriend);
        }
        // Builds the message from the resource name, so a missing save icon, for example, reports
        // the name for iv_share_save.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
