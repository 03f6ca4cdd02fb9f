/*
 * Binds a news-row layout with a divider, an image, five text views and a notify indicator view
 * under a ConstraintLayout root. inflate loads the layout unattached, optionally adds it to the
 * given parent, and hands it to bind. bind finds the eight children in a fixed order and builds
 * the binding only when all are present. Otherwise it throws a NullPointerException naming the
 * first missing id.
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

public final class ItemNewsViewBinding implements ViewBinding {
    @NonNull
    public final View dividerLine;
    @NonNull
    public final ImageView newsImage;
    @NonNull
    public final TextView newsMore;
    @NonNull
    public final TextView newsTips;
    @NonNull
    public final TextView newsTitle;
    @NonNull
    public final TextView newsTotal;
    /**
     * Found by R.id.tv_NotifyNum, an id that ItemNotificationCenterTopTypeBinding also looks up in
     * its own layout.
     */
    @NonNull
    public final TextView notifyNum;
    /**
     * Kept as a plain View, so callers have only generic View methods on it, such as
     * setVisibility.
     */
    @NonNull
    public final View notifyView;
    @NonNull
    public final ConstraintLayout root;

    /**
     * The five text views arrive as more, tips, title, total and notify count, matching the lookup
     * order in bind rather than the field declaration order.
     */
    public ItemNewsViewBinding(@NonNull ConstraintLayout constraintLayout, @NonNull View view, @NonNull ImageView imageView, @NonNull TextView textView, @NonNull TextView textView2, @NonNull TextView textView3, @NonNull TextView textView4, @NonNull TextView textView5, @NonNull View view2) {
        this.root = constraintLayout;
        this.dividerLine = view;
        this.newsImage = imageView;
        this.newsMore = textView;
        this.newsTips = textView2;
        this.newsTitle = textView3;
        this.newsTotal = textView4;
        this.notifyNum = textView5;
        this.notifyView = view2;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.root;
    }

    @NonNull
    public static ItemNewsViewBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ItemNewsViewBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // attachToParent is passed as false here and applied below by addView, so a true value
        // needs a non-null viewGroup.
        View inflate = layoutInflater.inflate(R.layout.item_news_view, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static ItemNewsViewBinding bind(@NonNull View view) {
        // id always holds the id of the lookup in progress. If tv_news_title returns null after
        // dv_line through tv_news_tips succeed, the exception names tv_news_title.
        int id = R.id.dv_line;
        View dividerView = ViewBindings.findChildViewById(view, id);
        if (dividerView != null) {
            id = R.id.iv_news_img;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, id);
            if (imageView != null) {
                id = R.id.tv_news_more;
                TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
                if (textView != null) {
                    id = R.id.tv_news_tips;
                    TextView textView2 = (TextView) ViewBindings.findChildViewById(view, id);
                    if (textView2 != null) {
                        id = R.id.tv_news_title;
                        TextView textView3 = (TextView) ViewBindings.findChildViewById(view, id);
                        if (textView3 != null) {
                            id = R.id.tv_news_total;
                            TextView textView4 = (TextView) ViewBindings.findChildViewById(view, id);
                            if (textView4 != null) {
                                id = R.id.tv_NotifyNum;
                                TextView textView5 = (TextView) ViewBindings.findChildViewById(view, id);
                                if (textView5 != null) {
                                    id = R.id.v_Notify;
                                    View notifyView = ViewBindings.findChildViewById(view, id);
                                    if (notifyView != null) {
                                        // The root is cast to ConstraintLayout only after every
                                        // child is found, so a wrong root type surfaces here as
                                        // ClassCastException.
                                        return new ItemNewsViewBinding((ConstraintLayout) view, dividerView, imageView, textView, textView2, textView3, textView4, textView5, notifyView);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
