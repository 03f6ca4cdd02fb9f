/*
 * Shows a header for a circle post: the liker's avatar and name, a this-month and total like
 * summary, the first like label, and a recommend badge. bindCircleInfo fills all these views from
 * one CircleInfo and stores it in a field. The click handlers read that field when tapped, so
 * every tap acts on the most recently bound post. Avatar and name taps open a user page. A label
 * tap opens a thumbs detail page, using the post's other-org user and org ids when present and the
 * logged-in user's ids otherwise.
 */
package com.youth.circle.view.widget

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.view.isVisible
import com.android.common.ui.image.appendResizeParam
import com.android.common.ui.image.loadImage
import com.android.common.utils.DateTransformUtil
import com.android.common.utils.applyAbsoluteSize
import com.android.common.utils.setColorInPlace
import com.android.common.utils.setSpanInPlace
import com.android.common.utils.toSpannableBuilder
import com.example.lib_circle_post.databinding.ItemCircleColleagueTitleBinding
import com.youth.circle.model.data.CircleInfo
import com.youth.routercore.Router
import com.youth.user.api.UserDataSourceImpl

/**
 * 圈子同事标题控件
 * 功能：展示同事的头像、昵称、获赞数和点赞标签
 */
class CircleColleagueTitleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated with attachToRoot true, so the child views become part of this FrameLayout during
     * construction.
     */
    private val mBinding = ItemCircleColleagueTitleBinding.inflate(LayoutInflater.from(context), this, true)
    
    // 保存当前绑定的数据，用于点击事件
    private var circleInfo: CircleInfo? = null

    /**
     * 绑定数据
     * @param circleInfo 动态信息实体
     */
    fun bindCircleInfo(
        circleInfo: CircleInfo?
    ) {
        // Returns before touching any view, so a reused instance keeps its earlier content and
        // earlier circleInfo when the data or the liker is missing.
        if (circleInfo == null || circleInfo.likeOrgUserInfo == null) return
        // Stored before the listeners are set, because openUserInfo and openThumbsDetail read this
        // field at click time rather than a captured parameter.
        this.circleInfo = circleInfo

        val likeUserInfo = circleInfo.likeOrgUserInfo
        if (likeUserInfo != null) {
            // 1. 加载头像
            mBinding.ivAvatar.loadImage(likeUserInfo.userLogo?.appendResizeParam(2))
            // Avatar and name both route to openUserInfo, so they open the same page.
            mBinding.ivAvatar.setOnClickListener {
                openUserInfo()
            }

            // 2. 设置昵称
            mBinding.tvUserName.text = likeUserInfo.userName
            mBinding.tvUserName.setOnClickListener {
                openUserInfo()
            }

            // 3. 设置获赞详情 (例如: 10月获 5 个赞，累计 100 个赞)
            if (likeUserInfo.curMonthLike != null && likeUserInfo.likeTotal != null) {
                mBinding.tvLikeCount.text = (formatPubTime(circleInfo.pubTime) + "月获 ")
                    .toSpannableBuilder()
                    .append(
                        (likeUserInfo.curMonthLike ?: "0")
                            .applyAbsoluteSize(16)
                            .setColorInPlace(Color.parseColor("#FFF65C15"))
                            .setSpanInPlace(StyleSpan(Typeface.BOLD))
                    )
                    .append(" 个赞，累计 ")
                    .append(
                        (likeUserInfo.likeTotal ?: "0")
                            .applyAbsoluteSize(16)
                            .setColorInPlace(Color.parseColor("#FFF65C15"))
                            .setSpanInPlace(StyleSpan(Typeface.BOLD))
                    )
                    .append(" 个赞")
            } else {
                // Cleared explicitly so a reused view does not keep the previous post's summary.
                mBinding.tvLikeCount.text = ""
            }
        }

        // 4. 设置点赞标签 (Top 1)
        val firstLabel = circleInfo.appLabelResponses?.getOrNull(0)
        // getOrNull(0) yields null for a null list or an empty list, and both cases hide the label
        // view.
        if (firstLabel != null) {
            mBinding.tvLikeNum.isVisible = true
            // For example, labelName "Helpful" is shown as "Helpful+1".
            mBinding.tvLikeNum.text = "${firstLabel.labelName}+1"
            mBinding.tvLikeNum.setOnClickListener {
                // When labelId is null, the tap does nothing.
                firstLabel.labelId?.let { labelId -> openThumbsDetail(labelId) }
            }
        } else {
            mBinding.tvLikeNum.isVisible = false
        }

        // 5. 设置推荐图标可见性
        mBinding.ivCircleRecommend.isVisible = "1" == circleInfo.isRecommend
    }

    /**
     * 打开点赞详情页
     */
    private fun openThumbsDetail(labelId: String) {
        // Defaults are the logged-in user's id and current org id.
        var userId: String? = UserDataSourceImpl.getUserId()
        var orgId: String? = UserDataSourceImpl.getCurOrgId()
        
        // 如果存在关联的外部组织，优先使用关联组织信息
        if (!circleInfo?.otherOrgUserid.isNullOrEmpty()) {
            userId = circleInfo?.otherOrgUserid
        }
        if (!circleInfo?.otherOrgId.isNullOrEmpty()) {
            orgId = circleInfo?.otherOrgId
        }

        Router.run {
            path("page/like/ThumbsDetail")
                .params("thumbs_labelId" to labelId)
                .params("userId" to userId)
                .params("orgId" to orgId)
                .launch()
        }
    }

    /**
     * 打开用户信息页
     */
    private fun openUserInfo() {
        // Does nothing if bindCircleInfo has never stored data. The user id is the liker's, while
        // orgId comes from the post's userInfo.
        circleInfo?.let { 
            Router.run {
                path("page/user/UserInfo")
                    .params("userId" to it.likeOrgUserInfo?.likeOrgUserId)
                    .params("orgId" to it.userInfo?.orgId)
                    .launch()
            }
        }
    }

    /**
     * 格式化发布时间显示
     * 如果是本月则显示 "本"，否则显示格式化后的月份
     */
    private fun formatPubTime(pubTime: Long): String {
        // Returns "本" for a time in the current month, giving "本月获". Otherwise the formatMonth
        // output is placed before "月获".
        return if (DateTransformUtil.isSameMonth(pubTime)) {
            "本"
        } else {
            DateTransformUtil.formatMonth(pubTime)
        }
    }

}
