/*
 * Binds a compact notification-type tile with an image, a title text and a count text under a
 * ConstraintLayout root. inflate loads it unattached and optionally adds it to a parent. bind
 * looks up the three children and builds the binding, or throws a NullPointerException naming the
 * missing id. It uses the same iv_news_img, tv_news_title and tv_NotifyNum ids that
 * ItemNewsViewBinding binds.
 */
package com.youth.msg.databinding;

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

import com.youth.msg.R;

public final class ItemNotificationCenterTopTypeBinding implements ViewBinding {
    @NonNull
    public final ImageView newsImage;
    @NonNull
    public final TextView newsTitle;
    @NonNull
    public final TextView notifyNum;
    @NonNull
    public final ConstraintLayout root;

    public ItemNotificationCenterTopTypeBinding(@NonNull ConstraintLayout constraintLayout, @NonNull ImageView imageView, @NonNull TextView textView, @NonNull TextView textView2) {
        this.root = constraintLayout;
        this.newsImage = imageView;
        this.newsTitle = textView;
        this.notifyNum = textView2;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.root;
    }

    @NonNull
    public static ItemNotificationCenterTopTypeBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ItemNotificationCenterTopTypeBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Inflated with attachToParent false so only layout params come from viewGroup. The
        // explicit addView below requires a non-null viewGroup when attachToParent is true.
        View inflate = layoutInflater.inflate(R.layout.item_notification_center_top_type, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static ItemNotificationCenterTopTypeBinding bind(@NonNull View view) {
        // id tracks the current lookup. If the image is found but tv_news_title is not, id is
        // still tv_news_title when the nested checks fall through to the throw.
        int id = R.id.iv_news_img;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, id);
        if (imageView != null) {
            id = R.id.tv_news_title;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
            if (textView != null) {
                id = R.id.tv_NotifyNum;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, id);
                if (textView2 != null) {
                    // The root cast happens after all three children are found, so a root that is
                    // not a ConstraintLayout fails here with ClassCastException.
                    return new ItemNotificationCenterTopTypeBinding((ConstraintLayout) view, imageView, textView, textView2);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
