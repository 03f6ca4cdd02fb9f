/*
 * Wraps the item_input layout, whose root is itself an EditText with no looked-up children, so the
 * holder has a single field. The inflate overloads parse the layout and pass it to bind, which
 * rejects null and casts the root.
 */
package com.youth.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.youth.login.R;

public final class ItemInputBinding implements ViewBinding {
    @NonNull
    public final EditText root;

    public ItemInputBinding(@NonNull EditText root) {
        this.root = root;
    }

    @Override
    @NonNull
    public EditText getRoot() {
        return root;
    }

    @NonNull
    public static ItemInputBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemInputBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_input, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemInputBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root that is not an EditText fails here with ClassCastException instead of producing a
        // holder.
        return new ItemInputBinding((EditText) rootView);
    }
}
