/*
 * Shows a recommend tag and a status label in a LinearLayout, driven by two nullable integer
 * codes. bindLabels sets both visibilities. When the status label is hidden it swaps the recommend
 * tag's background, and it restores the status label's default background before choosing its
 * text.
 */
package com.youth.welfare.view.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.youth.welfare.R
import com.youth.welfare.databinding.CharitableLabelLayoutBinding

class CharitableLabelLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
): LinearLayout(context, attrs) {

    private val binding = CharitableLabelLayoutBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Captured once after inflation so each bind can restore it after status 0 replaced it.
     */
    private val statusDefaultBackground = binding.statusText.background

    /**
     * 绑定标签数据
     * @param isRecommend 推荐标签（1=显示，其他=隐藏）
     * @param userStatus 状态标签（0=已报名，1=进行中，-1=报名中，null或2=隐藏）
     */
    fun bindLabels(isRecommend: Int? = null, userStatus: Int? = null) {
        // 处理推荐标签
        binding.recommendTag.visibility =
            if (isRecommend == 1) View.VISIBLE else View.GONE

        // For example, null or 2 hides the label, while 0, 1, -1 or any other value shows it.
        binding.statusText.visibility =
            if (userStatus == null || userStatus == 2) View.GONE else View.VISIBLE

        // 处理状态标签
        if (binding.statusText.visibility == View.GONE) {
            // With no status label, the recommend tag takes the normal official background.
            binding.recommendTag.setBackgroundResource(R.drawable.bg_charitable_official_normal)
        }

        // The reset comes first so a view bound with 0 and then with 1 shows the default
        // background again.
        binding.statusText.background = statusDefaultBackground
        binding.statusText.text = when (userStatus) {
            0 -> {
                // Only status 0 sets its own background here. Other values use the label's
                // default background.
                binding.statusText.setBackgroundResource(R.drawable.bg_charitable_official_in)
                "已报名"
            }

            // Values other than 0, 1 and -1 that are not hidden leave the label visible with empty
            // text.
            1 -> "进行中"
            -1 -> "报名中"
            else -> ""
        }
    }
}
