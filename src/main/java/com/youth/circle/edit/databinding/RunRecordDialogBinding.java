/*
 * Binds the run record dialog layout, whose FrameLayout root contains twenty-one required
 * children. They are three ConstraintLayouts, a ScrollView, a LinearLayout, two RelativeLayouts
 * and a ShapeRelativeLayout, an EditText, six text views, four plain Views, a
 * RunTimeWheelSelectView and an UploadRunAlbumLayout. Callers build the binding through an inflate
 * overload, or through bind on an existing tree, and then reach every child through a final field.
 * bind looks the children up in the order the fields are declared, casts each to its declared
 * class, and builds the binding only when all are present, so the fields need no null checks. A
 * missing child aborts with a NullPointerException naming its resource.
 */
package com.youth.circle.edit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.common.ui.wheel.timeselect.RunTimeWheelSelectView;
import com.android.upload.view.UploadRunAlbumLayout;
import com.hjq.shape.layout.ShapeRelativeLayout;
import com.youth.circle.edit.R;

public final class RunRecordDialogBinding implements ViewBinding {

    /**
     * The outer FrameLayout returned by getRoot. It is distinct from dialogRunRoot, which is a
     * ConstraintLayout found beneath it.
     */
    @NonNull
    public final FrameLayout rootView;

    /**
     * Fields typed as plain View, such as this one, are taken as found without a cast, so any
     * widget class may carry the id.
     */
    @NonNull
    public final View bgTransparent;

    @NonNull
    public final ConstraintLayout clDataLayout;

    @NonNull
    public final ConstraintLayout clUploadLayout;

    @NonNull
    public final ConstraintLayout dialogRunRoot;

    @NonNull
    public final EditText etRunCount;

    @NonNull
    public final View lineRun;

    @NonNull
    public final View lineRunFirst;

    @NonNull
    public final LinearLayout llContentRun;

    /**
     * Its type comes from the com.android.upload.view package. The layout must declare this class,
     * or a subclass, under mUploadRunAlbumLayout for bind's cast to succeed.
     */
    @NonNull
    public final UploadRunAlbumLayout mUploadRunAlbumLayout;

    @NonNull
    public final RelativeLayout rlRunCount;

    @NonNull
    public final RelativeLayout rlRunTime;

    @NonNull
    public final ShapeRelativeLayout rlRunTitle;

    @NonNull
    public final ScrollView scRunRoot;

    /**
     * This is also a custom class, from the com.android.common.ui.wheel.timeselect package; bind
     * casts the view found under timeWheel to it.
     */
    @NonNull
    public final RunTimeWheelSelectView timeWheel;

    @NonNull
    public final TextView tvRunCancel;

    @NonNull
    public final TextView tvRunCount;

    @NonNull
    public final TextView tvRunNext;

    @NonNull
    public final TextView tvRunTime;

    @NonNull
    public final TextView tvRunTip;

    @NonNull
    public final TextView tvRunUnit;

    @NonNull
    public final View viewLineRun;

