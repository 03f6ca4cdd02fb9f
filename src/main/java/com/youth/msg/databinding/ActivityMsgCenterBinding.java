/*
 * Binds the message-center layout to typed fields. inflate loads the layout without attaching it,
 * then hands it to bind. bind looks up two RecyclerViews and the notification-tips child by id,
 * and wraps the tips child through LayoutNotificationTipsBinding.bind. If a required child is
 * missing, construction stops with a NullPointerException naming its id.
 */
package com.youth.msg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.youth.msg.R;

public final class ActivityMsgCenterBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout content;
    @NonNull
    public final LayoutNotificationTipsBinding notificationStatus;
    @NonNull
    public final RecyclerView rvType1;
    @NonNull
    public final RecyclerView rvType2;
    @NonNull
    public final ConstraintLayout root;

    public ActivityMsgCenterBinding(@NonNull ConstraintLayout constraintLayout, @NonNull ConstraintLayout constraintLayout2, @NonNull RecyclerView recyclerView, @NonNull RecyclerView recyclerView2, @NonNull LayoutNotificationTipsBinding layoutNotificationTipsBinding) {
        this.root = constraintLayout;
        // content and root hold the same ConstraintLayout, because bind passes the root view for
        // both parameters.
        this.content = constraintLayout2;
        this.rvType1 = recyclerView;
        this.rvType2 = recyclerView2;
        this.notificationStatus = layoutNotificationTipsBinding;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.root;
    }

    @NonNull
    public static ActivityMsgCenterBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ActivityMsgCenterBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The layout is inflated with attachToParent false so the parent only supplies layout
        // params. Attaching is done explicitly below, so viewGroup must be non-null when
        // attachToParent is true.
        View inflate = layoutInflater.inflate(R.layout.activity_msg_center, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static ActivityMsgCenterBinding bind(@NonNull View view) {
        // The root is cast before any lookup, so a root that is not a ConstraintLayout fails with
        // ClassCastException instead of the missing-view error.
        ConstraintLayout constraintLayout = (ConstraintLayout) view;
        // id is reassigned before each lookup so the final throw names the first view not found.
        // For example, if mRvType1 is found but mRvType2 is not, the message names mRvType2.
        int id = R.id.mRvType1;
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, id);
        if (recyclerView != null) {
            id = R.id.mRvType2;
            RecyclerView recyclerView2 = (RecyclerView) ViewBindings.findChildViewById(view, id);
            if (recyclerView2 != null) {
                id = R.id.rlNotificationStatus;
                View notificationStatusView = ViewBindings.findChildViewById(view, id);
                if (notificationStatusView != null) {
                    return new ActivityMsgCenterBinding(constraintLayout, constraintLayout, recyclerView, recyclerView2, LayoutNotificationTipsBinding.bind(notificationStatusView));
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
