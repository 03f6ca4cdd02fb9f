/*
 * Builds a shareable habit card. When initData runs, the fragment starts three habit requests at
 * the same time and waits for all of them. It then fills in the avatar, nickname, title, deadline,
 * today's date, invite code, invite text and a QR code. captureShareImage can then turn the
 * finished card into a bitmap. Every view lookup goes through requireView, so filling and
 * capturing only work while the fragment's view exists.
 */
package com.youth.habit.view.fragment

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.style.StyleSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.android.common.constant.habitDetailUrl
import com.android.common.qrcode.QrCodeGenerator
import com.android.common.style.fragment.AppStyleFragment
import com.android.common.ui.image.loadImage
import com.android.common.utils.BitmapUtils
import com.android.common.utils.DateTransformUtil
import com.android.common.utils.newSpannedText
import com.android.common.utils.setColorInPlace
import com.android.common.utils.toSpannableBuilder
import com.android.net.NetManner
import com.android.net.scope.launchFragmentDefault
import com.youth.habit.R
import com.youth.habit.data.model.HabitDetailHeadInfo
import com.youth.habit.data.model.HabitUserGroupInfo
import com.youth.habit.data.model.HabitUserType
import com.youth.user.api.UserDataSourceImpl

class HabitShareImageFragment : AppStyleFragment() {
    companion object {
        @JvmStatic
        fun newInstance(bundle: Bundle? = null): HabitShareImageFragment {
            // Arguments are set only when a bundle is passed. Without one, habitId and groupId
            // both resolve to null.
            return HabitShareImageFragment().apply {
                bundle?.let { arguments = it }
            }
        }
    }

    /**
     * The lazy delegate reads the arguments once, on first access. Arguments replaced after that
     * are not seen.
     */
    val habitId: String? by lazy { arguments?.getString("habitId") }
    val groupId: String? by lazy { arguments?.getString("groupId") }

    /**
     * showQrCode resets this field to the base URL on every call, so parameters never pile up
     * across calls.
     */
    private var shareUrl:String = ""
    fun showQrCode(userId: String?,orgId: String?) {
        // Returning here when the fragment is detached avoids the exception requireView would
        // throw further down.
        context ?: return
        // 生成二维码
        shareUrl =  habitDetailUrl
        if (userId != null) {
            // The first present parameter starts with "?"; the rest start with "&". With all four
            // set the result is base?orgUserId=u&orgId=o&habitId=h&groupId=g.
            shareUrl += "?orgUserId=$userId"
        }
        if (orgId != null) {
            shareUrl += "${if ('?' in shareUrl) "&" else "?"}orgId=$orgId"
        }
        if (habitId != null) {
            shareUrl += "${if ('?' in shareUrl) "&" else "?"}habitId=$habitId"
        }
        if (groupId != null) {
            shareUrl += "${if ('?' in shareUrl) "&" else "?"}groupId=$groupId"
        }
        // The QR code encodes the full URL with its query string, drawn at 550 by 550 pixels.
        val qrBitmap = QrCodeGenerator.createQrBitmapWithLogo(shareUrl, 550, 550)
        requireView().findViewById<ImageView>(R.id.iv_share_image_qrcode).setImageBitmap(qrBitmap)
    }

