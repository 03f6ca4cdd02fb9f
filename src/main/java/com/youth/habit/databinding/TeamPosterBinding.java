/*
 * Exposes the views of the team poster fragment layout as typed fields, including the bound
 * contents of an included share-code section whose binding class lives in a shared style package.
 * inflate creates the view tree and hands its root to bind, and bind may also be called on a view
 * inflated elsewhere. bind looks up eighteen child ids in a fixed order and binds the included
 * section as soon as its container view is found. It stops at the first absent id and throws an
 * exception naming it, so a holder is constructed only after every lookup succeeds.
 */
package com.youth.habit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.common.style.databinding.HabitItemShareCodeBinding;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeImageView;
import com.hjq.shape.view.ShapeView;
import com.youth.habit.R;

public final class TeamPosterBinding implements ViewBinding {
    /**
     * This is the root of the inflated layout, returned by getRoot. clTeamImageRoot and
     * flTeamPosterRoot are separate views found by id among its descendants.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout clTeamImageRoot;

    @NonNull
    public final FrameLayout flTeamPosterRoot;

    /**
     * This field holds a binding for the included share-code section rather than a View, so that
     * section's children are reached through that binding's own fields.
     */
    @NonNull
    public final HabitItemShareCodeBinding includeTeamPostBottom;

    @NonNull
    public final ImageView ivTeamPosterAvatar;

    @NonNull
    public final ShapeImageView ivTeamPosterAvatarBg;

    @NonNull
    public final ImageView ivTeamPosterImageBg;

    /**
     * The generic lookup only needs this view to be a TextView or a subclass of one.
     */
    @NonNull
    public final TextView sbtTeamPosterName;

    @NonNull
    public final ShapeLinearLayout sclTeamPosterDetail;

    @NonNull
    public final ShapeLinearLayout sllTeamPosterCalendar;

    @NonNull
    public final ShapeView svTeamPosterLine;

    @NonNull
    public final TextView tvTeamPostShareText;

    @NonNull
    public final TextView tvTeamPosterDay;

    @NonNull
    public final TextView tvTeamPosterPercent;

    @NonNull
    public final TextView tvTeamPosterRanking;

    @NonNull
    public final TextView tvTeamPosterTipType;

    @NonNull
    public final TextView tvTeamPosterTitle;

    @NonNull
    public final TextView tvTeamPosterToday;

    @NonNull
    public final TextView tvTeamPosterTotalMouth;

