package com.youth.welfare.view.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.youth.circle.model.data.CircleInfo
import com.youth.welfare.databinding.WelfarePostLikeBinding

/**
 * The like mark of a post in the welfare dynamics grid: the heart, full when the user liked the
 * post, and the post's like count (layout_welfare_post_like).
 */
class WelfarePostLikeView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    private val binding = WelfarePostLikeBinding.inflate(LayoutInflater.from(context), this, true)

    fun bindData(info: CircleInfo) {
        binding.ivLike.progress = if (info.isCollectLike == true) 1f else 0f
        binding.tvLikeNum.text = info.collectArticleCount.toString()
    }
}
