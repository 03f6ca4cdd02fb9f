/*
 * Builds a one-animator fade for a view, from a chosen start alpha up to fully opaque, as the
 * adapter's animator provider.
 */
package com.android.common.style.adapter.animation;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;

import com.android.common.style.adapter.YzBaseAdapter;

/**
 * 透明动画提供
 */
public class AlphaAnimatorProvider implements YzBaseAdapter.AnimatorProvider {

    /**
     * Start alpha used by the no-argument constructor, so views fade in from fully transparent.
     */
    public static final float DEFAULT_ALPHA = 0f;

    public final float startAlpha;

    public AlphaAnimatorProvider() {
        this(DEFAULT_ALPHA);
    }

    public AlphaAnimatorProvider(float startAlpha) {
        this.startAlpha = startAlpha;
    }

    @Override
    public Animator[] createAnimators(View view) {
        // Each call makes a new animator on the view's "alpha" property, so no animator is shared
        // between views; with startAlpha 0.5 the view goes from 0.5 to 1.
        return new Animator[]{ObjectAnimator.ofFloat(view, "alpha", startAlpha, 1f)};
    }
}
