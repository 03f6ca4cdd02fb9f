/*
 * Builds a shareable poster of the current user's like count and rankings for one month or one
 * year, and hands a screenshot of it to the share base class. initView loads the font, reads the
 * intent extras and sets up the thumbs list. initData then uses those extras in one coroutine that
 * awaits three requests in turn: poster data, user profile, then personal labels, binding each
 * result before the next request starts. Binding the poster also draws the QR code and, after a
 * short delay, decides whether to show the scroll hint. setShareBitmap captures the whole scroll
 * view, so everything bound here appears in the shared image.
 */
package com.youth.circle.view.activity

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Typeface
import android.os.Build
import android.text.style.StyleSpan
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.android.common.qrcode.QrCodeGenerator
import com.android.common.style.adapter.YzBaseAdapter
import com.android.common.ui.behavior.LinesFlexBoxLayoutManager
import com.android.common.ui.font.YzCustomTypefaceSpan
import com.android.common.ui.font.FontCache
import com.android.common.ui.widget.LikeAvatarViewList
import com.android.common.utils.BitmapUtils
import com.android.common.utils.DateTransformUtil
import com.android.common.utils.formatYear
import com.android.common.utils.parseYearMonthDay
import com.android.common.utils.applyAbsoluteSize
import com.android.common.utils.parseLongOrDefault
import com.android.common.utils.setColorInPlace
import com.android.common.utils.setSpanInPlace
import com.android.common.utils.toSpannableBuilder
import com.android.common.utils.scope.lifecycleScope
import com.android.net.NetManner
import com.android.net.data.YzResponse
import com.android.share.BaseShareActivity
import com.android.widget.view.RecyclerView
import com.drake.net.Get
import com.drake.net.Post
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.JustifyContent
import com.hjq.shape.layout.ShapeLinearLayout
import com.quarevo.easytrack.core.EasyTrack
import com.youth.circle.R
import com.youth.circle.CircleTypeUtil
import com.youth.circle.model.data.CircleInfo
import com.youth.circle.model.data.ShareLikePosterInfo
import com.youth.circle.view.adapter.LikePosterThumbsAdapter
import com.youth.circle.view.widget.CircleBaseView
import com.youth.circle.view.widget.CircleUserView
import com.youth.circle.view.widget.post.AbstractCirclePost
import com.youth.mine.data.model.MineThumbsInfo
import com.youth.mine.data.model.MineUserInfo
import com.youth.user.api.UserDataSourceImpl

/**
 * The activity is also the item click listener of its own thumbs adapter, registered in
 * initLikeList.
 */
class LikeSharePosterActivity : BaseShareActivity(), YzBaseAdapter.OnItemClickListener<MineThumbsInfo> {

    /**
     * Stays null until initLikeList runs, which is why updateThumbsList uses a safe call.
     */
    var adapter: LikePosterThumbsAdapter? = null
    /**
     * These three are filled by readIntentExtras and sent unchanged as query parameters; they are
     * null only when the intent has no extras at all.
     */
    private var likeListType: String? = null
    private var time: String? = null
    private var timeType: String? = null
    private var shareUrl: String = ""
    /**
     * Null when FontCache yields no typeface; the number spans then fall back to a bold StyleSpan.
     */
    private var typeface: Typeface? = null
    /**
     * Holds the single post view attached by bindColleaguePost, so a repeat bind reuses it instead
     * of adding another child.
     */
    private var circlePost: AbstractCirclePost? = null

    /**
     * 获取活动内容
     */
    override fun initData() {
        super.initData()
        // The awaits run one after another, so the user info request is not sent until the poster
        // has been bound.
        lifecycleScope {
            val params = HashMap<String, String>()
            // Missing extras are sent as empty strings rather than dropping the parameter.
            params["time"] = time ?: ""
            params["timeType"] = timeType ?: ""
            params["likeListType"] = likeListType ?: ""

            val shareLikePoster: ShareLikePosterInfo? = Get<ShareLikePosterInfo?>("/app/likeList/shareLikePoster") {
                params.forEach { param(it.key, it.value) }
            }.await()
            bindPosterContent(shareLikePoster)

            val userParams = HashMap<String, String>()
            userParams["orgUserId"] = UserDataSourceImpl.getUserId() ?: ""
            userParams["orgId"] = UserDataSourceImpl.getCurOrgId() ?: ""
            userParams["page"] = "1"
            userParams["pageSize"] = "10"

            val userResult: YzResponse<MineUserInfo> = Post<YzResponse<MineUserInfo>>("/app/person/getUserPageInfo") {
                // A cache mode is applied only when NetManner returns one for a null key;
                // otherwise the request keeps its default.
                NetManner.getCacheMode(null)?.let {
                    setCacheMode(it)
                }

                // The user parameters go in a JSON body, unlike the two GET requests, which send
                // theirs as query parameters.
                userParams.takeIf { it.isNotEmpty() }?.let { json(it) }
            }.await()
            userResult.data?.let { bindUserInfo(it) }

            val thumbsParams = HashMap<String, String>()
            thumbsParams["page"] = "1"
            thumbsParams["orgUserId"] = UserDataSourceImpl.getUserId() ?: ""
            thumbsParams["orgId"] = UserDataSourceImpl.getCurOrgId() ?: ""
            thumbsParams["pageSize"] = "20"
            thumbsParams["labelType"] = "1"

            val list: List<MineThumbsInfo> = Get<List<MineThumbsInfo>>("/app/label/getPersonLabel") {
                thumbsParams.forEach {
                    param(it.key, it.value)
                }
            }.await()
            // Replaces the adapter's whole data set with the first page of labels.
            updateThumbsList(list)
        }
    }


