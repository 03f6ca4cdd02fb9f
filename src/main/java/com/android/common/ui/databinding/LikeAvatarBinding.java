/*
 * Binds the like_avatar layout, whose root view is itself the ImageView, so getRoot and avatar
 * return the same object. The two-argument inflate inflates without attaching, adds the view to
 * the parent only when asked, then passes the root to bind, which casts it directly with no child
 * lookup.
 */
package com.android.common.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.common.ui.R;

public final class LikeAvatarBinding implements ViewBinding {
    @NonNull
    public final ImageView rootView;

    @NonNull
    public final ImageView avatar;

    public LikeAvatarBinding(@NonNull ImageView rootView, @NonNull ImageView avatar) {
        this.rootView = rootView;
        this.avatar = avatar;
    }

    @Override
    @NonNull
    public ImageView getRoot() {
        return rootView;
    }

    @NonNull
    public static LikeAvatarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LikeAvatarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent while attachToParent is false lets the parent supply layout params
        // while the view stays detached. When attachToParent is true, parent must be non-null for
        // the addView call.
        View root = inflater.inflate(R.layout.like_avatar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LikeAvatarBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The root is cast to ImageView, so a layout whose root has another type fails here with
        // ClassCastException.
        ImageView avatar = (ImageView) rootView;

        return new LikeAvatarBinding((ImageView) rootView, avatar);
    }
}
