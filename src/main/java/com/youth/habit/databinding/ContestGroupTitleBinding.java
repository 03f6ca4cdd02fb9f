/*
 * Gives typed access to the two TextViews of the habit_item_contest_group_title layout under a
 * ConstraintLayout root. bind looks up tvGroupMore, then tvGroupUnit, and constructs the binding
 * only when both exist. Either inflate overload inflates the layout, optionally adds it to a
 * parent and then binds it.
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

import com.youth.habit.R;

public final class ContestGroupTitleBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final TextView tvGroupMore;
    @NonNull
    public final TextView tvGroupUnit;

    /**
     * Both text parameters are TextView, so swapping them would compile; the order must stay
     * tvGroupMore then tvGroupUnit, as passed by bind.
     */
    public ContestGroupTitleBinding(@NonNull ConstraintLayout constraintLayout, @NonNull TextView textView, @NonNull TextView textView2) {
        this.root = constraintLayout;
        this.tvGroupMore = textView;
        this.tvGroupUnit = textView2;
    }

    @NonNull
    public static ContestGroupTitleBinding bind(@NonNull View view) {
        // i is updated before each lookup, so if tvGroupMore is found but tvGroupUnit is not, the
        // message names tvGroupUnit.
        int i = R.id.tvGroupMore;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
        if (textView != null) {
            i = R.id.tvGroupUnit;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, i);
            if (textView2 != null) {
                return new ContestGroupTitleBinding((ConstraintLayout) view, textView, textView2);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static ContestGroupTitleBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.root;
    }

    @NonNull
    public static ContestGroupTitleBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // Inflated with attachToRoot false so the returned view is the item root even when a
        // parent is passed.
        View inflate = layoutInflater.inflate(R.layout.habit_item_contest_group_title, viewGroup, false);
        if (z) {
            // Adding needs a non-null viewGroup; the view is attached before bind, so it stays
            // attached if bind throws.
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
