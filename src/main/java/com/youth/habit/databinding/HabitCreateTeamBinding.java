/*
 * Holds typed references to the views of the habit_activity_createteam layout. Both inflate
 * overloads build the view tree and hand it to bind. bind resolves each required child by id in a
 * fixed order and then constructs the binding around the ConstraintLayout root. If any child is
 * absent, bind throws instead of returning a partial binding, so every field is set once it
 * succeeds.
 */
package com.youth.habit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.widget.view.ClearEditText;
import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeImageView;
import com.youth.habit.R;

public final class HabitCreateTeamBinding implements ViewBinding {
    @NonNull
    public final Button btnCreateTeam;
    @NonNull
    public final ClearEditText clearViewHabitTeam;
    @NonNull
    public final ShapeImageView ivHabitTeamAvatar;
    @NonNull
    public final ImageView ivHabitTeamAvatarCamera;
    @NonNull
    public final ShapeConstraintLayout sclHabitCreteamEdit;
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final TextView tvHabitCreateName;

    public HabitCreateTeamBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnCreateTeam, @NonNull ClearEditText clearViewHabitTeam, @NonNull ShapeImageView ivHabitTeamAvatar, @NonNull ImageView ivHabitTeamAvatarCamera, @NonNull ShapeConstraintLayout sclHabitCreteamEdit, @NonNull TextView tvHabitCreateName) {
        this.rootView = rootView;
        this.btnCreateTeam = btnCreateTeam;
        this.clearViewHabitTeam = clearViewHabitTeam;
        this.ivHabitTeamAvatar = ivHabitTeamAvatar;
        this.ivHabitTeamAvatarCamera = ivHabitTeamAvatarCamera;
        this.sclHabitCreteamEdit = sclHabitCreteamEdit;
        this.tvHabitCreateName = tvHabitCreateName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HabitCreateTeamBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no parent layout params and is left detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HabitCreateTeamBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so its layout params apply, and attaching happens below by
        // hand. Because addView is called on parent, it must be non-null whenever attachToParent
        // is true.
        View root = inflater.inflate(R.layout.habit_activity_createteam, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HabitCreateTeamBinding bind(@NonNull View rootView) {
        // Each step assigns this before its search, so after a break it holds exactly the id whose
        // view was missing.
        int id;
        // Breaking out of this labeled block skips the return and falls through to the error path.
        // Lookups stop at the first missing view, so if btn_create_team is absent, none of the
        // later ids are checked.
        missingId: {
        id = R.id.btn_create_team;
        Button btnCreateTeam = (Button) ViewBindings.findChildViewById(rootView, id);
        if (btnCreateTeam == null) {
            break missingId;
        }
        id = R.id.clear_view_habit_team;
        ClearEditText clearViewHabitTeam = (ClearEditText) ViewBindings.findChildViewById(rootView, id);
        if (clearViewHabitTeam == null) {
            break missingId;
        }
        id = R.id.ivHabitTeamAvatar;
        ShapeImageView ivHabitTeamAvatar = (ShapeImageView) ViewBindings.findChildViewById(rootView, id);
        if (ivHabitTeamAvatar == null) {
            break missingId;
        }
        id = R.id.ivHabitTeamAvatarCamera;
        ImageView ivHabitTeamAvatarCamera = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (ivHabitTeamAvatarCamera == null) {
            break missingId;
        }
        id = R.id.scl_habit_creteam_edit;
        ShapeConstraintLayout sclHabitCreteamEdit = (ShapeConstraintLayout) ViewBindings.findChildViewById(rootView, id);
        if (sclHabitCreteamEdit == null) {
            break missingId;
        }
        id = R.id.tv_habit_create_name;
        TextView tvHabitCreateName = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (tvHabitCreateName == null) {
            break missingId;
        }
        // The root itself is cast here, so a layout whose top element is not a ConstraintLayout
        // fails with ClassCastException rather than the missing-view error.
        return new HabitCreateTeamBinding((ConstraintLayout) rootView, btnCreateTeam, clearViewHabitTeam, ivHabitTeamAvatar, ivHabitTeamAvatarCamera, sclHabitCreteamEdit, tvHabitCreateName);
        }
        // Turns the numeric id into its full resource name, so the message ends in something like
        // id/clear_view_habit_team instead of a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
