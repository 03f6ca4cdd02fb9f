/*
 * Holds typed references for the item_circles_run_out_door layout: a FrameLayout root containing a
 * ShapeRelativeLayout, four TextViews and an AppCompatImageView. bind checks the six children in a
 * fixed order and throws for the first one missing, so a returned binding has every field set. The
 * inflate overloads inflate the layout detached, attach it only if asked, then pass the root to
 * bind.
 */
package com.example.lib_circle_post.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.lib_circle_post.R;
import com.hjq.shape.layout.ShapeRelativeLayout;

public final class RunOutDoorBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final ShapeRelativeLayout clRunData;

    /**
     * Looked up by R.id.yz_map, not by an id matching this field's name; renaming that id in the
     * layout requires changing bind to match.
     */
    @NonNull
    public final AppCompatImageView ivYzMap;

    @NonNull
    public final TextView tvShareStepCount;

    @NonNull
    public final TextView tvShareTime;

    @NonNull
    public final TextView tvSpeed;

    @NonNull
    public final TextView tvTotalCount;

    /**
     * ivYzMap is the last parameter even though it is declared second among the fields, so
     * positional callers must follow this order.
     */
    public RunOutDoorBinding(@NonNull FrameLayout rootView, @NonNull ShapeRelativeLayout clRunData, @NonNull TextView tvShareStepCount, @NonNull TextView tvShareTime, @NonNull TextView tvSpeed, @NonNull TextView tvTotalCount, @NonNull AppCompatImageView ivYzMap) {
        this.rootView = rootView;
        this.clRunData = clRunData;
        this.tvShareStepCount = tvShareStepCount;
        this.tvShareTime = tvShareTime;
        this.tvSpeed = tvSpeed;
        this.tvTotalCount = tvTotalCount;
        this.ivYzMap = ivYzMap;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static RunOutDoorBinding bind(@NonNull View rootView) {
        // id is overwritten before every lookup, so the exception reports the first child whose
        // lookup returned null, and later children are skipped.
        int id = R.id.cl_run_data;
        ShapeRelativeLayout clRunData = (ShapeRelativeLayout) ViewBindings.findChildViewById(rootView, id);
        if (clRunData != null) {
            id = R.id.tv_share_step_count;
            TextView tvShareStepCount = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvShareStepCount != null) {
                id = R.id.tv_share_time;
                TextView tvShareTime = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (tvShareTime != null) {
                    id = R.id.tv_speed;
                    TextView tvSpeed = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (tvSpeed != null) {
                        // The id uses a capital T, as tv_Total_count, and it must match the
                        // layout's id exactly for this lookup to succeed.
                        id = R.id.tv_Total_count;
                        TextView tvTotalCount = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (tvTotalCount != null) {
                            id = R.id.yz_map;
                            AppCompatImageView ivYzMap = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
                            if (ivYzMap != null) {
                                // The root is cast to FrameLayout only after all six children are
                                // found. A different root type fails here with ClassCastException.
                                return new RunOutDoorBinding((FrameLayout) rootView, clRunData, tvShareStepCount, tvShareTime, tvSpeed, tvTotalCount, ivYzMap);
                            }
                        }
                    }
                }
            }
        }
        // For example, if tv_speed is missing, id still holds R.id.tv_speed and the message names
        // that resource; tv_Total_count and yz_map are never searched.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    public static RunOutDoorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RunOutDoorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that inflate returns the layout's own FrameLayout root. A true
        // attachToParent with a null parent throws NullPointerException below.
        View root = inflater.inflate(R.layout.item_circles_run_out_door, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
