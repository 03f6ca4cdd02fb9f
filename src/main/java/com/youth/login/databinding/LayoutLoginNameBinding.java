/*
 * Holds typed references to the layout_login_name views: a LinearLayout root with a back
 * ImageView, a SensitiveEdit field, a Button and two TextViews. Both inflate overloads end in
 * bind. bind resolves the five children by id under the root and returns a holder only when all
 * are found. Otherwise it throws NullPointerException with the resource name of the first missing
 * one. A holder keeps no other state and refers to exactly one inflated view tree.
 */
package com.youth.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.common.ui.edit.SensitiveEdit;
import com.youth.login.R;

public final class LayoutLoginNameBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final ImageView backIcon;

    @NonNull
    public final SensitiveEdit nameEdit;

    @NonNull
    public final Button registerButton;

    @NonNull
    public final TextView nameTips;

    @NonNull
    public final TextView nameTitle;

    public LayoutLoginNameBinding(@NonNull LinearLayout root, @NonNull ImageView backIcon,
        @NonNull SensitiveEdit nameEdit, @NonNull Button registerButton,
        @NonNull TextView nameTips, @NonNull TextView nameTitle) {
        this.root = root;
        this.backIcon = backIcon;
        this.nameEdit = nameEdit;
        this.registerButton = registerButton;
        this.nameTips = nameTips;
        this.nameTitle = nameTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static LayoutLoginNameBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent, so the root gets no layout params from a container and stays
        // unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutLoginNameBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_login_name, parent, false);
        // addView on a null parent throws, so attachToParent true requires a parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutLoginNameBinding bind(@NonNull View rootView) {
        // Looks up each required child; the first missing one is reported by its resource name.
        int id;
        missingId: {
            id = R.id.ic_back_name;
            ImageView backIcon = ViewBindings.findChildViewById(rootView, id);
            if (backIcon == null) {
                break missingId;
            }

            // nameEdit is typed as SensitiveEdit; a view of another class under this id fails the
            // assignment cast with ClassCastException, not the missing-view error.
            id = R.id.nameEdit;
            SensitiveEdit nameEdit = ViewBindings.findChildViewById(rootView, id);
            if (nameEdit == null) {
                break missingId;
            }

            id = R.id.registerButton;
            Button registerButton = ViewBindings.findChildViewById(rootView, id);
            if (registerButton == null) {
                break missingId;
            }

            id = R.id.tv_name_tips;
            TextView nameTips = ViewBindings.findChildViewById(rootView, id);
            if (nameTips == null) {
                break missingId;
            }

            id = R.id.tv_name_title;
            TextView nameTitle = ViewBindings.findChildViewById(rootView, id);
            if (nameTitle == null) {
                break missingId;
            }

            return new LayoutLoginNameBinding((LinearLayout) rootView, backIcon, nameEdit,
                    registerButton, nameTips, nameTitle);
        }
        // Reached only through a break, with id still holding the lookup that returned null; for
        // example, a missing tv_name_tips gives a message ending in that resource's name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
