package com.android.common.utils

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.widget.ScrollView

/**
 * The whole content of [scrollView] (all its children's height, not just the part on screen)
 * drawn on white into one bitmap; null when the content has no size.
 */
fun BitmapUtils.sGetBitmapByView(scrollView: ScrollView): Bitmap? {
    var height = 0
    for (i in 0 until scrollView.childCount) {
        height += scrollView.getChildAt(i).height
    }
    if (scrollView.width <= 0 || height <= 0) return null
    val bitmap = Bitmap.createBitmap(scrollView.width, height, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(bitmap)
    canvas.drawColor(Color.WHITE)
    scrollView.draw(canvas)
    return bitmap
}
