/*
 * Shows the welfare profile page for a user within an organisation, both named by intent extras.
 * It also decides whether that page belongs to the signed-in user, which changes the titles and
 * the "more" action. initView reads the arguments before configuring adapters and titles, because
 * those depend on isMinePage. initData and pull-to-refresh both call refresh, which sends three
 * intents to the view model and swaps in a fresh list fragment. render routes each resulting state
 * to one header section, and empty or failed results hide that section. A single app bar offset
 * listener restyles the toolbar and status bar as the header expands or collapses.
 */
package com.youth.welfare.view.activity

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import com.android.common.style.ext.hide
import com.android.common.ui.behavior.AppBarStateListener
import com.android.common.ui.image.loadImage
import com.android.mvi.activity.MVIActivity
import com.google.android.material.appbar.AppBarLayout
import com.youth.lib_common_bean.bean.PublicWelfareListInfo
import com.youth.router.annotation.RouterPath
import com.youth.routercore.Router
import com.youth.user.api.UserDataSourceImpl
import com.youth.welfare.R
import com.youth.welfare.databinding.WelfareUserInfoBinding
import com.youth.welfare.model.WelfareUserInfoAction
import com.youth.welfare.model.WelfareUserInfoIntent
import com.youth.welfare.model.WelfareUserInfoState
import com.youth.welfare.model.WelfareUserInfoViewModel
import com.youth.welfare.model.data.WelfareDevelopmentListInfo
import com.youth.welfare.model.data.WelfareUserInfo
import com.youth.welfare.view.adapter.MultiTypeDevelopmentAdapter
import com.youth.welfare.view.adapter.RecommendWelfareAdapter
import com.youth.welfare.view.fragment.WelfareListFragment
import com.youth.welfare.view.widget.CharitableType

@RouterPath(scheme = "page/welfare/my")
class WelfareUserInfoActivity : MVIActivity<WelfareUserInfoState, WelfareUserInfoIntent, WelfareUserInfoAction>() {

    /**
     * Assigned only in getLayoutView; every other method reads it through the binding, so none of
     * them may run before inflation.
     */
    private lateinit var mBinding: WelfareUserInfoBinding

    /**
     * Filled from the "userId" and "orgId" extras and left null if they are absent; both ids go
     * with every intent, the list fragment and the "more" route.
     */
    private var orgUserId: String? = null
    private var orgId: String? = null

    /**
     * True only when both ids equal the current user's id and current org id; computed once in
     * initArguments.
     */
    private var isMinePage = false

    private var mineAdapter: RecommendWelfareAdapter? = null
    private var developmentAdapter: MultiTypeDevelopmentAdapter? = null

    private var mOnOffsetChangedListener: AppBarLayout.OnOffsetChangedListener? = null

    override val provider: WelfareUserInfoViewModel by viewModels()

    override fun getLayoutView(): ViewGroup {
        mBinding = WelfareUserInfoBinding.inflate(layoutInflater)
        return mBinding.root
    }

    override fun initView() {
        // Must run first, since the "more" action, both adapters and the titles all read
        // isMinePage.
        initArguments()
        initTrack()

        // A pull-to-refresh repeats the full load, including replacing the list fragment.
        setOnRefreshAction {
            refresh()
        }


        setAppBarListener()

        // Only one's own page gets a working "more" link, which opens the mine action with the
        // same org and user ids; other pages hide it.
        if (isMinePage) {
            mBinding.userInfoHeaderView.developmentTitleView.setMoreAction {
                Router.apply {
                    launch(params(path("action/Welfare/mine"),
                        bundleOf("orgId" to orgId, "userId" to orgUserId)))
                }
            }
        } else {
            mBinding.userInfoHeaderView.developmentTitleView.setVisibleMore(false)
        }

        mineAdapter = RecommendWelfareAdapter(null)
        mBinding.userInfoHeaderView.recommendView.showRecommend(CharitableType.USERINFO_RECOMMEND, mineAdapter!!)

        // The development adapter is told whether the page is one's own.
        developmentAdapter = MultiTypeDevelopmentAdapter(isMinePage, null)
        mBinding.userInfoHeaderView.developmentRecyclerView.apply {
            layoutManager = LinearLayoutManager(this@WelfareUserInfoActivity)
            adapter = developmentAdapter
        }

        setTitleTips()

        setViewOnClickListener()
    }

    private fun setViewOnClickListener() {
        mBinding.nextButton.setOnClickListener {
            Router.launch(Router.params(Router.path("page/action/CircleEditAction"), "type" to "5"))
        }
    }

    override fun initData() {
        refresh()
    }

    @SuppressLint("CommitTransaction")
    private fun initWelfareList() {
        // replace, not add, so each refresh leaves exactly one list fragment in the container
        // instead of stacking a new one.
        supportFragmentManager.beginTransaction()
            .replace(R.id.list_fl, WelfareListFragment.newInstance(Bundle().apply {
                putString("orgId", orgId)
                putString("orgUserId", orgUserId)
            }))
            .commit()
    }

    /**
     * Each success state updates one section independently; states not listed here are ignored.
     */
    override fun render(state: WelfareUserInfoState) {
        when (state) {
            is WelfareUserInfoState.Loading -> showLoading()
            is WelfareUserInfoState.GetUserInfoSuccess -> setUserInfo(state.data)
            is WelfareUserInfoState.GetMyWelfareListSuccess -> setMyWelfareList(state.data)
            is WelfareUserInfoState.GetDevelopmentListSuccess -> setDevelopmentList(state.data)
            is WelfareUserInfoState.GetDevelopmentListFail -> getDevelopmentListFail()
            else -> {}
        }
    }

    private fun getDevelopmentListFail() {
        goneDevelopmentView()
    }

