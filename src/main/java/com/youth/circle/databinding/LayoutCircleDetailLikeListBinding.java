/*
 * Binds the layout_circle_detail_like_list layout: a ConstraintLayout root with an ImageView, two
 * TextViews and a plain View. Both inflate overloads funnel into bind, which looks up those four
 * children by id and either returns a binding holding them or throws naming the first one absent.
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

import com.youth.circle.R;

public final class LayoutCircleDetailLikeListBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView moreIcon;

    @NonNull
    public final TextView allCommentText;

    @NonNull
    public final TextView allLikeText;

    /**
     * Kept as a plain View, so callers can use it only through View methods unless they cast it.
     */
    @NonNull
    public final View likeView;

    public LayoutCircleDetailLikeListBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView moreIcon, @NonNull TextView allCommentText, @NonNull TextView allLikeText, @NonNull View likeView) {
        this.rootView = rootView;
        this.moreIcon = moreIcon;
        this.allCommentText = allCommentText;
        this.allLikeText = allLikeText;
        this.likeView = likeView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutCircleDetailLikeListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutCircleDetailLikeListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so parent, when given, only shapes the layout params; the explicit
        // addView below does the attaching and needs parent to be non-null.
        View root = inflater.inflate(R.layout.layout_circle_detail_like_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutCircleDetailLikeListBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id for the error message.
        int id;
        // Searched in the order iv_more, tv_all_commit, tv_all_like, v_like. Suppose tv_all_like
        // is missing: the first two lookups succeed, the third breaks out with id set to
        // R.id.tv_all_like, and v_like is never searched.
        missingId: {
            id = R.id.iv_more;
            ImageView moreIcon = ViewBindings.findChildViewById(rootView, id);
            if (moreIcon == null) {
                break missingId;
            }

            id = R.id.tv_all_commit;
            TextView allCommentText = ViewBindings.findChildViewById(rootView, id);
            if (allCommentText == null) {
                break missingId;
            }

            id = R.id.tv_all_like;
            TextView allLikeText = ViewBindings.findChildViewById(rootView, id);
            if (allLikeText == null) {
                break missingId;
            }

            id = R.id.v_like;
            View likeView = ViewBindings.findChildViewById(rootView, id);
            if (likeView == null) {
                break missingId;
            }

            return new LayoutCircleDetailLikeListBinding((ConstraintLayout) rootView, moreIcon,
                    allCommentText, allLikeText, likeView);
        }
        // Reached only through a break, so getResourceName receives the id of a view that was not
        // found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
