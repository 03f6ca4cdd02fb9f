/*
 * Turns an inflated ranking-screen layout into one object holding typed references to its required
 * views. inflate builds the tree from habit_activity_ranking and passes the root to bind. bind
 * looks up eight children by id in a fixed order and creates the binding only when every lookup
 * succeeds. The view under habit_item_team_rank_self is not stored as a plain View: it is wrapped
 * through TeamPeopleItemBinding.bind. Every field is final and set once, so an instance refers to
 * the views of exactly one tree.
 */
package com.youth.habit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.android.common.style.refresh.SwipeRefreshLayout;
import com.android.common.ui.behavior.PersistentCoordinatorLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.youth.habit.R;

public final class ActivityRankingBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final PersistentCoordinatorLayout coordinatorLayout;

    @NonNull
    public final FrameLayout rankBgLayout;

    @NonNull
    public final FrameLayout rankMineLayout;

    /**
     * Holds a nested binding instead of a View, so the children of the included row are reached
     * through it.
     */
    @NonNull
    public final TeamPeopleItemBinding selfRankItem;

    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    @NonNull
    public final ImageView rankBgImage;

    @NonNull
    public final AppBarLayout appBarLayout;

    @NonNull
    public final ViewPager rankViewPager;

    /**
     * Stores the references without checking them; only bind guarantees that each one was actually
     * found in the tree.
     */
    public ActivityRankingBinding(@NonNull ConstraintLayout rootLayout, @NonNull PersistentCoordinatorLayout coordinatorLayout, @NonNull FrameLayout rankBgLayout, @NonNull FrameLayout rankMineLayout, @NonNull TeamPeopleItemBinding selfRankItem, @NonNull SwipeRefreshLayout refreshLayout, @NonNull ImageView rankBgImage, @NonNull AppBarLayout appBarLayout, @NonNull ViewPager rankViewPager) {
        this.rootLayout = rootLayout;
        this.coordinatorLayout = coordinatorLayout;
        this.rankBgLayout = rankBgLayout;
        this.rankMineLayout = rankMineLayout;
        this.selfRankItem = selfRankItem;
        this.refreshLayout = refreshLayout;
        this.rankBgImage = rankBgImage;
        this.appBarLayout = appBarLayout;
        this.rankViewPager = rankViewPager;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ActivityRankingBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, LayoutInflater ignores the root's XML layout attributes, so the
        // container that later receives the root must supply LayoutParams.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityRankingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach set to false lets the inflater build LayoutParams of parent's
        // type without attaching yet. When attachToParent is true, parent must be non-null,
        // because addView is called on it.
        View root = inflater.inflate(R.layout.habit_activity_ranking, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityRankingBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so after a failed lookup it still names the view that was
        // missing, and the exception below reports it.
        int id;
        missingId: {
            id = R.id.cl_root;
            // findChildViewById searches the children of rootView, not rootView itself, and
            // returns null when none has the id. The cast assumes the id sits on a
            // PersistentCoordinatorLayout.
            PersistentCoordinatorLayout coordinatorLayout = (PersistentCoordinatorLayout) ViewBindings.findChildViewById(rootView, id);
            if (coordinatorLayout != null) {
                id = R.id.fl_rank_bg;
                FrameLayout rankBgLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
                if (rankBgLayout != null) {
                    id = R.id.fl_rank_mine;
                    FrameLayout rankMineLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
                    if (rankMineLayout != null) {
                        id = R.id.habit_item_team_rank_self;
                        View selfRankView = ViewBindings.findChildViewById(rootView, id);
                        if (selfRankView != null) {
                            // The nested binding is created as soon as its root view is found,
                            // before the remaining four ids are checked.
                            TeamPeopleItemBinding selfRankItem = TeamPeopleItemBinding.bind(selfRankView);
                            id = R.id.habit_rank_refreshLayout;
                            SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
                            if (refreshLayout != null) {
                                id = R.id.iv_rank_bg;
                                ImageView rankBgImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                if (rankBgImage != null) {
                                    id = R.id.rank_app_barLayout;
                                    AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
                                    if (appBarLayout != null) {
                                        id = R.id.rankViewPager;
                                        ViewPager rankViewPager = (ViewPager) ViewBindings.findChildViewById(rootView, id);
                                        if (rankViewPager != null) {
                                            // Reached only after all eight lookups succeed. If
                                            // rootView is not a ConstraintLayout, this cast throws
                                            // ClassCastException.
                                            return new ActivityRankingBinding((ConstraintLayout) rootView, coordinatorLayout, rankBgLayout, rankMineLayout, selfRankItem, refreshLayout, rankBgImage, appBarLayout, rankViewPager);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if fl_rank_mine is absent, id still equals R.id.fl_rank_mine, so the message
        // ends with its full name in the form package:id/fl_rank_mine. Later ids are never
        // examined.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
