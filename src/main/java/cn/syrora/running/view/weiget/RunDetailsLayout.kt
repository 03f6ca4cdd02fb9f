/*
 * Inflates the run trace layout into this RelativeLayout when it is constructed, so the class
 * serves as a container for that content.
 */
package cn.syrora.running.view.weiget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import cn.syrora.running.R

/**
 * <pre>
 *     desc  : 跑步轨迹显示页面
 * </pre>
 */
class RunDetailsLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    init {
        LayoutInflater.from(context).inflate(R.layout.run_trace_layout, this, true)
    }

    fun initViews() {

    }
}
