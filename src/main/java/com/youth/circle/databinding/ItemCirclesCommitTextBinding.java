/*
 * Binds the item_circles_commit_text layout, whose root is itself the only view: an
 * ExpandableTextView with no children looked up. bind therefore does no id search. It checks for
 * null, casts the root, and exposes that view as both rootView and contentView.
 */
package com.youth.circle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.common.ui.expandable.ExpandableTextView;
import com.youth.circle.R;

import java.util.Objects;

public final class ItemCirclesCommitTextBinding implements ViewBinding {

    @NonNull
    public final ExpandableTextView rootView;

    /**
     * The same object as rootView, because bind passes the one cast view into both slots.
     */
    @NonNull
    public final ExpandableTextView contentView;

    public ItemCirclesCommitTextBinding(@NonNull ExpandableTextView rootView, @NonNull ExpandableTextView contentView) {
        this.rootView = rootView;
        this.contentView = contentView;
    }

    @Override
    @NonNull
    public ExpandableTextView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCirclesCommitTextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCirclesCommitTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_circles_commit_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCirclesCommitTextBinding bind(@NonNull View rootView) {
        // Rejects a null root before the cast, with a NullPointerException whose message is
        // "rootView".
        Objects.requireNonNull(rootView, "rootView");
        // Throws ClassCastException if the layout root is any other view type. This binding has no
        // missing-id path.
        ExpandableTextView contentView = (ExpandableTextView) rootView;
        return new ItemCirclesCommitTextBinding(contentView, contentView);
    }
}
