/*
 * Holds the views of the include_picker_toolbar layout: a RelativeLayout root, cancel and submit
 * buttons and a title text, with rootLayout being the root itself. bind checks the three required
 * children in turn and throws naming the first ID it cannot find.
 */
package com.android.common.ui.databinding;

import com.android.common.ui.R;

/**
 * description：include_picker_toolbar 布局（取消、确定按钮和标题）的 ViewBinding
 */
public final class PickerToolbarBinding implements androidx.viewbinding.ViewBinding {
    @androidx.annotation.NonNull
    public final android.widget.RelativeLayout rootView;

    /**
     * Found under btnCancel and required to be a Button.
     */
    @androidx.annotation.NonNull
    public final android.widget.Button btnCancel;

    @androidx.annotation.NonNull
    public final android.widget.Button btnSubmit;

    @androidx.annotation.NonNull
    public final android.widget.RelativeLayout rootLayout;

    /**
     * Looked up under the ID tvTitle, so the field name and the layout ID differ.
     */
    @androidx.annotation.NonNull
    public final android.widget.TextView title;

    /**
     * Stores the given references without checking them; bind is what guarantees they are non-null
     * and come from the same root.
     */
    public PickerToolbarBinding(@androidx.annotation.NonNull android.widget.RelativeLayout rootView, @androidx.annotation.NonNull android.widget.Button btnCancel,
                                 @androidx.annotation.NonNull android.widget.Button btnSubmit, @androidx.annotation.NonNull android.widget.RelativeLayout rootLayout,
                                 @androidx.annotation.NonNull android.widget.TextView title) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.btnSubmit = btnSubmit;
        this.rootLayout = rootLayout;
        this.title = title;
    }

    @Override
    @androidx.annotation.NonNull
    public android.widget.RelativeLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static PickerToolbarBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        // A null parent gives the root no layout params from a parent, and nothing is attached.
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static PickerToolbarBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        // The parent only lends layout params; attaching is done by hand afterwards and needs a
        // non-null parent when attachToParent is true.
        android.view.View root = inflater.inflate(R.layout.include_picker_toolbar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static PickerToolbarBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
        int id;
        missingId:
        {
            // Lookups run in the order btnCancel, btnSubmit, tvTitle, and the first missing one is
            // reported.
            id = R.id.btnCancel;
            android.widget.Button btnCancel = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (btnCancel == null) {
                break missingId;
            }

            id = R.id.btnSubmit;
            android.widget.Button btnSubmit = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (btnSubmit == null) {
                break missingId;
            }

            // rootLayout is the root taken by a cast rather than a lookup, since findChildViewById
            // only searches below the root; it is the same object as rootView.
            android.widget.RelativeLayout rootLayout = (android.widget.RelativeLayout) rootView;

            id = R.id.tvTitle;
            android.widget.TextView title = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // The root must be a RelativeLayout, otherwise the cast throws ClassCastException
            // before the binding is built.
            return new PickerToolbarBinding((android.widget.RelativeLayout) rootView, btnCancel, btnSubmit, rootLayout,
                    title);
        }
        // E.g. a missing tvTitle gives "Missing required view with ID: " followed by a resource
        // name ending in id/tvTitle.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
