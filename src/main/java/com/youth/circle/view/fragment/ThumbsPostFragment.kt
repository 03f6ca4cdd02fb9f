/*
 * Shows a paged list of article details for one label in a RecyclerView, driven by an MVI view
 * model. initData sends a Refresh intent and reaching the list end sends a Next intent, both built
 * from the four bundle arguments. The view model answers through render: Loading shows the status
 * layout's spinner, LoadFail shows its empty message, and LoadSuccess hands the data to
 * onArticlesLoaded, which replaces or appends adapter items. One-off messages arrive through
 * consume instead.
 */
package com.youth.circle.view.fragment

import android.os.Bundle
import android.view.Gravity
import androidx.fragment.app.viewModels
import com.android.common.style.ext.FragmentBindingDelegate
import com.android.common.style.status.statuslayout.StateLayout
import com.android.common.utils.log.Logger
import com.android.mvi.fragment.MVIFragment
import com.android.widget.view.setupLinearLayout
import com.youth.circle.R
import com.youth.circle.databinding.FragmentThumbsPostBinding
import com.youth.circle.model.ThumbsDetailAction
import com.youth.circle.model.ThumbsDetailIntent
import com.youth.circle.model.ThumbsDetailState
import com.youth.circle.model.ThumbsDetailViewModel
import com.youth.circle.model.data.LabelArticleInfo
import com.youth.circle.view.adapter.CircleListAdapter

//点赞系列
class ThumbsPostFragment :
    MVIFragment<ThumbsDetailState, ThumbsDetailIntent, ThumbsDetailAction>() {
    private val viewModel by viewModels<ThumbsDetailViewModel>()

    companion object {
        // Creating the fragment this way puts the arguments in place; the bundle keys must match
        // the ones read by the lazy fields below.
        fun newInstance(
            userId: String,
            orgId: String,
            labelId: String,
            tabType: String
        ): ThumbsPostFragment {
            val fragment = ThumbsPostFragment()
            val bundle = Bundle()
            bundle.putString("thumbs_labelId", labelId)
            bundle.putString("thumbs_tabType", tabType)
            bundle.putString("userId", userId)
            bundle.putString("orgId", orgId)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * The value is read once on first use; a missing argument becomes an empty string, which is
     * sent unchanged in every intent.
     */
    private val labelId by lazy {
        arguments?.getString("thumbs_labelId") ?: ""
    }

    private val tabType by lazy {
        arguments?.getString("thumbs_tabType") ?: ""
    }

    private val userId by lazy {
        arguments?.getString("userId") ?: ""
    }

    private val orgId by lazy {
        arguments?.getString("orgId") ?: ""
    }

    private val mBinding by FragmentBindingDelegate(FragmentThumbsPostBinding::class.java)

    override val provider: ThumbsDetailViewModel
        get() = viewModel
    override fun getLayoutId(): Int = R.layout.fragment_thumbs_post

    override val stateLayout: StateLayout
        get() = mBinding.container
    private var adapter: CircleListAdapter? = null
    /**
     * Called with every successful page, including a null info, before the adapter is updated.
     */
    var listener: ((LabelArticleInfo?) -> Unit)? = null
    /**
     * A refresh replaces the list, or shows a top-aligned empty message when nothing came back. A
     * later page is appended, and an empty page ends load-more. For example, a refresh with zero
     * posts shows the empty view, while a next page with zero posts calls loadMoreEnd.
     */
    private fun onArticlesLoaded(
        refresh: Boolean,
        info: LabelArticleInfo?
    ) {

        val list = info?.articleDetailsResponses
        listener?.invoke(info)
        if (refresh) {
            refreshFinish()
            if (list.isNullOrEmpty()) {
                adapter?.showEmpty("暂无帖子", gravity = Gravity.TOP)
            } else {
                adapter?.setNewData(list)
            }
        } else {
            val mutableList = list
            if (!mutableList.isNullOrEmpty()) {
                adapter?.addData(mutableList)
            } else {
                adapter?.loadMoreEnd()
            }
        }
    }

    override fun render(state: ThumbsDetailState) {
        // Runs for every state, so pull-to-refresh also stops on Loading and LoadFail; on a
        // refreshing success onArticlesLoaded calls it again.
        refreshFinish()
        when (state) {
            is ThumbsDetailState.LoadSuccess -> {
                showComplete()
                onArticlesLoaded(state.refresh, state.data)
            }
            is ThumbsDetailState.Loading -> {
                showLoading()
            }
            is ThumbsDetailState.LoadFail -> {
                showComplete()
                showEmpty(state.msg)
            }
            else -> {
                Logger.d("CircleState IDelState   ")
            }
        }
    }


    override fun initView() = setupRecyclerView()

    override fun initData() = requestRefresh()

    private fun setupRecyclerView() {
        adapter = CircleListAdapter(this).apply {
            setEmptyViewGravity(Gravity.TOP)

            // Next carries the same parameters as Refresh, so paging continues the same query.
            setOnLoadMoreListener(mBinding.recycleThumbs) {
                send(
                    ThumbsDetailIntent.Next(
                        isAll = tabType,
                        labelId = labelId,
                        orgUserId = userId,
                        orgId = orgId
                    )
                )
            }
        }


        // Set after the adapter is fully configured, so the load-more listener is already bound
        // when the list first lays out.
        mBinding.recycleThumbs.adapter = adapter
        mBinding.recycleThumbs.setupLinearLayout()
        mBinding.recycleThumbs.setHasFixedSize(true)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    fun reload() {
        requestRefresh()
    }

    fun requestRefresh() {
        send(
            ThumbsDetailIntent.Refresh(
                isAll = tabType,
                labelId = labelId,
                orgUserId = userId,
                orgId = orgId
            )
        )
    }

    /**
     * Handles one-off actions that are not kept as state; a message action is only shown as a
     * toast.
     */
    override fun consume(action: ThumbsDetailAction) {
        when (action) {
            is ThumbsDetailAction.NetShowMessage -> {
                toast(action.message)
            }
        }

    }


}
