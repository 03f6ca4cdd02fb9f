/*
 * Holds typed references for the item_circles_userinfo layout: a ConstraintLayout root with two
 * ImageViews and two TextViews. bind casts the root first, then searches the four children in a
 * fixed order and throws for the first one absent. The inflate overloads inflate the layout
 * detached, attach it on request, and finish through bind.
 */
package com.example.lib_circle_post.databinding;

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

import com.example.lib_circle_post.R;

public final class UserInfoBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Not a separate child: bind passes the root object for both this field and rootView.
     */
    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final ImageView ivCircleHead;

    @NonNull
    public final ImageView ivCircleRecommend;

    @NonNull
    public final TextView tvInstitution;

    @NonNull
    public final TextView tvName;

    public UserInfoBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout contentLayout, @NonNull ImageView ivCircleHead, @NonNull ImageView ivCircleRecommend, @NonNull TextView tvInstitution, @NonNull TextView tvName) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.ivCircleHead = ivCircleHead;
        this.ivCircleRecommend = ivCircleRecommend;
        this.tvInstitution = tvInstitution;
        this.tvName = tvName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static UserInfoBinding bind(@NonNull View rootView) {
        // This cast runs before any lookup, so a root that is not a ConstraintLayout throws
        // ClassCastException even if all children exist.
        ConstraintLayout constraintLayout = (ConstraintLayout) rootView;
        // id is reassigned before each lookup, so the exception below names whichever child was
        // missing first.
        int id = R.id.iv_circle_head;
        ImageView ivCircleHead = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (ivCircleHead != null) {
            id = R.id.iv_circle_recommend;
            ImageView ivCircleRecommend = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivCircleRecommend != null) {
                id = R.id.tv_institution;
                TextView tvInstitution = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (tvInstitution != null) {
                    id = R.id.tv_name;
                    TextView tvName = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (tvName != null) {
                        return new UserInfoBinding(constraintLayout, constraintLayout, ivCircleHead, ivCircleRecommend, tvInstitution, tvName);
                    }
                }
            }
        }
        // For example, if tv_institution is absent, id holds R.id.tv_institution and the message
        // names that resource, and tv_name is not checked.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    public static UserInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UserInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that inflate returns the item root rather than parent, while
        // parent still provides layout parameters. Attaching is manual, and it needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.item_circles_userinfo, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
