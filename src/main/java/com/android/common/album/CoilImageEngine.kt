package com.android.common.album

import android.content.Context
import android.widget.ImageView
import coil.Coil
import coil.request.ImageRequest
import com.luck.picture.lib.R
import com.luck.picture.lib.engine.ImageEngine
import com.luck.picture.lib.utils.ActivityCompatHelper

/**
 * Serves the picture selector's image loading through Coil. Every load first needs a non-null
 * context and view and a passing assertValidRequest check; otherwise nothing happens. It then
 * builds an ImageRequest aimed at the view and enqueues it on the context's Coil loader, so
 * loading is asynchronous. Pause and resume are empty, so requests are never held back.
 */
class CoilImageEngine : ImageEngine {

    override fun loadAlbumCover(context: Context?, url: String, imageView: ImageView?) {
        if (context != null && imageView != null && ActivityCompatHelper.assertValidRequest(context)) {
            // Cover thumbnails are decoded at 180x180 and cropped to fill the view, showing the
            // library placeholder until loaded.
            imageView.scaleType = ImageView.ScaleType.CENTER_CROP

            val imageRequest = ImageRequest.Builder(context)
                .data(url)
                .size(180, 180)
                .placeholder(R.drawable.ps_image_placeholder)
                .target(imageView)
                .build()

            Coil.imageLoader(context).enqueue(imageRequest)
        }
    }

    override fun loadGridImage(context: Context?, url: String, imageView: ImageView?) {
        if (context != null && imageView != null && ActivityCompatHelper.assertValidRequest(context)) {
            // Grid cells use the same 180x180 center-crop request as album covers.
            imageView.scaleType = ImageView.ScaleType.CENTER_CROP

            val imageRequest = ImageRequest.Builder(context)
                .data(url)
                .size(180, 180)
                .placeholder(R.drawable.ps_image_placeholder)
                .target(imageView)
                .build()

            Coil.imageLoader(context).enqueue(imageRequest)
        }
    }

    override fun loadImage(context: Context?, url: String, imageView: ImageView?) {
        if (context != null && imageView != null && ActivityCompatHelper.assertValidRequest(context)) {
            // No size or placeholder is set here, and the image crossfades in.
            val imageRequest = ImageRequest.Builder(context)
                .crossfade(true)
                .data(url)
                .target(imageView)
                .build()

            Coil.imageLoader(context).enqueue(imageRequest)
        }
    }

    override fun loadImage(context: Context?, imageView: ImageView?, url: String?, maxWidth: Int, maxHeight: Int) {
        if (imageView != null && context != null && ActivityCompatHelper.assertValidRequest(context)) {
            val build = ImageRequest.Builder(context)

            // Both limits must be positive to cap the size; for example, 800x0 sets no size at
            // all.
            if (maxWidth > 0 && maxHeight > 0) {
                build.size(maxWidth, maxHeight)
            }

            val imageRequest = build.data(url).target(imageView).build()
            Coil.imageLoader(context).enqueue(imageRequest)
        }
    }

    override fun pauseRequests(context: Context?) {
    }

    override fun resumeRequests(context: Context?) {
    }
}
