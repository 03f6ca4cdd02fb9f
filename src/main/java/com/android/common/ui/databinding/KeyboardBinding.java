/*
 * Holds the views of the im_keyboard layout, rooted in a ConstraintKeyboardLayout. bind looks up
 * twelve required views below the root in a fixed order, takes keyboardLayout as the root itself,
 * and throws naming the first ID it cannot find; the inflate methods inflate the layout and pass
 * the result to bind. Several IDs, such as chart_image_gv, content_view and emojiBtn, are the same
 * ones InputKeyboardBinding looks up in its own layout.
 */
package com.android.common.ui.databinding;

import com.android.common.ui.R;

/**
 * description：im_keyboard 键盘布局的 ViewBinding
 */
public final class KeyboardBinding implements androidx.viewbinding.ViewBinding {
    /**
     * Same object as keyboardLayout; both come from the one root view.
     */
    @androidx.annotation.NonNull
    public final com.android.common.ui.keyboard.ConstraintKeyboardLayout rootView;

    @androidx.annotation.NonNull
    public final com.android.widget.view.RecyclerView chartImageGv;

    @androidx.annotation.NonNull
    public final com.android.common.ui.keyboard.ClipView contentView;

    /**
     * Found under emo_bg and typed as plain View, so only View methods are reachable without a
     * cast.
     */
    @androidx.annotation.NonNull
    public final android.view.View emoBg;

    @androidx.annotation.NonNull
    public final com.android.common.ui.image.view.SelectorImageView emojiBtn;

    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.Guideline guideline;

    /**
     * Typed as plain View here, so any view class under guidelineTop is accepted, unlike
     * InputKeyboardBinding's Space.
     */
    @androidx.annotation.NonNull
    public final android.view.View guidelineTop;

    /**
     * imgBtn, imgTopic and imgUser are plain ImageViews; any subclass under those IDs passes the
     * assignment cast.
     */
    @androidx.annotation.NonNull
    public final android.widget.ImageView imgBtn;

    @androidx.annotation.NonNull
    public final android.widget.ImageView imgTopic;

    @androidx.annotation.NonNull
    public final android.widget.ImageView imgUser;

    @androidx.annotation.NonNull
    public final android.widget.ImageView ivDeleteEmoji;

    @androidx.annotation.NonNull
    public final com.android.common.ui.keyboard.ConstraintKeyboardLayout keyboardLayout;

    @androidx.annotation.NonNull
    public final android.view.View line;

    @androidx.annotation.NonNull
    public final android.widget.FrameLayout ll;

    /**
     * Stores the given references without checking them; bind is what guarantees they are non-null
     * and come from the same root.
     */
    public KeyboardBinding(@androidx.annotation.NonNull com.android.common.ui.keyboard.ConstraintKeyboardLayout rootView, @androidx.annotation.NonNull com.android.widget.view.RecyclerView chartImageGv,
                            @androidx.annotation.NonNull com.android.common.ui.keyboard.ClipView contentView, @androidx.annotation.NonNull android.view.View emoBg,
                            @androidx.annotation.NonNull com.android.common.ui.image.view.SelectorImageView emojiBtn, @androidx.annotation.NonNull androidx.constraintlayout.widget.Guideline guideline,
                            @androidx.annotation.NonNull android.view.View guidelineTop, @androidx.annotation.NonNull android.widget.ImageView imgBtn,
                            @androidx.annotation.NonNull android.widget.ImageView imgTopic, @androidx.annotation.NonNull android.widget.ImageView imgUser,
                            @androidx.annotation.NonNull android.widget.ImageView ivDeleteEmoji, @androidx.annotation.NonNull com.android.common.ui.keyboard.ConstraintKeyboardLayout keyboardLayout,
                            @androidx.annotation.NonNull android.view.View line, @androidx.annotation.NonNull android.widget.FrameLayout ll) {
        this.rootView = rootView;
        this.chartImageGv = chartImageGv;
        this.contentView = contentView;
        this.emoBg = emoBg;
        this.emojiBtn = emojiBtn;
        this.guideline = guideline;
        this.guidelineTop = guidelineTop;
        this.imgBtn = imgBtn;
        this.imgTopic = imgTopic;
        this.imgUser = imgUser;
        this.ivDeleteEmoji = ivDeleteEmoji;
        this.keyboardLayout = keyboardLayout;
        this.line = line;
        this.ll = ll;
    }

    @Override
    @androidx.annotation.NonNull
    public com.android.common.ui.keyboard.ConstraintKeyboardLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static KeyboardBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static KeyboardBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        // The parent only lends layout params; attaching is done by hand afterwards and needs a
        // non-null parent when attachToParent is true.
        android.view.View root = inflater.inflate(R.layout.im_keyboard, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static KeyboardBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
        int id;
        missingId:
        {
            // Lookups run in this order, and id is overwritten before each one, so the exception
            // names the first missing view only.
            id = R.id.chart_image_gv;
            // The generic result is cast to this RecyclerView class on assignment, so a view of
            // another class under this ID throws ClassCastException rather than the missing-view
            // error.
            com.android.widget.view.RecyclerView chartImageGv = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (chartImageGv == null) {
                break missingId;
            }

            id = R.id.content_view;
            com.android.common.ui.keyboard.ClipView contentView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (contentView == null) {
                break missingId;
            }

            // emo_bg is looked up in this layout only; it has no counterpart in
            // InputKeyboardBinding.
            id = R.id.emo_bg;
            android.view.View emoBg = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (emoBg == null) {
                break missingId;
            }

            id = R.id.emojiBtn;
            com.android.common.ui.image.view.SelectorImageView emojiBtn = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (emojiBtn == null) {
                break missingId;
            }

            id = R.id.guideline;
            androidx.constraintlayout.widget.Guideline guideline = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (guideline == null) {
                break missingId;
            }

            id = R.id.guidelineTop;
            android.view.View guidelineTop = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (guidelineTop == null) {
                break missingId;
            }

            id = R.id.imgBtn;
            android.widget.ImageView imgBtn = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (imgBtn == null) {
                break missingId;
            }

            // imgTopic is required here; a layout without it fails binding with an exception
            // naming imgTopic.
            id = R.id.imgTopic;
            android.widget.ImageView imgTopic = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (imgTopic == null) {
                break missingId;
            }

            id = R.id.imgUser;
            android.widget.ImageView imgUser = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (imgUser == null) {
                break missingId;
            }

            id = R.id.iv_delete_emoji;
            android.widget.ImageView ivDeleteEmoji = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (ivDeleteEmoji == null) {
                break missingId;
            }

            // keyboardLayout is the root taken by a cast rather than a lookup, since
            // findChildViewById only searches below the root.
            com.android.common.ui.keyboard.ConstraintKeyboardLayout keyboardLayout = (com.android.common.ui.keyboard.ConstraintKeyboardLayout) rootView;

            id = R.id.line;
            android.view.View line = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (line == null) {
                break missingId;
            }

            id = R.id.ll;
            android.widget.FrameLayout ll = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (ll == null) {
                break missingId;
            }

            // Reached only after all twelve lookups succeed; the root cast throws
            // ClassCastException if the root is not a ConstraintKeyboardLayout.
            return new KeyboardBinding((com.android.common.ui.keyboard.ConstraintKeyboardLayout) rootView, chartImageGv, contentView,
                    emoBg, emojiBtn, guideline, guidelineTop, imgBtn, imgTopic, imgUser, ivDeleteEmoji, keyboardLayout, line, ll);
        }
        // E.g. a missing emo_bg gives "Missing required view with ID: " followed by a resource
        // name ending in id/emo_bg.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
