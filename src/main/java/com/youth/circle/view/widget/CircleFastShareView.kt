/*
 * Draws a bottom share bar whose buttons each report a fixed action string through
 * mItemClickListener. The locus-share row is shown only when isRunOutDoor is true and the latest
 * check passes. init runs that check with isRunOutDoor itself, and setFastState runs it again by
 * comparing an id with the current user's id.
 */
package com.youth.circle.view.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.android.common.style.ext.setDebouncedClickListener
import com.example.lib_circle_post.databinding.CircleDetailFastShareBinding
import com.youth.user.api.UserDataSourceImpl

/*
 * 底部分享
 */
class CircleFastShareView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val isRunOutDoor: Boolean = false
) : LinearLayout(context, attrs, defStyleAttr) {

    private val binding = CircleDetailFastShareBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * The default does nothing, so clicks before a caller assigns a handler are ignored. It is
     * read at click time, so assigning it later still works.
     */
    var mItemClickListener: (action: String) -> Unit = {}

    init {
        setFastShareVis(isRunOutDoor)
        initView()
    }

    private fun setFastShareVis(vis: Boolean) {
        // Both must hold: a true vis cannot show the row when isRunOutDoor is false.
        if (vis && isRunOutDoor) {
            binding.llCircleLocusShare.visibility = VISIBLE
        } else {
            binding.llCircleLocusShare.visibility = GONE
        }
    }

    fun initView() {
        binding.apply {
            circleLocusShare.setDebouncedClickListener {
                mItemClickListener.invoke("ACTION_SHARE_LOCUS")
            }
            circlePostShare.setDebouncedClickListener {
                mItemClickListener.invoke("ACTION_SHARE_POSTER")
            }
            circleWechatShare.setDebouncedClickListener {
                mItemClickListener.invoke("wechat")
            }
            circleWechatMomentShare.setDebouncedClickListener {
                mItemClickListener.invoke("moment")
            }
        }
    }

    /**
     * A null state, or another user's id, hides the locus row.
     */
    fun setFastState(state: String?) {
       setFastShareVis(state ==  UserDataSourceImpl.getUserId())

    }

}
