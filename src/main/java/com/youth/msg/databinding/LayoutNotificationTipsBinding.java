/*
 * Wraps a notification-tips layout whose RelativeLayout root has no bound children. inflate loads
 * it unattached and optionally adds it to a parent. bind only null-checks and casts the view.
 * ActivityMsgCenterBinding calls bind on its rlNotificationStatus child.
 */
package com.youth.msg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.youth.msg.R;

import java.util.Objects;

public final class LayoutNotificationTipsBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    public LayoutNotificationTipsBinding(@NonNull RelativeLayout relativeLayout) {
        this.rootView = relativeLayout;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static LayoutNotificationTipsBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static LayoutNotificationTipsBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // viewGroup must be non-null when attachToParent is true, since it is then passed to
        // addView.
        View inflate = layoutInflater.inflate(R.layout.layout_notification_tips, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static LayoutNotificationTipsBinding bind(@NonNull View view) {
        // A null view throws NullPointerException with the message rootView. A non-null view of
        // another type fails the cast below with ClassCastException.
        Objects.requireNonNull(view, "rootView");
        return new LayoutNotificationTipsBinding((RelativeLayout) view);
    }
}
