/*
 * Binds a notification row whose ConstraintLayout root contains an inner ConstraintLayout, two
 * images, a LinearLayout and six text views. inflate creates the view unattached, optionally adds
 * it to a parent, and passes it to bind. bind checks the ten children in a fixed order, with each
 * lookup nested in the previous success. It then either returns a binding holding all of them with
 * the root, or throws a NullPointerException naming the id that was not found.
 */
package com.youth.msg.databinding;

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

import com.youth.msg.R;

public final class ItemNotificationBinding implements ViewBinding {
    @NonNull
    public final ImageView contentImage;
    @NonNull
    public final TextView contentText;
    /**
     * Inner ConstraintLayout found by R.id.cl_notification. It is distinct from root, which is the
     * view itself passed to bind.
     */
    @NonNull
    public final ConstraintLayout notificationLayout;
    @NonNull
    public final ImageView notificationImage;
    @NonNull
    public final LinearLayout orgLayout;
    @NonNull
    public final TextView orgName;
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final TextView time;
    @NonNull
    public final TextView user;
    @NonNull
    public final TextView userAction;
    @NonNull
    public final TextView userContent;

    /**
     * Argument order matches the lookup order in bind: root, inner layout, content image, content
     * text, notification image and org layout. These are followed by the time, user, action,
     * content and org name text views.
     */
    public ItemNotificationBinding(@NonNull ConstraintLayout constraintLayout, @NonNull ConstraintLayout constraintLayout2, @NonNull ImageView imageView, @NonNull TextView textView, @NonNull ImageView imageView2, @NonNull LinearLayout linearLayout, @NonNull TextView textView2, @NonNull TextView textView3, @NonNull TextView textView4, @NonNull TextView textView5, @NonNull TextView textView6) {
        this.root = constraintLayout;
        this.notificationLayout = constraintLayout2;
        this.contentImage = imageView;
        this.contentText = textView;
        this.notificationImage = imageView2;
        this.orgLayout = linearLayout;
        this.time = textView2;
        this.user = textView3;
        this.userAction = textView4;
        this.userContent = textView5;
        this.orgName = textView6;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.root;
    }

    @NonNull
    public static ItemNotificationBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ItemNotificationBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The view is inflated with attachToParent false so the parent only provides layout
        // params. It is attached here by addView when requested, which requires a non-null
        // viewGroup.
        View inflate = layoutInflater.inflate(R.layout.item_notification, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static ItemNotificationBinding bind(@NonNull View view) {
        // Each lookup updates id before searching, so the final throw reports the first missing
        // child. If the first four views are found but R.id.org_ll is absent, id is org_ll when
        // the nested checks fall through.
        int id = R.id.cl_notification;
        ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
        if (constraintLayout != null) {
            id = R.id.iv_notifications_content_img;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, id);
            if (imageView != null) {
                id = R.id.iv_notifications_content_tv;
                TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
                if (textView != null) {
                    id = R.id.iv_notifications_img;
                    ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, id);
                    if (imageView2 != null) {
                        id = R.id.org_ll;
                        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
                        if (linearLayout != null) {
                            id = R.id.tv_notifications_time;
                            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, id);
                            if (textView2 != null) {
                                id = R.id.tv_notifications_user;
                                TextView textView3 = (TextView) ViewBindings.findChildViewById(view, id);
                                if (textView3 != null) {
                                    id = R.id.tv_notifications_user_action;
                                    TextView textView4 = (TextView) ViewBindings.findChildViewById(view, id);
                                    if (textView4 != null) {
                                        id = R.id.tv_notifications_user_content;
                                        TextView textView5 = (TextView) ViewBindings.findChildViewById(view, id);
                                        if (textView5 != null) {
                                            id = R.id.tv_orgname;
                                            TextView textView6 = (TextView) ViewBindings.findChildViewById(view, id);
                                            if (textView6 != null) {
                                                // The root is cast to ConstraintLayout only here,
                                                // after all ten children are found. A root of
                                                // another type raises ClassCastException instead of
                                                // the missing-view error.
                                                return new ItemNotificationBinding((ConstraintLayout) view, constraintLayout, imageView, textView, imageView2, linearLayout, textView2, textView3, textView4, textView5, textView6);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric id into its full resource name for the message, so the
        // error is readable instead of a bare integer.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
