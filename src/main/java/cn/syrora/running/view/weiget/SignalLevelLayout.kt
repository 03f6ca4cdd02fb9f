/*
 * A three-bar signal indicator. init inflates the layout and keeps the three bar views, and
 * setBarHeights sizes them. setLiveLevel and setRunGPSLevel colour the bars for a level from 0 to
 * 3, lighting them cumulatively from the first bar. The two methods differ only at level 2, which
 * is orange for live and green for GPS. Levels outside 0..3 match no branch and leave the colours
 * unchanged.
 */
package cn.syrora.running.view.weiget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout

import androidx.annotation.IntRange

import cn.syrora.running.R

/**
 * @Title: SignalLevelLayout
 * @Description: 跑步状态下显示GPS信号等情况的自定义柱状信号View
 */
class SignalLevelLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    /**
     * Bars are ordered one to three, and the level methods fill them from signalOne upward.
     */
    private var signalOne: View
    private var signalTwo: View
    private var signalThree: View

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.run_signal_level_layout, this)
        signalOne = view.findViewById(R.id.signal_one)
        signalTwo = view.findViewById(R.id.signal_two)
        signalThree = view.findViewById(R.id.signal_three)
    }

    /**
     * Writes into the existing layout params without requesting a layout, so the new heights
     * appear only on the next layout pass. Values are LayoutParams heights in pixels or the
     * MATCH_PARENT or WRAP_CONTENT constants.
     */
    fun setBarHeights(oneHeight: Int, twoHeight: Int, threeHeight: Int) {
        signalOne.layoutParams.height = oneHeight
        signalTwo.layoutParams.height = twoHeight
        signalThree.layoutParams.height = threeHeight
    }

    /**
     * For example, level 1 gives red, grey, grey; level 2 gives orange, orange, grey; and level 3
     * turns all three green.
     */
    fun setLiveLevel(@IntRange(from = 0, to = 3) level: Int) {
        when (level) {
            0 -> {
                signalOne.setBackgroundResource(R.drawable.run_signal_gray)
                signalTwo.setBackgroundResource(R.drawable.run_signal_gray)
                signalThree.setBackgroundResource(R.drawable.run_signal_gray)
            }
            1 -> {
                signalOne.setBackgroundResource(R.drawable.run_signal_red)
                signalTwo.setBackgroundResource(R.drawable.run_signal_gray)
                signalThree.setBackgroundResource(R.drawable.run_signal_gray)
            }
            2 -> {
                signalOne.setBackgroundResource(R.drawable.run_signal_orange)
                signalTwo.setBackgroundResource(R.drawable.run_signal_orange)
                signalThree.setBackgroundResource(R.drawable.run_signal_gray)
            }
            3 -> {
                signalOne.setBackgroundResource(R.drawable.run_signal_green)
                signalTwo.setBackgroundResource(R.drawable.run_signal_green)
                signalThree.setBackgroundResource(R.drawable.run_signal_green)
            }
        }
    }

    /**
     * For example, level 1 gives red, grey, grey, and level 2 gives green, green, grey, so levels
     * 2 and 3 differ only in the third bar.
     */
    fun setRunGPSLevel(@IntRange(from = 0, to = 3) level: Int) {
        when (level) {
            0 -> {
                signalOne.setBackgroundResource(R.drawable.run_signal_gray)
                signalTwo.setBackgroundResource(R.drawable.run_signal_gray)
                signalThree.setBackgroundResource(R.drawable.run_signal_gray)
            }
            1 -> {
                signalOne.setBackgroundResource(R.drawable.run_signal_red)
                signalTwo.setBackgroundResource(R.drawable.run_signal_gray)
                signalThree.setBackgroundResource(R.drawable.run_signal_gray)
            }
            2 -> {
                signalOne.setBackgroundResource(R.drawable.run_signal_green)
                signalTwo.setBackgroundResource(R.drawable.run_signal_green)
                signalThree.setBackgroundResource(R.drawable.run_signal_gray)
            }
            3 -> {
                signalOne.setBackgroundResource(R.drawable.run_signal_green)
                signalTwo.setBackgroundResource(R.drawable.run_signal_green)
                signalThree.setBackgroundResource(R.drawable.run_signal_green)
            }
        }
    }
}