    /**
     * Only types 0 and 1 have text. Any other type gives an empty string, which leaves the tip
     * view blank.
     */
    private fun buildInviteText(type: Int, name: String): String {
        return when (type) {
            0 -> "邀请你加入" + name + "，一起跑步"
            1 -> "邀请你加入" + name + "，一起读书"
            else -> ""
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.habit_layout_share_image
    }

    fun initListener() {

    }

    private fun loadTeamInfo() {
        // The id is copied before the coroutine starts. A null id is sent as the text "null",
        // because toString on null returns that.
        val mHabitId = habitId
        launchFragmentDefault {
            with(NetManner) {
                // 并行请求详情、用户类型和分组信息
                val detailDeferred = habitContestDetails<HabitDetailHeadInfo?>(hashMapOf("habitId" to mHabitId.toString()))
                // All three requests start before the first await, so they run at the same time.
                // Awaiting them in order only sets the order in which results are read.
                val userTypeDeferred = getUserTypeByHabitId<HabitUserType?>(hashMapOf("habitId" to mHabitId.toString()))
                val groupInfoDeferred = getHabitUserGroupInfoByHabitId<HabitUserGroupInfo?>(hashMapOf("habitId" to mHabitId.toString()))

                // 等待所有结果
                val habitDetailInfo = detailDeferred.await()
                val habitUserType = userTypeDeferred.await()
                val groupInfo = groupInfoDeferred.await()
                showComplete()
                // This runs only after all three awaits have returned, so it always sees the
                // complete set of results.
                fillShareInfo(habitDetailInfo, habitUserType, groupInfo)
            }
        }
    }

    private fun fillShareInfo(
        info: HabitDetailHeadInfo?,
        type: HabitUserType?,
        groupInfo: HabitUserGroupInfo?
    ) {
        // When the detail result is null, nothing on the card is filled in, and that includes the
        // QR code.
        if (info != null) {
            val userInfo = UserDataSourceImpl.getUserInfo()
            val orgId = UserDataSourceImpl.getCurOrgId()
            val org = UserDataSourceImpl.getCurInstitution()
            // The current institution's logo and name win when they are non-empty. Otherwise the
            // user's own values are used.
            val avatar = if (org?.userLogo.isNullOrEmpty()) userInfo?.userLogo else org?.userLogo
            val nick = if (org?.userName.isNullOrEmpty()) userInfo?.userName else org?.userName
            // 头像/昵称
            requireView().findViewById<ImageView>(R.id.iv_share_image_avatar).loadImage(avatar)
            requireView().findViewById<TextView>(R.id.tv_share_img_name).text = nick

            // 标题
            setShareTitle(info)

            // 报名截止时间与日期
            if(info.habitType == 1L){
                // INVISIBLE hides the deadline block for habitType 1 but keeps its space in the
                // layout, so the views around it do not move.
                requireView().findViewById<ConstraintLayout>(R.id.cl_share_image_time).visibility = View.INVISIBLE
            }else{
                requireView().findViewById<TextView>(R.id.tv_share_image_time).text = "截止报名 ${DateTransformUtil.formatDate(info.joinEndTime)}"
            }
            // The date shown is today's date, split into a year.month label and a separate day
            // label. It does not come from the habit.
            DateTransformUtil.splitCurrentDate { year, month, day ->
                requireView().findViewById<TextView>(R.id.tv_share_image_total_mouth).text = "$year.$month"
                requireView().findViewById<TextView>(R.id.tv_share_image_day).text = day
            }

            // 邀请码
            val inviteCode = info.code
            // Visibility is first set from the code alone. The role check below can override it.
            if (inviteCode.isNotEmpty()) {
                requireView().findViewById<TextView>(R.id.tv_share_code).visibility = View.VISIBLE
                requireView().findViewById<TextView>(R.id.tv_share_code).text =  "邀请码：".toSpannableBuilder()
                   .append(inviteCode.newSpannedText(StyleSpan(Typeface.BOLD)).setColorInPlace(Color.parseColor("#F65C15"))
                     )
            } else {
                requireView().findViewById<TextView>(R.id.tv_share_code).visibility = View.GONE
            }

            // 二维码
            showQrCode(userInfo?.orgUserId, orgId)

            // 根据角色显示/隐藏邀请码
            type?.let { userType ->
                if (userType.isLeader == true) {
                    if (info.code.isNullOrEmpty()) {
                        requireView().findViewById<TextView>(R.id.tv_share_code).visibility = View.GONE
                    } else {
                        requireView().findViewById<TextView>(R.id.tv_share_code).visibility = View.VISIBLE
                    }
                } else {
                    requireView().findViewById<TextView>(R.id.tv_share_code).visibility = View.GONE
                }
            }

            // 邀请文案
            groupInfo?.let {
                // A null isJoin counts as not joined.
                val isJoined = type?.isJoin == true
                if (isJoined) {
                    // 如果小组数量只有1个，显示目标名称；否则显示战队名称
                    if (it.groupTotal == 1) {
                        requireView().findViewById<TextView>(R.id.tv_share_img_tip_type).text =
                            buildInviteText(info.type, info.name)
                    } else {
                        requireView().findViewById<TextView>(R.id.tv_share_img_tip_type).text =
                            buildInviteText(info.type, it.groupName + "战队")
                    }
                } else {
                    requireView().findViewById<TextView>(R.id.tv_share_img_tip_type).text =
                        buildInviteText(info.type, info.name)
                }
            }
        }
    }

    override fun initData() {
        //查询信息
        loadTeamInfo()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

   fun captureShareImage():Bitmap? {
       val root = requireView().findViewById<ConstraintLayout>(R.id.cl_share_image_root)
       // The whole root layout is drawn into a bitmap with this background colour, so the image
       // matches what the card shows on screen.
       return BitmapUtils.captureView(root, Color.parseColor("#FFF8F7F7"))
   }

    fun setShareTitle(info: HabitDetailHeadInfo?) {
        // A null info, or a null name, is shown as the text "null", because toString is called on
        // the nullable value.
        requireView().findViewById<TextView>(R.id.tv_share_image_title).text = info?.name.toString()
    }
}