    public RunRecordDialogBinding(@NonNull FrameLayout rootView, @NonNull View bgTransparent,
            @NonNull ConstraintLayout clDataLayout, @NonNull ConstraintLayout clUploadLayout,
            @NonNull ConstraintLayout dialogRunRoot, @NonNull EditText etRunCount,
            @NonNull View lineRun, @NonNull View lineRunFirst,
            @NonNull LinearLayout llContentRun,
            @NonNull UploadRunAlbumLayout mUploadRunAlbumLayout, @NonNull RelativeLayout rlRunCount,
            @NonNull RelativeLayout rlRunTime, @NonNull ShapeRelativeLayout rlRunTitle,
            @NonNull ScrollView scRunRoot, @NonNull RunTimeWheelSelectView timeWheel,
            @NonNull TextView tvRunCancel, @NonNull TextView tvRunCount,
            @NonNull TextView tvRunNext, @NonNull TextView tvRunTime, @NonNull TextView tvRunTip,
            @NonNull TextView tvRunUnit, @NonNull View viewLineRun) {
        // The constructor only stores references and checks nothing, so calling it directly skips
        // the presence and type checks that bind performs.
        this.rootView = rootView;
        this.bgTransparent = bgTransparent;
        this.clDataLayout = clDataLayout;
        this.clUploadLayout = clUploadLayout;
        this.dialogRunRoot = dialogRunRoot;
        this.etRunCount = etRunCount;
        this.lineRun = lineRun;
        this.lineRunFirst = lineRunFirst;
        this.llContentRun = llContentRun;
        this.mUploadRunAlbumLayout = mUploadRunAlbumLayout;
        this.rlRunCount = rlRunCount;
        this.rlRunTime = rlRunTime;
        this.rlRunTitle = rlRunTitle;
        this.scRunRoot = scRunRoot;
        this.timeWheel = timeWheel;
        this.tvRunCancel = tvRunCancel;
        this.tvRunCount = tvRunCount;
        this.tvRunNext = tvRunNext;
        this.tvRunTime = tvRunTime;
        this.tvRunTip = tvRunTip;
        this.tvRunUnit = tvRunUnit;
        this.viewLineRun = viewLineRun;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RunRecordDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the inflater ignores the layout_ attributes on the FrameLayout root,
        // so the caller must attach getRoot and set its params if needed.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RunRecordDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attach is false even when attachToParent is true, so the parent only contributes layout
        // params and the explicit addView below does the attaching. That call needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.circle_edit_dialog_run_record, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RunRecordDialogBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup overwrites id before searching, so a break carries the first absent id in
        // field order to the error path. Across twenty-one checks, only that one is reported, even
        // if several are missing.
        missingId: {
            id = R.id.bg_transparent;
            View bgTransparent = ViewBindings.findChildViewById(rootView, id);
            if (bgTransparent == null) {
                break missingId;
            }

            id = R.id.cl_data_layout;
            ConstraintLayout clDataLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (clDataLayout == null) {
                break missingId;
            }

            id = R.id.cl_upload_layout;
            ConstraintLayout clUploadLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (clUploadLayout == null) {
                break missingId;
            }

            id = R.id.dialog_run_root;
            // This must be a ConstraintLayout below the root, since the root itself is cast to
            // FrameLayout further down.
            ConstraintLayout dialogRunRoot = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (dialogRunRoot == null) {
                break missingId;
            }

            id = R.id.et_run_count;
            EditText etRunCount = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (etRunCount == null) {
                break missingId;
            }

            id = R.id.line_run;
            View lineRun = ViewBindings.findChildViewById(rootView, id);
            if (lineRun == null) {
                break missingId;
            }

            id = R.id.line_run_first;
            View lineRunFirst = ViewBindings.findChildViewById(rootView, id);
            if (lineRunFirst == null) {
                break missingId;
            }

            id = R.id.ll_content_run;
            LinearLayout llContentRun = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llContentRun == null) {
                break missingId;
            }

            id = R.id.mUploadRunAlbumLayout;
            UploadRunAlbumLayout mUploadRunAlbumLayout = (UploadRunAlbumLayout) ViewBindings.findChildViewById(rootView, id);
            if (mUploadRunAlbumLayout == null) {
                break missingId;
            }

            // rl_run_count and rl_run_time are plain RelativeLayouts, while rl_run_title is a
            // ShapeRelativeLayout, so their casts differ even though the names share a pattern.
            id = R.id.rl_run_count;
            RelativeLayout rlRunCount = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (rlRunCount == null) {
                break missingId;
            }

            id = R.id.rl_run_time;
            RelativeLayout rlRunTime = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (rlRunTime == null) {
                break missingId;
            }

            id = R.id.rl_run_title;
            ShapeRelativeLayout rlRunTitle = (ShapeRelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (rlRunTitle == null) {
                break missingId;
            }

            id = R.id.sc_run_root;
            ScrollView scRunRoot = (ScrollView) ViewBindings.findChildViewById(rootView, id);
            if (scRunRoot == null) {
                break missingId;
            }

            id = R.id.timeWheel;
            RunTimeWheelSelectView timeWheel = (RunTimeWheelSelectView) ViewBindings.findChildViewById(rootView, id);
            if (timeWheel == null) {
                break missingId;
            }

            id = R.id.tv_run_cancel;
            TextView tvRunCancel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvRunCancel == null) {
                break missingId;
            }

            id = R.id.tv_run_count;
            TextView tvRunCount = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvRunCount == null) {
                break missingId;
            }

            id = R.id.tv_run_next;
            TextView tvRunNext = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvRunNext == null) {
                break missingId;
            }

            id = R.id.tv_run_time;
            TextView tvRunTime = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvRunTime == null) {
                break missingId;
            }

            id = R.id.tv_run_tip;
            TextView tvRunTip = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvRunTip == null) {
                break missingId;
            }

            id = R.id.tv_run_unit;
            TextView tvRunUnit = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvRunUnit == null) {
                break missingId;
            }

            id = R.id.view_line_run;
            View viewLineRun = ViewBindings.findChildViewById(rootView, id);
            if (viewLineRun == null) {
                break missingId;
            }

            // The constructor arguments follow the field order. The root cast requires the top
            // element to be a FrameLayout, or it throws ClassCastException after all the lookups
            // have succeeded.
            return new RunRecordDialogBinding((FrameLayout) rootView, bgTransparent, clDataLayout,
                    clUploadLayout, dialogRunRoot, etRunCount, lineRun, lineRunFirst, llContentRun,
                    mUploadRunAlbumLayout, rlRunCount, rlRunTime, rlRunTitle, scRunRoot, timeWheel,
                    tvRunCancel, tvRunCount, tvRunNext, tvRunTime, tvRunTip, tvRunUnit,
                    viewLineRun);
        }
        // For example, a layout without the EditText reports the full name of et_run_count, in
        // package:type/entry form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
