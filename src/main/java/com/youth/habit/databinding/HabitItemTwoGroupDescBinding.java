/*
 * Binds the habit_item_two_group_desc layout: a LinearLayout holding a HabitTwoTeamProgress_bak
 * view and two LikeAvatarViewList views named left and right. bind looks them up by id in that
 * order and throws at the first one missing, so a returned binding has all three.
 */
package com.youth.habit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.common.ui.widget.LikeAvatarViewList;
import com.youth.habit.R;
import com.youth.habit.view.widget.HabitTwoTeamProgress_bak;

public final class HabitItemTwoGroupDescBinding implements ViewBinding {
    @NonNull
    public final HabitTwoTeamProgress_bak habitTwoTeamProgress;
    @NonNull
    public final LikeAvatarViewList leftAvatarList;
    @NonNull
    public final LikeAvatarViewList rightAvatarList;
    @NonNull
    public final LinearLayout rootView;

    /**
     * No validation happens here; bind is the checked path.
     */
    public HabitItemTwoGroupDescBinding(@NonNull LinearLayout rootView, @NonNull HabitTwoTeamProgress_bak habitTwoTeamProgress, @NonNull LikeAvatarViewList leftAvatarList, @NonNull LikeAvatarViewList rightAvatarList) {
        this.rootView = rootView;
        this.habitTwoTeamProgress = habitTwoTeamProgress;
        this.leftAvatarList = leftAvatarList;
        this.rightAvatarList = rightAvatarList;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HabitItemTwoGroupDescBinding inflate(@NonNull LayoutInflater inflater) {
        // Creates a detached root with no parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HabitItemTwoGroupDescBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating without attaching and adding the view afterwards lets the parent's layout
        // params apply while still returning the root rather than the parent. parent must be
        // non-null if attachToParent is true.
        View root = inflater.inflate(R.layout.habit_item_two_group_desc, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HabitItemTwoGroupDescBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
        // Lookups run in field order, and id is updated before each one so the error below names
        // the one that failed.
        id = R.id.habitTwoTeamProgress;
        HabitTwoTeamProgress_bak habitTwoTeamProgress = (HabitTwoTeamProgress_bak) ViewBindings.findChildViewById(rootView, id);
        if (habitTwoTeamProgress == null) {
            break missingId;
        }
        id = R.id.leftAvatarList;
        LikeAvatarViewList leftAvatarList = (LikeAvatarViewList) ViewBindings.findChildViewById(rootView, id);
        if (leftAvatarList == null) {
            break missingId;
        }
        id = R.id.rightAvatarList;
        LikeAvatarViewList rightAvatarList = (LikeAvatarViewList) ViewBindings.findChildViewById(rootView, id);
        if (rightAvatarList == null) {
            break missingId;
        }
        // A root that is not a LinearLayout makes this cast throw ClassCastException.
        return new HabitItemTwoGroupDescBinding((LinearLayout) rootView, habitTwoTeamProgress, leftAvatarList, rightAvatarList);
        }
        // Reached only by break; for example, if rightAvatarList is absent, the message names
        // rightAvatarList.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
