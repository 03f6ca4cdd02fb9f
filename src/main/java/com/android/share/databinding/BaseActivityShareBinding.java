/*
 * Gives typed access to the share screen layout, which holds a frame container and an embedded
 * share item row. Inflating creates the tree and passes it to bind. bind finds both children by id
 * and binds the embedded row through ShareItemListsBinding, so one call yields both levels or
 * throws.
 */
package com.android.share.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.share.R;

public final class BaseActivityShareBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout container;

    /**
     * This is a nested binding rather than a view, and its getRoot is the view found under
     * share_item_list.
     */
    @NonNull
    public final ShareItemListsBinding shareItemList;

    public BaseActivityShareBinding(@NonNull ConstraintLayout rootView,
            @NonNull FrameLayout container,
            @NonNull ShareItemListsBinding shareItemList) {
        this.rootView = rootView;
        this.container = container;
        this.shareItemList = shareItemList;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BaseActivityShareBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BaseActivityShareBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Parent is given only for layout parameters, and attaching happens below. A null parent
        // with attachToParent true fails at addView.
        View root = inflater.inflate(R.layout.base_activity_share, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BaseActivityShareBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.container;
            FrameLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = R.id.share_item_list;
            View shareItemList = ViewBindings.findChildViewById(rootView, id);
            if (shareItemList == null) {
                break missingId;
            }
            // If any of the row's required views is absent, this fails with its own exception
            // naming the missing id inside the row.
            ShareItemListsBinding binding__shareItemList = ShareItemListsBinding.bind(shareItemList);

            return new BaseActivityShareBinding((ConstraintLayout) rootView, container,
                    binding__shareItemList);
        }
        // id holds whichever lookup broke out of the block: container is checked first, then
        // share_item_list.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
