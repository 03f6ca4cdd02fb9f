/*
 * Binds the item_user_commit layout, a ConstraintLayout holding an avatar image, user name and
 * time texts, and a like area made of a LinearLayout, a LottieAnimationView and a count text. The
 * inflate methods create the view tree and pass it to bind, which resolves all six children by id
 * before building the binding; callers then reach each view through its public final field.
 * Several field names differ from their ids, such as fabulousLayout for item_ll_fabulou.
 */
package com.youth.circle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.youth.circle.R;

public final class ItemUserCommitBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView avatarImg;

    @NonNull
    public final TextView commentTimeText;

    @NonNull
    public final LottieAnimationView fabulousBtn;

    @NonNull
    public final TextView fabulousNumText;

    @NonNull
    public final LinearLayout fabulousLayout;

    @NonNull
    public final TextView usernameText;

    public ItemUserCommitBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView avatarImg, @NonNull TextView commentTimeText, @NonNull LottieAnimationView fabulousBtn, @NonNull TextView fabulousNumText, @NonNull LinearLayout fabulousLayout, @NonNull TextView usernameText) {
        this.rootView = rootView;
        this.avatarImg = avatarImg;
        this.commentTimeText = commentTimeText;
        this.fabulousBtn = fabulousBtn;
        this.fabulousNumText = fabulousNumText;
        this.fabulousLayout = fabulousLayout;
        this.usernameText = usernameText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemUserCommitBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemUserCommitBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating unattached and adding the view afterwards means the root is attached at most
        // once; with attachToParent true, parent must not be null.
        View root = inflater.inflate(R.layout.item_user_commit, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemUserCommitBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id for the error message.
        int id;
        // Lookups are ordered avatar, time, like button, like count, like layout, user name, and
        // the first missing view stops the rest. If only usernameText is absent, five lookups
        // succeed, id is left as R.id.usernameText, and the exception text ends with that resource
        // name.
        missingId: {
            id = R.id.avatarImg;
            ImageView avatarImg = ViewBindings.findChildViewById(rootView, id);
            if (avatarImg == null) {
                break missingId;
            }

            id = R.id.commentTimeText;
            TextView commentTimeText = ViewBindings.findChildViewById(rootView, id);
            if (commentTimeText == null) {
                break missingId;
            }

            id = R.id.item_fabulousBtn;
            LottieAnimationView fabulousBtn = ViewBindings.findChildViewById(rootView, id);
            if (fabulousBtn == null) {
                break missingId;
            }

            id = R.id.item_fabulousNumText;
            TextView fabulousNumText = ViewBindings.findChildViewById(rootView, id);
            if (fabulousNumText == null) {
                break missingId;
            }

            id = R.id.item_ll_fabulou;
            LinearLayout fabulousLayout = ViewBindings.findChildViewById(rootView, id);
            if (fabulousLayout == null) {
                break missingId;
            }

            id = R.id.usernameText;
            TextView usernameText = ViewBindings.findChildViewById(rootView, id);
            if (usernameText == null) {
                break missingId;
            }

            // Reaching this line means every lookup returned non-null, which keeps the
            // constructor's non-null fields true; the root must also be a ConstraintLayout or the
            // cast throws.
            return new ItemUserCommitBinding((ConstraintLayout) rootView, avatarImg, commentTimeText,
                    fabulousBtn, fabulousNumText, fabulousLayout, usernameText);
        }
        // getResourceName turns the numeric id into its full package:type/entry form for a
        // readable message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
