/*
 * Binds the fragment_welfarelist layout, whose root is itself a RecyclerView, so no child lookup
 * is needed and both fields refer to that same root object.
 */
package com.youth.welfare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.youth.welfare.R;

import java.util.Objects;

public final class WelfareListBinding implements ViewBinding {

    @NonNull
    public final RecyclerView rootLayout;

    @NonNull
    public final RecyclerView recyclerView;

    public WelfareListBinding(@NonNull RecyclerView rootLayout, @NonNull RecyclerView recyclerView) {
        this.rootLayout = rootLayout;
        this.recyclerView = recyclerView;
    }

    @NonNull
    @Override
    public RecyclerView getRoot() {
        return rootLayout;
    }

    @NonNull
    public static WelfareListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WelfareListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent supplies layout parameters only; attaching is done by addView when requested
        // and then needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_welfarelist, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WelfareListBinding bind(@NonNull View rootView) {
        // Unlike the other bind methods here, this checks only the argument itself; a null
        // rootView fails here with a NullPointerException whose message is rootView.
        Objects.requireNonNull(rootView, "rootView");

        // The cast fails with a ClassCastException if the root is not a RecyclerView.
        RecyclerView recyclerView = (RecyclerView)rootView;

        return new WelfareListBinding((RecyclerView) rootView, recyclerView);
    }
}
