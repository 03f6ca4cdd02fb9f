/*
 * Shows one rounded image whose box is sized from the w and h query parameters of its URL.
 * Construction inflates item_single_img and derives a default box from the usable width. setImgUrl
 * reads the parameters, then calcImageSize or setDefaultSize resizes the rl_load_img container and
 * toggles the mTv_tips text. The chosen size goes to the image loader. The URL is kept as a view
 * tag, so a repeated URL skips reloading.
 */
package com.android.common.ui.image.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.net.toUri
import com.android.common.ui.R
import com.android.common.ui.image.loadRoundedSimple
import com.android.common.ui.image.appendResizeParam
import com.android.common.ui.image.nineimage.ItemClickListener
import com.android.common.utils.log.Logger
import com.android.common.utils.parseIntOrDefault

class SingleImgLayoutView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val marginHor: Int? = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    var onItemImgClickListener: ItemClickListener? = null
    private val imageView: ImageView? by lazy {
        findViewById<ImageView?>(R.id.mImage)
    }

    private val TAG = "SingleImgLayoutView"

    private val textView: TextView by lazy {
        findViewById<TextView>(R.id.mTv_tips)
    }

    var curScreenWith = context.resources.displayMetrics.widthPixels

    private var halfWidth: Int = 0
    private var thirdWidth: Int = 0

    init {
        LayoutInflater.from(context).inflate(R.layout.item_single_img, this, true)
        this.curScreenWith = this.curScreenWith - (this.marginHor ?: 0)
        // The default box is a third of the width wide and half of it tall; for example, 1080
        // gives 360 by 540.
        halfWidth = curScreenWith / 2
        thirdWidth = curScreenWith / 3
        Logger.log("setDefaultSize screenWith $curScreenWith w_3 $thirdWidth w_2 $halfWidth")

    }


    // 检查宽高是否合理
    private fun calcImageSize(view_tag: View?, width: Int, height: Int): Array<Int> {
        // With no tips view or a non-positive size, the default box is returned and no view is
        // changed.
        if(view_tag==null||width<=0||height<=0){
            return arrayOf(thirdWidth, halfWidth)
        }
        val padding = this.paddingLeft + this.paddingRight
        val c_w = this.curScreenWith - (this.marginHor ?: 0) - padding;
        val curScreenWith = c_w.toFloat()
        val h_w = height.toFloat() / width.toFloat()
        // Very tall images (ratio 3 or more) use the default box. So do very wide ones (ratio at
        // most 0.33) that are wider than 1.5 usable widths or taller than one. For example,
        // 3000×900 on 1000 usable gives 0.3 and falls back.
        return if (!(h_w >= 3.0f || (h_w <= 0.33 && (width > curScreenWith * 1.5 || height > curScreenWith)))) {
            // height / h_w equals width, so portrait images keep their own width up to the usable
            // width and others take the full width. For example, 400×800 on 1000 keeps 200, which
            // the floor below raises to 333 by 666.
            var calc_width = if (height > width) {
                // 按高度计算
                if (height.toFloat() / h_w > curScreenWith) {
                    curScreenWith / h_w
                } else {
                    width.toFloat() / h_w
                }
            } else {
                curScreenWith
            }
            if (calc_width > curScreenWith) {
                // 最大宽度不能超出屏幕
                calc_width = curScreenWith
            } else if (calc_width > curScreenWith / 2.0f) {
                // 宽度超过屏幕一半,保持计算值
            } else if (calc_width < curScreenWith / 3.0f) {
                // 图片宽度过小,按照最小宽度
                calc_width = curScreenWith / 3.0f
            }
            val rl_load_img = findViewById<FrameLayout>(R.id.rl_load_img)
            val layoutParams = rl_load_img?.getLayoutParams()
            var calc_width_int = calc_width.toInt()
            var calc_height_int = (calc_width * h_w).toInt()
            if (layoutParams is FrameLayout.LayoutParams) {
                layoutParams.apply {
                    this.width = calc_width_int
                    this.height = calc_height_int
                    requestLayout()
                }
            }
            view_tag.visibility = View.GONE
            arrayOf(calc_width_int,calc_height_int)
        } else {
            setDefaultSize()
            // Must follow setDefaultSize, which hides the tips text.
            view_tag.visibility = View.VISIBLE
            arrayOf(thirdWidth, halfWidth)
        }
    }


    private fun setDefaultSize() {
        Logger.log("setDefaultSize w_3$thirdWidth w_2$halfWidth")
        val rl_load_img = findViewById<FrameLayout>(R.id.rl_load_img)
        val layoutParams = rl_load_img?.getLayoutParams()
        if (layoutParams is FrameLayout.LayoutParams) {
            layoutParams.apply {
                this.width = thirdWidth
                this.height = halfWidth
                requestLayout()
            }
        }
        textView.visibility = View.GONE
    }


    fun setImgUrl(url: String?) {
        // A null URL on an untagged view matches the missing tag and loads nothing.
        if(imageView?.getTag(com.android.common.style.R.id.yz_tag_view)!=url){
            val uri = url?.toUri()
            val w = uri?.getQueryParameter("w").parseIntOrDefault()
            val h = uri?.getQueryParameter("h").parseIntOrDefault()
            // Only a URL with both w and h positive gets aspect-based sizing.
            var sizes=if(w>0&&h>0){
                calcImageSize(textView, w, h)
            }else{
                setDefaultSize()
                arrayOf(thirdWidth, halfWidth)
            }
            imageView?.let { it.loadRoundedSimple(url.appendResizeParam(), radius = 8.0f, width = sizes[0], height = sizes[1]) }
        }

        // The listener and tag are set even when loading was skipped; clicks report position 0 in
        // a one-element list.
        imageView?.setOnClickListener { onItemImgClickListener?.onItemClick(0, url,it, listOf(url)) }
        imageView?.setTag(com.android.common.style.R.id.yz_tag_view,url)
    }


    fun withOnItemImgClickListener(onItemImgClickListener: ItemClickListener?): SingleImgLayoutView {
        this.onItemImgClickListener = onItemImgClickListener
        return this
    }
}
