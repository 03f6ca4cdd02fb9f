/*
 * Binds the habit_item_two_group_rank layout. Its ConstraintLayout root also serves as
 * contentLayout, alongside an avatar image, a flag image, a view named line and two text views.
 * bind takes the root directly, then finds the other five views by id in order, throwing at the
 * first one missing.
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

import com.youth.habit.R;

public final class HabitItemTwoGroupRankBinding implements ViewBinding {
    /**
     * This is the same object as rootView, because bind passes the cast root for both.
     */
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final ImageView ivAvatar;
    @NonNull
    public final ImageView ivFlag;
    /**
     * Typed as a plain View because the lookup below does no cast.
     */
    @NonNull
    public final View line;
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvSignUpTag;

    public HabitItemTwoGroupRankBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout contentLayout, @NonNull ImageView ivAvatar, @NonNull ImageView ivFlag, @NonNull View line, @NonNull TextView tvName, @NonNull TextView tvSignUpTag) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.ivAvatar = ivAvatar;
        this.ivFlag = ivFlag;
        this.line = line;
        this.tvName = tvName;
        this.tvSignUpTag = tvSignUpTag;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HabitItemTwoGroupRankBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HabitItemTwoGroupRankBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is for layout params only. When attachToParent is true the root is added by
        // hand, so parent must not be null.
        View root = inflater.inflate(R.layout.habit_item_two_group_rank, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HabitItemTwoGroupRankBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
        // The root is cast before any id is set, so a wrong root type fails with
        // ClassCastException rather than the missing-view message.
        ConstraintLayout contentLayout = (ConstraintLayout) rootView;

        id = R.id.ivAvatar;
        ImageView ivAvatar = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (ivAvatar == null) {
            break missingId;
        }
        id = R.id.ivFlag;
        ImageView ivFlag = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (ivFlag == null) {
            break missingId;
        }
        id = R.id.line;
        // No cast is applied, so a view of any type with this id is accepted.
        View line = ViewBindings.findChildViewById(rootView, id);
        if (line == null) {
            break missingId;
        }
        id = R.id.tvName;
        TextView tvName = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (tvName == null) {
            break missingId;
        }
        id = R.id.tvSignUpTag;
        TextView tvSignUpTag = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (tvSignUpTag == null) {
            break missingId;
        }
        // contentLayout is passed twice: once as the root and once as the content field.
        return new HabitItemTwoGroupRankBinding(contentLayout, contentLayout, ivAvatar, ivFlag, line, tvName, tvSignUpTag);
        }
        // Only reached via break; for example, if tvSignUpTag is absent after the first four were
        // found, the message names tvSignUpTag.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
