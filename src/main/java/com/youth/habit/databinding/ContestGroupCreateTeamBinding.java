/*
 * Binds the habit_item_contest_group_create_team layout, whose FrameLayout root must contain a
 * ShapeLinearLayout with ID btnCreateTeam. The inflate overloads create the view and hand it to
 * bind, which returns the binding or throws naming that ID.
 */
package com.youth.habit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.youth.habit.R;

public final class ContestGroupCreateTeamBinding implements ViewBinding {
    @NonNull
    public final ShapeLinearLayout btnCreateTeam;
    @NonNull
    public final FrameLayout root;

    public ContestGroupCreateTeamBinding(@NonNull FrameLayout frameLayout, @NonNull ShapeLinearLayout shapeLinearLayout) {
        this.root = frameLayout;
        this.btnCreateTeam = shapeLinearLayout;
    }

    @NonNull
    public static ContestGroupCreateTeamBinding bind(@NonNull View view) {
        // With only one child to find, the ID constant is used directly rather than through a
        // tracking variable, and the same constant supplies the exception message below.
        ShapeLinearLayout shapeLinearLayout = (ShapeLinearLayout) ViewBindings.findChildViewById(view, R.id.btnCreateTeam);
        if (shapeLinearLayout != null) {
            // The root is cast to FrameLayout, so a root of another type gives a
            // ClassCastException.
            return new ContestGroupCreateTeamBinding((FrameLayout) view, shapeLinearLayout);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.btnCreateTeam)));
    }

    @NonNull
    public static ContestGroupCreateTeamBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return this.root;
    }

    @NonNull
    public static ContestGroupCreateTeamBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // attachToRoot is false so that the inflater returns the item view itself; the optional
        // parent only supplies its LayoutParams.
        View inflate = layoutInflater.inflate(R.layout.habit_item_contest_group_create_team, viewGroup, false);
        if (z) {
            // Reaching this with z true needs a non-null viewGroup.
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
