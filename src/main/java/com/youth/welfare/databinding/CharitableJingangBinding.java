/*
 * Binds the item_charitable_jingang layout, a LinearLayout root holding an icon image and a text
 * label, to typed fields. inflate creates the layout and passes its root to bind, which requires
 * both children and throws a NullPointerException naming whichever id it failed to find first.
 */
package com.youth.welfare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.youth.welfare.R;

public final class CharitableJingangBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final TextView textLabel;

    public CharitableJingangBinding(@NonNull LinearLayout rootLayout, @NonNull ImageView iconImage,
            @NonNull TextView textLabel) {
        this.rootLayout = rootLayout;
        this.iconImage = iconImage;
        this.textLabel = textLabel;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static CharitableJingangBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CharitableJingangBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is given only for layout parameters; attaching happens separately below, so
        // attachToParent true requires a non-null parent.
        View root = inflater.inflate(R.layout.item_charitable_jingang, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CharitableJingangBinding bind(@NonNull View rootView) {
        int id;
        // The icon is looked up before the label; if the icon is missing, id still holds
        // iv_jingang and the label is never searched.
        missingId: {
            id = R.id.iv_jingang;
            ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
            if (iconImage != null) {
                id = R.id.tv_jingang;
                TextView textLabel = ViewBindings.findChildViewById(rootView, id);
                if (textLabel != null) {
                    // The cast assumes the layout root is a LinearLayout; any other root type
                    // fails here with a ClassCastException.
                    return new CharitableJingangBinding((LinearLayout) rootView, iconImage, textLabel);
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
