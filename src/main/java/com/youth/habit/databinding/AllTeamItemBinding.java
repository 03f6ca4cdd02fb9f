/*
 * Gives typed access to the views of one team row inflated from habit_item_all_team. Both inflate
 * overloads end in bind, which finds nine required children in a fixed order. The first missing id
 * aborts binding with a NullPointerException naming that id. A successful bind returns an
 * immutable holder whose getRoot is the row's outer ConstraintLayout. That layout is distinct from
 * teamItemLayout, which is a child found by id.
 */
package com.youth.habit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeButton;
import com.hjq.shape.view.ShapeImageView;
import com.hjq.shape.view.ShapeTextView;
import com.youth.habit.R;

/**
 * Each instance belongs to one inflated row, so a recycled row keeps the same binding and its
 * views are updated in place.
 */
public final class AllTeamItemBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ConstraintLayout teamItemLayout;

    @NonNull
    public final ShapeImageView teamIconImage;

    @NonNull
    public final ShapeTextView captainBadge;

    @NonNull
    public final TextView captainText;

    @NonNull
    public final TextView countText;

    @NonNull
    public final ShapeTextView joinedText;

    @NonNull
    public final ShapeButton joinButton;

    @NonNull
    public final TextView logoText;

    @NonNull
    public final TextView nameText;

    /**
     * Does no validation; arguments come from bind after every lookup has returned non-null.
     */
    public AllTeamItemBinding(@NonNull ConstraintLayout rootLayout, @NonNull ConstraintLayout teamItemLayout, @NonNull ShapeImageView teamIconImage, @NonNull ShapeTextView captainBadge, @NonNull TextView captainText, @NonNull TextView countText, @NonNull ShapeTextView joinedText, @NonNull ShapeButton joinButton, @NonNull TextView logoText, @NonNull TextView nameText) {
        this.rootLayout = rootLayout;
        this.teamItemLayout = teamItemLayout;
        this.teamIconImage = teamIconImage;
        this.captainBadge = captainBadge;
        this.captainText = captainText;
        this.countText = countText;
        this.joinedText = joinedText;
        this.joinButton = joinButton;
        this.logoText = logoText;
        this.nameText = nameText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the same view that bind received as rootView, cast to ConstraintLayout.
        return rootLayout;
    }

    @NonNull
    public static AllTeamItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflating with a null parent and no attach. Because there is no parent, the
        // row's own layout_width and layout_height from XML are dropped until a container gives it
        // LayoutParams.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AllTeamItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only to build matching LayoutParams; attaching is left to the
        // explicit addView. That call needs a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.habit_item_all_team, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AllTeamItemBinding bind(@NonNull View rootView) {
        // Tracks the id of the lookup currently being tried. Leaving the labeled block always
        // happens right after a null result, so the value names the missing view.
        int id;
        missingId: {
            id = R.id.ll_item_all_team_name;
            // Each lookup covers rootView's descendants only, and the cast trusts that the layout
            // declares the id on this view type.
            ConstraintLayout teamItemLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (teamItemLayout != null) {
                id = R.id.sbt_item_all_team_icon;
                ShapeImageView teamIconImage = (ShapeImageView) ViewBindings.findChildViewById(rootView, id);
                if (teamIconImage != null) {
                    id = R.id.stv_item_all_team_captain;
                    ShapeTextView captainBadge = (ShapeTextView) ViewBindings.findChildViewById(rootView, id);
                    if (captainBadge != null) {
                        id = R.id.tv_item_all_team_captain;
                        TextView captainText = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (captainText != null) {
                            id = R.id.tv_item_all_team_count;
                            TextView countText = (TextView) ViewBindings.findChildViewById(rootView, id);
                            if (countText != null) {
                                // Checked after countText. If both tv_item_all_team_count and
                                // tv_item_all_team_hasJoin were missing, only the count id would
                                // be reported.
                                id = R.id.tv_item_all_team_hasJoin;
                                ShapeTextView joinedText = (ShapeTextView) ViewBindings.findChildViewById(rootView, id);
                                if (joinedText != null) {
                                    id = R.id.tv_item_all_team_join;
                                    ShapeButton joinButton = (ShapeButton) ViewBindings.findChildViewById(rootView, id);
                                    if (joinButton != null) {
                                        id = R.id.tv_item_all_team_logo;
                                        TextView logoText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                        if (logoText != null) {
                                            id = R.id.tv_item_all_team_name;
                                            TextView nameText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                            if (nameText != null) {
                                                // Only path that returns. It casts rootView to
                                                // ConstraintLayout, which fails with
                                                // ClassCastException for any other root type.
                                                return new AllTeamItemBinding((ConstraintLayout) rootView, teamItemLayout, teamIconImage, captainBadge, captainText, countText, joinedText, joinButton, logoText, nameText);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: a missing tv_item_all_team_logo leaves id at R.id.tv_item_all_team_logo, so the
        // message ends with that resource's full name, for instance
        // package:id/tv_item_all_team_logo.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
