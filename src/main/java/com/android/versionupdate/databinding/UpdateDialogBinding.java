/*
 * Holds typed references to the views of the update dialog layout, so callers need no repeated id
 * lookups. Either inflate overload inflates the layout and passes the view to bind, which finds
 * each required child by id and builds the binding through the constructor. bind can also be
 * called on a view inflated elsewhere. The object keeps no state beyond these final view
 * references, and getRoot returns the top ConstraintLayout for the caller to attach.
 */
package com.android.versionupdate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.versionupdate.R;
import com.android.versionupdate.view.NumberProgressBar;
import com.hjq.shape.view.ShapeButton;
import com.hjq.shape.view.ShapeTextView;

public final class UpdateDialogBinding implements ViewBinding {

    @NonNull
    public final AppCompatImageView backgroundImage;

    @NonNull
    public final AppCompatTextView closeButton;

    @NonNull
    public final AppCompatTextView description;

    @Override
    @NonNull
    public final ConstraintLayout getRoot() {
        // Returns the view that bind was given, cast to ConstraintLayout.
        return this.root;
    }

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final NumberProgressBar progressBar;

    @NonNull
    public final AppCompatTextView title;

    @NonNull
    public final FrameLayout topLayout;

    @NonNull
    public final ShapeButton updateButton;

    @NonNull
    public final ShapeTextView updateName;

    /**
     * Stores the views as given, without checking them; bind is the path that ensures each one was
     * found under root.
     */
    public UpdateDialogBinding(@NonNull ConstraintLayout root, @NonNull FrameLayout topLayout, @NonNull AppCompatTextView closeButton, @NonNull AppCompatImageView backgroundImage, @NonNull NumberProgressBar progressBar, @NonNull AppCompatTextView description, @NonNull AppCompatTextView title, @NonNull ShapeTextView updateName, @NonNull ShapeButton updateButton) {
        super();
        this.root = root;
        this.topLayout = topLayout;
        this.closeButton = closeButton;
        this.backgroundImage = backgroundImage;
        this.progressBar = progressBar;
        this.description = description;
        this.title = title;
        this.updateName = updateName;
        this.updateButton = updateButton;
    }

    // Looks up every child view; the id of the first missing one is reported.
    @NonNull
    public static UpdateDialogBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup, so when a check fails it still holds the id that
        // was not found, for the message at the end.
        int id = R.id.fl_top;
        FrameLayout topLayout = ViewBindings.findChildViewById(rootView, id);
        if(topLayout != null) {
            id = R.id.ib_close;
            AppCompatTextView closeButton = ViewBindings.findChildViewById(rootView, id);
            if(closeButton != null) {
                id = R.id.iv_bg;
                AppCompatImageView backgroundImage = ViewBindings.findChildViewById(rootView, id);
                if(backgroundImage != null) {
                    id = R.id.np_bar;
                    NumberProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
                    if(progressBar != null) {
                        id = R.id.tv_description;
                        AppCompatTextView description = ViewBindings.findChildViewById(rootView, id);
                        if(description != null) {
                            id = R.id.tv_title;
                            AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
                            if(title != null) {
                                id = R.id.tv_update_name;
                                ShapeTextView updateName = ViewBindings.findChildViewById(rootView, id);
                                if(updateName != null) {
                                    id = R.id.tv_update_update;
                                    ShapeButton updateButton = ViewBindings.findChildViewById(rootView, id);
                                    if(updateButton != null) {
                                        // The cast requires the layout's top element to be a
                                        // ConstraintLayout; a root of another type throws
                                        // ClassCastException here instead of the error below.
                                        return new UpdateDialogBinding(((ConstraintLayout)rootView), topLayout, closeButton, backgroundImage, progressBar, description, title, updateName, updateButton);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reached when any lookup returned null; getResourceName turns the numeric id into its
        // package:type/entry name, so a missing title view is reported by its tv_title entry.
        throw new NullPointerException(("Missing required view with ID: " + rootView.getResources().getResourceName(id)));
    }

    @NonNull
    public static UpdateDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container.
        return UpdateDialogBinding.inflate(inflater, null, false);
    }

    @NonNull
    public static UpdateDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that inflate returns the layout's own root, which bind needs; a
        // given parent still supplies the layout params.
        View view = inflater.inflate(R.layout.update_dialog, parent, false);
        if(attachToParent) {
            // attachToParent set to true needs a non-null parent, since addView is called on it
            // directly.
            parent.addView(view);
        }

        return UpdateDialogBinding.bind(view);
    }
}
