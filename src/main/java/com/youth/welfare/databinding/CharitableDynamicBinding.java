/*
 * Holds typed references to the views of the item_charitable_dynamic layout: a like widget, avatar
 * and photo images, and name and title text. Callers either inflate the layout, which then hands
 * the new root to bind, or pass an already inflated root straight to bind. bind looks up each
 * required child by id in a fixed order and builds the holder only when all five are found;
 * otherwise it throws, naming the first id that was missing.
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

import com.youth.welfare.R;
import com.youth.welfare.view.widget.WelfarePostLikeView;

public final class CharitableDynamicBinding implements ViewBinding {

    /**
     * Root of the layout, returned by getRoot; bind obtains it by casting the view it is given, so
     * that view must be a ConstraintLayout.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final WelfarePostLikeView likeView;

    @NonNull
    public final ImageView avatarImage;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final ImageView photoImage;

    @NonNull
    public final TextView titleText;

    public CharitableDynamicBinding(@NonNull ConstraintLayout rootLayout, @NonNull WelfarePostLikeView likeView,
            @NonNull ImageView avatarImage, @NonNull TextView nameText,
            @NonNull ImageView photoImage, @NonNull TextView titleText) {
        this.rootLayout = rootLayout;
        this.likeView = likeView;
        this.avatarImage = avatarImage;
        this.nameText = nameText;
        this.photoImage = photoImage;
        this.titleText = titleText;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static CharitableDynamicBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CharitableDynamicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with the parent but without attaching gives the root layout parameters suited
        // to that parent, and the returned view stays the layout root; addView then attaches it
        // only on request, so attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.item_charitable_dynamic, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CharitableDynamicBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup sets id before searching, so when one comes back null the block ends with id
        // naming that view; for example, if like_view is found but siv_item_dynamic_avatar is not,
        // the message reports the avatar id.
        missingId: {
            id = R.id.like_view;
            WelfarePostLikeView likeView = ViewBindings.findChildViewById(rootView, id);
            if (likeView != null) {
                id = R.id.siv_item_dynamic_avatar;
                ImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
                if (avatarImage != null) {
                    id = R.id.siv_item_dynamic_name;
                    TextView nameText = ViewBindings.findChildViewById(rootView, id);
                    if (nameText != null) {
                        id = R.id.siv_item_dynamic_photo;
                        ImageView photoImage = ViewBindings.findChildViewById(rootView, id);
                        if (photoImage != null) {
                            id = R.id.tv_item_dynamic_title;
                            TextView titleText = ViewBindings.findChildViewById(rootView, id);
                            if (titleText != null) {
                                return new CharitableDynamicBinding((ConstraintLayout) rootView, likeView, avatarImage,
                                        nameText, photoImage, titleText);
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
