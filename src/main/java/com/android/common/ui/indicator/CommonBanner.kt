/*
 * Inflates the banner item layout, loads the entry's image with rounded corners, and forwards
 * debounced clicks on the whole item to onItemClickListener.
 */
package com.android.common.ui.indicator

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.android.common.ui.R
import com.android.common.style.ext.setDebouncedClickListener
import com.android.common.ui.image.loadRoundedSimple

class CommonBanner : BannerViewCreator<BannerInfo?> {

    /**
     * This is read when a click fires rather than when the view is built, so it may be set after
     * createView.
     */
    var onItemClickListener: ((BannerInfo?) -> Unit)? = null

    override fun createView(viewGroup: ViewGroup, context: Context?, position: Int, data: BannerInfo?): View? {
        val view: View? = LayoutInflater.from(context).inflate(R.layout.item_home_banner, viewGroup, false)?.apply {
            findViewById<ImageView>(R.id.iv_banner).loadRoundedSimple(
                data?.bannerImgUrl, 10f,
                imgScaleType = ImageView.ScaleType.CENTER_CROP
            )
            // Passes the data item itself, which may be null.
            setDebouncedClickListener {
                onItemClickListener?.invoke(data)
            }
        }
        return view
    }

}
