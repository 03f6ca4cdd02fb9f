/*
 * Gives typed access to the dialog_volunteer_fragment layout: a confirm ShapeButton, a
 * RecyclerView of volunteer buttons and a title label under a ConstraintLayout root. inflate
 * builds the views and delegates to bind; bind finds the three children in turn and returns a
 * holder only when every one exists, otherwise throwing with the name of the first missing id.
 */
package com.youth.welfare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeButton;
import com.youth.welfare.R;

public final class VolunteerDialogBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ShapeButton confirmButton;

    /**
     * Looked up under rv_btn_volunteer; this class sets no adapter or layout manager on it.
     */
    @NonNull
    public final RecyclerView volunteerButtonList;

    @NonNull
    public final TextView volunteerTitle;

    public VolunteerDialogBinding(@NonNull ConstraintLayout rootLayout, @NonNull ShapeButton confirmButton,
            @NonNull RecyclerView volunteerButtonList, @NonNull TextView volunteerTitle) {
        this.rootLayout = rootLayout;
        this.confirmButton = confirmButton;
        this.volunteerButtonList = volunteerButtonList;
        this.volunteerTitle = volunteerTitle;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static VolunteerDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VolunteerDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The root is inflated with the parent only for layout parameters; with attachToParent
        // true the parent must be non-null for addView.
        View root = inflater.inflate(R.layout.dialog_volunteer_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VolunteerDialogBinding bind(@NonNull View rootView) {
        int id;
        // Search order is confirm button, list, then title; when the button is found but the list
        // is not, id stays at rv_btn_volunteer and the title is never looked up.
        missingId: {
            id = R.id.btn_volunteer_confirm;
            ShapeButton confirmButton = ViewBindings.findChildViewById(rootView, id);
            if (confirmButton != null) {
                id = R.id.rv_btn_volunteer;
                RecyclerView volunteerButtonList = ViewBindings.findChildViewById(rootView, id);
                if (volunteerButtonList != null) {
                    id = R.id.tv_volunteer_title;
                    TextView volunteerTitle = ViewBindings.findChildViewById(rootView, id);
                    if (volunteerTitle != null) {
                        return new VolunteerDialogBinding((ConstraintLayout) rootView, confirmButton,
                                volunteerButtonList, volunteerTitle);
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
