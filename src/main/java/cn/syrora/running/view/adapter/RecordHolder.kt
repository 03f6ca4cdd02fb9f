/*
 * Caches an item_record row and its four TextViews, so RecordAdapter looks them up once per
 * inflated row and reuses them whenever the row is recycled.
 */
package cn.syrora.running.view.adapter

import android.view.View
import android.widget.TextView

import cn.syrora.running.R

class RecordHolder(itemView: View) {
    val itemView: View
    val dateText: TextView = itemView.findViewById(R.id.tv_date)
    val stepText: TextView = itemView.findViewById(R.id.tv_running_step)
    val timeText: TextView = itemView.findViewById(R.id.tv_running_time)
    val countText: TextView = itemView.findViewById(R.id.tv_running_count)

    init {
        this.itemView = itemView
    }
}
