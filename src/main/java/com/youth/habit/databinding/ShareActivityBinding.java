/*
 * Provides typed references to the two required children of habit_activity_share: a TabIndicator
 * and a ViewPager. inflate creates the tree and calls bind, which checks poster_share_tabLayout
 * first and teamShareViewPager second. Binding succeeds only when both are found. Otherwise a
 * NullPointerException names the first id that was missing.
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
import androidx.viewpager.widget.ViewPager;

import com.android.common.style.widget.indicator.TabIndicator;
import com.youth.habit.R;

public final class ShareActivityBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final TabIndicator tabIndicator;

    @NonNull
    public final ViewPager teamViewPager;

    /**
     * Stores the three views as given. Only bind ensures they came from one tree and are non-null.
     */
    public ShareActivityBinding(@NonNull ConstraintLayout rootLayout, @NonNull TabIndicator tabIndicator, @NonNull ViewPager teamViewPager) {
        this.rootLayout = rootLayout;
        this.tabIndicator = tabIndicator;
        this.teamViewPager = teamViewPager;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ShareActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is passed, so the root's XML layout attributes are ignored until a container
        // supplies LayoutParams.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ShareActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent without attaching gives the root parent-type LayoutParams;
        // addView then needs parent to be non-null.
        View root = inflater.inflate(R.layout.habit_activity_share, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ShareActivityBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress, so the exception names whichever view was
        // missing.
        int id;
        missingId: {
            id = R.id.poster_share_tabLayout;
            TabIndicator tabIndicator = (TabIndicator) ViewBindings.findChildViewById(rootView, id);
            if (tabIndicator != null) {
                id = R.id.teamShareViewPager;
                // Looked up only after the tab indicator is found. If both ids are absent, only
                // poster_share_tabLayout appears in the message.
                ViewPager teamViewPager = (ViewPager) ViewBindings.findChildViewById(rootView, id);
                if (teamViewPager != null) {
                    // Casts rootView to ConstraintLayout, which throws ClassCastException for a
                    // layout with a different root type.
                    return new ShareActivityBinding((ConstraintLayout) rootView, tabIndicator, teamViewPager);
                }
            }
        }
        // Example: with the tab indicator present but no teamShareViewPager child, id is
        // R.id.teamShareViewPager, and the message ends with package:id/teamShareViewPager.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
