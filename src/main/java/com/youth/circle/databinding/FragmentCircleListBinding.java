/*
 * Wraps the fragment_circle_list layout, whose root is itself a PersistentRecyclerView, so no
 * child lookups are made. inflate and bind both produce a binding whose two fields hold the same
 * view.
 */
package com.youth.circle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.common.ui.behavior.PersistentRecyclerView;
import com.youth.circle.R;

public final class FragmentCircleListBinding implements ViewBinding {
    @NonNull
    public final PersistentRecyclerView rootView;

    @NonNull
    public final PersistentRecyclerView recyclerView;

    public FragmentCircleListBinding(@NonNull PersistentRecyclerView rootView,
            @NonNull PersistentRecyclerView recyclerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public PersistentRecyclerView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentCircleListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCircleListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_circle_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCircleListBinding bind(@NonNull View rootView) {
        // Checked explicitly despite the annotation, so a null argument fails with a
        // NullPointerException naming rootView rather than later at the cast.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The layout root is the list, so no id lookup happens; a root of any other type throws
        // ClassCastException here.
        PersistentRecyclerView recyclerView = (PersistentRecyclerView) rootView;

        return new FragmentCircleListBinding((PersistentRecyclerView) rootView, recyclerView);
    }
}
