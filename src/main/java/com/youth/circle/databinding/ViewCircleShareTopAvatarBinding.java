/*
 * Binds view_circle_share_top_avatar: a ConstraintLayout root with a background shape, two images
 * and two text views. inflate creates the tree and passes it to bind, which checks head_bg_img,
 * head_img, name_tv, rank_tv and top_img in that order. A missing view stops binding with a
 * NullPointerException naming its id; otherwise all five views and the root go into final fields.
 */
package com.youth.circle.databinding;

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

import com.hjq.shape.view.ShapeTextView;
import com.hjq.shape.view.ShapeView;
import com.youth.circle.R;

public final class ViewCircleShareTopAvatarBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Found under head_bg_img although it is a ShapeView, not an ImageView. The view under that id
     * must be a ShapeView, or the assignment in bind throws ClassCastException.
     */
    @NonNull
    public final ShapeView headBgShape;

    @NonNull
    public final ImageView headImg;

    /**
     * A ShapeTextView rather than the plain TextView used for rankTv, so the layout must declare
     * that class under name_tv.
     */
    @NonNull
    public final ShapeTextView nameTv;

    @NonNull
    public final TextView rankTv;

    @NonNull
    public final ImageView topImg;

    public ViewCircleShareTopAvatarBinding(@NonNull ConstraintLayout rootView, @NonNull ShapeView headBgShape, @NonNull ImageView headImg, @NonNull ShapeTextView nameTv, @NonNull TextView rankTv, @NonNull ImageView topImg) {
        this.rootView = rootView;
        this.headBgShape = headBgShape;
        this.headImg = headImg;
        this.nameTv = nameTv;
        this.rankTv = rankTv;
        this.topImg = topImg;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewCircleShareTopAvatarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewCircleShareTopAvatarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attach is false here, and addView below does the attaching, so the return value is
        // always the inflated root. parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.view_circle_share_top_avatar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewCircleShareTopAvatarBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // When several views are absent, only the first in this order is reported. For
            // example, with head_img and top_img both missing, the message names head_img.
            id = R.id.head_bg_img;
            ShapeView headBgShape = ViewBindings.findChildViewById(rootView, id);
            if (headBgShape == null) {
                break missingId;
            }

            id = R.id.head_img;
            ImageView headImg = ViewBindings.findChildViewById(rootView, id);
            if (headImg == null) {
                break missingId;
            }

            id = R.id.name_tv;
            ShapeTextView nameTv = ViewBindings.findChildViewById(rootView, id);
            if (nameTv == null) {
                break missingId;
            }

            id = R.id.rank_tv;
            TextView rankTv = ViewBindings.findChildViewById(rootView, id);
            if (rankTv == null) {
                break missingId;
            }

            id = R.id.top_img;
            ImageView topImg = ViewBindings.findChildViewById(rootView, id);
            if (topImg == null) {
                break missingId;
            }

            // The root cast follows the five lookups, so a root that is not a ConstraintLayout
            // throws ClassCastException only once they all pass.
            return new ViewCircleShareTopAvatarBinding((ConstraintLayout) rootView, headBgShape,
                    headImg, nameTv, rankTv, topImg);
        }
        // Built from the id of the lookup that broke out. The block can only be left this way,
        // since a complete set of lookups returns.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
