/*
 * Holds typed references to the layout_login_code views: a LinearLayout root containing a
 * ConstraintLayout, a back ImageView, a CountdownView, a VerificationCodeLayout, three TextViews
 * and a plain View. The inflate overloads parse the layout and delegate to bind, which resolves
 * the eight children by id under the root and returns a holder only if every one is present. If
 * one of these ids is removed from the layout, bind throws for the first missing one; if a view's
 * class changes, the cast fails. The layout and this class must change together.
 */
package com.youth.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.widget.view.CountdownView;
import com.youth.login.R;
import com.youth.login.view.widget.VerificationCodeLayout;

public final class LayoutLoginCodeBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final ConstraintLayout checkLayout;

    @NonNull
    public final ImageView backIcon;

    @NonNull
    public final CountdownView countdownView;

    @NonNull
    public final VerificationCodeLayout verificationCodeLayout;

    @NonNull
    public final TextView loginTips;

    @NonNull
    public final TextView loginTitle;

    @NonNull
    public final TextView reGetCode;

    @NonNull
    public final View codeLine;

    public LayoutLoginCodeBinding(@NonNull LinearLayout root,
        @NonNull ConstraintLayout checkLayout, @NonNull ImageView backIcon,
        @NonNull CountdownView countdownView,
        @NonNull VerificationCodeLayout verificationCodeLayout, @NonNull TextView loginTips,
        @NonNull TextView loginTitle, @NonNull TextView reGetCode, @NonNull View codeLine) {
        this.root = root;
        this.checkLayout = checkLayout;
        this.backIcon = backIcon;
        this.countdownView = countdownView;
        this.verificationCodeLayout = verificationCodeLayout;
        this.loginTips = loginTips;
        this.loginTitle = loginTitle;
        this.reGetCode = reGetCode;
        this.codeLine = codeLine;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static LayoutLoginCodeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutLoginCodeBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_login_code, parent, false);
        // parent must be non-null when attachToParent is true; inflation itself never attaches, so
        // the view is added at most once.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutLoginCodeBinding bind(@NonNull View rootView) {
        // Looks up each required child; the first missing one is reported by its resource name.
        int id;
        // The labeled block turns each failed lookup into a jump past the return, and id always
        // names the lookup in progress. For example, if mCountdownView is absent, the first two
        // lookups pass, id becomes R.id.mCountdownView, the break fires, and the message below is
        // built from that id.
        missingId: {
            id = R.id.cl_check;
            ConstraintLayout checkLayout = ViewBindings.findChildViewById(rootView, id);
            if (checkLayout == null) {
                break missingId;
            }

            id = R.id.ic_back_phone;
            ImageView backIcon = ViewBindings.findChildViewById(rootView, id);
            if (backIcon == null) {
                break missingId;
            }

            // The generic result of findChildViewById is cast to the custom widget type on
            // assignment, so a view of another class under this id throws ClassCastException, not
            // the missing-view error.
            id = R.id.mCountdownView;
            CountdownView countdownView = ViewBindings.findChildViewById(rootView, id);
            if (countdownView == null) {
                break missingId;
            }

            id = R.id.mVerificationCodeLayout;
            VerificationCodeLayout verificationCodeLayout = ViewBindings.findChildViewById(rootView, id);
            if (verificationCodeLayout == null) {
                break missingId;
            }

            id = R.id.tv_login_tips;
            TextView loginTips = ViewBindings.findChildViewById(rootView, id);
            if (loginTips == null) {
                break missingId;
            }

            id = R.id.tv_login_title;
            TextView loginTitle = ViewBindings.findChildViewById(rootView, id);
            if (loginTitle == null) {
                break missingId;
            }

            id = R.id.tv_reGetCode;
            TextView reGetCode = ViewBindings.findChildViewById(rootView, id);
            if (reGetCode == null) {
                break missingId;
            }

            id = R.id.v_code_line;
            View codeLine = ViewBindings.findChildViewById(rootView, id);
            if (codeLine == null) {
                break missingId;
            }

            return new LayoutLoginCodeBinding((LinearLayout) rootView, checkLayout, backIcon,
                    countdownView, verificationCodeLayout, loginTips, loginTitle, reGetCode,
                    codeLine);
        }
        // getResourceName turns the int id into its package:type/entry form, giving a readable
        // message instead of a raw number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
