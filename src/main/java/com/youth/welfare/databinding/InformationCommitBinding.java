/*
 * Wraps the view_information_commit layout: a ConstraintLayout holding a divider, a comment icon,
 * an animated like icon, three count labels and one further plain view. bind resolves the seven
 * children by id in order and fails fast with the id of the first one absent, while inflate builds
 * the layout and delegates to bind. rootLayout and rootContainer both end up pointing to the same
 * object, the root passed to bind.
 */
package com.youth.welfare.databinding;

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

import com.airbnb.lottie.LottieAnimationView;
import com.youth.welfare.R;

public final class InformationCommitBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * Not a child lookup: bind fills it with the root view itself, so it is always the same object
     * as rootLayout.
     */
    @NonNull
    public final ConstraintLayout rootContainer;

    @NonNull
    public final View dividerLine;

    @NonNull
    public final ImageView commitIcon;

    /**
     * Typed as a Lottie animation view, so callers can drive an animation on it, unlike the plain
     * ImageView used for the comment icon.
     */
    @NonNull
    public final LottieAnimationView likeIcon;

    @NonNull
    public final TextView commitNum;

    @NonNull
    public final TextView likeNum;

    @NonNull
    public final TextView sendNum;

    /**
     * Found under id v_commit and typed only as View, so callers get no widget-specific methods
     * through it.
     */
    @NonNull
    public final View commitView;

    public InformationCommitBinding(@NonNull ConstraintLayout rootLayout, @NonNull ConstraintLayout rootContainer,
            @NonNull View dividerLine, @NonNull ImageView commitIcon,
            @NonNull LottieAnimationView likeIcon, @NonNull TextView commitNum, @NonNull TextView likeNum,
            @NonNull TextView sendNum, @NonNull View commitView) {
        this.rootLayout = rootLayout;
        this.rootContainer = rootContainer;
        this.dividerLine = dividerLine;
        this.commitIcon = commitIcon;
        this.likeIcon = likeIcon;
        this.commitNum = commitNum;
        this.likeNum = likeNum;
        this.sendNum = sendNum;
        this.commitView = commitView;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static InformationCommitBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static InformationCommitBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent supplies layout parameters during inflation, but attaching happens through
        // addView only when requested, which requires a non-null parent.
        View root = inflater.inflate(R.layout.view_information_commit, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static InformationCommitBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // This cast runs before any lookup, so a root that is not a ConstraintLayout fails
            // with a ClassCastException rather than the missing-view message.
            ConstraintLayout rootContainer = (ConstraintLayout) rootView;
            // Lookup order matters for the error: if dividerLine and iv_commit exist but iv_like
            // does not, id is left at iv_like and the exception names it.
            id = R.id.dividerLine;
            View dividerLine = ViewBindings.findChildViewById(rootView, id);
            if (dividerLine != null) {
                id = R.id.iv_commit;
                ImageView commitIcon = ViewBindings.findChildViewById(rootView, id);
                if (commitIcon != null) {
                    id = R.id.iv_like;
                    LottieAnimationView likeIcon = ViewBindings.findChildViewById(rootView, id);
                    if (likeIcon != null) {
                        id = R.id.tv_commit_num;
                        TextView commitNum = ViewBindings.findChildViewById(rootView, id);
                        if (commitNum != null) {
                            id = R.id.tv_like_num;
                            TextView likeNum = ViewBindings.findChildViewById(rootView, id);
                            if (likeNum != null) {
                                id = R.id.tv_send_num;
                                TextView sendNum = ViewBindings.findChildViewById(rootView, id);
                                if (sendNum != null) {
                                    id = R.id.v_commit;
                                    View commitView = ViewBindings.findChildViewById(rootView, id);
                                    if (commitView != null) {
                                        return new InformationCommitBinding((ConstraintLayout) rootView, rootContainer,
                                                dividerLine, commitIcon, likeIcon, commitNum, likeNum, sendNum,
                                                commitView);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
