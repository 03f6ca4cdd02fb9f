/*
 * Shows three run figures (a count, a pace and a time) as text in views inflated from
 * run_data_layout. setRunData replaces all three at once, while setTotalTime updates only the
 * time.
 */
package cn.syrora.running.view.weiget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import cn.syrora.running.R

class RunDataLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    LinearLayout(context, attrs, defStyleAttr) {

    private var countText: TextView? = null
    private var paceText: TextView? = null
    private var timeText: TextView? = null

    init {
        // With attachToRoot true the returned view is this layout, so the lookups below search its
        // inflated children.
        val root = LayoutInflater.from(context)
            .inflate(R.layout.run_data_layout, this, true)
        this.timeText = root.findViewById(R.id.tv_running_time)
        countText = root.findViewById(R.id.tv_running_count)
        paceText = root.findViewById(R.id.tv_running_pace)
        setupViews()
    }

    fun setRunData(
        count: String,
        pace: String,
        time: String
    ) {
        countText?.text = count
        paceText?.text = pace
        timeText?.text = time
    }

    fun setupViews() {
    }

    fun clearData() {
    }

    fun setTotalTime(totalTime: String?) {
        timeText?.text = totalTime
    }

}
