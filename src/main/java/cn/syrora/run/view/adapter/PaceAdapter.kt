/*
 * Binds each RunningKm to a pace row: its background comes from speedTag, and the row number, pace
 * and time texts are styled with a cached custom typeface. When no typeface is available, those
 * texts fall back to bold. The typeface is loaded on the first bind that finds none and is reused
 * by later rows.
 */
package cn.syrora.run.view.adapter

import android.annotation.SuppressLint
import android.graphics.Typeface
import android.text.style.StyleSpan
import android.view.View
import android.widget.TextView
import cn.syrora.run.R
import cn.syrora.run.model.RunningKm
import com.android.common.style.adapter.BaseViewHolder
import com.android.common.style.adapter.YzBaseAdapter
import com.android.common.ui.font.FontCache
import com.android.common.ui.font.YzCustomTypefaceSpan
import com.android.common.utils.newSpannedText
import com.android.common.utils.toSpannableBuilder

class PaceAdapter() : YzBaseAdapter<RunningKm>(R.layout.run_item_pace_layout) {
    /**
     * This field is public to Java and may be set before binding; if it stays null, loading is
     * retried on every bind.
     */
    @JvmField
    var kmTypeface: Typeface? = null
    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseViewHolder?, km: RunningKm?, position: Int) {
        holder?.itemView?.let {
            // Any other speedTag, or a null km, leaves whatever background the row view already
            // had.
            when (km?.speedTag) {
                1-> it.findViewById<View>(R.id.view_pace_bg).setBackgroundResource(R.drawable.run_pace_slow)
                2-> it.findViewById<View>(R.id.view_pace_bg).setBackgroundResource(R.drawable.run_pace_ave)
                3-> it.findViewById<View>(R.id.view_pace_bg).setBackgroundResource(R.drawable.run_pace_fast)
            }
            // 从 Cache 里获取，可能为 null
            if (kmTypeface == null) {
                kmTypeface = FontCache.loadTypeface(it.context)
            }
            // 没有字体时退回粗体
            val tf = kmTypeface
            // The row number is position + 1, so the first item shows "1".
            it.findViewById<TextView>(R.id.tv_pace_item_km).text =
                    (position + 1).toString().newSpannedText(if (tf != null) YzCustomTypefaceSpan("", tf) else StyleSpan(Typeface.BOLD)).toSpannableBuilder()
            it.findViewById<TextView>(R.id.tv_pace_item_pace).text =
                    km?.curSpeedStr.newSpannedText(if (tf != null) YzCustomTypefaceSpan("", tf) else StyleSpan(Typeface.BOLD)).toSpannableBuilder()
            it.findViewById<TextView>(R.id.tv_pace_item_time).text =
                    (km?.curTimeStr ?: "").newSpannedText(if (tf != null) YzCustomTypefaceSpan("", tf) else StyleSpan(Typeface.BOLD)).toSpannableBuilder()
        }
    }
}
