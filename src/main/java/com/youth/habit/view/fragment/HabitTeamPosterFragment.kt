/*
 * Builds a shareable team habit-PK poster from two server calls and can render it to a bitmap.
 * initData starts fetchUserType, which awaits the user's role, stores the leader flag, and only
 * then calls fetchTeamPoster. That order matters because the title wording in initHeadView reads
 * isGroupLeader. fetchTeamPoster then requests the habit data, which feeds updatePkProgress and
 * initHeadView, followed by the share text. createPosterBitmap captures whatever the root layout
 * shows at the moment it is called.
 */
package com.youth.habit.view.fragment

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.style.StyleSpan
import android.view.View
import android.widget.ImageView
import com.android.common.qrcode.QrCodeGenerator
import com.android.common.style.fragment.AppStyleFragment
import com.android.common.ui.font.FontCache
import com.android.common.ui.image.loadImage
import com.android.common.utils.BitmapUtils
import com.android.common.utils.DateTransformUtil
import com.android.common.utils.applyAbsoluteSize
import com.android.common.utils.ellipsize
import com.android.common.utils.newSpannedText
import com.android.common.utils.toSpannableBuilder
import com.android.net.NetManner
import com.android.net.data.YzResponse
import com.android.net.scope.launchFragment
import com.drake.net.Get
import com.youth.habit.R
import com.youth.habit.data.model.HabitShareTextDate
import com.youth.habit.data.model.HabitUserType
import com.youth.habit.data.model.MyHabitListByHabitID
import com.youth.habit.view.widget.HabitProgressInfoLayout
import com.youth.user.api.UserDataSourceImpl
import kotlinx.android.synthetic.main.habit_fragment_team_poster.*

class HabitTeamPosterFragment : AppStyleFragment() {
    companion object {
        @JvmStatic
        fun newInstance(bundle: Bundle? = null): HabitTeamPosterFragment {
            val fragment = HabitTeamPosterFragment()
            bundle?.let {
                fragment.arguments = bundle
            }
            return fragment
        }
    }
    // Read lazily from the arguments on first use; when it is null, initData sends no request at
    // all.
    private val habitId: String? by lazy {
        arguments?.getString("habitId")
    }
    private val groupId: String? by lazy {
        arguments?.getString("groupId")
    }
    private var typeface: Typeface? = null
    private var shareUrl:String =""
    // Defaults to false, so the member title wording is used unless the role response marks the
    // user as leader.
    private var isGroupLeader:Boolean =false
    override fun getLayoutId() = R.layout.habit_fragment_team_poster

    // Leaves the view untouched when the fragment has no context. The code image is found inside
    // the included bottom layout and is only set when that view exists.
    fun showQrCode(bizId: String?, userId: String?) {
        if(context==null)
            return
        shareUrl = "http://habit-app.example/app"
        val qrBitmap = QrCodeGenerator.createQrBitmapWithLogo(shareUrl,500, 500)

        val shareCode =
            include_team_post_bottom.findViewById<ImageView>(com.android.common.style.R.id.habit_share_code)
        shareCode?.let {
            shareCode.setImageBitmap(qrBitmap)
        }
    }

    fun setShareText(data: HabitShareTextDate) {
        tv_team_post_share_text.text = data.content

    }

    // A null response keeps the previous flag, and a null isGroupLeader counts as false.
    fun updateGroupLeader(data: HabitUserType?) {
        data ?: return
        isGroupLeader = data.isGroupLeader == true
    }

    // A null groupList skips the whole update, header included. With exactly one group only the
    // header is filled. Otherwise the progress layout replaces every child of fl_team_poster_root,
    // so repeated calls don't stack views.
    fun updatePkProgress(data: MyHabitListByHabitID) {
        data.groupList ?: return
        initHeadView(data)
        if(data.groupList!!.size!=1) {
            scl_team_poster_detail.visibility=View.VISIBLE
            // Throws if the fragment is detached when the response arrives.
            val pkProgress = HabitProgressInfoLayout(context!!)
            pkProgress.setPkProgressInfo(data)
            fl_team_poster_root.removeAllViews()
            fl_team_poster_root.addView(pkProgress)
        }
    }

