/*
 * Holds the views of the im_input_keyboard layout, rooted in a ConstraintKeyboardLayout. bind
 * looks up fifteen required views below the root in a fixed order, takes keyboardLayout as the
 * root itself, and throws naming the first ID it cannot find; the inflate methods inflate the
 * layout and hand the result to bind. Only references are kept, so the binding lives as long as
 * the views it holds.
 */
package com.android.common.ui.databinding;

import com.android.common.ui.R;

/**
 * description：im_input_keyboard 布局的 ViewBinding
 */
public final class InputKeyboardBinding implements androidx.viewbinding.ViewBinding {
    /**
     * Same object as keyboardLayout; both come from the one root view.
     */
    @androidx.annotation.NonNull
    public final com.android.common.ui.keyboard.ConstraintKeyboardLayout rootView;

    /**
     * Found under appcompat_edit_text and required to be a RichEditText.
     */
    @androidx.annotation.NonNull
    public final com.android.common.ui.edit.RichEditText appcompatEditText;

    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatTextView btnToggle;

    /**
     * Found under chart_image_gv; it must be this RecyclerView class, not any RecyclerView.
     */
    @androidx.annotation.NonNull
    public final com.android.widget.view.RecyclerView chartImageGv;

    @androidx.annotation.NonNull
    public final com.android.common.ui.keyboard.ClipView contentView;

    @androidx.annotation.NonNull
    public final com.android.common.ui.image.view.SelectorImageView emojiBtn;

    @androidx.annotation.NonNull
    public final android.widget.FrameLayout flOtherInput;

    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.Guideline guideline;

    /**
     * Here guidelineTop must be a Space, while KeyboardBinding accepts any View under the same ID.
     */
    @androidx.annotation.NonNull
    public final android.widget.Space guidelineTop;

    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatImageView imgBtn;

    /**
     * imgUser must be an AppCompatButton here, although KeyboardBinding expects an ImageView under
     * the same ID in its own layout.
     */
    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatButton imgUser;

    @androidx.annotation.NonNull
    public final android.widget.ImageView ivDeleteEmoji;

    @androidx.annotation.NonNull
    public final com.android.common.ui.keyboard.ConstraintKeyboardLayout keyboardLayout;

    @androidx.annotation.NonNull
    public final android.view.View line;

    @androidx.annotation.NonNull
    public final android.view.View lineBg;

    @androidx.annotation.NonNull
    public final android.widget.FrameLayout ll;

    @androidx.annotation.NonNull
    public final android.widget.LinearLayout llEditText;

    /**
     * Stores the given references without checking them; bind is what guarantees they are non-null
     * and come from the same root.
     */
    public InputKeyboardBinding(@androidx.annotation.NonNull com.android.common.ui.keyboard.ConstraintKeyboardLayout rootView, @androidx.annotation.NonNull com.android.common.ui.edit.RichEditText appcompatEditText,
                                 @androidx.annotation.NonNull androidx.appcompat.widget.AppCompatTextView btnToggle, @androidx.annotation.NonNull com.android.widget.view.RecyclerView chartImageGv,
                                 @androidx.annotation.NonNull com.android.common.ui.keyboard.ClipView contentView, @androidx.annotation.NonNull com.android.common.ui.image.view.SelectorImageView emojiBtn,
                                 @androidx.annotation.NonNull android.widget.FrameLayout flOtherInput, @androidx.annotation.NonNull androidx.constraintlayout.widget.Guideline guideline,
                                 @androidx.annotation.NonNull android.widget.Space guidelineTop, @androidx.annotation.NonNull androidx.appcompat.widget.AppCompatImageView imgBtn,
                                 @androidx.annotation.NonNull androidx.appcompat.widget.AppCompatButton imgUser, @androidx.annotation.NonNull android.widget.ImageView ivDeleteEmoji,
                                 @androidx.annotation.NonNull com.android.common.ui.keyboard.ConstraintKeyboardLayout keyboardLayout, @androidx.annotation.NonNull android.view.View line,
                                 @androidx.annotation.NonNull android.view.View lineBg, @androidx.annotation.NonNull android.widget.FrameLayout ll,
                                 @androidx.annotation.NonNull android.widget.LinearLayout llEditText) {
        this.rootView = rootView;
        this.appcompatEditText = appcompatEditText;
        this.btnToggle = btnToggle;
        this.chartImageGv = chartImageGv;
        this.contentView = contentView;
        this.emojiBtn = emojiBtn;
        this.flOtherInput = flOtherInput;
        this.guideline = guideline;
        this.guidelineTop = guidelineTop;
        this.imgBtn = imgBtn;
        this.imgUser = imgUser;
        this.ivDeleteEmoji = ivDeleteEmoji;
        this.keyboardLayout = keyboardLayout;
        this.line = line;
        this.lineBg = lineBg;
        this.ll = ll;
        this.llEditText = llEditText;
    }

