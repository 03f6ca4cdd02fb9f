/*
 * Holds the views of the item_hottopic_text layout: a LinearLayout root, an ImageView and a
 * TextView found under their IDs, and rootLayout, which is the root itself. bind checks each
 * required view in turn and throws naming the first ID it cannot find.
 */
package com.android.common.ui.databinding;

import com.android.common.ui.R;

/**
 * description：热点话题文字条目
 */
public final class HotTopicTextItemBinding implements androidx.viewbinding.ViewBinding {
    @androidx.annotation.NonNull
    public final android.widget.LinearLayout rootView;

    @androidx.annotation.NonNull
    public final android.widget.ImageView willImage;

    @androidx.annotation.NonNull
    public final android.widget.LinearLayout rootLayout;

    @androidx.annotation.NonNull
    public final android.widget.TextView contentText;

    public HotTopicTextItemBinding(@androidx.annotation.NonNull android.widget.LinearLayout rootView, @androidx.annotation.NonNull android.widget.ImageView willImage,
                                    @androidx.annotation.NonNull android.widget.LinearLayout rootLayout, @androidx.annotation.NonNull android.widget.TextView contentText) {
        this.rootView = rootView;
        this.willImage = willImage;
        this.rootLayout = rootLayout;
        this.contentText = contentText;
    }

    @Override
    @androidx.annotation.NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static HotTopicTextItemBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        // A null parent gives the root no layout params from a parent, and nothing is attached.
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static HotTopicTextItemBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        // The parent only lends layout params; attaching is done by hand afterwards and needs a
        // non-null parent when attachToParent is true.
        android.view.View root = inflater.inflate(R.layout.item_hottopic_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static HotTopicTextItemBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
        int id;
        missingId:
        {
            // Lookups run in this order and the first missing ID is reported; e.g. if both views
            // are missing, the message names iv_will_image, not tv_content.
            id = R.id.iv_will_image;
            android.widget.ImageView willImage = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (willImage == null) {
                break missingId;
            }

            // rootLayout is the root taken by a cast rather than a lookup, since findChildViewById
            // only searches below the root; rootLayout and rootView are the same object.
            android.widget.LinearLayout rootLayout = (android.widget.LinearLayout) rootView;

            id = R.id.tv_content;
            // The result is cast to TextView on assignment, so a view of another class under this
            // ID throws ClassCastException instead of the missing-view error.
            android.widget.TextView contentText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (contentText == null) {
                break missingId;
            }

            return new HotTopicTextItemBinding((android.widget.LinearLayout) rootView, willImage, rootLayout, contentText);
        }
        // getResourceName gives the package:type/entry form, so a missing tv_content is reported
        // with a name ending in id/tv_content.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
