/*
 * Shows a two-column staggered list of CircleInfo entries for the org and user ids read from the
 * fragment arguments. initData stores those ids and sends a Refresh intent, and each load-more
 * request sends a Next intent with the same ids, so initData must run before paging starts. Every
 * rendered state first ends the refresh and loading indicators; a LoadSuccess then goes to
 * showList, which replaces the adapter data on a refresh and appends it on a later page. The
 * recycler view pairs a column-aware spacing decoration with a scroll listener that uses
 * reflection to recompute those spacings when the layout manager reports gaps.
 */
package com.youth.welfare.view.fragment

import android.graphics.Rect
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.android.common.style.adapter.YzBaseAdapter
import com.android.common.style.ext.FragmentBindingDelegate
import com.android.common.utils.DisplayUtils
import com.android.common.utils.log.Logger
import com.android.mvi.fragment.MVIFragment
import com.youth.circle.model.data.CircleInfo
import com.youth.welfare.R
import com.youth.welfare.databinding.WelfareListBinding
import com.youth.welfare.model.WelfareListAction
import com.youth.welfare.model.WelfareListIntent
import com.youth.welfare.model.WelfareListState
import com.youth.welfare.model.WelfareListViewModel
import com.youth.welfare.view.activity.WelfareUserInfoActivity
import com.youth.welfare.view.adapter.CharitableDynamicAdapter
import java.lang.reflect.Method

