/*
 * Shows one book ranking list driven by an MVI view model: it sends Refresh or Next intents tagged
 * with the list type, and render maps the resulting states onto loading views, adapter updates or
 * empty views. The first load waits for onLazyLoad, and later pages come from the adapter's
 * load-more callback. Refresh results also end a hosting BookTopListActivity's refresh, while
 * load-more results only change the adapter's load-more state.
 */
package com.youth.circle.view.fragment

import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.android.common.style.ext.FragmentBindingDelegate
import com.android.mvi.fragment.MVIFragment
import com.youth.circle.R
import com.youth.circle.databinding.FragmentBooktoplistBinding
import com.youth.circle.model.BookTopListAction
import com.youth.circle.model.BookTopListIntent
import com.youth.circle.model.BookTopListState
import com.youth.circle.model.BookTopListViewModel
import com.youth.circle.view.activity.BookTopListActivity
import com.youth.circle.view.adapter.BookTopAdapter
import kotlin.jvm.JvmStatic

/*
 *this class is 社圈书籍列表类
 */
class BookTopListFragment :
    MVIFragment<BookTopListState, BookTopListIntent, BookTopListAction>() {


    private val bookAdapter by lazy { BookTopAdapter(arrayListOf()) }

    companion object {
        const val TOP_TYPE_KEY = "topType"

        /**
         * With null params no arguments are set, so type falls back to 2.
         */
        @JvmStatic
        fun newInstance(params: Bundle? = null): BookTopListFragment {
            val bookTopListFragment = BookTopListFragment()
            params?.let {
                bookTopListFragment.arguments = it
            }
            return bookTopListFragment
        }
    }

    // 将 ViewBinding 实例化为项目的属性
    private val mBinding: FragmentBooktoplistBinding by FragmentBindingDelegate(FragmentBooktoplistBinding::class.java)

    override fun getLayoutId(): Int {
        return R.layout.fragment_booktoplist
    }

    override fun onLazyLoad() {
        super.onLazyLoad()
        refreshData()
    }

    override fun initView() {
        super.initView()
        mBinding.bookRecyclerView.apply {
            layoutManager = LinearLayoutManager(activity)
            adapter = bookAdapter
        }
        bookAdapter.setOnLoadMoreListener(mBinding.bookRecyclerView) {
            send(BookTopListIntent.Next(type))
        }
    }

    fun refreshData() {
        send(BookTopListIntent.Refresh(type))
    }

    override fun consume(action: BookTopListAction) {
        when (action) {
            is BookTopListAction.NetShowMessage -> {
                toast(action.message)
            }
        }
    }

    override fun render(state: BookTopListState) {
        when (state) {
            // 显示加载中...
            is BookTopListState.Loading -> {
                showLoading()
            }

            is BookTopListState.LoadSuccess -> {
                // A refresh replaces the whole list; an empty or null result shows the empty view
                // instead.
                if (state.isRefresh) {
                    showComplete()
                    (activity as? BookTopListActivity)?.refreshFinish()
                    if (!state.data.isNullOrEmpty()) {
                        bookAdapter.setNewData(state.data)
                    } else {
                        showEmpty("暂无读书记录", R.drawable.icon_empty_booklist)
                    }
                } else {
                    // A page with items is appended; an empty or null page marks the adapter's
                    // load-more as ended.
                    if (!state.data.isNullOrEmpty()) {
                        bookAdapter.addData(state.data)
                    } else {
                        bookAdapter.loadMoreEnd()
                    }
                }
            }

            is BookTopListState.LoadFail -> {
                showLoadFail(state)
            }
            else -> {}
        }

    }

    /**
     * Failure follows the same split: a failed refresh shows the message as an empty view, and a
     * failed page only flags the adapter's load-more as failed.
     */
    private fun showLoadFail(fail: BookTopListState.LoadFail) {
       val msg = fail.msg
        if (fail.refresh) {
            (activity as? BookTopListActivity)?.refreshFinish()
            showEmpty(msg, R.drawable.icon_empty_booklist)
        } else {
            bookAdapter.loadMoreFail()
        }
    }

    override val provider by viewModels<BookTopListViewModel>()


    override fun onDestroyView() {

        super.onDestroyView()



    }

    /**
     * Computed once from the arguments: BookListType.WEEK maps to 1, while YEAR, a missing key or
     * any other value maps to 2. For example, newInstance() with no bundle sends Refresh(2).
     */
    private val type: Int by lazy {
        val listType = arguments?.getSerializable(TOP_TYPE_KEY)
        when (listType as? BookListType) {
            BookListType.WEEK -> {
                1
            }
            else -> {
                2
            }
        }
    }

}
