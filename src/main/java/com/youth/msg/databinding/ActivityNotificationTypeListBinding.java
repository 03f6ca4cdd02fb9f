/*
 * Binds the notification type list layout, whose only required child is a RecyclerView imported
 * from com.android.widget.view rather than the androidx one. inflate loads the layout unattached
 * and optionally adds it to the parent. bind looks up the list by id and wraps it with the
 * ConstraintLayout root, or throws a NullPointerException naming the missing id.
 */
package com.youth.msg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.widget.view.RecyclerView;
import com.youth.msg.R;

public final class ActivityNotificationTypeListBinding implements ViewBinding {
    @NonNull
    public final RecyclerView centerRecyclerList;
    @NonNull
    public final ConstraintLayout root;

    public ActivityNotificationTypeListBinding(@NonNull ConstraintLayout constraintLayout, @NonNull RecyclerView recyclerView) {
        this.root = constraintLayout;
        this.centerRecyclerList = recyclerView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.root;
    }

    @NonNull
    public static ActivityNotificationTypeListBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ActivityNotificationTypeListBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Inflating with attachToParent false and adding the view afterwards keeps the parent's
        // layout params. viewGroup must be non-null when attachToParent is true.
        View inflate = layoutInflater.inflate(R.layout.activity_notification_type_list, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static ActivityNotificationTypeListBinding bind(@NonNull View view) {
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.center_recycler_list);
        if (recyclerView != null) {
            // The root cast happens only after the list is found, so a missing list is reported
            // before a wrong root type.
            return new ActivityNotificationTypeListBinding((ConstraintLayout) view, recyclerView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.center_recycler_list)));
    }
}
