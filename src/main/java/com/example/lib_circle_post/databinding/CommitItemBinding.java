/*
 * Holds references for the item_circles_commit layout: a ConstraintLayout root with a divider
 * View, an ImageView, a LottieAnimationView, three TextViews and a plain View. bind searches the
 * seven children in a fixed order and throws for the first absent one, naming its resource. The
 * inflate overloads inflate the layout detached, optionally add it to a parent, then hand the root
 * to bind. Unlike the layouts that cast their root last, this one casts the root before any
 * lookup.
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

import com.airbnb.lottie.LottieAnimationView;
import com.example.lib_circle_post.R;

public final class CommitItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Not a separate child: bind passes the same root object for both this field and rootView.
     */
    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final View dividerLine;

    @NonNull
    public final ImageView ivCommit;

    @NonNull
    public final LottieAnimationView ivLike;

    @NonNull
    public final TextView tvCommitNum;

    @NonNull
    public final TextView tvLikeNum;

    @NonNull
    public final TextView tvSendNum;

    @NonNull
    public final View vCommit;

    public CommitItemBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout contentLayout, @NonNull View dividerLine, @NonNull ImageView ivCommit, @NonNull LottieAnimationView ivLike, @NonNull TextView tvCommitNum, @NonNull TextView tvLikeNum, @NonNull TextView tvSendNum, @NonNull View vCommit) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.dividerLine = dividerLine;
        this.ivCommit = ivCommit;
        this.ivLike = ivLike;
        this.tvCommitNum = tvCommitNum;
        this.tvLikeNum = tvLikeNum;
        this.tvSendNum = tvSendNum;
        this.vCommit = vCommit;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static CommitItemBinding bind(@NonNull View rootView) {
        // This cast runs before any child lookup, so a root of the wrong type throws
        // ClassCastException even when every child exists.
        ConstraintLayout constraintLayout = (ConstraintLayout) rootView;
        // id is reassigned before each lookup, so whichever lookup returns null leaves its own id
        // here for the exception message at the end.
        int id = R.id.dividerLine;
        View dividerLine = ViewBindings.findChildViewById(rootView, id);
        if (dividerLine != null) {
            id = R.id.iv_commit;
            ImageView ivCommit = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivCommit != null) {
                id = R.id.iv_like;
                // A view with this id that is not a LottieAnimationView fails with
                // ClassCastException, not with the missing-view exception.
                LottieAnimationView ivLike = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
                if (ivLike != null) {
                    id = R.id.tv_commit_num;
                    TextView tvCommitNum = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (tvCommitNum != null) {
                        id = R.id.tv_like_num;
                        TextView tvLikeNum = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (tvLikeNum != null) {
                            id = R.id.tv_send_num;
                            TextView tvSendNum = (TextView) ViewBindings.findChildViewById(rootView, id);
                            if (tvSendNum != null) {
                                id = R.id.v_commit;
                                // vCommit and dividerLine are fetched as plain View with no cast,
                                // so any view type with these ids is accepted.
                                View vCommit = ViewBindings.findChildViewById(rootView, id);
                                if (vCommit != null) {
                                    return new CommitItemBinding(constraintLayout, constraintLayout, dividerLine, ivCommit, ivLike, tvCommitNum, tvLikeNum, tvSendNum, vCommit);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. For example, if tv_send_num is missing, id was
        // last set to R.id.tv_send_num and the message names that resource; v_commit is never
        // searched.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    public static CommitItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CommitItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that inflate returns the item root itself, while parent still
        // provides layout parameters. Attaching happens separately below.
        View root = inflater.inflate(R.layout.item_circles_commit, parent, false);
        if (attachToParent) {
            // A true attachToParent with a null parent throws NullPointerException here; @Nullable
            // holds only for the detached case.
            parent.addView(root);
        }
        return bind(root);
    }
}