class WelfareListFragment : MVIFragment<WelfareListState, WelfareListIntent, WelfareListAction>(),
        YzBaseAdapter.RequestLoadMoreListener {

    private val mBinding by FragmentBindingDelegate(WelfareListBinding::class.java)

    private val viewModel: WelfareListViewModel by viewModels()

    private var adapter: CharitableDynamicAdapter? = null

    override fun initData() {
        userId = arguments?.getString("orgUserId")
        orgId = arguments?.getString("orgId")
        // A missing id is sent as an empty string, not null; for example, arguments without
        // "orgId" give orgId = "".
        send(WelfareListIntent.Refresh(null, orgId = orgId ?: "", orgUserId = userId ?: ""))
    }

    override fun initView() {
        // The adapter must exist before setupRecyclerView, which attaches this field to the view;
        // context!! throws if the fragment is not attached.
        adapter = CharitableDynamicAdapter(context!!, null)
        setupRecyclerView()
        adapter?.setOnLoadMoreListener(mBinding.recyclerView, this)
        // showLoading only asks the adapter to show its content view.
        showLoading()
    }

    override fun consume(action: WelfareListAction) {
        Logger.log("action=$action")
        when (action) {
            is WelfareListAction.NetShowMessage -> toast(action.message)
            else -> {}

        }
    }

    private var userId: String? = null

    private var orgId: String? = null

    private fun setupRecyclerView() {
        // getDeclaredMethod throws NoSuchMethodException when the class does not declare the named
        // method; setting isAccessible lets the later invoke calls reach both methods despite
        // their access level.
        mBinding.recyclerView.run {
            // 通过反射在滚动时检查布局,按需让item间距重新计算
            val mCheckAllChildrenForSpacingMethod =
                    StaggeredGridLayoutManager::class.java.getDeclaredMethod("checkForGaps")
            mCheckAllChildrenForSpacingMethod.isAccessible = true
            val inValidate = RecyclerView::class.java.getDeclaredMethod("markItemDecorInsetsDirty")
            inValidate.isAccessible = true

            val mLayoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
            this.itemAnimator = null
            // With 15dp on the outer edges and 5dp on the inner edges, the two inner sides add up
            // to a 10dp gap between the columns, matching the 10dp top spacing.
            val mTopSpace = DisplayUtils.dpToPx(this.context, 10f)
            val leftSpace = DisplayUtils.dpToPx(this.context, 15f)
            val rightSpace = DisplayUtils.dpToPx(this.context, 5f)
            // leftSpace is passed as the outer (wide) spacing and rightSpace as the inner (narrow)
            // spacing.
            this.addItemDecoration(ItemSpacingDecoration(leftSpace, rightSpace, mTopSpace))
            this.layoutManager = mLayoutManager
            this.addOnScrollListener(
                    StaggeredScrollListener(
                            mCheckAllChildrenForSpacingMethod,
                            this,
                            inValidate
                    )
            )
            adapter = this@WelfareListFragment.adapter
        }
    }

    /**
     * refreshFinish and showComplete run for every state; IDelState and LoadFail do nothing beyond
     * that, and Loading shows the content view again.
     */
    override fun render(state: WelfareListState) {
        refreshFinish()
        showComplete()
        when (state) {
            WelfareListState.IDelState -> {
            }
            is WelfareListState.LoadSuccess -> {
                showList(state.isRefresh, state.data)
            }
            is WelfareListState.LoadFail -> {
            }
            WelfareListState.Loading -> {
                showLoading()
            }
            else -> {
            }
        }
    }

    /**
     * On a refresh, a null or empty list shows the empty view instead of clearing old rows; on a
     * later page, a null or empty list ends load-more, and anything else is appended.
     */
    private fun showList(isRefresh: Boolean, list: List<CircleInfo>?) {
        if (isRefresh) {
            if (list == null || list.isEmpty()) {
                showEmpty(if (this.activity is WelfareUserInfoActivity) "一起参与公益吧~" else "一起参与公益吧~")
            } else {
                adapter?.setNewData(list)
            }
        } else {
            if (list == null || list.isEmpty()) {
                adapter?.loadMoreEnd()
            } else {
                adapter?.addData(list)
            }
        }
    }


    override fun getLayoutId(): Int = R.layout.fragment_welfarelist

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override val provider: WelfareListViewModel
        get() = viewModel

    /**
     * This reuses the ids stored by initData, so a later page targets the same org and user as the
     * first one.
     */
    override fun onLoadMoreRequested() {
        send(WelfareListIntent.Next(null, orgId = orgId ?: "", orgUserId = userId ?: ""))
    }

    override fun showEmpty(content: Any?) {
        this.adapter?.showEmptyView(content)
    }


    fun showLoading() {
        this.adapter?.showContent()
    }

    companion object {

        @JvmStatic
        fun newInstance(args: Bundle? = null): WelfareListFragment {
            val fragment = WelfareListFragment()

            args?.let { fragment.arguments = args }

            return fragment
        }
    }


    // 布局需要检查时使item间距失效
    class StaggeredScrollListener(
            private val mCheckAllChildrenForSpacingMethod: Method,
            private val recyclerView: RecyclerView,
            private val inValidate: Method
    ) :
            RecyclerView.OnScrollListener() {

        /**
         * The listener calls the reflected methods on its own recyclerView field, not on rv; both
         * are the same view here. When the check returns true, marking the decoration insets dirty
         * makes getItemOffsets run again, so items that moved to the other column get that
         * column's spacing.
         */
        override fun onScrolled(rv: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(rv, dx, dy)
            val isCheck = mCheckAllChildrenForSpacingMethod.invoke(recyclerView.layoutManager)

            if (isCheck as Boolean) {
                inValidate.invoke(recyclerView)
            }
        }

    }

    //自定间距
    class ItemSpacingDecoration(//第一列左侧、第二列右侧的间距
            private val wideSpacing: Int,
            //两列相邻一侧的间距
            private val narrowSpacing: Int, private val topSpacing: Int
    ) : RecyclerView.ItemDecoration() {
        /**
         * Only views with StaggeredGridLayoutManager layout params get offsets; other views keep
         * what super set. With two spans, any spanIndex other than 0 means the right column, e.g.
         * spanIndex 1 gets left = narrowSpacing and right = wideSpacing. Every item, first row
         * included, gets the top spacing.
         */
        override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
        ) {
            super.getItemOffsets(outRect, view, parent, state)
            val layoutParams = view.layoutParams
            if (layoutParams is StaggeredGridLayoutManager.LayoutParams) {
                //根据spanIndex(列下标)设置左右的间距
                when (layoutParams.spanIndex) {
                    0 -> {
                        outRect.left = wideSpacing
                        outRect.right = narrowSpacing
                    }
                    else -> {
                        outRect.left = narrowSpacing
                        outRect.right = wideSpacing
                    }
                }
                outRect.top = topSpacing
            }
        }

    }

}
