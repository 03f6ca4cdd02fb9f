/*
 * Collects the views of the activity_welfare_userinfo layout: an app bar with a toolbar, a
 * coordinator layout, a swipe-refresh container, a list frame with its title view, a floating
 * action button, and two included sub-layouts. inflate creates the layout and passes the root to
 * bind. bind looks up eight children by id in a fixed order and turns two of them into nested
 * bindings by calling their own bind methods. It returns the holder only if every lookup succeeds;
 * otherwise it throws naming the first missing id.
 */
package com.youth.welfare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.common.style.refresh.SwipeRefreshLayout;
import com.android.common.ui.databinding.ToolbarTitleBinding;
import com.android.widget.view.FloatActionButton;
import com.google.android.material.appbar.AppBarLayout;
import com.youth.welfare.R;
import com.youth.welfare.view.widget.ModuleTitleView;

public final class WelfareUserInfoBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final AppBarLayout appBarLayout;

    @NonNull
    public final FrameLayout listFrame;

    @NonNull
    public final ModuleTitleView listTitleView;

    @NonNull
    public final FloatActionButton nextButton;

    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    /**
     * A CoordinatorLayout found by id beneath the root, not the root itself; the root is held in
     * rootLayout.
     */
    @NonNull
    public final CoordinatorLayout thumbsDetailRoot;

    @NonNull
    public final Toolbar toolbar;

    /**
     * Not a view but a nested binding built from the view under toolbar_view, so its fields reach
     * into that included layout.
     */
    @NonNull
    public final ToolbarTitleBinding toolbarView;

    /**
     * Nested binding over the view at userInfo_header_view, built by UserInfoHeaderBinding.bind.
     */
    @NonNull
    public final UserInfoHeaderBinding userInfoHeaderView;

    public WelfareUserInfoBinding(@NonNull ConstraintLayout rootLayout, @NonNull AppBarLayout appBarLayout,
            @NonNull FrameLayout listFrame, @NonNull ModuleTitleView listTitleView,
            @NonNull FloatActionButton nextButton, @NonNull SwipeRefreshLayout refreshLayout,
            @NonNull CoordinatorLayout thumbsDetailRoot, @NonNull Toolbar toolbar,
            @NonNull ToolbarTitleBinding toolbarView, @NonNull UserInfoHeaderBinding userInfoHeaderView) {
        this.rootLayout = rootLayout;
        this.appBarLayout = appBarLayout;
        this.listFrame = listFrame;
        this.listTitleView = listTitleView;
        this.nextButton = nextButton;
        this.refreshLayout = refreshLayout;
        this.thumbsDetailRoot = thumbsDetailRoot;
        this.toolbar = toolbar;
        this.toolbarView = toolbarView;
        this.userInfoHeaderView = userInfoHeaderView;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static WelfareUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WelfareUserInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is used only for layout parameters here; the root is attached by addView when
        // requested, which requires a non-null parent.
        View root = inflater.inflate(R.layout.activity_welfare_userinfo, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WelfareUserInfoBinding bind(@NonNull View rootView) {
        int id;
        // Eight lookups run in order, and any null ends the block with id naming that view, such
        // as next_btn when the first three were found but the button was not.
        missingId: {
            id = R.id.appBarLayout;
            AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
            if (appBarLayout != null) {
                id = R.id.list_fl;
                FrameLayout listFrame = ViewBindings.findChildViewById(rootView, id);
                if (listFrame != null) {
                    id = R.id.list_titleView;
                    ModuleTitleView listTitleView = ViewBindings.findChildViewById(rootView, id);
                    if (listTitleView != null) {
                        id = R.id.next_btn;
                        FloatActionButton nextButton = ViewBindings.findChildViewById(rootView, id);
                        if (nextButton != null) {
                            id = R.id.refresh_layout;
                            SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
                            if (refreshLayout != null) {
                                id = R.id.thumbs_detail_root;
                                CoordinatorLayout thumbsDetailRoot = ViewBindings.findChildViewById(rootView, id);
                                if (thumbsDetailRoot != null) {
                                    id = R.id.toolbar;
                                    Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
                                    if (toolbar != null) {
                                        id = R.id.toolbar_view;
                                        View toolbarView = ViewBindings.findChildViewById(rootView, id);
                                        if (toolbarView != null) {
                                            // ToolbarTitleBinding.bind is called as soon as
                                            // toolbar_view is found, before userInfo_header_view
                                            // is looked up, so the included layout is stored as
                                            // its own binding rather than as a bare view.
                                            ToolbarTitleBinding binding_toolbarView = ToolbarTitleBinding.bind(toolbarView);
                                            id = R.id.userInfo_header_view;
                                            View userInfoHeaderView = ViewBindings.findChildViewById(rootView, id);
                                            if (userInfoHeaderView != null) {
                                                // The header follows the same pattern: the found
                                                // view is wrapped by UserInfoHeaderBinding.bind
                                                // before the outer holder is built.
                                                UserInfoHeaderBinding binding_userInfoHeaderView = UserInfoHeaderBinding.bind(userInfoHeaderView);
                                                // The root cast comes last, so a root that is not a
                                                // ConstraintLayout fails only after all children and
                                                // nested bindings have been resolved.
                                                return new WelfareUserInfoBinding((ConstraintLayout) rootView, appBarLayout,
                                                        listFrame, listTitleView, nextButton, refreshLayout,
                                                        thumbsDetailRoot, toolbar, binding_toolbarView,
                                                        binding_userInfoHeaderView);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the stored int id into a
        // readable name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
