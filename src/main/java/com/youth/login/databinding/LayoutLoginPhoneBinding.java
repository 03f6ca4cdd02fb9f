/*
 * Holds typed references to the layout_login_phone views: a ConstraintLayout root with fourteen
 * children under it. These are a LinearLayout, a ShapeConstraintLayout, a CheckBox widget, three
 * ImageViews, a ClearEditText, a Button, a Space, four text views and a plain View. The inflate
 * overloads parse the layout and hand it to bind, which looks up all fourteen ids in a fixed order
 * and returns a holder only if every lookup succeeds. Each lookup searches the views below the
 * root, so these views may sit at any depth within it.
 */
package com.youth.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.widget.view.CheckBox;
import com.android.widget.view.ClearEditText;
import com.hjq.shape.layout.ShapeConstraintLayout;
import com.youth.login.R;

public final class LayoutLoginPhoneBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final LinearLayout loginLayout;

    @NonNull
    public final ShapeConstraintLayout loginEditLayout;

    /**
     * CheckBox here is the imported com.android.widget.view class, not android.widget.CheckBox;
     * the lookup in bind casts to this type.
     */
    @NonNull
    public final CheckBox checkBox;

    @NonNull
    public final ImageView logoImage;

    @NonNull
    public final ImageView phoneIcon;

    @NonNull
    public final ClearEditText mobileEdit;

    @NonNull
    public final Button quickLoginButton;

    @NonNull
    public final Space phoneSpace;

    @NonNull
    public final TextView tipText;

    /**
     * Declared as AppCompatTextView rather than TextView, so the view under tv_other_login must be
     * one for the cast in bind to succeed.
     */
    @NonNull
    public final AppCompatTextView otherLoginText;

    @NonNull
    public final TextView userAgreementText;

    @NonNull
    public final TextView userPrivacyText;

    @NonNull
    public final View checkView;

    @NonNull
    public final ImageView weChatLogin;

    public LayoutLoginPhoneBinding(@NonNull ConstraintLayout root,
        @NonNull LinearLayout loginLayout,
        @NonNull ShapeConstraintLayout loginEditLayout, @NonNull CheckBox checkBox,
        @NonNull ImageView logoImage, @NonNull ImageView phoneIcon,
        @NonNull ClearEditText mobileEdit, @NonNull Button quickLoginButton,
        @NonNull Space phoneSpace, @NonNull TextView tipText,
        @NonNull AppCompatTextView otherLoginText, @NonNull TextView userAgreementText,
        @NonNull TextView userPrivacyText, @NonNull View checkView,
        @NonNull ImageView weChatLogin) {
        this.root = root;
        this.loginLayout = loginLayout;
        this.loginEditLayout = loginEditLayout;
        this.checkBox = checkBox;
        this.logoImage = logoImage;
        this.phoneIcon = phoneIcon;
        this.mobileEdit = mobileEdit;
        this.quickLoginButton = quickLoginButton;
        this.phoneSpace = phoneSpace;
        this.tipText = tipText;
        this.otherLoginText = otherLoginText;
        this.userAgreementText = userAgreementText;
        this.userPrivacyText = userPrivacyText;
        this.checkView = checkView;
        this.weChatLogin = weChatLogin;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static LayoutLoginPhoneBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutLoginPhoneBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_login_phone, parent, false);
        // parent must be non-null when attachToParent is true; inflating with attachToRoot false
        // and adding afterwards attaches the view at most once.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutLoginPhoneBinding bind(@NonNull View rootView) {
        // Looks up each required child; the first missing one is reported by its resource name.
        int id;
        // The lookups run in declaration order, and the first null breaks out with id set to that
        // view's id. For example, if iv_logo is absent, the first three pass, id becomes
        // R.id.iv_logo, and the later ten ids are never checked, so one call reports only one
        // missing view.
        missingId: {
            id = R.id.cl_login;
            LinearLayout loginLayout = ViewBindings.findChildViewById(rootView, id);
            if (loginLayout == null) {
                break missingId;
            }

            id = R.id.cl_login_edit;
            ShapeConstraintLayout loginEditLayout = ViewBindings.findChildViewById(rootView, id);
            if (loginEditLayout == null) {
                break missingId;
            }

            id = R.id.ic_check;
            CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
            if (checkBox == null) {
                break missingId;
            }

            id = R.id.iv_logo;
            ImageView logoImage = ViewBindings.findChildViewById(rootView, id);
            if (logoImage == null) {
                break missingId;
            }

            id = R.id.iv_phone_icon;
            ImageView phoneIcon = ViewBindings.findChildViewById(rootView, id);
            if (phoneIcon == null) {
                break missingId;
            }

            id = R.id.mobileEdit;
            ClearEditText mobileEdit = ViewBindings.findChildViewById(rootView, id);
            if (mobileEdit == null) {
                break missingId;
            }

            id = R.id.quickLoginButton;
            Button quickLoginButton = ViewBindings.findChildViewById(rootView, id);
            if (quickLoginButton == null) {
                break missingId;
            }

            // A Space draws nothing but must still exist under spacePhone; its absence throws like
            // any other required view.
            id = R.id.spacePhone;
            Space phoneSpace = ViewBindings.findChildViewById(rootView, id);
            if (phoneSpace == null) {
                break missingId;
            }

            id = R.id.t_tip;
            TextView tipText = ViewBindings.findChildViewById(rootView, id);
            if (tipText == null) {
                break missingId;
            }

            id = R.id.tv_other_login;
            AppCompatTextView otherLoginText = ViewBindings.findChildViewById(rootView, id);
            if (otherLoginText == null) {
                break missingId;
            }

            id = R.id.tv_user_agreement;
            TextView userAgreementText = ViewBindings.findChildViewById(rootView, id);
            if (userAgreementText == null) {
                break missingId;
            }

            id = R.id.tv_user_privacy;
            TextView userPrivacyText = ViewBindings.findChildViewById(rootView, id);
            if (userPrivacyText == null) {
                break missingId;
            }

            // checkView is typed as plain View, so any view class under v_check passes; only its
            // absence fails.
            id = R.id.v_check;
            View checkView = ViewBindings.findChildViewById(rootView, id);
            if (checkView == null) {
                break missingId;
            }

            id = R.id.weChatLogin;
            ImageView weChatLogin = ViewBindings.findChildViewById(rootView, id);
            if (weChatLogin == null) {
                break missingId;
            }

            // The root cast requires the layout's top element to be a ConstraintLayout; getRoot
            // returns this same instance.
            return new LayoutLoginPhoneBinding((ConstraintLayout) rootView, loginLayout,
                    loginEditLayout, checkBox, logoImage, phoneIcon, mobileEdit, quickLoginButton,
                    phoneSpace, tipText, otherLoginText, userAgreementText, userPrivacyText,
                    checkView, weChatLogin);
        }
        // The message carries the name from getResourceName, so a failure points at the layout
        // entry rather than an integer id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
