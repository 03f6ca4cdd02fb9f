/*
 * Collects typed references to the root and seven child views of the splash content layout, among
 * them a Lottie animation view and a shape layout. Inflation creates the tree and passes it to
 * bind. bind fetches the seven children in a fixed order, stops at the first absent one and throws
 * with its resource name. Otherwise it returns one instance whose fields never change.
 */
package com.android.splash.databinding;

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
import com.android.splash.R;
import com.hjq.shape.layout.ShapeConstraintLayout;

public final class SplashContentBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout clSplash;

    @NonNull
    public final ImageView ivSplashBg;

    @NonNull
    public final LottieAnimationView lottieSplash;

    @NonNull
    public final ShapeConstraintLayout stvSplashContent;

    @NonNull
    public final TextView stvSplashTitle;

    @NonNull
    public final TextView tvSplashContent;

    @NonNull
    public final TextView tvSplashTime;

    public SplashContentBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clSplash, @NonNull ImageView ivSplashBg,
            @NonNull LottieAnimationView lottieSplash,
            @NonNull ShapeConstraintLayout stvSplashContent, @NonNull TextView stvSplashTitle,
            @NonNull TextView tvSplashContent, @NonNull TextView tvSplashTime) {
        this.rootView = rootView;
        this.clSplash = clSplash;
        this.ivSplashBg = ivSplashBg;
        this.lottieSplash = lottieSplash;
        this.stvSplashContent = stvSplashContent;
        this.stvSplashTitle = stvSplashTitle;
        this.tvSplashContent = tvSplashContent;
        this.tvSplashTime = tvSplashTime;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SplashContentBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached from any container, so no parent layout parameters are applied to the
        // root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SplashContentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is done by hand after inflating, so callers passing attachToParent true must
        // also pass a non-null parent.
        View root = inflater.inflate(R.layout.layout_splash_content, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SplashContentBinding bind(@NonNull View rootView) {
        int id;
        // Every null check breaks here with id naming the view just sought. A layout missing both
        // the background image and the time text therefore reports the image, which is looked up
        // first.
        missingId: {
            id = R.id.clSplash;
            ConstraintLayout clSplash = ViewBindings.findChildViewById(rootView, id);
            if (clSplash == null) {
                break missingId;
            }

            id = R.id.ivSplashBg;
            ImageView ivSplashBg = ViewBindings.findChildViewById(rootView, id);
            if (ivSplashBg == null) {
                break missingId;
            }

            id = R.id.lottieSplash;
            // Like the other lookups, the result is cast to the declared type on assignment. A
            // view of another class under this id therefore raises ClassCastException rather than
            // reaching the null check.
            LottieAnimationView lottieSplash = ViewBindings.findChildViewById(rootView, id);
            if (lottieSplash == null) {
                break missingId;
            }

            id = R.id.stvSplashContent;
            ShapeConstraintLayout stvSplashContent = ViewBindings.findChildViewById(rootView, id);
            if (stvSplashContent == null) {
                break missingId;
            }

            id = R.id.stvSplashTitle;
            TextView stvSplashTitle = ViewBindings.findChildViewById(rootView, id);
            if (stvSplashTitle == null) {
                break missingId;
            }

            id = R.id.tvSplashContent;
            TextView tvSplashContent = ViewBindings.findChildViewById(rootView, id);
            if (tvSplashContent == null) {
                break missingId;
            }

            id = R.id.tvSplashTime;
            TextView tvSplashTime = ViewBindings.findChildViewById(rootView, id);
            if (tvSplashTime == null) {
                break missingId;
            }

            // The root is cast, not looked up, so it must itself be a ConstraintLayout.
            return new SplashContentBinding((ConstraintLayout) rootView, clSplash, ivSplashBg,
                    lottieSplash, stvSplashContent, stvSplashTitle, tvSplashContent, tvSplashTime);
        }
        // Reached only by a break, where getResourceName turns the int id into a readable name for
        // the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