    fun initHeadView(data: MyHabitListByHabitID) {
        // Today's date is split: year and month form one label, for example "2024.5", and the day
        // fills another.
        DateTransformUtil.splitCurrentDate { year,month,day->
            tv_team_poster_total_mouth.text = "${year}.${month}"
            tv_team_poster_today.text = "${day}"
        }

        // A null or zero clockInDay shows dashes; other values go to the formatted
        // branch.
        if (data.clockInDay == null || data.clockInDay!!.toInt()==0) {
            tv_team_poster_day.text = "-"
            tv_team_poster_percent.text = "-"
            tv_team_poster_ranking.text = "-"
        }else{
            // For example, a clockInDay of 12 shows a bold "12" followed by " 天" at absolute size
            // 10.
            tv_team_poster_day.text = data.clockInDay.toString()
                    .newSpannedText(StyleSpan(Typeface.BOLD))
                    .toSpannableBuilder()
                .append(" 天".applyAbsoluteSize(10))


            tv_team_poster_percent.text = data.userRank.toString()
                    .newSpannedText(StyleSpan(Typeface.BOLD))
                    .toSpannableBuilder()


            tv_team_poster_ranking.text = data.groupRank.toString()
                    .newSpannedText(StyleSpan(Typeface.BOLD))
                    .toSpannableBuilder()
        }

        // The habit name is shortened by ellipsize(10) in both wordings.
        tv_team_poster_title.text = when (isGroupLeader) {
            true -> {
                "我正在带领我们团队参加${data.name.toString().ellipsize(10)} 习惯PK，欢迎大家来围观！"

            }

            false -> {
                " 我和我们战队参加${data.name.toString().ellipsize(10)} PK习惯，欢迎大家来围观！"
            }
        }

        // A null type, or any value other than 0 or 1, leaves the previous tip text in place.
        when (data.type?.toInt()) {
            0 -> {
                tv_team_poster_tip_type.text = "跟我一起来坚持跑步，养成自律习惯吧！"
            }

            1 -> {
                tv_team_poster_tip_type.text = "跟我一起来坚持读书，养成自律习惯吧！"
            }
        }

        val userInfo = UserDataSourceImpl.getUserInfo()
        var userId: String? = UserDataSourceImpl.getUserId()

        val curInstitution = UserDataSourceImpl.getCurInstitution()
        // The current institution's logo and name win when they are non-empty; otherwise the user
        // info values are used.
        var logoPath =
            if (curInstitution?.userLogo.isNullOrEmpty()) userInfo?.userLogo else curInstitution?.userLogo
        var userName =
            if (curInstitution?.userName.isNullOrEmpty()) userInfo?.userName else curInstitution?.userName
        iv_team_poster_Avatar.loadImage(logoPath)
        sbt_team_poster_name.text = userName

        // 生成二维码
        showQrCode(userInfo?.orgUserId, userId)

    }

    override fun initView() {
        this.typeface = FontCache.loadTypeface(context)
    }

    override fun initData() {
        habitId?.let {
            fetchUserType(it, groupId)
        }
    }

    // groupId is only sent when non-empty, so the default "" omits it. The role is awaited before
    // fetchTeamPoster runs, which makes the leader flag ready for the title.
    fun fetchUserType(habitId: String, groupId: String? = "") {
        launchFragment {
            val param = HashMap<String, String>()
            param["habitId"] = "$habitId"
            if (!groupId.isNullOrEmpty())
                param["groupId"] = "$groupId"
            val result = Get<HabitUserType?>("/app/habit/getUserTypeByHabitId") {
                if (param.isNotEmpty()) {
                    // pass each entry on to the request
                    for ((key, value) in param) {
                        this.param(key, value)
                    }
                }
            }
            val userType = result.await()
            updateGroupLeader(userType)
            fetchTeamPoster()
        }
    }

    // Both requests run one after another in a single coroutine. The share text is requested even
    // when the poster data is null and the empty state is shown.
    fun fetchTeamPoster() {
        //请求数据
        launchFragment {
            val param = HashMap<String, String>()

            if (habitId != null)
                param["habitId"] = "$habitId"

            val result = Get<YzResponse<MyHabitListByHabitID>>("/app/habit/myHabitListByHabitId") {
                NetManner.applyRequestParams(this, param, null)
            }
            result.let {
                val response = it.await()
                val data = response.data
                if (data != null)
                    updatePkProgress(data)
                else
                    showEmpty(response.message)
            }

            val shareParam = HashMap<String, String>()
            if (habitId != null)
                shareParam["habitId"] = "$habitId"

            if (groupId != null)
                shareParam["habitGroupId"] = "$groupId"
            // The share-text type is always sent as "0".
            shareParam["textType"] = "0"

            val shareResult = Get<YzResponse<HabitShareTextDate>>("/app/habit/share/text/get") {
                NetManner.applyRequestParams(this, shareParam, null)
            }
            shareResult.let {
                val data = it.await().data
                if (data != null)
                    setShareText(data)
            }

        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    // Renders cl_team_image_root over a fixed light background. It should be called after the
    // responses have filled the views, or the poster comes out incomplete.
    fun createPosterBitmap(): Bitmap? {
        val rootView = cl_team_image_root
        return BitmapUtils.viewToBitmap(
            rootView,
            Color.parseColor("#FFF8F7F7")
        )
    }
}
