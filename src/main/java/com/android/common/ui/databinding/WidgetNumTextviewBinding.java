/*
 * Binds the widget_num_textview layout, whose root is itself the ShapeTextView, so getRoot and
 * text return the same view. The two-argument inflate inflates without attaching, adds the result
 * to the parent only when asked, and hands it to bind, which casts the root with no child lookup.
 */
package com.android.common.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.common.ui.R;
import com.hjq.shape.view.ShapeTextView;

public final class WidgetNumTextviewBinding implements ViewBinding {
    @NonNull
    public final ShapeTextView rootView;

    @NonNull
    public final ShapeTextView text;

    public WidgetNumTextviewBinding(@NonNull ShapeTextView rootView,
            @NonNull ShapeTextView text) {
        this.rootView = rootView;
        this.text = text;
    }

    @Override
    @NonNull
    public ShapeTextView getRoot() {
        return rootView;
    }

    @NonNull
    public static WidgetNumTextviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WidgetNumTextviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent while not attaching lets it supply layout params. When attachToParent
        // is true, the parent must be non-null for addView.
        View root = inflater.inflate(R.layout.widget_num_textview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WidgetNumTextviewBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root of any type other than ShapeTextView fails this cast with ClassCastException.
        ShapeTextView text = (ShapeTextView) rootView;

        return new WidgetNumTextviewBinding((ShapeTextView) rootView, text);
    }
}
