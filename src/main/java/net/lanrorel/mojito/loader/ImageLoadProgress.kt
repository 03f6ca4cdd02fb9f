/*
 * The activity calls attach, then onStart, then onFinish or onFailed.
 */
package net.lanrorel.mojito.loader

import android.widget.FrameLayout

/**
 * 单页图片加载过程的显示：放进页面的 loading 区，加载开始、结束、失败时收到通知
 */
interface ImageLoadProgress {
    fun attach(parent: FrameLayout)
    fun onStart()
    fun onFinish()
    fun onFailed()
}
