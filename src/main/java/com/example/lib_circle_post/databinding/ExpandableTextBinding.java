/*
 * Binds the item_circles_expandable_text layout, whose root view is itself an ExpandableTextView,
 * so there are no child lookups. bind casts the root and stores it in both fields, and the inflate
 * overloads inflate the layout detached, optionally attach it, and then pass the root to bind.
 */
package com.example.lib_circle_post.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.common.ui.expandable.ExpandableTextView;
import com.example.lib_circle_post.R;

public final class ExpandableTextBinding implements ViewBinding {
    @NonNull
    public final ExpandableTextView rootView;

    /**
     * bind sets this to the same object as rootView.
     */
    @NonNull
    public final ExpandableTextView textView;

    public ExpandableTextBinding(@NonNull ExpandableTextView rootView, @NonNull ExpandableTextView textView) {
        this.rootView = rootView;
        this.textView = textView;
    }

    @Override
    @NonNull
    public ExpandableTextView getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ExpandableTextBinding bind(@NonNull View rootView) {
        // Without this check a null root would pass the cast, since casting null succeeds, and
        // produce a binding holding null. The check makes it throw with the parameter name as the
        // message instead.
        if (rootView != null) {
            ExpandableTextView textView = (ExpandableTextView) rootView;
            return new ExpandableTextBinding(textView, textView);
        }
        throw new NullPointerException("rootView");
    }

    @NonNull
    public static ExpandableTextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ExpandableTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The root must be an ExpandableTextView, or the cast in bind throws ClassCastException.
        View root = inflater.inflate(R.layout.item_circles_expandable_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
