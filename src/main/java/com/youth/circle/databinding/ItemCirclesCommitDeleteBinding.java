/*
 * Binds the item_circles_commit_delete layout: a ConstraintLayout root with an ImageButton and a
 * TextView that must both be present. inflate creates the tree and calls bind, which checks
 * rl_delete and then tv_send_num. The first one missing ends binding with a NullPointerException
 * naming it; otherwise both views are stored with the root in final fields.
 */
package com.youth.circle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.youth.circle.R;

public final class ItemCirclesCommitDeleteBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    /**
     * An ImageButton despite the rl_ prefix of its id. The view under rl_delete must be this type,
     * or the assignment in bind throws ClassCastException.
     */
    @NonNull
    public final ImageButton rlDelete;

    @NonNull
    public final TextView tvSendNum;

    public ItemCirclesCommitDeleteBinding(@NonNull ConstraintLayout rootView, @NonNull ImageButton rlDelete, @NonNull TextView tvSendNum) {
        this.rootView = rootView;
        this.rlDelete = rlDelete;
        this.tvSendNum = tvSendNum;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCirclesCommitDeleteBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCirclesCommitDeleteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is handled by addView below rather than by inflate, so the returned value
        // is the inflated root and not the parent.
        View root = inflater.inflate(R.layout.item_circles_commit_delete, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCirclesCommitDeleteBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // Checked first, so if both views are absent the message names rl_delete; the lookup
            // of tv_send_num is never reached.
            id = R.id.rl_delete;
            ImageButton rlDelete = ViewBindings.findChildViewById(rootView, id);
            if (rlDelete == null) {
                break missingId;
            }

            id = R.id.tv_send_num;
            TextView tvSendNum = ViewBindings.findChildViewById(rootView, id);
            if (tvSendNum == null) {
                break missingId;
            }

            // The root cast follows both lookups, so a root that is not a ConstraintLayout throws
            // ClassCastException only when both children exist.
            return new ItemCirclesCommitDeleteBinding((ConstraintLayout) rootView, rlDelete, tvSendNum);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