    @Override
    @androidx.annotation.NonNull
    public com.android.common.ui.keyboard.ConstraintKeyboardLayout getRoot() {
        return rootView;
    }

    /**
     * A null parent gives the root no layout params from a parent, and nothing is attached.
     */
    @androidx.annotation.NonNull
    public static InputKeyboardBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static InputKeyboardBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        // The parent only lends layout params; attaching is done by hand afterwards and needs a
        // non-null parent when attachToParent is true.
        android.view.View root = inflater.inflate(R.layout.im_input_keyboard, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static InputKeyboardBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
        int id;
        missingId:
        {
            // Lookups run in this order, and id is overwritten before each one, so the exception
            // names the first missing view only.
            id = R.id.appcompat_edit_text;
            // The generic result is cast to RichEditText on assignment, so a view of another class
            // under this ID throws ClassCastException rather than the missing-view error.
            com.android.common.ui.edit.RichEditText appcompatEditText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (appcompatEditText == null) {
                break missingId;
            }

            id = R.id.btn_toggle;
            androidx.appcompat.widget.AppCompatTextView btnToggle = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (btnToggle == null) {
                break missingId;
            }

            id = R.id.chart_image_gv;
            com.android.widget.view.RecyclerView chartImageGv = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (chartImageGv == null) {
                break missingId;
            }

            id = R.id.content_view;
            com.android.common.ui.keyboard.ClipView contentView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (contentView == null) {
                break missingId;
            }

            // The ID is spelled emojiBtn in the layout, unlike the snake_case IDs around it, and
            // must be referenced by that exact name.
            id = R.id.emojiBtn;
            com.android.common.ui.image.view.SelectorImageView emojiBtn = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (emojiBtn == null) {
                break missingId;
            }

            id = R.id.fl_other_input;
            android.widget.FrameLayout flOtherInput = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (flOtherInput == null) {
                break missingId;
            }

            id = R.id.guideline;
            androidx.constraintlayout.widget.Guideline guideline = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (guideline == null) {
                break missingId;
            }

            // Only the Space type is accepted here; a plain View under guidelineTop fails the
            // assignment cast.
            id = R.id.guidelineTop;
            android.widget.Space guidelineTop = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (guidelineTop == null) {
                break missingId;
            }

            id = R.id.imgBtn;
            androidx.appcompat.widget.AppCompatImageView imgBtn = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (imgBtn == null) {
                break missingId;
            }

            id = R.id.imgUser;
            androidx.appcompat.widget.AppCompatButton imgUser = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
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

            id = R.id.line_bg;
            android.view.View lineBg = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (lineBg == null) {
                break missingId;
            }

            // ll must be a FrameLayout; flOtherInput is also a FrameLayout but under its own ID.
            id = R.id.ll;
            android.widget.FrameLayout ll = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (ll == null) {
                break missingId;
            }

            id = R.id.ll_edit_text;
            android.widget.LinearLayout llEditText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (llEditText == null) {
                break missingId;
            }

            // Reached only after all fifteen lookups succeed; the root cast throws
            // ClassCastException if the root is not a ConstraintKeyboardLayout.
            return new InputKeyboardBinding((com.android.common.ui.keyboard.ConstraintKeyboardLayout) rootView, appcompatEditText, btnToggle,
                    chartImageGv, contentView, emojiBtn, flOtherInput, guideline, guidelineTop, imgBtn, imgUser, ivDeleteEmoji, keyboardLayout,
                    line, lineBg, ll, llEditText);
        }
        // E.g. a missing btn_toggle gives "Missing required view with ID: " followed by a resource
        // name ending in id/btn_toggle.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
