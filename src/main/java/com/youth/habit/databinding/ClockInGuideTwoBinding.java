/*
 * Holds typed references to the six child views of the habit_layout_clock_in_guide_two layout and
 * to its root ConstraintLayout. Both inflate overloads funnel into bind, which resolves each child
 * by ID and either returns a complete instance or throws, so every field is non-null once
 * constructed. The fields are final, and the object keeps no other state.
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

import com.hjq.shape.view.ShapeTextView;
import com.youth.habit.R;

public final class ClockInGuideTwoBinding implements ViewBinding {
    @NonNull
    public final ImageView ivArrow;
    @NonNull
    public final ImageView ivFingerCircle;
    @NonNull
    public final ImageView ivFingerClick;
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final ShapeTextView tvGuideTeamTip;
    @NonNull
    public final ShapeTextView tvKnowGuide;
    @NonNull
    public final TextView tvRemove;

    /**
     * Three ImageView and two ShapeTextView parameters are positional, so their order must match
     * the call in bind; swapping two of the same type compiles but binds the wrong view.
     */
    public ClockInGuideTwoBinding(@NonNull ConstraintLayout constraintLayout, @NonNull ImageView imageView, @NonNull ImageView imageView2, @NonNull ImageView imageView3, @NonNull ShapeTextView shapeTextView, @NonNull ShapeTextView shapeTextView2, @NonNull TextView textView) {
        this.root = constraintLayout;
        this.ivArrow = imageView;
        this.ivFingerCircle = imageView2;
        this.ivFingerClick = imageView3;
        this.tvGuideTeamTip = shapeTextView;
        this.tvKnowGuide = shapeTextView2;
        this.tvRemove = textView;
    }

    @NonNull
    public static ClockInGuideTwoBinding bind(@NonNull View view) {
        // i tracks the ID being searched, and the lookups are nested. The first ID not found, in
        // the order ivArrow, ivFingerCircle, ivFingerClick, tvGuideTeamTip, tvKnowGuide, tvRemove,
        // is the one the exception names.
        int i = R.id.ivArrow;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, i);
        if (imageView != null) {
            i = R.id.ivFingerCircle;
            ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, i);
            if (imageView2 != null) {
                i = R.id.ivFingerClick;
                ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(view, i);
                if (imageView3 != null) {
                    i = R.id.tvGuideTeamTip;
                    ShapeTextView shapeTextView = (ShapeTextView) ViewBindings.findChildViewById(view, i);
                    if (shapeTextView != null) {
                        i = R.id.tvKnowGuide;
                        ShapeTextView shapeTextView2 = (ShapeTextView) ViewBindings.findChildViewById(view, i);
                        if (shapeTextView2 != null) {
                            i = R.id.tvRemove;
                            TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
                            if (textView != null) {
                                // Casting the root to ConstraintLayout fails with
                                // ClassCastException if the layout's top-level view is of another
                                // type.
                                return new ClockInGuideTwoBinding((ConstraintLayout) view, imageView, imageView2, imageView3, shapeTextView, shapeTextView2, textView);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static ClockInGuideTwoBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.root;
    }

    @NonNull
    public static ClockInGuideTwoBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // Inflated unattached so that the call returns the new root itself; viewGroup only
        // supplies LayoutParams, and attaching happens below.
        View inflate = layoutInflater.inflate(R.layout.habit_layout_clock_in_guide_two, viewGroup, false);
        if (z) {
            // Requires a non-null viewGroup when z is true; the view is attached before bind, so
            // it stays in the parent even if bind throws.
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
