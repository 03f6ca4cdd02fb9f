/*
 * Binds the fragment_circle_tab layout: a SwipeRefreshLayout root holding an app bar, a ViewPager2
 * and a TabIndicator. Callers inflate it or bind an existing view; bind finds the three children
 * by id in a fixed order and stores the root twice, as rootView and as swipeRefresh. Any missing
 * child aborts the binding with an exception naming that child's resource.
 */
package com.youth.circle.databinding;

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
import com.youth.circle.R;

public final class FragmentCircleTabBinding implements ViewBinding {
    @NonNull
    public final SwipeRefreshLayout rootView;

    @NonNull
    public final AppBarLayout appBarLayout;

    @NonNull
    public final ViewPager2 circlePager;

    @NonNull
    public final TabIndicator tabIndicator;

    @NonNull
    public final SwipeRefreshLayout swipeRefresh;

    public FragmentCircleTabBinding(@NonNull SwipeRefreshLayout rootView,
            @NonNull AppBarLayout appBarLayout, @NonNull ViewPager2 circlePager,
            @NonNull TabIndicator tabIndicator, @NonNull SwipeRefreshLayout swipeRefresh) {
        this.rootView = rootView;
        this.appBarLayout = appBarLayout;
        this.circlePager = circlePager;
        this.tabIndicator = tabIndicator;
        this.swipeRefresh = swipeRefresh;
    }

    @Override
    @NonNull
    public SwipeRefreshLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentCircleTabBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCircleTabBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params here; attaching happens below and needs a non-null
        // parent when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_circle_tab, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCircleTabBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id for the error message.
        int id;
        // The checks run app bar, pager, tab indicator; the first one not found leaves its id in
        // id when the block is exited, so the error names that one. For example, if the pager is
        // absent, tabIndicator is never searched and the message reports circlePager.
        missingId: {
            id = R.id.app_barLayout;
            AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
            if (appBarLayout == null) {
                break missingId;
            }

            id = R.id.circlePager;
            ViewPager2 circlePager = ViewBindings.findChildViewById(rootView, id);
            if (circlePager == null) {
                break missingId;
            }

            id = R.id.circle_tabLayout;
            TabIndicator tabIndicator = ViewBindings.findChildViewById(rootView, id);
            if (tabIndicator == null) {
                break missingId;
            }

            // The refresh layout is the root itself, so it is cast rather than looked up; rootView
            // and swipeRefresh end up referring to the same object.
            SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) rootView;

            return new FragmentCircleTabBinding((SwipeRefreshLayout) rootView, appBarLayout,
                    circlePager, tabIndicator, swipeRefresh);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
