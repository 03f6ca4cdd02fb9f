/*
 * Extension functions on ImageView that build a Coil request and enqueue it, each adding one
 * treatment: circle crop, animated decoding, scale type, blur, callbacks or rounded corners.
 * Several share one placeholder rule: an Int is used as a drawable resource and a Drawable
 * directly, for both placeholder and error. Other types set neither, and null falls back to a
 * default resource. appendResizeParam separately rewrites an image URL to ask the OSS image
 * service for a fixed resize width.
 */
package com.android.common.ui.image

import android.graphics.drawable.Drawable
import android.os.Build
import android.widget.ImageView
import androidx.annotation.IntRange
import coil.Coil
import coil.ComponentRegistry
import coil.ImageLoader
import coil.decode.GifDecoder
import coil.decode.ImageDecoderDecoder
import coil.request.ImageRequest
import coil.size.Scale
import coil.target.Target
import coil.transform.CircleCropTransformation
import coil.transform.RoundedCornersTransformation

/**
 * Load a circle-cropped image into the ImageView with coil-kt
 *
 * @param imageUrl image url
 * @param size size of the image
 * @param defaultImg default image to display when error or place holder.
 * Resource Integer ID from  [com.android.common.style.R.drawable] or [Drawable] object.
 */
fun ImageView.loadImage(
    imageUrl: Any?,
    size: Int = 0,
    defaultImg: Any? = com.android.common.style.R.drawable.ic_default_head
) {
    // The loader from Coil.imageLoader is shared, so caches and configuration are common to every
    // caller that uses it.
    val imageLoader = Coil.imageLoader(context)
    val builder = ImageRequest.Builder(context)
        .data(imageUrl)
        .target(this)
        .apply {
            // The memory cache key is the data's string form, so a null imageUrl gets the key
            // "null".
            memoryCacheKey(imageUrl.toString())
            crossfade(true)

            // A size of 0 or less leaves the request size to Coil's default for the target.
            if (size > 0) {
                size(size, size)
            }

            // The circle crop applies only to the decoded result, so placeholder and error
            // drawables are shown uncropped.
            transformations(CircleCropTransformation())

            // A non-null value that is neither Int nor Drawable sets no placeholder or error at
            // all.
            if (defaultImg != null) {
                when (defaultImg) {
                    is Int -> {
                        placeholder(defaultImg)
                        error(defaultImg)
                    }
                    is Drawable -> {
                        placeholder(defaultImg)
                        error(defaultImg)
                    }
                    else -> {}
                }
            } else {
                placeholder(com.android.common.style.R.drawable.ic_default_head)
                error(com.android.common.style.R.drawable.ic_default_head)
            }
        }
    val request = builder.build()
    imageLoader.enqueue(request)
}

/**
 * Builds a new ImageLoader on each call instead of the shared one, so this load uses its own
 * decoders and does not share the app loader's configuration.
 */
fun ImageView.loadAnimated(imageUrl: Any?) {
    val imageLoader = ImageLoader.Builder(context)
        .components(
            ComponentRegistry.Builder()
                .apply {
                    // API 28 and above decode animated images through ImageDecoder; older versions
                    // fall back to Coil's GIF decoder.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                        add(ImageDecoderDecoder.Factory())
                    } else {
                        add(GifDecoder.Factory())
                    }
                }
                .build()
        )
        .build()
    val builder = ImageRequest.Builder(context)
        .data(imageUrl)
        .target(this)
    val request = builder.build()
    imageLoader.enqueue(request)
}


/**
 * Loads with crossfade and an optional scale type, using the same Int-or-Drawable placeholder rule
 * with shape_black5_corner_3 as the fallback.
 */
fun ImageView.loadWithScaleType(
    imageUrl: Any?,
    placeholder: Any? = com.android.common.style.R.drawable.shape_black5_corner_3,
    type: ImageView.ScaleType? = null
) {
    val imageLoader = Coil.imageLoader(context)
    val builder = ImageRequest.Builder(context)
        .data(imageUrl)
        .target(this)
        .apply {
            crossfade(true)
            // ImageRequest.Builder has no scaleType, so this sets the ImageView's own property at
            // once, before the image loads; a null type keeps the current one.
            if (type != null) {
                scaleType = type
            }
            if (placeholder != null) {
                when (placeholder) {
                    is Int -> {
                        placeholder(placeholder)
                        error(placeholder)
                    }
                    is Drawable -> {
                        placeholder(placeholder)
                        error(placeholder)
                    }
                    else -> {}
                }
            } else {
                placeholder(com.android.common.style.R.drawable.shape_black5_corner_3)
                error(com.android.common.style.R.drawable.shape_black5_corner_3)
            }
        }
    val request = builder.build()
    imageLoader.enqueue(request)
}

/**
 * Blurs with radius 5, and sampling defaults to 10, so a 1000x800 source shrinks to 100x80 before
 * blurring; Scale.FILL asks Coil to fill the requested size rather than fit it.
 */
fun ImageView.loadBlurred(
    imageUrl: Any?,
    sampling: Float? = null,
    defaultImg: Any? = com.android.common.style.R.drawable.shape_black5_corner_3
) {
    val imageLoader = Coil.imageLoader(context)
    val builder = ImageRequest.Builder(context)
        .data(imageUrl)
        .target(this)
        .apply {
            transformations(BlurTransformation(this@loadBlurred.context, 5f, sampling ?: 10f))
            scale(Scale.FILL)
            if (defaultImg != null) {
                when (defaultImg) {
                    is Int -> {
                        placeholder(defaultImg)
                        error(defaultImg)
                    }
                    is Drawable -> {
                        placeholder(defaultImg)
                        error(defaultImg)
                    }
                    else -> {}
                }
            } else {
                placeholder(com.android.common.style.R.drawable.shape_black5_corner_3)
                error(com.android.common.style.R.drawable.shape_black5_corner_3)
            }
        }
    val request = builder.build()
    imageLoader.enqueue(request)
}

