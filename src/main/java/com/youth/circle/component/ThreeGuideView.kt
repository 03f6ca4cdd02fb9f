/*
 * Supplies the third guide step as a guide-view Component: getView inflates its layout and binds
 * the next button to nextAction, which the caller uses to move on to the following step, shown
 * below the target with a literal fit position.
 */
package com.youth.circle.component

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.binioter.guideview.Component
import com.youth.circle.R

//第三步引导界面
class ThreeGuideView : Component {

    //跳转到下一步的回调函数
    var nextAction: (() -> Unit)? = null

    //关闭当前引导层的回调函数
    var dismissAction: (() -> Unit)? = null

    override fun getView(inflater: LayoutInflater?): View? {
        // Without an inflater nothing is inflated and the method returns null.
        val view = inflater?.inflate(R.layout.main_content_guide_three, null)
        view?.run {
            findViewById<TextView>(R.id.stv_main_three_guide_next).let {
                //下一步点击事件
                it.setOnClickListener { v ->
                    //回调下一个引导层的展示方法
                    nextAction?.invoke()
                }
            }
        }
        return view
    }

    override fun getFitPosition(): Int = 16

    override fun getAnchor(): Int = Component.ANCHOR_BOTTOM

    override fun getXOffset(): Int = 0

    override fun getYOffset(): Int = 0
}
