/*
 * Binds the fragment_welfare_multiplecontainer layout: a LinearLayout root holding a tab indicator
 * and a ViewPager2. inflate builds the layout and passes the root to bind, which requires both
 * children and throws naming the first one it cannot find. This class only exposes the two views;
 * linking the indicator to the pager is not done here.
 */
package com.youth.welfare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.android.common.style.widget.indicator.TabIndicator;
import com.youth.welfare.R;

public final class WelfareMultipleContainerBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final TabIndicator tabLayout;

    /**
     * Found under id viewpager2, which differs from the field name, so search the layout by that
     * id.
     */
    @NonNull
    public final ViewPager2 viewPager;

    public WelfareMultipleContainerBinding(@NonNull LinearLayout rootLayout, @NonNull TabIndicator tabLayout,
            @NonNull ViewPager2 viewPager) {
        this.rootLayout = rootLayout;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static WelfareMultipleContainerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WelfareMultipleContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent informs layout parameters only at inflation; attaching is a separate addView
        // that needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_welfare_multiplecontainer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WelfareMultipleContainerBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // tabLayout is checked before viewpager2; if the indicator is missing, the pager is
            // never looked up and the error names tabLayout.
            id = R.id.tabLayout;
            TabIndicator tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout != null) {
                id = R.id.viewpager2;
                ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
                if (viewPager != null) {
                    return new WelfareMultipleContainerBinding((LinearLayout) rootView, tabLayout, viewPager);
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
