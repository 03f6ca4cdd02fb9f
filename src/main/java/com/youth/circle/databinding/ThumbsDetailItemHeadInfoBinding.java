/*
 * Binds the head section of the like-details layout: a ConstraintLayout root with a FrameLayout
 * background, a LikeAvatarViewList and two TextViews. inflate builds the tree from
 * thumbs_detail_item_head_info and passes the root to bind. bind looks up the four children in a
 * fixed order and records each id before its lookup. On the first null it jumps to a throw that
 * names that id; when all four are found it stores them with the root in final fields.
 */
package com.youth.circle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.common.ui.widget.LikeAvatarViewList;
import com.youth.circle.R;

/**
 * 点赞详情-head布局
 */
public final class ThumbsDetailItemHeadInfoBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout thumbsDetailBg;

    /**
     * bind requires the view at iv_thumbs_detail_Avatar to be this class. That id keeps its
     * capital A, and the lookup must match it exactly because resource ids are case-sensitive.
     */
    @NonNull
    public final LikeAvatarViewList thumbsDetailAvatar;

    @NonNull
    public final TextView thumbType;

    @NonNull
    public final TextView thumbsDetailTotal;

    public ThumbsDetailItemHeadInfoBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout thumbsDetailBg, @NonNull LikeAvatarViewList thumbsDetailAvatar, @NonNull TextView thumbType, @NonNull TextView thumbsDetailTotal) {
        this.rootView = rootView;
        this.thumbsDetailBg = thumbsDetailBg;
        this.thumbsDetailAvatar = thumbsDetailAvatar;
        this.thumbType = thumbType;
        this.thumbsDetailTotal = thumbsDetailTotal;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ThumbsDetailItemHeadInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ThumbsDetailItemHeadInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attach set to false so that the returned view is the layout root. The
        // parent, if given, still shapes the root's layout params, and addView below attaches it
        // when requested.
        View root = inflater.inflate(R.layout.thumbs_detail_item_head_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ThumbsDetailItemHeadInfoBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // Lookup order decides which id an error names. With both the background and the total
            // text absent, the message names fl_thumbs_detail_bg.
            id = R.id.fl_thumbs_detail_bg;
            FrameLayout thumbsDetailBg = ViewBindings.findChildViewById(rootView, id);
            if (thumbsDetailBg == null) {
                break missingId;
            }

            id = R.id.iv_thumbs_detail_Avatar;
            LikeAvatarViewList thumbsDetailAvatar = ViewBindings.findChildViewById(rootView, id);
            if (thumbsDetailAvatar == null) {
                break missingId;
            }

            id = R.id.tv_thumb_type;
            TextView thumbType = ViewBindings.findChildViewById(rootView, id);
            if (thumbType == null) {
                break missingId;
            }

            id = R.id.tv_thumbs_detail_total;
            TextView thumbsDetailTotal = ViewBindings.findChildViewById(rootView, id);
            if (thumbsDetailTotal == null) {
                break missingId;
            }

            // The root cast happens last, so a root that is not a ConstraintLayout is reported
            // only after all four children are found.
            return new ThumbsDetailItemHeadInfoBinding((ConstraintLayout) rootView, thumbsDetailBg, thumbsDetailAvatar, thumbType, thumbsDetailTotal);
        }
        // id still holds the lookup that broke out, so getResourceName yields the full name of the
        // absent view for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
