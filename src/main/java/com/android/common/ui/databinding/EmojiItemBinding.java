/*
 * Holds the views of the item_emoji layout, a SquareFrameLayout root and the ImageView with id
 * face_image, built either by inflating the layout or by binding an already inflated root.
 */
package com.android.common.ui.databinding;

import com.android.common.ui.R;

/**
 * description：表情
 */
public final class EmojiItemBinding implements androidx.viewbinding.ViewBinding {
    @androidx.annotation.NonNull
    public final com.android.common.style.view.SquareFrameLayout rootView;

    @androidx.annotation.NonNull
    public final android.widget.ImageView faceImage;

    public EmojiItemBinding(@androidx.annotation.NonNull com.android.common.style.view.SquareFrameLayout rootView, @androidx.annotation.NonNull android.widget.ImageView faceImage) {
        this.rootView = rootView;
        this.faceImage = faceImage;
    }

    @Override
    @androidx.annotation.NonNull
    public com.android.common.style.view.SquareFrameLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static EmojiItemBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static EmojiItemBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToParent false even when asked to attach, so the parent only
        // supplies layout params; the view is then added by hand, which needs a non-null parent
        // whenever attachToParent is true.
        android.view.View root = inflater.inflate(R.layout.item_emoji, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static EmojiItemBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
        int id;
        // The labelled block exits by break when a lookup fails; id still holds the failed ID,
        // which is turned into its resource name for the exception.
        missingId:
        {
            id = R.id.face_image;
            android.widget.ImageView faceImage = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (faceImage == null) {
                break missingId;
            }

            // The root must be a SquareFrameLayout, otherwise this cast throws ClassCastException.
            return new EmojiItemBinding((com.android.common.style.view.SquareFrameLayout) rootView, faceImage);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