    /**
     * 初始化埋点
     */
    private fun initTrack() {
        val eventParams = HashMap<String, String>()
        eventParams["eventId"] = "G10014"
        eventParams["event_name"] = "获赞海报"
        eventParams["channel"] = "公司动态"

        val map = HashMap<String, String?>()
        map["eventId"] = "75"
        EasyTrack.trackEventParams(eventParams, map)
    }

    /**
     * 初始化view
     */
    override fun initView() {
        // The steps below must finish before initData runs, because bindPosterContent reads the
        // typeface and initData reads the extras.
        super.initView()
        typeface = FontCache.loadTypeface(this)
        readIntentExtras()
        initLikeList()
        initTrack()
    }

    /**
     * 绑定同事动态
     */
    private fun bindColleaguePost(item: CircleInfo) {
        // The type must be resolved before the view is built, because CircleBaseView picks its
        // layout from circleType.
        item.circleItemType = CircleTypeUtil.circleType(item)
        // Only the first call builds and attaches a view; later calls just rebind the cached one.
        if (null == circlePost) {
            CircleBaseView(
                context = this@LikeSharePosterActivity,
                circleType = item.circleItemType,
                needExpend = false, //单独页面沒有看全文
                contract = false,
                needLike = false,
                needCommit = true,
                noNeedCommitView = true
            ).getView()?.let {

                val view = findViewById<FrameLayout>(R.id.likePosterColleaguePostView)
                view?.addView(
                    it,
                    ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                )
                // Stored only when getView returned a view, so a null result leaves circlePost
                // null and the item is not bound.
                circlePost = it
            }
        }
        circlePost?.bindCircleInfo(item)
    }


    /**
     * 初始化点赞列表
     */
    private fun initLikeList() {
        // Items flow left to right and wrap onto new rows, with lineLimit set on the custom
        // flexbox manager.
        findViewById<RecyclerView>(R.id.recycler_like_poster).layoutManager =
            LinesFlexBoxLayoutManager(this).apply {
                flexDirection = FlexDirection.ROW
                flexWrap = FlexWrap.WRAP
                justifyContent = JustifyContent.FLEX_START
                lineLimit = 2
            }
        adapter = LikePosterThumbsAdapter().apply {
            setOnItemClickListener(this@LikeSharePosterActivity)
        }
        findViewById<RecyclerView>(R.id.recycler_like_poster)?.adapter = adapter
    }


    /**
     * 获取传递参数
     */
    private fun readIntentExtras() {
        // getString with a default returns "" when the key is absent or maps to null.
        likeListType = intent.extras?.getString("likeListType", "")
        time = intent.extras?.getString("time", "")
        timeType = intent.extras?.getString("timeType", "")
    }