/**
 * Hands each load stage's drawable to the matching callback; a callback left null ignores that
 * stage.
 */
fun ImageView.loadWithCallbacks(
    imageUrl: Any?,
    placeholder: Any? = com.android.common.style.R.drawable.shape_black5_corner_3,
    onStart: ((placeholder: Drawable?) -> Unit)? = null,
    onError: ((error: Drawable?) -> Unit)? = null,
    onSuccess: ((result: Drawable?) -> Unit)? = null
) {
    val imageLoader = Coil.imageLoader(context)
    val builder = ImageRequest.Builder(context)
        .data(imageUrl)
        .target(this)
        .target(object : Target {
            override fun onStart(placeholder: Drawable?) {
                onStart?.invoke(placeholder)
            }

            override fun onError(error: Drawable?) {
                onError?.invoke(error)
            }

            override fun onSuccess(result: Drawable) {
                onSuccess?.invoke(result)
            }
        })
        .apply {
            crossfade(true)
            if (placeholder != null) {
                when (placeholder) {
                    is Int -> {
                        placeholder(placeholder)
                        error(placeholder)
                    }
                    is Drawable -> {
                        placeholder(placeholder)
                        error(placeholder)
                    }
                    else -> {}
                }
            } else {
                placeholder(com.android.common.style.R.drawable.shape_black5_corner_3)
                error(com.android.common.style.R.drawable.shape_black5_corner_3)
            }
        }
    val request = builder.build()
    imageLoader.enqueue(request)
}

/**
 * Rounds each corner by its own radius in pixels; the defaults round only the top two corners, by
 * 6.
 */
fun ImageView.loadRounded(
    imageUrl: Any?,
    topLeft: Float = 6f,
    topRight: Float = 6f,
    bottomLeft: Float = 0f,
    bottomRight: Float = 0f,
    width: Int = 0,
    height: Int = 0,
    placeholder: Any? = com.android.common.ui.R.drawable.ic_default_img,
    imgScaleType: ImageView.ScaleType = ImageView.ScaleType.FIT_XY,
    animate: Boolean = true, // 是否启用动画
) {
    val imageLoader = Coil.imageLoader(context)
    val builder = ImageRequest.Builder(context)
        .data(imageUrl)
        .target(this)
        .apply {
            // Passing false turns off crossfade, so the image appears without a fade.
            crossfade(animate)
            transformations(
                RoundedCornersTransformation(
                    topLeft = topLeft,
                    topRight = topRight,
                    bottomLeft = bottomLeft,
                    bottomRight = bottomRight
                )
            )
            // An explicit size applies only when both sides are positive; otherwise Coil chooses
            // the size.
            if (width > 0 && height > 0) {
                size(width, height)
            }
            // As in loadWithScaleType, this assigns the ImageView's scaleType directly, defaulting
            // to FIT_XY.
            scaleType = imgScaleType
            // Unlike the loaders above, a null placeholder here sets neither placeholder nor error
            // and has no fallback resource.
            if (placeholder != null) {
                when (placeholder) {
                    is Int -> {
                        placeholder(placeholder)
                        error(placeholder)
                    }
                    is Drawable -> {
                        placeholder(placeholder)
                        error(placeholder)
                    }
                    else -> {}
                }
            }
        }
    val request = builder.build()
    imageLoader.enqueue(request)
}

fun ImageView.loadRoundedSimple(
    imageUrl: Any?,
    radius: Float = 6f,
    width: Int = 0,
    height: Int = 0,
    placeholder: Any? = com.android.common.ui.R.drawable.ic_default_img,
    imgScaleType: ImageView.ScaleType = ImageView.ScaleType.FIT_XY,
    animate: Boolean = true,
) {
    // Passes the same radius to all four corners.
    loadRounded(imageUrl, radius, radius, radius, radius, width, height, placeholder, imgScaleType, animate)
}

/**
 * 拼接oss图片压缩大小请求参数
 * "?x-oss-process=image/resize,m_fixed,w_360": 阿里云图片处理OSS参数, 宽为 w
 */
fun String?.appendResizeParam(@IntRange(
    from = 0,
    to = 4
) /*0-480, 1-720, 2-360, 3-180, 4-600*/ resizeLevel: Int = 0): String {
    // Null or empty input yields an empty string, not a URL that holds only parameters.
    if (this == null || this.isEmpty()) {
        return ""
    }

    var url: String = this

    // 处理原有的resize参数
    if (url.isNotEmpty() && url.contains("?w=")) {
        // Everything from "?w=" on is dropped, including any parameters that follow it.
        val index = url.indexOf("?w=")
        url = url.substring(0, index)
    }

    // 处理oss处理参数，并添加新的处理参数
    val finalResizeLevel = resizeLevel
    // An earlier OSS processing suffix is cut the same way, so repeated calls replace the width
    // instead of stacking parameters.
    if (url.isNotEmpty() && url.contains("?x-oss-process")) {
        val index = url.indexOf("?x-oss-process")
        url = url.substring(0, index)
    }
    // Levels outside 1 to 4, including 0 and values the IntRange annotation only warns about, map
    // to 480.
    val resizeWidth = when (finalResizeLevel) {
        1 -> 720
        2 -> 360
        3 -> 180
        4 -> 600
        else -> 480
    }

    // Example: "a.jpg?w=100" at level 2 becomes "a.jpg?x-oss-process=image/resize,m_fixed,w_360".
    return "$url?x-oss-process=image/resize,m_fixed,w_$resizeWidth"
}
