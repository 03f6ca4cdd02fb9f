/*
 * Contract for supplying a post's type layout view; the result may be null.
 */
package com.youth.circle.view.widget.post

import android.view.View

/**
 * 描述：返回事情的类型布局
 *
 *
 */
interface PostViewProvider {
    fun getView(): View?
}
