/*
 * Header for an organization ranking list. It inflates its binding layout into itself, writes the
 * header title through bindRanking, and exposes a settable more-action callback.
 */
package com.youth.circle.view.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.youth.circle.databinding.LayoutOrganizationsRankingBinding

/**
 * 组织排行榜头部布局
 */
class OrganizationsRankingTopLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private val binding: LayoutOrganizationsRankingBinding

    init {
        // attachToParent true adds the layout's root as this FrameLayout's child.
        binding = LayoutOrganizationsRankingBinding.inflate(LayoutInflater.from(context), this, true)
        setupViews()
    }

    private fun setupViews() {

    }

    fun bindRanking(date: List<String>, title: String) {
        binding.tvRankingHeadTitle.text = title
    }

    var onRankingMoreAction: ((String) -> Unit)? = null

}
