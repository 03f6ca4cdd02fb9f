/*
 * Holds typed references to the views of the habit sign-up activity layout, including a nested
 * binding for the included bottom-title section. Either inflate overload inflates the layout and
 * passes its root to bind, which is also the entry point for a view inflated elsewhere. bind
 * resolves eleven child ids one by one in a fixed order, and the first absent one stops the lookup
 * and becomes the id reported in the thrown exception. Only when all eleven are found is the
 * holder built, so a holder returned by bind has no null fields.
 */
package com.youth.habit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.android.common.style.refresh.SwipeRefreshLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.youth.habit.R;
import com.youth.habit.view.widget.HabitInClockHeadLayout;

public final class HabitSignUpBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppBarLayout appBarLayout;

    @NonNull
    public final FrameLayout circleFragmentContainer;

    @NonNull
    public final ViewPager2 habitSignUpViewPager;

    /**
     * This field is a binding for the included bottom section rather than a plain view, so that
     * section's children are reached through its own fields.
     */
    @NonNull
    public final SignUpBottomTitleBinding layoutHabitBottom;

    @NonNull
    public final ShapeLinearLayout llPerson;

    @NonNull
    public final CollapsingToolbarLayout mCollapsingToolbarLayout;

    @NonNull
    public final HabitInClockHeadLayout mHabitInClockHeadLayout;

    @NonNull
    public final FrameLayout personFragmentContainer;

    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    @NonNull
    public final Toolbar toolBar;

    @NonNull
    public final TextView tvTop5;

    public HabitSignUpBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout appBarLayout,
            @NonNull FrameLayout circleFragmentContainer, @NonNull ViewPager2 habitSignUpViewPager,
            @NonNull SignUpBottomTitleBinding layoutHabitBottom, @NonNull ShapeLinearLayout llPerson,
            @NonNull CollapsingToolbarLayout mCollapsingToolbarLayout,
            @NonNull HabitInClockHeadLayout mHabitInClockHeadLayout,
            @NonNull FrameLayout personFragmentContainer, @NonNull SwipeRefreshLayout refreshLayout,
            @NonNull Toolbar toolBar, @NonNull TextView tvTop5) {
        this.rootView = rootView;
        this.appBarLayout = appBarLayout;
        this.circleFragmentContainer = circleFragmentContainer;
        this.habitSignUpViewPager = habitSignUpViewPager;
        this.layoutHabitBottom = layoutHabitBottom;
        this.llPerson = llPerson;
        this.mCollapsingToolbarLayout = mCollapsingToolbarLayout;
        this.mHabitInClockHeadLayout = mHabitInClockHeadLayout;
        this.personFragmentContainer = personFragmentContainer;
        this.refreshLayout = refreshLayout;
        this.toolBar = toolBar;
        this.tvTop5 = tvTop5;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HabitSignUpBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflated root gets no layout parameters from a container and is left
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HabitSignUpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is passed only so the root's layout attributes become parameters for that
        // parent. Attaching happens in the next step, so attachToParent true with a null parent
        // fails in addView.
        View root = inflater.inflate(R.layout.habit_activity_habit_sign_up, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HabitSignUpBinding bind(@NonNull View rootView) {
        // id is declared outside the labeled block so that after any break it still holds the id
        // that was being looked up, and that id is what the error message reports.
        int id;
        missingId: {
            id = R.id.appBarLayout;
            AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
            if (appBarLayout == null) {
                break missingId;
            }

            id = R.id.circleFragmentContainer;
            FrameLayout circleFragmentContainer = ViewBindings.findChildViewById(rootView, id);
            if (circleFragmentContainer == null) {
                break missingId;
            }

            id = R.id.habitSignUpViewPager;
            ViewPager2 habitSignUpViewPager = ViewBindings.findChildViewById(rootView, id);
            if (habitSignUpViewPager == null) {
                break missingId;
            }

            id = R.id.layout_habit_bottom;
            // The include tag's view is found first as a plain View, so a null here means the
            // include itself is missing.
            View layoutHabitBottom = ViewBindings.findChildViewById(rootView, id);
            if (layoutHabitBottom == null) {
                break missingId;
            }
            // The nested bind resolves the included layout's own children and may throw its own
            // missing-view exception before the remaining ids here are checked.
            SignUpBottomTitleBinding binding_layoutHabitBottom = SignUpBottomTitleBinding.bind(layoutHabitBottom);

            id = R.id.llPerson;
            ShapeLinearLayout llPerson = ViewBindings.findChildViewById(rootView, id);
            if (llPerson == null) {
                break missingId;
            }

            id = R.id.mCollapsingToolbarLayout;
            CollapsingToolbarLayout mCollapsingToolbarLayout = ViewBindings.findChildViewById(rootView, id);
            if (mCollapsingToolbarLayout == null) {
                break missingId;
            }

            id = R.id.mHabitInClockHeadLayout;
            HabitInClockHeadLayout mHabitInClockHeadLayout = ViewBindings.findChildViewById(rootView, id);
            if (mHabitInClockHeadLayout == null) {
                break missingId;
            }

            id = R.id.personFragmentContainer;
            FrameLayout personFragmentContainer = ViewBindings.findChildViewById(rootView, id);
            if (personFragmentContainer == null) {
                break missingId;
            }

            id = R.id.refreshLayout;
            SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.toolBar;
            Toolbar toolBar = ViewBindings.findChildViewById(rootView, id);
            if (toolBar == null) {
                break missingId;
            }

            id = R.id.tv_top5;
            TextView tvTop5 = ViewBindings.findChildViewById(rootView, id);
            if (tvTop5 == null) {
                break missingId;
            }

            // The cast requires the layout root to be a ConstraintLayout; any other root type
            // raises a ClassCastException here.
            return new HabitSignUpBinding((ConstraintLayout) rootView, appBarLayout,
                    circleFragmentContainer, habitSignUpViewPager, binding_layoutHabitBottom, llPerson,
                    mCollapsingToolbarLayout, mHabitInClockHeadLayout, personFragmentContainer, refreshLayout,
                    toolBar, tvTop5);
        }
        // This line is reached only through a break. getResourceName turns the numeric id into its
        // package:type/entry name, so a missing toolBar, for example, yields a message ending in
        // id/toolBar.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
