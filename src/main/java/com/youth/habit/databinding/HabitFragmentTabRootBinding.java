/*
 * Binds the habit_fragment_tab_root_habit layout. Its SwipeRefreshLayout root holds an app bar, a
 * tab indicator, a ViewPager2 and a TodayHabitProgressLayout. bind resolves these children by id
 * in order and throws at the first one missing. The refresh layout is never looked up; it is taken
 * from the root itself.
 */
package com.youth.habit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.android.common.style.refresh.SwipeRefreshLayout;
import com.android.common.style.widget.indicator.TabIndicator;
import com.google.android.material.appbar.AppBarLayout;
import com.youth.habit.R;
import com.youth.habit.view.widget.TodayHabitProgressLayout;

public final class HabitFragmentTabRootBinding implements ViewBinding {
    @NonNull
    public final AppBarLayout appBarLayout;
    @NonNull
    public final TabIndicator habitRootTabLayout;
    @NonNull
    public final ViewPager2 habitViewpager;
    /**
     * This is the same object as rootView, because bind fills both fields from the cast root.
     */
    @NonNull
    public final SwipeRefreshLayout refreshLayout;
    @NonNull
    public final SwipeRefreshLayout rootView;
    @NonNull
    public final TodayHabitProgressLayout todayHabitProgressLayout;

    public HabitFragmentTabRootBinding(@NonNull SwipeRefreshLayout rootView, @NonNull AppBarLayout appBarLayout, @NonNull TabIndicator habitRootTabLayout, @NonNull ViewPager2 habitViewpager, @NonNull SwipeRefreshLayout refreshLayout, @NonNull TodayHabitProgressLayout todayHabitProgressLayout) {
        this.rootView = rootView;
        this.appBarLayout = appBarLayout;
        this.habitRootTabLayout = habitRootTabLayout;
        this.habitViewpager = habitViewpager;
        this.refreshLayout = refreshLayout;
        this.todayHabitProgressLayout = todayHabitProgressLayout;
    }

    @Override
    @NonNull
    public SwipeRefreshLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HabitFragmentTabRootBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HabitFragmentTabRootBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here. Attaching follows below, and it needs a
        // non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.habit_fragment_tab_root_habit, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HabitFragmentTabRootBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
        // The layout id is app_barLayout even though the field is named appBarLayout, and the
        // lookup follows the id.
        id = R.id.app_barLayout;
        AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
        if (appBarLayout == null) {
            break missingId;
        }
        id = R.id.habitRootTabLayout;
        TabIndicator habitRootTabLayout = (TabIndicator) ViewBindings.findChildViewById(rootView, id);
        if (habitRootTabLayout == null) {
            break missingId;
        }
        id = R.id.habitViewpager;
        ViewPager2 habitViewpager = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
        if (habitViewpager == null) {
            break missingId;
        }
        // The root is cast rather than searched for, and id is not reassigned. A root of the wrong
        // type therefore fails with ClassCastException instead of the missing-view message.
        SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) rootView;
        id = R.id.todayHabitProgressLayout;
        TodayHabitProgressLayout todayHabitProgressLayout = (TodayHabitProgressLayout) ViewBindings.findChildViewById(rootView, id);
        if (todayHabitProgressLayout == null) {
            break missingId;
        }
        // The root object fills two fields here: once as rootView and once as refreshLayout.
        return new HabitFragmentTabRootBinding((SwipeRefreshLayout) rootView, appBarLayout, habitRootTabLayout, habitViewpager, refreshLayout, todayHabitProgressLayout);
        }
        // Reached only through a break. id then holds the last assigned id, for example
        // todayHabitProgressLayout if that view is the one absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