    public TeamPosterBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clTeamImageRoot,
            @NonNull FrameLayout flTeamPosterRoot, @NonNull HabitItemShareCodeBinding includeTeamPostBottom,
            @NonNull ImageView ivTeamPosterAvatar, @NonNull ShapeImageView ivTeamPosterAvatarBg,
            @NonNull ImageView ivTeamPosterImageBg, @NonNull TextView sbtTeamPosterName,
            @NonNull ShapeLinearLayout sclTeamPosterDetail, @NonNull ShapeLinearLayout sllTeamPosterCalendar,
            @NonNull ShapeView svTeamPosterLine, @NonNull TextView tvTeamPostShareText,
            @NonNull TextView tvTeamPosterDay, @NonNull TextView tvTeamPosterPercent,
            @NonNull TextView tvTeamPosterRanking, @NonNull TextView tvTeamPosterTipType,
            @NonNull TextView tvTeamPosterTitle, @NonNull TextView tvTeamPosterToday,
            @NonNull TextView tvTeamPosterTotalMouth) {
        // The constructor stores the references as given, with no null checks. The non-null
        // guarantee comes from bind, which calls the constructor only after every lookup has
        // succeeded.
        this.rootView = rootView;
        this.clTeamImageRoot = clTeamImageRoot;
        this.flTeamPosterRoot = flTeamPosterRoot;
        this.includeTeamPostBottom = includeTeamPostBottom;
        this.ivTeamPosterAvatar = ivTeamPosterAvatar;
        this.ivTeamPosterAvatarBg = ivTeamPosterAvatarBg;
        this.ivTeamPosterImageBg = ivTeamPosterImageBg;
        this.sbtTeamPosterName = sbtTeamPosterName;
        this.sclTeamPosterDetail = sclTeamPosterDetail;
        this.sllTeamPosterCalendar = sllTeamPosterCalendar;
        this.svTeamPosterLine = svTeamPosterLine;
        this.tvTeamPostShareText = tvTeamPostShareText;
        this.tvTeamPosterDay = tvTeamPosterDay;
        this.tvTeamPosterPercent = tvTeamPosterPercent;
        this.tvTeamPosterRanking = tvTeamPosterRanking;
        this.tvTeamPosterTipType = tvTeamPosterTipType;
        this.tvTeamPosterTitle = tvTeamPosterTitle;
        this.tvTeamPosterToday = tvTeamPosterToday;
        this.tvTeamPosterTotalMouth = tvTeamPosterTotalMouth;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TeamPosterBinding inflate(@NonNull LayoutInflater inflater) {
        // This leaves the root detached and, with no parent, without container-supplied layout
        // parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TeamPosterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating detached and adding by hand keeps the returned view the layout's own root,
        // which bind needs. attachToParent true requires a non-null parent.
        View root = inflater.inflate(R.layout.habit_fragment_team_poster, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TeamPosterBinding bind(@NonNull View rootView) {
        // id is updated before every lookup, so a break leaves it naming the view that was not
        // found.
        int id;
        missingId: {
            id = R.id.cl_team_image_root;
            ConstraintLayout clTeamImageRoot = ViewBindings.findChildViewById(rootView, id);
            if (clTeamImageRoot == null) {
                break missingId;
            }

            id = R.id.fl_team_poster_root;
            FrameLayout flTeamPosterRoot = ViewBindings.findChildViewById(rootView, id);
            if (flTeamPosterRoot == null) {
                break missingId;
            }

            id = R.id.include_team_post_bottom;
            // Finding the include's container as a plain View first lets a missing include be
            // reported by its own id before the nested binding is attempted.
            View includeTeamPostBottom = ViewBindings.findChildViewById(rootView, id);
            if (includeTeamPostBottom == null) {
                break missingId;
            }
            // The nested bind checks the included layout's children itself and may throw its own
            // missing-view exception. That exception escapes before any of the later ids below are
            // looked up.
            HabitItemShareCodeBinding binding_includeTeamPostBottom = HabitItemShareCodeBinding.bind(includeTeamPostBottom);

            // Resource field names are case sensitive, so the capital A in this id and the next
            // must match the layout exactly.
            id = R.id.iv_team_poster_Avatar;
            ImageView ivTeamPosterAvatar = ViewBindings.findChildViewById(rootView, id);
            if (ivTeamPosterAvatar == null) {
                break missingId;
            }

            id = R.id.iv_team_poster_Avatar_bg;
            ShapeImageView ivTeamPosterAvatarBg = ViewBindings.findChildViewById(rootView, id);
            if (ivTeamPosterAvatarBg == null) {
                break missingId;
            }

            id = R.id.iv_team_poster_image_bg;
            ImageView ivTeamPosterImageBg = ViewBindings.findChildViewById(rootView, id);
            if (ivTeamPosterImageBg == null) {
                break missingId;
            }

            id = R.id.sbt_team_poster_name;
            TextView sbtTeamPosterName = ViewBindings.findChildViewById(rootView, id);
            if (sbtTeamPosterName == null) {
                break missingId;
            }

            id = R.id.scl_team_poster_detail;
            ShapeLinearLayout sclTeamPosterDetail = ViewBindings.findChildViewById(rootView, id);
            if (sclTeamPosterDetail == null) {
                break missingId;
            }

            id = R.id.sll_team_poster_calendar;
            ShapeLinearLayout sllTeamPosterCalendar = ViewBindings.findChildViewById(rootView, id);
            if (sllTeamPosterCalendar == null) {
                break missingId;
            }

            id = R.id.sv_team_poster_line;
            ShapeView svTeamPosterLine = ViewBindings.findChildViewById(rootView, id);
            if (svTeamPosterLine == null) {
                break missingId;
            }

            id = R.id.tv_team_post_share_text;
            TextView tvTeamPostShareText = ViewBindings.findChildViewById(rootView, id);
            if (tvTeamPostShareText == null) {
                break missingId;
            }

            id = R.id.tv_team_poster_day;
            TextView tvTeamPosterDay = ViewBindings.findChildViewById(rootView, id);
            if (tvTeamPosterDay == null) {
                break missingId;
            }

            id = R.id.tv_team_poster_percent;
            TextView tvTeamPosterPercent = ViewBindings.findChildViewById(rootView, id);
            if (tvTeamPosterPercent == null) {
                break missingId;
            }

            id = R.id.tv_team_poster_ranking;
            TextView tvTeamPosterRanking = ViewBindings.findChildViewById(rootView, id);
            if (tvTeamPosterRanking == null) {
                break missingId;
            }

            id = R.id.tv_team_poster_tip_type;
            TextView tvTeamPosterTipType = ViewBindings.findChildViewById(rootView, id);
            if (tvTeamPosterTipType == null) {
                break missingId;
            }

            id = R.id.tv_team_poster_title;
            TextView tvTeamPosterTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTeamPosterTitle == null) {
                break missingId;
            }

            id = R.id.tv_team_poster_today;
            TextView tvTeamPosterToday = ViewBindings.findChildViewById(rootView, id);
            if (tvTeamPosterToday == null) {
                break missingId;
            }

            // This is the last lookup; passing it is the only way to reach the constructor.
            id = R.id.tv_team_poster_total_mouth;
            TextView tvTeamPosterTotalMouth = ViewBindings.findChildViewById(rootView, id);
            if (tvTeamPosterTotalMouth == null) {
                break missingId;
            }

            // The argument order mirrors the constructor's parameter list, and the root cast
            // requires the layout's root element to be a ConstraintLayout.
            return new TeamPosterBinding((ConstraintLayout) rootView, clTeamImageRoot, flTeamPosterRoot,
                    binding_includeTeamPostBottom, ivTeamPosterAvatar, ivTeamPosterAvatarBg,
                    ivTeamPosterImageBg, sbtTeamPosterName, sclTeamPosterDetail, sllTeamPosterCalendar,
                    svTeamPosterLine, tvTeamPostShareText, tvTeamPosterDay, tvTeamPosterPercent,
                    tvTeamPosterRanking, tvTeamPosterTipType, tvTeamPosterTitle, tvTeamPosterToday,
                    tvTeamPosterTotalMouth);
        }
        // Example: if every view up to tv_team_poster_day is present but tv_team_poster_percent is
        // absent, id still equals R.id.tv_team_poster_percent here, and the exception message ends
        // with id/tv_team_poster_percent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
