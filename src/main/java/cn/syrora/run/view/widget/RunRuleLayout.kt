/*
 * A RelativeLayout that inflates its rule layout into itself and shows a list of rule strings in a
 * vertical RecyclerView, backed by a RuleAdapter created on first use.
 */
package cn.syrora.run.view.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import cn.syrora.run.databinding.LayoutRuleRunBinding
import cn.syrora.run.view.adapter.RuleAdapter
import com.android.widget.view.setupLinearLayout

class RunRuleLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    private val adapter: RuleAdapter by lazy {
        RuleAdapter()
    }

    val mBinding: LayoutRuleRunBinding = LayoutRuleRunBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        initRecyclerView()
    }

    fun setRules(list: List<String>) {
        // An empty list is ignored, so any rows already shown stay rather than being cleared.
        if (list.isNotEmpty()) {
            adapter.setNewData(list)
        }
    }


    fun initRecyclerView() {
        mBinding.rvRunRule.setupLinearLayout()
        mBinding.rvRunRule.adapter = adapter
    }
}