    /**
     * 绑定海报内容
     */
    private fun bindPosterContent(shareLikePoster: ShareLikePosterInfo?) {

        // "1" selects the month layout and "2" the year layout; any other value leaves both
        // containers' visibility and the background unchanged.
        if (timeType == "1") {

            findViewById<ConstraintLayout>(R.id.cl_like_share_mouth).visibility = View.VISIBLE
            findViewById<ConstraintLayout>(R.id.cl_like_share_year).visibility = View.GONE

            // time is parsed as a long with 0L as the fallback; the callback fills both the large
            // month label and the combined year-month date line.
            DateTransformUtil.parseYearMonthDay(time.parseLongOrDefault(0L)) { year, month, day ->
                findViewById<TextView>(R.id.tv_like_share_mouth).text = "${month}月"
                findViewById<TextView>(R.id.tv_like_poster_date).text = "${year}年${month}月"
            }
            findViewById<ConstraintLayout>(R.id.cl_like_poster_ScrollContent)
                .setBackgroundResource(R.drawable.bg_like_poster_share_mouth)

        } else if (timeType == "2") {
            findViewById<ConstraintLayout>(R.id.cl_like_share_mouth).visibility =
                View.GONE
            findViewById<ConstraintLayout>(R.id.cl_like_share_year).visibility = View.VISIBLE

            // The year layout shows the formatted year twice: alone in the large label and with a
            // suffix in the date line.
            val year = DateTransformUtil.formatYear(time.parseLongOrDefault(0L))
            findViewById<TextView>(R.id.tv_like_share_year).text = year
            findViewById<TextView>(R.id.tv_like_poster_date).text = "${year}年"
            findViewById<ConstraintLayout>(R.id.cl_like_poster_ScrollContent)
                .setBackgroundResource(R.drawable.bg_like_poster_share_year)
        }

        // Avatars are set only when the poster and its user list are both non-null.
        shareLikePoster?.let {
            val avatar = it.userInfoList
            avatar?.let { list ->
                findViewById<LikeAvatarViewList>(R.id.ivListLikePosterAvatar).initData(list)
            }
        }

        // 获赞总量
        findViewById<TextView>(R.id.tv_like_poster_total).text =
            (shareLikePoster?.likeCount.toString().applyAbsoluteSize(20).setSpanInPlace(typeface?.let { YzCustomTypefaceSpan("", it) } ?: StyleSpan(Typeface.BOLD))).setColorInPlace(
                Color.parseColor("#FC7F14")
            ).toSpannableBuilder()
        // 部门排名第几
        findViewById<TextView>(R.id.tv_like_poster_department_rank).text = "部门排名第 ".toSpannableBuilder()
            .append(
                shareLikePoster?.departmentRank.toString().applyAbsoluteSize(20).setSpanInPlace(
                    typeface?.let { YzCustomTypefaceSpan("", it) } ?: StyleSpan(Typeface.BOLD)
                )
                    .setColorInPlace(Color.parseColor("#FC7F14"))
            ).append(" 名")
        // 公司排名
        findViewById<TextView>(R.id.tv_like_poster_company_rank).text = "公司排名第 ".toSpannableBuilder()
            .append(
                shareLikePoster?.companyRank.toString().applyAbsoluteSize(20).setSpanInPlace(
                    typeface?.let { YzCustomTypefaceSpan("", it) } ?: StyleSpan(Typeface.BOLD)
                )
                    .setColorInPlace(Color.parseColor("#FC7F14"))
            ).append(" 名")
        // The colleague post section is bound only when the response carries an article.
        shareLikePoster?.articleDetailsResponse?.let {
            bindColleaguePost(it)
        }

        //生成二维码
        genBitmap()

        // Deferred by 100 ms because the height check compares measured view heights, which must
        // reflect the newly bound content.
        postDelayed({
            checkImageHeightAndListener()
        }, 100)
    }


    /**
     * 检查图片高度，做刷新处理
     */
    private fun checkImageHeightAndListener() {
        // The tip matters only when the content is taller than the scroll view, that is, when the
        // poster can scroll.
        if (findViewById<ConstraintLayout>(R.id.cl_like_poster_ScrollContent).height > findViewById<ScrollView>(
                R.id.likeShare_scrollview_Image
            ).height
        ) {
            // setOnScrollChangeListener on a View needs API 23, so on older devices the tip is
            // left as it is.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                findViewById<ScrollView>(R.id.likeShare_scrollview_Image)
                    .setOnScrollChangeListener { _, _, floorY, _, _ ->
                        hideScrollTip(floorY != 0)
                    }
                hideScrollTip(false)
            }
        } else {
            // Content that fits needs no hint, so it is hidden.
            hideScrollTip(true)
        }
    }


    /**
     * 隐藏或显示提示箭头
     */
    private fun hideScrollTip(state: Boolean) {

        // Passing false always makes the tip visible; passing true hides it only if it is
        // currently shown. For example, once the tip is INVISIBLE, further scroll events with true
        // change nothing.
        if (!state || findViewById<ShapeLinearLayout>(R.id.tv_like_poster_scroll_tip).isShown) {

            findViewById<ShapeLinearLayout>(R.id.tv_like_poster_scroll_tip).visibility =
                if (state) View.INVISIBLE else View.VISIBLE
        }
    }


    /**
     * 获取海报截图
     */
    private fun getShareImage(): Bitmap? {
        val scrollView = findViewById<ScrollView>(R.id.likeShare_scrollview_Image)
        // Capturing the scroll view rather than the window includes the whole poster, with the
        // rankings, post and QR code.
        return BitmapUtils.captureView(scrollView)
    }


    /**
     * 生成二维码
     */
    private fun genBitmap() {
        shareUrl = "http://poster-share.example/app"
        // The QR bitmap is requested at 500 by 500 and shown directly in the poster's code image.
        QrCodeGenerator.createQrBitmapWithLogo(
            shareUrl,
            500,
            500
        ).also {
            findViewById<ImageView>(R.id.iv_like_poster_share_Code).setImageBitmap(it)
        }
    }

    override fun setContentLayout(): Int = R.layout.activity_like_share_poster

    /**
     * Called by the share base class to get the image it shares.
     */
    override suspend fun setShareBitmap(): Bitmap? = getShareImage()

    private fun updateThumbsList(thumbs: List<MineThumbsInfo>?) {
        // A null list is passed straight to setNewData.
        adapter?.setNewData(thumbs)
    }

    override fun onItemClick(adapter: YzBaseAdapter<MineThumbsInfo>?, view: View?, position: Int) {
        val item = adapter?.getItem(position)

    }

    private fun bindUserInfo(userInfo: MineUserInfo) {
        // Profile data fills the user header at the top of the poster.
        findViewById<CircleUserView>(R.id.cl_like_poster_userInfo).bindMineUserInfo(userInfo)
    }
}
