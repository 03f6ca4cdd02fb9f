/*
 * Wraps an inflated fragment_login layout whose root is a FrameLayout and exposes that root under
 * two fields. Both inflate overloads parse the layout and pass the result to bind, which checks
 * for null, casts and builds the holder; there are no child lookups.
 */
package com.youth.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.youth.login.R;

public final class FragmentLoginBinding implements ViewBinding {
    @NonNull
    public final FrameLayout root;

    @NonNull
    public final FrameLayout rootLayout;

    public FragmentLoginBinding(@NonNull FrameLayout root, @NonNull FrameLayout rootLayout) {
        this.root = root;
        this.rootLayout = rootLayout;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return root;
    }

    @NonNull
    public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false still lets a non-null parent supply layout params, and
        // the addView below attaches only on request.
        View root = inflater.inflate(R.layout.fragment_login, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentLoginBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The same view backs both root and rootLayout; a root of another type fails here with
        // ClassCastException.
        FrameLayout rootLayout = (FrameLayout) rootView;

        return new FragmentLoginBinding((FrameLayout) rootView, rootLayout);
    }
}
