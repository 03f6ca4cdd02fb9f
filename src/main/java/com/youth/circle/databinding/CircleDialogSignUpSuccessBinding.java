/*
 * Binds the sign-up success dialog layout, whose ConstraintLayout root holds one required
 * TextView, tvSignUpDay. inflate builds the tree and hands the root to bind. bind looks up that
 * view and throws a NullPointerException naming its id if the view is absent; otherwise it returns
 * a binding holding both references.
 */
package com.youth.circle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.youth.circle.R;

/**
 * 签到成功的dialog
 */
public final class CircleDialogSignUpSuccessBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView tvSignUpDay;

    public CircleDialogSignUpSuccessBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvSignUpDay) {
        this.rootView = rootView;
        this.tvSignUpDay = tvSignUpDay;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CircleDialogSignUpSuccessBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CircleDialogSignUpSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching so that the new root, not the parent, comes back. addView
        // below attaches it when asked, which requires a non-null parent.
        View root = inflater.inflate(R.layout.circle_dialog_sign_up_success, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CircleDialogSignUpSuccessBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.tvSignUpDay;
            TextView tvSignUpDay = ViewBindings.findChildViewById(rootView, id);
            if (tvSignUpDay == null) {
                break missingId;
            }

            // The root is cast only after the lookup succeeds. A root of another type therefore
            // fails with ClassCastException, not with the missing-view error.
            return new CircleDialogSignUpSuccessBinding((ConstraintLayout) rootView, tvSignUpDay);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