    /**
     * A network message replaces the page content with the empty view showing that text.
     */
    override fun consume(action: WelfareUserInfoAction) {
        when (action) {
            is WelfareUserInfoAction.NetShowMessage -> {
                showEmpty(action.message)
            }
        }
    }


    /**
     * Every success handler calls showComplete and refreshFinish, so whichever of the three
     * responses arrives first ends the loading and refresh indicators. A null info leaves the
     * previous header values in place.
     */
    private fun setUserInfo(info: WelfareUserInfo?) {
        showComplete()
        refreshFinish()
        if (info != null) {

            // Missing values fall back to zero: a null joinCount shows "0", and a null or empty
            // joinTime shows "0".
            mBinding.userInfoHeaderView.timesTv.text = (info.joinCount ?: 0).toString()
            mBinding.userInfoHeaderView.durationTv.text = if (info.joinTime.isNullOrEmpty()) "0" else info.joinTime
            mBinding.userInfoHeaderView.nameTv.text = info.userName.toString()
            mBinding.userInfoHeaderView.headerImg.loadImage(info.userLogo)
        }
    }


    private fun setMyWelfareList(list: List<PublicWelfareListInfo>?) {
        showComplete()
        refreshFinish()
        // A null or empty list hides the whole recommend module rather than showing an empty one.
        if (list.isNullOrEmpty()) {
            mBinding.userInfoHeaderView.recommendView.hide()
        } else {
            mBinding.userInfoHeaderView.recommendView.visibility = View.VISIBLE
            mineAdapter?.setNewData(list)
        }
    }


    private fun setDevelopmentList(list: List<WelfareDevelopmentListInfo>?) {
        showComplete()
        refreshFinish()

        // The title and the list are hidden or shown together; a failed request hides them the
        // same way as an empty result.
        if (list.isNullOrEmpty()) {
            goneDevelopmentView()
        } else {
            mBinding.userInfoHeaderView.developmentTitleView.visibility = View.VISIBLE
            mBinding.userInfoHeaderView.developmentRecyclerView.visibility = View.VISIBLE
            developmentAdapter?.setNewData(list)
        }
    }

    private fun goneDevelopmentView() {
        mBinding.userInfoHeaderView.developmentTitleView.hide()
        mBinding.userInfoHeaderView.developmentRecyclerView.hide()
    }


    /**
     * The same three titles change between the owner's wording and the visitor's wording according
     * to isMinePage.
     */
    private fun setTitleTips() {
        if (isMinePage) {

            mBinding.userInfoHeaderView.recommendView.setModuleTitle("我的公益")
            mBinding.userInfoHeaderView.developmentTitleView.setTitle("我的公益成长")
            mBinding.listTitleView.setTitle("我的动态")
        } else {
            mBinding.userInfoHeaderView.recommendView.setModuleTitle("TA的公益")
            mBinding.userInfoHeaderView.developmentTitleView.setTitle("TA的公益成长")
            mBinding.listTitleView.setTitle("TA的动态")
        }
    }


    private fun initArguments() {
        intent.extras?.apply {
            orgUserId = getString("userId")
            orgId = getString("orgId")
        }
        // Both the user id and the org id must match, so the same user viewed under another org
        // counts as a visitor.
        isMinePage = UserDataSourceImpl.getUserId() == orgUserId && UserDataSourceImpl.getCurOrgId() == orgId
    }

    /**
     * The three requests are sent in order, but their results render independently as each state
     * arrives.
     */
    private fun refresh() {
        send(WelfareUserInfoIntent.GetUserInfo(orgId, orgUserId))
        send(WelfareUserInfoIntent.GetWelfareMyList(orgId, orgUserId))
        send(WelfareUserInfoIntent.GetWelfareDevelopmentList(orgId, orgUserId))
        initWelfareList()
    }

    private fun setAppBarListener() {
        mBinding.toolbarView.appTitleBar.setLeftArrow(Color.BLACK)

        // The null check makes sure the listener is registered on the app bar only once, even if
        // this method runs again.
        if (mOnOffsetChangedListener == null) {
            mOnOffsetChangedListener = AppBarStateListener(true) { state: String, verticalOffset: Float ->
                when (state) {
                    "EXPANDED" -> { //展开
                        mBinding.toolbarView.appTitleBar.apply {
                            setTitle("")
                            setDividerVisible(false)
                            setBackgroundColor(Color.TRANSPARENT)
                            alpha = 1f
                            this@WelfareUserInfoActivity.getStatusBarConfig()?.setTransparent(false)?.init()
                        }
                    }
                    "COLLAPSED" -> { //折叠

                        mBinding.toolbarView.appTitleBar.apply {
                            setDividerVisible(true)
                            setBackgroundColor(Color.WHITE)
                            alpha = 1f
                            this@WelfareUserInfoActivity.getStatusBarConfig()?.setTransparent(true)?.init()
                        }
                    }
                    "IDLE" -> { //中间状态

                        // Between the two states, only a positive offset switches to the white,
                        // divided style; otherwise the toolbar keeps whatever style it last had.
                        if (verticalOffset > 0) { //折叠中
                            mBinding.toolbarView.appTitleBar.apply {
                                setBackgroundColor(Color.WHITE)
                                setDividerVisible(true)
                            }

                        }
                    }
                }
            }


            mBinding.appBarLayout.addOnOffsetChangedListener(mOnOffsetChangedListener)
        }
    }

    private fun initTrack() {
        // Fires one page-view event with fixed identifiers each time the view is initialised.
        com.quarevo.easytrack.core.EasyTrack.trackEvent("Sensors", "S00065", "公益圈-个人展示页", "上进社区")
    }

    /**
     * Hides the title above the list fragment area; this class itself never calls it.
     */
    fun hideListTitle() {
        mBinding.listTitleView.hide()
    }
}
