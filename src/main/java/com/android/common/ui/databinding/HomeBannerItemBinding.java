/*
 * Holds the views of the item_home_banner layout, a FrameLayout root and the ImageView with id
 * iv_banner, built by inflating the layout or by binding an inflated root.
 */
package com.android.common.ui.databinding;

import com.android.common.ui.R;

/**
 * description：Banner
 */
public final class HomeBannerItemBinding implements androidx.viewbinding.ViewBinding {
    @androidx.annotation.NonNull
    public final android.widget.FrameLayout rootView;

    @androidx.annotation.NonNull
    public final android.widget.ImageView bannerImage;

    public HomeBannerItemBinding(@androidx.annotation.NonNull android.widget.FrameLayout rootView, @androidx.annotation.NonNull android.widget.ImageView bannerImage) {
        this.rootView = rootView;
        this.bannerImage = bannerImage;
    }

    @Override
    @androidx.annotation.NonNull
    public android.widget.FrameLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static HomeBannerItemBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        // A null parent gives the root no layout params from a parent, and nothing is attached.
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static HomeBannerItemBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        // The parent only lends layout params here; attaching is done by hand afterwards and needs
        // a non-null parent.
        android.view.View root = inflater.inflate(R.layout.item_home_banner, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static HomeBannerItemBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
        int id;
        missingId:
        {
            id = R.id.iv_banner;
            // If iv_banner is not found below the root, control breaks out of the block with id
            // still set to it.
            android.widget.ImageView bannerImage = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (bannerImage == null) {
                break missingId;
            }

            // The root must be a FrameLayout, otherwise this cast throws ClassCastException.
            return new HomeBannerItemBinding((android.widget.FrameLayout) rootView, bannerImage);
        }
        // For a missing iv_banner the message reads "Missing required view with ID: " followed by
        // a resource name ending in id/iv_banner.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
