/*
 * Binds the fragment_informationlist layout, whose root is a StateLayout containing a
 * RecyclerView. inflate creates the layout and forwards its root to bind, which checks for the
 * single required child.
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

public final class InformationListBinding implements ViewBinding {

    @NonNull
    public final StateLayout rootLayout;

    @NonNull
    public final RecyclerView recyclerView;

    public InformationListBinding(@NonNull StateLayout rootLayout, @NonNull RecyclerView recyclerView) {
        this.rootLayout = rootLayout;
        this.recyclerView = recyclerView;
    }

    @NonNull
    @Override
    public StateLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static InformationListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static InformationListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating against the parent without attaching gives the root fitting layout parameters;
        // the optional addView afterwards needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_informationlist, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static InformationListBinding bind(@NonNull View rootView) {
        // Only one child is needed, so no labeled block is used: a missing recyclerView id throws
        // at once with that resource name.
        int id = R.id.recyclerView;
        RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
        if (recyclerView == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The root must be a StateLayout for this cast to succeed.
        return new InformationListBinding((StateLayout) rootView, recyclerView);
    }
}
