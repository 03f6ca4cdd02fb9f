/*
 * Gives implementers color, drawable, string and system-service lookups once they supply
 * getContext(); each default method resolves through that one Context, mostly via ContextCompat so
 * calls behave the same across API levels.
 */
package com.android.base.action

import android.content.Context
import android.content.res.Resources
import android.graphics.drawable.Drawable
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat

interface ResourceAction {
    @ColorInt
    fun getColor(@ColorRes id: Int): Int {
        return ContextCompat.getColor(getContext(), id)
    }

    fun getContext(): Context

    fun getDrawable(@DrawableRes id: Int): Drawable? {
        return ContextCompat.getDrawable(getContext(), id)
    }

    fun getResources(): Resources = getContext().resources

    fun getString(@StringRes id: Int): String? {
        return getContext().getString(id)
    }

    fun getFormattedString(@StringRes id: Int, vararg formatArgs: Any): String? {
        return getResources().getString(id, *formatArgs)
    }

    fun <S> getSystemService(serviceClass: Class<S>): S {
        // The !! turns a missing service into a NullPointerException, so callers get either a
        // non-null S or an exception.
        return ContextCompat.getSystemService(getContext(), serviceClass)!!
    }
}
