/*
 * Wraps the fragment_booktoplist layout, a LinearLayout root with one RecyclerView child exposed
 * as bookRecyclerView. Both inflate overloads build the tree and hand it to bind, which looks up
 * the child and either returns a filled binding or throws.
 */
package com.youth.circle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.youth.circle.R;

public final class FragmentBooktoplistBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final RecyclerView bookRecyclerView;

    public FragmentBooktoplistBinding(@NonNull LinearLayout rootView,
            @NonNull RecyclerView bookRecyclerView) {
        this.rootView = rootView;
        this.bookRecyclerView = bookRecyclerView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentBooktoplistBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentBooktoplistBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false still lets the inflater use parent for layout params, while attaching
        // happens separately below; attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_booktoplist, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentBooktoplistBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id for the error message.
        int id;
        missingId: {
            id = R.id.book_rv;
            RecyclerView bookRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (bookRecyclerView == null) {
                break missingId;
            }

            // The root is cast, so a root that is not a LinearLayout fails with ClassCastException
            // rather than the missing-view error.
            return new FragmentBooktoplistBinding((LinearLayout) rootView, bookRecyclerView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
