/*
 * Holds typed references to the views of the push dialog layout so callers reach them without
 * repeated id lookups. Either inflate overload creates the view tree and hands it to bind, and
 * bind can also be called directly on a tree inflated elsewhere. bind finds each required child by
 * id, checks that it exists and builds one instance whose fields never change. A missing child
 * makes bind throw rather than return a partly filled binding.
 */
package com.android.push.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.push.R;

public final class PushDialogBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final Button btnOpen;

    /**
     * Set from the same object as rootView in bind, so both fields name one view.
     */
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final ImageView ivTop;

    @NonNull
    public final RelativeLayout rlTop;

    @NonNull
    public final TextView tvNo;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvUpdateInfo;

    public PushDialogBinding(@NonNull LinearLayout rootView, @NonNull Button btnOpen,
            @NonNull LinearLayout rootLayout, @NonNull ImageView ivTop,
            @NonNull RelativeLayout rlTop, @NonNull TextView tvNo, @NonNull TextView tvTitle,
            @NonNull TextView tvUpdateInfo) {
        this.rootView = rootView;
        this.btnOpen = btnOpen;
        this.rootLayout = rootLayout;
        this.ivTop = ivTop;
        this.rlTop = rlTop;
        this.tvNo = tvNo;
        this.tvTitle = tvTitle;
        this.tvUpdateInfo = tvUpdateInfo;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PushDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root gets no layout parameters from a container and is
        // not attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PushDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes parent with attach set to false so the inflater can use the parent's layout
        // parameters while attaching is done by hand below. Parent must be non-null whenever
        // attachToParent is true, since addView is called on it.
        View root = inflater.inflate(R.layout.layout_push_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PushDialogBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out of this block with id still holding the id it looked for.
        // The thrown message therefore names the first view found missing in this order.
        missingId: {
            id = R.id.btn_open;
            Button btnOpen = ViewBindings.findChildViewById(rootView, id);
            if (btnOpen == null) {
                break missingId;
            }

            // The root is cast rather than looked up, so a root that is not a LinearLayout fails
            // here with a ClassCastException.
            LinearLayout rootLayout = (LinearLayout) rootView;

            id = R.id.iv_top;
            ImageView ivTop = ViewBindings.findChildViewById(rootView, id);
            if (ivTop == null) {
                break missingId;
            }

            id = R.id.rl_top;
            RelativeLayout rlTop = ViewBindings.findChildViewById(rootView, id);
            if (rlTop == null) {
                break missingId;
            }

            id = R.id.tv_no;
            TextView tvNo = ViewBindings.findChildViewById(rootView, id);
            if (tvNo == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tv_update_info;
            TextView tvUpdateInfo = ViewBindings.findChildViewById(rootView, id);
            if (tvUpdateInfo == null) {
                break missingId;
            }

            return new PushDialogBinding((LinearLayout) rootView, btnOpen, rootLayout, ivTop, rlTop,
                    tvNo, tvTitle, tvUpdateInfo);
        }
        // Reached only through a break, this turns the numeric id into its resource name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
