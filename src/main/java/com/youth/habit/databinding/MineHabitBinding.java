/*
 * Gives typed access to the two child views of the mine-habit activity layout: a tab indicator and
 * a ViewPager2. Both inflate overloads inflate that layout and delegate to bind. bind looks up
 * each child in order and throws naming the first missing id, so callers get a holder only when
 * both views exist.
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
import androidx.viewpager2.widget.ViewPager2;

import com.android.common.style.widget.indicator.TabIndicator;
import com.youth.habit.R;

public final class MineHabitBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TabIndicator tabIndicator;

    @NonNull
    public final ViewPager2 myHabitViewpager;

    public MineHabitBinding(@NonNull ConstraintLayout rootView, @NonNull TabIndicator tabIndicator,
            @NonNull ViewPager2 myHabitViewpager) {
        this.rootView = rootView;
        this.tabIndicator = tabIndicator;
        this.myHabitViewpager = myHabitViewpager;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MineHabitBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MineHabitBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.habit_activity_mine, parent, false);
        // attachToParent true needs a non-null parent, because the view is added by hand after
        // being inflated detached.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MineHabitBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The field is named tabIndicator although the layout id is mine_habit_tabLayout, so
            // searching the layout for the field name finds nothing.
            id = R.id.mine_habit_tabLayout;
            TabIndicator tabIndicator = ViewBindings.findChildViewById(rootView, id);
            if (tabIndicator == null) {
                break missingId;
            }

            id = R.id.myHabitViewpager;
            ViewPager2 myHabitViewpager = ViewBindings.findChildViewById(rootView, id);
            if (myHabitViewpager == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout without a check, so the layout's root element
            // has to be one.
            return new MineHabitBinding((ConstraintLayout) rootView, tabIndicator, myHabitViewpager);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
