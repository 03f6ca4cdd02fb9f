/*
 * Shows the posts behind one like label for a given user and org, taking the label, user and org
 * ids from intent extras. initView checks those extras, then builds two tabs, each backed by a
 * ThumbsPostFragment created with the same ids. Each fragment reports its loaded LabelArticleInfo
 * through its listener, and initHeadDate uses it to fill the shared header and end the
 * pull-to-refresh. Pull-to-refresh reloads only the fragment on the visible tab. An AppBarLayout
 * offset listener restyles the title bar on expand and collapse, using the label name the header
 * last stored; onDestroy removes that listener.
 */
package com.youth.circle.view.activity

import android.graphics.Color
import android.graphics.Typeface
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.android.base.BaseFragmentAdapter
import com.android.common.style.activity.AppStyleActivity
import com.android.common.style.widget.indicator.TabIndicator
import com.android.common.style.widget.indicator.bindViewPager
import com.android.common.style.widget.indicator.setStyleIndicatorHelper
import com.android.common.ui.behavior.AppBarStateListener
import com.android.common.ui.font.FontCache
import com.android.common.utils.ScreenUtils
import com.android.common.utils.flowbus.event.PraiseInfo
import com.android.common.utils.parseLongOrDefault
import com.google.android.material.appbar.AppBarLayout
import com.youth.circle.databinding.ActivityThumbsDetailBinding
import com.youth.circle.model.data.LabelArticleInfo
import com.youth.circle.view.fragment.ThumbsPostFragment
import com.youth.router.annotation.RouterPath
import com.youth.user.api.UserDataSourceImpl

/**
 * 点赞帖子
 */
@RouterPath(scheme = "page/like/ThumbsDetail")
class ThumbsDetailActivity: AppStyleActivity() {
    private lateinit var mBinding: ActivityThumbsDetailBinding
    /**
     * Kept in a field so setAppBarListener attaches it only once and onDestroy can detach the same
     * instance.
     */
    private var mOnOffsetChangedListener: AppBarLayout.OnOffsetChangedListener? = null
    private lateinit var mThumbsAdapter: BaseFragmentAdapter<Fragment>
    private var mTypeface: Typeface?= null

    /**
     * Either "thumbs_from_my" or "thumbs_from_other"; initCircleTab uses it to pick the second
     * tab's title.
     */
    private var thumbsType: String? = null

    /**
     * Set by initHeadDate and read later by the collapsed title bar, so the collapsed title shows
     * the label from the latest fragment callback.
     */
    private var mLabelName: String? = ""

    /**
     * Filled in tab order, so refreshItem can index it with the ViewPager's current item.
     */
    private val listFragment: MutableList<ThumbsPostFragment> = arrayListOf()

    /**
     * The extras are read lazily, on first access in initView.
     */
    private val labelId: String? by lazy {
        intent?.getStringExtra("thumbs_labelId") }

    private val userId: String? by lazy {
        intent?.getStringExtra("userId")
    }

    private val orgId: String? by lazy {
        intent?.getStringExtra("orgId")
    }


    override fun isStatusBarEnabled() = true

    override fun getLayoutView(): ViewGroup? {
        mBinding = ActivityThumbsDetailBinding.inflate(layoutInflater)
        return mBinding.root
    }


    override fun initView() {

        // If any extra is null or empty, setup stops here, so initCircleTab and its non-null
        // assertions on these ids never run.
        if(labelId.isNullOrEmpty()||userId.isNullOrEmpty()||orgId.isNullOrEmpty()){
            toast("参数异常")
            return
        }

        mTypeface = FontCache.loadTypeface(this)
        // The second tab reads "我的" when the page's userId equals the logged-in user's id, and
        // "Ta的" otherwise.
        thumbsType = if(userId == UserDataSourceImpl.getUserId()) "thumbs_from_my" else "thumbs_from_other"

        setOnRefreshAction {
            refreshItem()
        }

        setAppBarListener()

        initCircleTab()
    }

