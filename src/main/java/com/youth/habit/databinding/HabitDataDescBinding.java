/*
 * Provides typed handles to the four children of the habit_dialog_habit_data_desc layout, an
 * ImageView, a ProgressBar, a RelativeLayout and a YouthWebView, all under a ConstraintLayout
 * root. bind resolves them by ID in that order and throws naming the first missing ID. The inflate
 * overloads inflate the layout, optionally attach it and then bind it. Every field is final and
 * non-null once constructed.
 */
package com.youth.habit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.web.view.widget.YouthWebView;
import com.youth.habit.R;

public final class HabitDataDescBinding implements ViewBinding {
    @NonNull
    public final ImageView ivHabitDataClose;
    /**
     * Found under the ID pb_browser_progress rather than an ID matching the field name.
     */
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final ConstraintLayout root;
    /**
     * Found under the ID rlTitle.
     */
    @NonNull
    public final RelativeLayout titleBar;
    /**
     * Found under the ID wv_browser_view; the cast in bind requires that view to be a
     * YouthWebView.
     */
    @NonNull
    public final YouthWebView webView;

    public HabitDataDescBinding(@NonNull ConstraintLayout constraintLayout, @NonNull ImageView imageView, @NonNull ProgressBar progressBar, @NonNull RelativeLayout relativeLayout, @NonNull YouthWebView youthWebView) {
        this.root = constraintLayout;
        this.ivHabitDataClose = imageView;
        this.progressBar = progressBar;
        this.titleBar = relativeLayout;
        this.webView = youthWebView;
    }

    @NonNull
    public static HabitDataDescBinding bind(@NonNull View view) {
        // i follows each lookup, so the thrown message names the exact missing ID, for example
        // R.id.rlTitle when the first two views exist but the RelativeLayout does not.
        int i = R.id.iv_habit_data_close;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, i);
        if (imageView != null) {
            i = R.id.pb_browser_progress;
            ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, i);
            if (progressBar != null) {
                i = R.id.rlTitle;
                RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(view, i);
                if (relativeLayout != null) {
                    i = R.id.wv_browser_view;
                    YouthWebView youthWebView = (YouthWebView) ViewBindings.findChildViewById(view, i);
                    if (youthWebView != null) {
                        // The root must be a ConstraintLayout, or this cast throws.
                        return new HabitDataDescBinding((ConstraintLayout) view, imageView, progressBar, relativeLayout, youthWebView);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static HabitDataDescBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.root;
    }

    @NonNull
    public static HabitDataDescBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // attachToRoot false keeps the return value as the inflated root; z true requires a
        // non-null viewGroup for the addView below.
        View inflate = layoutInflater.inflate(R.layout.habit_dialog_habit_data_desc, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
