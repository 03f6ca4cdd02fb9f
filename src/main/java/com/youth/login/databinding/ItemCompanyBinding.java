/*
 * Holds typed references to the item_company layout: a ConstraintLayout root plus two ImageViews,
 * a ShapeView and a TextView inside it. The inflate overloads parse the layout and pass the root
 * to bind, which looks up the four children by id in a fixed order and either builds the holder or
 * throws. After construction, callers read the public final fields directly.
 */
package com.youth.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeView;
import com.youth.login.R;

public final class ItemCompanyBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ImageView companyIcon;

    @NonNull
    public final ImageView moreIcon;

    @NonNull
    public final ShapeView spView;

    @NonNull
    public final TextView companyName;

    public ItemCompanyBinding(@NonNull ConstraintLayout root, @NonNull ImageView companyIcon,
        @NonNull ImageView moreIcon, @NonNull ShapeView spView, @NonNull TextView companyName) {
        this.root = root;
        this.companyIcon = companyIcon;
        this.moreIcon = moreIcon;
        this.spView = spView;
        this.companyName = companyName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemCompanyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCompanyBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_company, parent, false);
        // parent must be non-null when attachToParent is true, since addView is called on it; a
        // null parent with true throws NullPointerException here.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCompanyBinding bind(@NonNull View rootView) {
        // Looks up each required child; the first missing one is reported by its resource name.
        int id;
        // id is set before each lookup so that after a break out of this labeled block it still
        // holds the id that was not found; for example, if iv_more is absent, id is R.id.iv_more
        // when control reaches the message below.
        missingId: {
            id = R.id.iv_company_icon;
            ImageView companyIcon = ViewBindings.findChildViewById(rootView, id);
            if (companyIcon == null) {
                break missingId;
            }

            id = R.id.iv_more;
            ImageView moreIcon = ViewBindings.findChildViewById(rootView, id);
            if (moreIcon == null) {
                break missingId;
            }

            id = R.id.sp_v;
            ShapeView spView = ViewBindings.findChildViewById(rootView, id);
            if (spView == null) {
                break missingId;
            }

            id = R.id.tv_company_name;
            TextView companyName = ViewBindings.findChildViewById(rootView, id);
            if (companyName == null) {
                break missingId;
            }

            // Reached only when all four lookups succeeded; the root cast requires the layout's
            // top element to be a ConstraintLayout.
            return new ItemCompanyBinding((ConstraintLayout) rootView, companyIcon, moreIcon, spView,
                    companyName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
