/*
 * Binds the run display layout: a ConstraintLayout root holding a ShapeImageView, a background
 * ImageView, four text views and a plain View. Either inflate overload creates the tree and passes
 * it to bind. bind walks the seven ids in field order, casts each found view to its declared type,
 * and only then constructs the binding. If any id is absent, nothing is built and a
 * NullPointerException names that id.
 */
package com.youth.circle.edit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeImageView;
import com.youth.circle.edit.R;

public final class RunDisplayBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    /**
     * The ShapeImageView comes from the shape library. bind's cast fails with ClassCastException
     * if the layout declares another image class under img_run.
     */
    @NonNull
    public final ShapeImageView imgRun;

    @NonNull
    public final ImageView imgRunBg;

    @NonNull
    public final TextView tvRunEdit;

    @NonNull
    public final TextView tvRunSpeed;

    @NonNull
    public final TextView tvRunTime;

    @NonNull
    public final TextView tvRunTotal;

    @NonNull
    public final View vTimeSp;

    public RunDisplayBinding(@NonNull ConstraintLayout rootView, @NonNull ShapeImageView imgRun,
            @NonNull ImageView imgRunBg, @NonNull TextView tvRunEdit, @NonNull TextView tvRunSpeed,
            @NonNull TextView tvRunTime, @NonNull TextView tvRunTotal, @NonNull View vTimeSp) {
        this.rootView = rootView;
        this.imgRun = imgRun;
        this.imgRunBg = imgRunBg;
        this.tvRunEdit = tvRunEdit;
        this.tvRunSpeed = tvRunSpeed;
        this.tvRunTime = tvRunTime;
        this.tvRunTotal = tvRunTotal;
        this.vTimeSp = vTimeSp;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RunDisplayBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflater ignores the layout_ attributes of the root element, and the
        // caller must attach getRoot itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RunDisplayBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.circle_edit_layout_run_display, parent, false);
        // addView runs only when attaching, so an attachToParent of true with a null parent throws
        // a NullPointerException here.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RunDisplayBinding bind(@NonNull View rootView) {
        int id;
        // A labeled block: every failed lookup breaks to the shared error path, with id still set
        // to the view that was not found.
        missingId: {
            id = R.id.img_run;
            ShapeImageView imgRun = (ShapeImageView) ViewBindings.findChildViewById(rootView, id);
            if (imgRun == null) {
                break missingId;
            }

            id = R.id.img_run_bg;
            ImageView imgRunBg = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imgRunBg == null) {
                break missingId;
            }

            id = R.id.tvRunEdit;
            TextView tvRunEdit = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvRunEdit == null) {
                break missingId;
            }

            id = R.id.tv_run_speed;
            TextView tvRunSpeed = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvRunSpeed == null) {
                break missingId;
            }

            id = R.id.tv_run_time;
            TextView tvRunTime = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvRunTime == null) {
                break missingId;
            }

            id = R.id.tv_run_total;
            TextView tvRunTotal = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvRunTotal == null) {
                break missingId;
            }

            id = R.id.v_time_sp;
            // Unlike the other lookups, this one has no cast, because the field type is View
            // itself; any widget class may carry this id.
            View vTimeSp = ViewBindings.findChildViewById(rootView, id);
            if (vTimeSp == null) {
                break missingId;
            }

            return new RunDisplayBinding((ConstraintLayout) rootView, imgRun, imgRunBg, tvRunEdit,
                    tvRunSpeed, tvRunTime, tvRunTotal, vTimeSp);
        }
        // The full resource name, for example that of v_time_sp, makes the error point at the
        // exact missing element.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
