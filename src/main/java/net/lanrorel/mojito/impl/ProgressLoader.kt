/*
 * A spinner centered in a page's loading area, shown on start and hidden on finish or failure;
 * before attach, all three calls do nothing. The activity makes a new one for every image request.
 */
package net.lanrorel.mojito.impl

import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import net.lanrorel.mojito.loader.ImageLoadProgress

/**
 * 加载动画：加载中在页面中间转圈，结束或失败后隐藏
 */
class ProgressLoader : ImageLoadProgress {
    private var progressBar: ProgressBar? = null

    override fun attach(parent: FrameLayout) {
        progressBar = ProgressBar(parent.context).also {
            parent.addView(it, FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        }
    }

    override fun onStart() {
        progressBar?.visibility = View.VISIBLE
    }

    override fun onFinish() {
        progressBar?.visibility = View.GONE
    }

    override fun onFailed() {
        progressBar?.visibility = View.GONE
    }
}
