/*
 * Holds the views of the fragment_welfaremultiple layout: a StateLayout root and the RecyclerView
 * inside it. inflate creates the layout and calls bind, which requires that one child and the root
 * type.
 */
package com.youth.welfare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.common.style.status.statuslayout.StateLayout;
import com.youth.welfare.R;

public final class WelfareMultipleBinding implements ViewBinding {

    @NonNull
    public final StateLayout rootLayout;

    @NonNull
    public final RecyclerView recyclerView;

    public WelfareMultipleBinding(@NonNull StateLayout rootLayout, @NonNull RecyclerView recyclerView) {
        this.rootLayout = rootLayout;
        this.recyclerView = recyclerView;
    }

    @NonNull
    @Override
    public StateLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static WelfareMultipleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WelfareMultipleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with the parent but attachToRoot false returns the layout root with layout
        // parameters for that parent; the later addView is optional and requires a non-null
        // parent.
        View root = inflater.inflate(R.layout.fragment_welfaremultiple, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WelfareMultipleBinding bind(@NonNull View rootView) {
        // With a single required child, a null result throws straight away with the resource name
        // of recyclerView.
        int id = R.id.recyclerView;
        RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
        if (recyclerView == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The cast comes after the lookup, so a wrong root type surfaces as a ClassCastException
        // only once the RecyclerView has been found.
        return new WelfareMultipleBinding((StateLayout) rootView, recyclerView);
    }
}
