/*
 * Header view for a circle post that shows the author's avatar, name, organization line and a
 * recommend badge, and opens that author's user page when the name or avatar is tapped. Data comes
 * in through bindCircleInfo, which also stores the author in currentUser for click routing, or
 * through bindMineUserInfo, which fills the same views from profile data but leaves currentUser
 * unchanged. The recommend badge and the cl_circle_bg background are toggled by showRecommend and
 * updateRecommendVisibility. adjustLayoutSizes switches avatar, badge and text to a compact size
 * and works independently of binding.
 */
package com.youth.circle.view.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.android.common.style.ext.setDebouncedClickListener
import com.android.common.style.ext.show
import com.android.common.ui.image.loadImage
import com.android.common.utils.ScreenUtils
import com.example.lib_circle_post.R
import com.youth.circle.model.data.CircleInfo
import com.youth.circle.model.data.UserInfo
import com.youth.circle.utils.CircleOrgNameTextManager
import com.youth.mine.data.model.MineUserInfo
import com.youth.routercore.Router
import kotlinx.android.synthetic.main.item_circles_userinfo.view.*

class CircleUserView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    // Author from the last CircleInfo bound. It is null until bindCircleInfo runs, and while it is
    // null, taps on the name or avatar do nothing.
    private var currentUser: UserInfo? = null

    init {
        // Passing true attaches the inflated layout to this view, so the synthetic references used
        // below (tv_name, iv_circle_head and the rest) only resolve after this line.
        LayoutInflater.from(context).inflate(R.layout.item_circles_userinfo, this, true)
        // 设置基本属性
        tag = "CircleUserView"

        // Name and avatar lead to the same user page.
        tv_name.setDebouncedClickListener {
            openUserInfo()
        }

        iv_circle_head.setDebouncedClickListener {
            openUserInfo()
        }
    }

    /**
     * 展示机构名称，为空时隐藏
     */
    fun bindOrgName(circleInfo: CircleInfo) {
        // The manager returns the text through the callback. Null or empty text hides the line
        // with GONE so it takes no space; otherwise the line is shown with that text.
        CircleOrgNameTextManager.showOrgName(circleInfo) { text ->
            if (!text.isNullOrEmpty()) {
                tv_institution.apply {
                    visibility = View.VISIBLE
                    setText(text)
                }
            } else {
                tv_institution.visibility = View.GONE
            }
        }
    }

    /**
     * 绑定数据
     */
    fun bindCircleInfo(data: CircleInfo?) {
        // Null data leaves every view as previously bound.
        data ?: return
        currentUser = data.userInfo
        tv_name?.apply {
            setText(currentUser?.userName)
        }
        bindOrgName(data)

        // Any value other than "1", including null, takes the else branch. The default isHidden =
        // true then clears the background and hides the badge.
        if (data.isRecommend.equals("1")) {
            showRecommend()
        } else {
            updateRecommendVisibility()
        }

        iv_circle_head?.apply {
            loadImage(currentUser?.userLogo, 200)
        }
    }

    // Always removes cl_circle_bg's background. With isHidden false, the badge's visibility is
    // left as it is. INVISIBLE keeps the badge's space in the layout.
    fun updateRecommendVisibility(isHidden: Boolean = true) {
        cl_circle_bg.background = null

        if (isHidden) {
            iv_circle_recommend.visibility = View.INVISIBLE
        }
    }

    fun isRecommendVisible(): Boolean {
        return iv_circle_recommend.visibility == View.VISIBLE
    }

    // Changes only visibility; a background cleared by updateRecommendVisibility stays cleared.
    fun showRecommend() {
        iv_circle_recommend.visibility = View.VISIBLE
    }

    @SuppressLint("SetTextI18n")
    fun bindMineUserInfo(info: MineUserInfo?) {
        if (info == null) {
            return
        }

        // A null personInfoResponse leaves all views unchanged.
        val currentInfo = info.personInfoResponse

        // This path does not set currentUser, so taps still route to whichever author
        // bindCircleInfo last stored.
        currentInfo?.let { personInfoResponse ->
            iv_circle_head?.apply {
                loadImage(personInfoResponse.userLogo)
            }
            tv_name?.apply {
                text = personInfoResponse.userName
            }
            if (!personInfoResponse.showOrgName().isNullOrEmpty()) {
                tv_institution?.show()
                tv_institution?.apply {
                    // Produces, for example, "OrgA | Manager", or "OrgA " with a trailing space
                    // when position is null or empty.
                    text = "${personInfoResponse.showOrgName()} ${if (personInfoResponse.position.isNullOrEmpty()) "" else "| " + personInfoResponse.position}"
                }
            } else {
                tv_institution?.visibility = View.GONE
            }
        }
    }

    // The casts require the parent to give these views margin-aware layout params; otherwise they
    // throw ClassCastException. Fixed dp values are converted to pixels for the current screen.
    fun adjustLayoutSizes() {
        // 头像调整
        val avatarParams = iv_circle_head.layoutParams as ViewGroup.MarginLayoutParams
        avatarParams.apply {
            width = ScreenUtils.dpToPxGlobal(32.0f)
            height = ScreenUtils.dpToPxGlobal(32.0f)
            leftMargin = ScreenUtils.dpToPxGlobal(12.0f)
        }
        // Reassigning the params makes the view lay out again with the new size.
        iv_circle_head.layoutParams = avatarParams

        // 标签调整
        iv_circle_recommend.apply {
            val existingParams = layoutParams as ViewGroup.MarginLayoutParams
            existingParams.apply {
                width = ScreenUtils.dpToPxGlobal(63.0f)
                height = ScreenUtils.dpToPxGlobal(27.0f)
                topMargin = ScreenUtils.dpToPxGlobal(18.0f)
                rightMargin = ScreenUtils.dpToPxGlobal(14.0f)
            }
            layoutParams = existingParams
        }

        // 文字大小调整
        tv_name.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12.toFloat())
        tv_institution.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10.toFloat())
    }

    // Passes the author's orgUserId and orgId to the user info route. Nothing launches when no
    // author is bound.
    private fun openUserInfo() {
        currentUser?.let {
            with(Router) {
                path("page/user/UserInfo")
                    .params("userId" to it.orgUserId)
                    .params("orgId" to it.orgId)
                    .launch()
            }
        }
    }
}
