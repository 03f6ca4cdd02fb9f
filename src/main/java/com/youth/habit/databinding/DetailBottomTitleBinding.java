/*
 * Exposes the two ShapeButtons, btnJoinTeam and btnShare, of the habit_layout_detail_bottom_title
 * layout along with its ConstraintLayout root. bind finds them in that order and throws naming the
 * first one that is absent. The inflate overloads create the view, attach it to a parent when
 * asked and then bind it.
 */
package com.youth.habit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeButton;
import com.youth.habit.R;

public final class DetailBottomTitleBinding implements ViewBinding {
    @NonNull
    public final ShapeButton btnJoinTeam;
    @NonNull
    public final ShapeButton btnShare;
    @NonNull
    public final ConstraintLayout root;

    /**
     * Both buttons share one type, so the compiler cannot catch a swap; bind passes btnJoinTeam
     * first and btnShare second.
     */
    public DetailBottomTitleBinding(@NonNull ConstraintLayout constraintLayout, @NonNull ShapeButton shapeButton, @NonNull ShapeButton shapeButton2) {
        this.root = constraintLayout;
        this.btnJoinTeam = shapeButton;
        this.btnShare = shapeButton2;
    }

    @NonNull
    public static DetailBottomTitleBinding bind(@NonNull View view) {
        // Because i is reassigned just before each lookup, the exception text always matches the
        // ID that returned null.
        int i = R.id.btnJoinTeam;
        ShapeButton shapeButton = (ShapeButton) ViewBindings.findChildViewById(view, i);
        if (shapeButton != null) {
            i = R.id.btnShare;
            ShapeButton shapeButton2 = (ShapeButton) ViewBindings.findChildViewById(view, i);
            if (shapeButton2 != null) {
                // Casting the root to ConstraintLayout fails if the layout's top-level view is of
                // another type.
                return new DetailBottomTitleBinding((ConstraintLayout) view, shapeButton, shapeButton2);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static DetailBottomTitleBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.root;
    }

    @NonNull
    public static DetailBottomTitleBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // attachToRoot stays false so that bind receives the inflated root; when z is true, a
        // non-null viewGroup is required for the addView below.
        View inflate = layoutInflater.inflate(R.layout.habit_layout_detail_bottom_title, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
