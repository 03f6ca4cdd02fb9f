/*
 * Gives typed access to the toolbar, progress bar and web view of the browser layout. The inflate
 * overloads build the layout and hand it to bind, which looks up the three children by id and
 * fails with the name of the first one missing. The resulting object holds only these final
 * references, and getRoot returns the top LinearLayout.
 */
package com.android.web.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.common.ui.widget.AppWebToolbar;
import com.android.web.R;
import com.android.web.view.widget.YouthWebView;

public final class BrowserActivityBinding implements ViewBinding {

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final LinearLayout root;

    @NonNull
    public final AppWebToolbar toolbar;

    @NonNull
    public final YouthWebView webView;

    public BrowserActivityBinding(@NonNull LinearLayout root, @NonNull AppWebToolbar toolbar, @NonNull ProgressBar progressBar, @NonNull YouthWebView webView) {
        super();
        this.root = root;
        this.toolbar = toolbar;
        this.progressBar = progressBar;
        this.webView = webView;
    }

    // Looks up every child view; the id of the first missing one is reported.
    @NonNull
    public static BrowserActivityBinding bind(@NonNull View rootView) {
        // Lookups run toolbar, then progress bar, then web view; id holds the one last tried, so
        // the exception names the first absent view.
        int id = R.id.app_tool_bar_tag_web;
        AppWebToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
        if(toolbar != null) {
            id = R.id.pb_browser_progress;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if(progressBar != null) {
                id = R.id.wv_browser_view;
                YouthWebView webView = ViewBindings.findChildViewById(rootView, id);
                if(webView != null) {
                    // rootView must itself be a LinearLayout, or this cast throws.
                    return new BrowserActivityBinding(((LinearLayout)rootView), toolbar, progressBar, webView);
                }
            }
        }

        throw new NullPointerException(("Missing required view with ID: " + rootView.getResources().getResourceName(id)));
    }

    @NonNull
    public static BrowserActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return BrowserActivityBinding.inflate(inflater, null, false);
    }

    @NonNull
    public static BrowserActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false, view stays the layout root even when a parent is given, while
        // the parent still supplies layout params; addView below needs a non-null parent.
        View view = inflater.inflate(R.layout.browser_activity, parent, false);
        if(attachToParent) {
            parent.addView(view);
        }

        return BrowserActivityBinding.bind(view);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.root;
    }
}
