/*
 * Writes each string item into the row's tv_rule text view; a null holder skips binding.
 */
package cn.syrora.run.view.adapter

import android.widget.TextView
import cn.syrora.run.R
import com.android.common.style.adapter.BaseViewHolder
import com.android.common.style.adapter.YzBaseAdapter

class RuleAdapter : YzBaseAdapter<String>(R.layout.run_item_rule, null) {
    override fun convert(holder: BaseViewHolder?, item: String?, position: Int) {
        holder?.let {
            it.getTextView(R.id.tv_rule)?.text = item
        }
    }
}
