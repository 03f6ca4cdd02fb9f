/*
 * Binds the layout_organization_head layout, a ConstraintLayout root with a FrameLayout, two
 * ImageViews and four TextViews. Callers inflate it, optionally attaching to a parent, or bind an
 * already inflated tree; bind resolves the seven children by id in a fixed order and builds the
 * binding only when every one is present. Otherwise it throws a NullPointerException naming the
 * first resource that could not be found, so no partly filled binding is ever returned.
 */
package com.youth.circle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.youth.circle.R;

public final class LayoutOrganizationHeadBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout headBgLayout;

    @NonNull
    public final ImageView headBgImage;

    @NonNull
    public final ImageView headLogo;

    @NonNull
    public final TextView headCountText;

    @NonNull
    public final TextView headDescText;

    @NonNull
    public final TextView headTitleText;

    @NonNull
    public final TextView headTotalText;

    /**
     * Stores the views as given with no checks; bind is the path that guarantees they are
     * non-null.
     */
    public LayoutOrganizationHeadBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout headBgLayout, @NonNull ImageView headBgImage, @NonNull ImageView headLogo, @NonNull TextView headCountText, @NonNull TextView headDescText, @NonNull TextView headTitleText, @NonNull TextView headTotalText) {
        this.rootView = rootView;
        this.headBgLayout = headBgLayout;
        this.headBgImage = headBgImage;
        this.headLogo = headLogo;
        this.headCountText = headCountText;
        this.headDescText = headDescText;
        this.headTitleText = headTitleText;
        this.headTotalText = headTotalText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutOrganizationHeadBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutOrganizationHeadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent argument only provides layout params during inflation; attaching is done by
        // addView below, so attachToParent true with a null parent fails there.
        View root = inflater.inflate(R.layout.layout_organization_head, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutOrganizationHeadBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id for the error message.
        int id;
        // Seven lookups run in order: background frame, background image, logo, then count,
        // description, title and total texts. Each one overwrites id before searching, so if the
        // fourth lookup returns null, id equals R.id.tv_organization_head_count and the last three
        // are skipped.
        missingId: {
            id = R.id.fl_organization_head_bg;
            FrameLayout headBgLayout = ViewBindings.findChildViewById(rootView, id);
            if (headBgLayout == null) {
                break missingId;
            }

            id = R.id.iv_organization_head_bg;
            ImageView headBgImage = ViewBindings.findChildViewById(rootView, id);
            if (headBgImage == null) {
                break missingId;
            }

            id = R.id.iv_organization_head_logo;
            ImageView headLogo = ViewBindings.findChildViewById(rootView, id);
            if (headLogo == null) {
                break missingId;
            }

            id = R.id.tv_organization_head_count;
            TextView headCountText = ViewBindings.findChildViewById(rootView, id);
            if (headCountText == null) {
                break missingId;
            }

            id = R.id.tv_organization_head_desc;
            TextView headDescText = ViewBindings.findChildViewById(rootView, id);
            if (headDescText == null) {
                break missingId;
            }

            id = R.id.tv_organization_head_title;
            TextView headTitleText = ViewBindings.findChildViewById(rootView, id);
            if (headTitleText == null) {
                break missingId;
            }

            id = R.id.tv_organization_head_total;
            TextView headTotalText = ViewBindings.findChildViewById(rootView, id);
            if (headTotalText == null) {
                break missingId;
            }

            // The cast requires a ConstraintLayout root; otherwise ClassCastException is thrown
            // here even though every child was found.
            return new LayoutOrganizationHeadBinding((ConstraintLayout) rootView, headBgLayout,
                    headBgImage, headLogo, headCountText, headDescText, headTitleText,
                    headTotalText);
        }
        // Builds the message from the resource name rather than the raw integer id, so the error
        // reads as the view's declared id name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
