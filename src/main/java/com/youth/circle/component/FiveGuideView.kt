/*
 * Supplies the last guide step as a guide-view Component: getView inflates its layout and makes
 * its finish button run finishAction, placed at the end of the target's bottom edge with no
 * offset.
 */
package com.youth.circle.component

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.binioter.guideview.Component
import com.youth.circle.R

//第五步引导界面
class FiveGuideView : Component {

    //结束引导
    var finishAction: (() -> Unit)? = null

    override fun getView(inflater: LayoutInflater?): View? {
        val view = inflater?.inflate(R.layout.main_content_guide_five, null)
        view?.run {
            findViewById<TextView>(R.id.stv_main_five_guide_finish).let {
                //结束点击事件
                it.setOnClickListener { v ->
                    //回调结束方法
                    finishAction?.invoke()
                }
            }
        }
        return view
    }

    override fun getFitPosition(): Int = Component.FIT_END

    override fun getAnchor(): Int = Component.ANCHOR_BOTTOM

    override fun getXOffset(): Int = 0

    override fun getYOffset(): Int = 0
}
