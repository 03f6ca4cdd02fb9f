/*
 * Binds the habit_activity_habit_detail layout: an app bar with a collapsing toolbar and a
 * toolbar, a tab indicator, a ViewPager2, a swipe-refresh layout and an included bottom section.
 * bind looks up each required view by id in order and wraps the bottom section in its own
 * DetailBottomTitleBinding before constructing this binding. The first absent view stops the
 * process with an exception that names its id.
 */
package com.youth.habit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.android.common.style.refresh.SwipeRefreshLayout;
import com.android.common.style.widget.indicator.TabIndicator;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.youth.habit.R;

public final class HabitDetailBinding implements ViewBinding {
    @NonNull
    public final AppBarLayout appBarLayout;
    @NonNull
    public final CollapsingToolbarLayout collapsingToolbarLayout;
    @NonNull
    public final TabIndicator habitDetailTab;
    @NonNull
    public final ViewPager2 habitDetailViewPager;
    @NonNull
    public final SwipeRefreshLayout refreshLayout;
    @NonNull
    public final ConstraintLayout rootView;
    /**
     * A nested binding for the included bottom layout rather than a raw view; that layout's
     * children are reached through this object.
     */
    @NonNull
    public final DetailBottomTitleBinding layoutHabitBottom;
    @NonNull
    public final Toolbar toolBar;

    /**
     * Parameter order differs from field order: the nested bottom binding comes before the
     * collapsing toolbar. Positional callers must follow this signature, as bind does.
     */
    public HabitDetailBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout appBarLayout, @NonNull TabIndicator habitDetailTab, @NonNull ViewPager2 habitDetailViewPager, @NonNull DetailBottomTitleBinding layoutHabitBottom, @NonNull CollapsingToolbarLayout collapsingToolbarLayout, @NonNull SwipeRefreshLayout refreshLayout, @NonNull Toolbar toolBar) {
        this.rootView = rootView;
        this.appBarLayout = appBarLayout;
        this.habitDetailTab = habitDetailTab;
        this.habitDetailViewPager = habitDetailViewPager;
        this.refreshLayout = refreshLayout;
        this.layoutHabitBottom = layoutHabitBottom;
        this.collapsingToolbarLayout = collapsingToolbarLayout;
        this.toolBar = toolBar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HabitDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HabitDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only. Attaching happens just below, so a null parent
        // combined with attachToParent true fails at addView.
        View root = inflater.inflate(R.layout.habit_activity_habit_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HabitDetailBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup sets id first and breaks out of this block on null, so the error path below
        // reports the first view that could not be found.
        missingId: {
        id = R.id.appBarLayout;
        AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
        if (appBarLayout == null) {
            break missingId;
        }
        id = R.id.habitDetailTab;
        TabIndicator habitDetailTab = (TabIndicator) ViewBindings.findChildViewById(rootView, id);
        if (habitDetailTab == null) {
            break missingId;
        }
        id = R.id.habitDetailViewPager;
        ViewPager2 habitDetailViewPager = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
        if (habitDetailViewPager == null) {
            break missingId;
        }
        id = R.id.layout_habit_bottom;
        // Fetched as a plain View because it is the root of an included layout; its concrete type
        // is left to DetailBottomTitleBinding.
        View layoutHabitBottom = ViewBindings.findChildViewById(rootView, id);
        if (layoutHabitBottom == null) {
            break missingId;
        }
        // This runs before the remaining lookups. Whatever the nested bind does has already
        // happened even if a later view, such as toolBar, turns out to be missing.
        DetailBottomTitleBinding binding = DetailBottomTitleBinding.bind(layoutHabitBottom);

        id = R.id.mCollapsingToolbarLayout;
        CollapsingToolbarLayout collapsingToolbarLayout = (CollapsingToolbarLayout) ViewBindings.findChildViewById(rootView, id);
        if (collapsingToolbarLayout == null) {
            break missingId;
        }
        id = R.id.refreshLayout;
        SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
        if (refreshLayout == null) {
            break missingId;
        }
        id = R.id.toolBar;
        Toolbar toolBar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
        if (toolBar == null) {
            break missingId;
        }
        // Casting the root means a layout whose top level is not a ConstraintLayout fails here
        // with ClassCastException.
        return new HabitDetailBinding((ConstraintLayout) rootView, appBarLayout, habitDetailTab, habitDetailViewPager, binding, collapsingToolbarLayout, refreshLayout, toolBar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
