/*
 * Holds typed references to the layout_login_company views: a LinearLayout root with a back
 * ImageView, a RecyclerView and two TextViews. The inflate overloads parse the layout and delegate
 * to bind. bind finds the four children by id in order and builds the holder, or throws, naming
 * the first id it could not find. The RecyclerView is only exposed here; no adapter or layout
 * manager is set on it in this class.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.youth.login.R;

public final class LayoutLoginCompanyBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final ImageView backIcon;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView tipsText;

    @NonNull
    public final TextView titleText;

    public LayoutLoginCompanyBinding(@NonNull LinearLayout root, @NonNull ImageView backIcon,
        @NonNull RecyclerView recyclerView, @NonNull TextView tipsText, @NonNull TextView titleText) {
        this.root = root;
        this.backIcon = backIcon;
        this.recyclerView = recyclerView;
        this.tipsText = tipsText;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static LayoutLoginCompanyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutLoginCompanyBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_login_company, parent, false);
        // The view is inflated with attachToRoot false, so a non-null parent with false supplies
        // layout params without adding the view; parent must be non-null when attachToParent is
        // true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutLoginCompanyBinding bind(@NonNull View rootView) {
        // Looks up each required child; the first missing one is reported by its resource name.
        int id;
        // ic_back_company is checked first, so if both it and mRecyclerView are absent the error
        // names ic_back_company.
        missingId: {
            id = R.id.ic_back_company;
            ImageView backIcon = ViewBindings.findChildViewById(rootView, id);
            if (backIcon == null) {
                break missingId;
            }

            id = R.id.mRecyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.tv_company_tips;
            TextView tipsText = ViewBindings.findChildViewById(rootView, id);
            if (tipsText == null) {
                break missingId;
            }

            id = R.id.tv_company_title;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // All four locals are non-null here; the root is cast to LinearLayout to match the
            // getRoot type.
            return new LayoutLoginCompanyBinding((LinearLayout) rootView, backIcon, recyclerView,
                    tipsText, titleText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
