/*
 * Shows the author line of a post, an avatar and a "name（position）" label. Tapping either one
 * opens that user's profile. bindData fills both views from CircleInfo.userInfo and sets their
 * click listeners. openUserInfo builds the profile route from the user's orgUserId and orgId.
 */
package com.youth.circle.view.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.android.common.ui.image.appendResizeParam
import com.android.common.ui.image.loadImage
import com.example.lib_circle_post.databinding.ItemCircleColleagueFromBinding
import com.youth.circle.model.data.CircleInfo
import com.youth.circle.model.data.UserInfo
import com.youth.routercore.Router

/**
 * 点赞头像view
 */
internal class CircleColleagueFromView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding = ItemCircleColleagueFromBinding.inflate(LayoutInflater.from(context), this, true)

    fun bindData(circleInfo: CircleInfo?) {
        // Returns early when the info or its user is null. The views then keep any text, image and
        // listeners from an earlier bind.
        if (circleInfo?.userInfo == null) {
            return
        }
        val userInfo = circleInfo.userInfo
        // Only the part before the first ";" is kept and put in full-width parentheses: "A;B"
        // becomes "（A）". A null or empty title adds nothing.
        val positionStr = userInfo?.orgPositionTitle.let {
            if (!it.isNullOrEmpty()) {
                var position: String = it
                if (position.contains(";")) {
                    position = position.split(";").first()
                }
                "（${position}）"
            } else {
                ""
            }
        }
        binding.tvLikeFrom.text = "${userInfo?.userName}$positionStr"
        binding.ivAvatar.loadImage(userInfo?.userLogo?.appendResizeParam(3))
        // Both listeners read circleInfo.userInfo when tapped, not when bound.
        binding.ivAvatar.setOnClickListener {
            openUserInfo(circleInfo.userInfo)
        }
        binding.tvLikeFrom.setOnClickListener {
            openUserInfo(circleInfo.userInfo)
        }
    }

    private fun openUserInfo(userInfo: UserInfo?) {
        if (userInfo != null) {
            Router.run {
                // The path first gets the userId param, and then the outer call adds orgId.
                params(
                    params(path("page/user/UserInfo"), "userId" to userInfo.orgUserId),
                    "orgId" to userInfo.orgId
                ).launch()
            }
        }
    }
}
