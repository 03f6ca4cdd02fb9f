/*
 * Binds the read record dialog layout. Its ConstraintLayout root holds an ImageView, a
 * ProgressBar, a RecyclerView, a ShapeRelativeLayout, a ShapeConstraintLayout and four text views.
 * Callers get an instance from either inflate overload, or from bind on an existing tree, and then
 * reach each child through its final field. bind resolves the nine children in the order the
 * fields are declared and constructs the binding only after the last lookup succeeds, so it never
 * returns a partly filled instance. Field names are the camel-case form of the ids; for example,
 * read_progress_bar becomes readProgressBar and rl_read_title becomes rlReadTitle.
 */
package com.youth.circle.edit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.layout.ShapeRelativeLayout;
import com.youth.circle.edit.R;

public final class ReadRecordDialogBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivTopSearchBookIcon;

    @NonNull
    public final ProgressBar readProgressBar;

    @NonNull
    public final RecyclerView recyclerRead;

    /**
     * Declared as ShapeRelativeLayout, so bind's cast needs that class or a subclass in the
     * layout; a plain RelativeLayout will not do.
     */
    @NonNull
    public final ShapeRelativeLayout rlReadTitle;

    @NonNull
    public final ShapeConstraintLayout topSearchBookLayout;

    @NonNull
    public final TextView tvReadCancel;

    @NonNull
    public final TextView tvReadConfirm;

    @NonNull
    public final TextView tvTextUnit;

    @NonNull
    public final TextView tvTopSearchBookTitle;

    public ReadRecordDialogBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView ivTopSearchBookIcon, @NonNull ProgressBar readProgressBar,
            @NonNull RecyclerView recyclerRead, @NonNull ShapeRelativeLayout rlReadTitle,
            @NonNull ShapeConstraintLayout topSearchBookLayout, @NonNull TextView tvReadCancel,
            @NonNull TextView tvReadConfirm, @NonNull TextView tvTextUnit,
            @NonNull TextView tvTopSearchBookTitle) {
        this.rootView = rootView;
        this.ivTopSearchBookIcon = ivTopSearchBookIcon;
        this.readProgressBar = readProgressBar;
        this.recyclerRead = recyclerRead;
        this.rlReadTitle = rlReadTitle;
        this.topSearchBookLayout = topSearchBookLayout;
        this.tvReadCancel = tvReadCancel;
        this.tvReadConfirm = tvReadConfirm;
        this.tvTextUnit = tvTextUnit;
        this.tvTopSearchBookTitle = tvTopSearchBookTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ReadRecordDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Returns a tree that is not attached anywhere. The caller places getRoot wherever it is
        // shown, and the root's layout_ attributes are ignored because there is no parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ReadRecordDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent without attaching lets the parent supply layout params. The
        // separate addView runs only when attachToParent is true, and it then needs parent to be
        // non-null.
        View root = inflater.inflate(R.layout.circle_edit_dialog_read_record, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ReadRecordDialogBinding bind(@NonNull View rootView) {
        int id;
        // Only the first absent child is reported: each check stores its id and breaks, which
        // skips all the lookups after it.
        missingId: {
            id = R.id.iv_top_search_book_icon;
            ImageView ivTopSearchBookIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivTopSearchBookIcon == null) {
                break missingId;
            }

            id = R.id.read_progress_bar;
            ProgressBar readProgressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
            if (readProgressBar == null) {
                break missingId;
            }

            id = R.id.recycler_read;
            RecyclerView recyclerRead = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (recyclerRead == null) {
                break missingId;
            }

            id = R.id.rl_read_title;
            ShapeRelativeLayout rlReadTitle = (ShapeRelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (rlReadTitle == null) {
                break missingId;
            }

            id = R.id.top_search_book_layout;
            ShapeConstraintLayout topSearchBookLayout = (ShapeConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (topSearchBookLayout == null) {
                break missingId;
            }

            id = R.id.tv_read_cancel;
            TextView tvReadCancel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvReadCancel == null) {
                break missingId;
            }

            id = R.id.tv_read_confirm;
            TextView tvReadConfirm = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvReadConfirm == null) {
                break missingId;
            }

            id = R.id.tvTextUnit;
            TextView tvTextUnit = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTextUnit == null) {
                break missingId;
            }

            id = R.id.tv_top_search_book_title;
            TextView tvTopSearchBookTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTopSearchBookTitle == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout or a subclass. Any other top element fails this
            // cast even after all nine children were found.
            return new ReadRecordDialogBinding((ConstraintLayout) rootView, ivTopSearchBookIcon,
                    readProgressBar, recyclerRead, rlReadTitle, topSearchBookLayout, tvReadCancel,
                    tvReadConfirm, tvTextUnit, tvTopSearchBookTitle);
        }
        // For example, a layout without the RecyclerView would report the full resource name of
        // recycler_read here.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