    /**
     * 初始化tab
     */
    private fun initCircleTab() {
        // These strings are both the tab titles and the keys of the when below, so renaming one
        // needs the matching branch changed too.
        val list: MutableList<String> = if(thumbsType == "thumbs_from_my"){
            arrayListOf("全部","我的")
        }else{
            arrayListOf("全部","Ta的")
        }

        mThumbsAdapter = BaseFragmentAdapter(this)
        mBinding.thumbsDetailViewPager.adapter = mThumbsAdapter
        list.forEach { item ->
            when (item) {
                "全部" -> {
                    // The "全部" tab passes "1" as the last argument, and the other tab passes "2".
                    val fragment =
                        ThumbsPostFragment.newInstance(userId!!, orgId!!, labelId!!, "1")
                        // Both fragments write to the same header, so whichever tab reports last
                        // decides what it shows.
                        fragment.listener = {
                            initHeadDate(it)
                        }
                    listFragment.add(fragment)
                }
                "我的","Ta的" -> {
                    val fragment =
                        ThumbsPostFragment.newInstance(userId!!, orgId!!, labelId!!, "2")
                    fragment.listener = {
                        initHeadDate(it)
                    }
                    listFragment.add(fragment)
                }
            }
        }
        mThumbsAdapter.setFragments(listFragment)
        mBinding.thumbsDetailTabLayout.apply {
            setStyleIndicatorHelper {
                it?.setYOffset(ScreenUtils.dpToPxGlobal(2f).toFloat())
                it?.setShadow(14f, -1f, 0f, Color.parseColor("#1A000000"))
            }
            bindViewPager(
                list,
                mBinding.thumbsDetailViewPager
            )
        }
    }

    /**
     * 初始化顶部数据
     */
    private fun initHeadDate(data: LabelArticleInfo?) {
        // The refresh indicator is cleared 300 ms after any callback, even when data is null.
        postDelayed({
            refreshFinish()
        },300)
        val userBaseInfoResponses = data?.userBaseInfoResponses
        mLabelName = data?.labelName
        // With a null or empty user list the avatar row is not touched and keeps whatever it
        // showed before.
        if(!userBaseInfoResponses.isNullOrEmpty()){
            val list = ArrayList<PraiseInfo>()

            userBaseInfoResponses.forEach {
                // orgUserId is parsed to a Long through parseLongOrDefault, which supplies a
                // fallback when the text doesn't parse.
                val info = PraiseInfo(it.userLogo, it.orgUserId.parseLongOrDefault())
                list.add(info)
            }

            list.let {
                mBinding.thumbsHeadInclude.thumbsDetailAvatar.initData(it)
            }
        }
        mBinding.thumbsHeadInclude.thumbType.text =  data?.labelName.toString()
        mBinding.thumbsHeadInclude.thumbsDetailTotal.text =  "${data?.total}人获得此点赞标签"
    }

    /**
     * 刷新帖子
     */
    private fun refreshItem() {
        // listFragment always holds two fragments, one per tab title, so currentItem 0 or 1 is in
        // range.
        val curFrag = listFragment[mBinding.thumbsDetailViewPager.currentItem]
        if (curFrag is ThumbsPostFragment) {
            curFrag.reload()
        }
    }


    override fun initData() {

    }

    /**
     * 监听标题的展开/收起过程
     */
    private fun setAppBarListener() {
        // A second call finds the field set and adds nothing.
        if (mOnOffsetChangedListener == null) {
            mOnOffsetChangedListener = AppBarStateListener { state, _ ->
                when (state) {
                    "EXPANDED" -> {
                        //展开状态
                        mBinding.thumbsToolbarInclode.appTitleBar.setLeftTitle("")
                        mBinding.thumbsToolbarInclode.appTitleBar.showTitle(false)
                        mBinding.thumbsToolbarInclode.appTitleBar.setBackgroundColor(Color.TRANSPARENT)
                        mBinding.thumbsToolbarInclode.appTitleBar.setLeftArrow(Color.WHITE)

                        mBinding.thumbsToolbarInclode.appTitleBar.alpha = 1f
                        // When expanded, the title bar is see-through with a white arrow and no
                        // title.
                        getStatusBarConfig()?.setTransparent(false)?.init()
                    }
                    "IDLE" -> {
                    }
                    "COLLAPSED" -> {
                        //折叠状态
                        mBinding.thumbsToolbarInclode.appTitleBar.setLeftTitle(mLabelName.toString())
                        mBinding.thumbsToolbarInclode.appTitleBar.showTitle(true)
                        mBinding.thumbsToolbarInclode.appTitleBar.setBackgroundColor(Color.WHITE)
                        mBinding.thumbsToolbarInclode.appTitleBar.setLeftArrow(Color.BLACK)
                        mBinding.thumbsToolbarInclode.appTitleBar.alpha = 1f
                        // When collapsed, the bar turns white with a black arrow and shows
                        // mLabelName as its title.
                        getStatusBarConfig()?.setTransparent(true)?.init()
                    }
                }
            }
            mBinding.thumbsDetailBarLayout.addOnOffsetChangedListener(mOnOffsetChangedListener)
        }
    }

    override fun onDestroy() {
        // If initView returned early on bad extras, the listener is still null, so the binding is
        // not touched here.
        mOnOffsetChangedListener?.let { mBinding.thumbsDetailBarLayout.removeOnOffsetChangedListener(it) }
        mOnOffsetChangedListener = null
        super.onDestroy()
    }
}
