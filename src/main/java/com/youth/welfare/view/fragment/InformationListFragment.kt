/*
 * Shows a paged list of information items in a RecyclerView, driven by an MVI view model.
 * refreshData and the adapter's load-more callback send Refresh and Next intents that carry the
 * four values read from the fragment's arguments. render handles the returned states. Refresh
 * results replace the adapter data and tell a hosting WelfareInformationActivity that the refresh
 * has ended. Next-page results add to the list or end or fail load-more. hasLoadData controls both
 * whether paging is enabled and whether the empty view appears. One-off actions arrive through
 * consume and are shown as toasts.
 */
package com.youth.welfare.view.fragment

import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.android.common.style.ext.FragmentBindingDelegate
import com.android.common.ui.widget.EdgeSpacingDecoration
import com.android.common.utils.DisplayUtils
import com.android.mvi.fragment.MVIFragment
import com.youth.welfare.R
import com.youth.welfare.databinding.InformationListBinding
import com.youth.welfare.model.InformationListAction
import com.youth.welfare.model.InformationListIntent
import com.youth.welfare.model.InformationListState
import com.youth.welfare.model.InformationListViewModel
import com.youth.welfare.model.data.InformationListInfo
import com.youth.welfare.view.activity.WelfareInformationActivity
import com.youth.welfare.view.adapter.InformationAdapter

/**
 * 资讯列表
 */
class InformationListFragment : MVIFragment<InformationListState, InformationListIntent, InformationListAction>() {

    private val viewModelDelegate: InformationListViewModel by viewModels()

    private val bindingDelegate = FragmentBindingDelegate(InformationListBinding::class.java)

    private var adapter: InformationAdapter? = null

    /**
     * Read once, lazily, from the arguments bundle; null when there are no arguments or the key is
     * missing.
     */
    private val childTypeId: String? by lazy {
        arguments?.getString(ARG_CHILD_TYPE_ID)
    }

    private val typeId: String? by lazy {
        arguments?.getString(ARG_TYPE_ID)
    }

    private val tabName: String? by lazy {
        arguments?.getString(ARG_TAB_NAME)
    }
    /**
     * Null when the fragment has no arguments. Callers compare it with == true, so null behaves
     * like false.
     */
    private val hasLoadData: Boolean? by lazy {
        arguments?.getBoolean(ARG_HAS_LOAD_DATA,false)
    }

    private val mBinding by bindingDelegate

    override fun getLayoutId(): Int = R.layout.fragment_informationlist

    override val provider: InformationListViewModel
        get() = viewModelDelegate

    override fun render(state: InformationListState) {
        // States not listed here are ignored.
        when (state) {
            is InformationListState.Loading -> {
                showLoadingLayout()
            }
            is InformationListState.GetInfoListSuccess -> {
                updateInfoList(state.isRefresh, state.data)
            }
            is InformationListState.LoadFail -> {
                showLoadFail(state)
            }
            else -> {}
        }
    }

    /**
     * For example, a refresh that returns an empty list shows the empty view only if hasLoadData
     * is true. Otherwise the adapter keeps its previous items. A next page with no items calls
     * loadMoreEnd to mark that there are no further pages.
     */
    private fun updateInfoList(isRefresh: Boolean, list: List<InformationListInfo>?) {
        if (isRefresh) {
            (activity as? WelfareInformationActivity)?.refreshFinish()
            showComplete()
            if (list.isNullOrEmpty()) {
                if (hasLoadData == true){
                    showEmpty("一起参与公益吧~")
                }
            } else {
                adapter?.setNewData(list)
            }
        } else {
            if (list.isNullOrEmpty()) {
                adapter?.loadMoreEnd()
            } else {
                adapter?.addData(list)
            }
        }
    }

    private fun showLoadFail(fail: InformationListState.LoadFail) {
        // A failed refresh is handled like an empty refresh. A failed page load only marks
        // load-more as failed, so the items already shown stay in place.
        if (fail.refresh) {
            (activity as? WelfareInformationActivity)?.refreshFinish()
            showComplete()
            if (hasLoadData == true){
                showEmpty("一起参与公益吧~")
            }
        } else {
            adapter?.loadMoreFail()
        }
    }

    /**
     * The first data request is made here, through refreshData.
     */
    override fun lazyLoad() {
        super.lazyLoad()
        refreshData()
    }


    override fun initView() {
        super.initView()
        mBinding.recyclerView.layoutManager = LinearLayoutManager(activity)
        val appContext = mBinding.recyclerView.context.applicationContext
        // Converts 10dp to pixels for the spacing decoration.
        val itemEdge = DisplayUtils.dpToPx(appContext, 10f)
        mBinding.recyclerView.addItemDecoration(EdgeSpacingDecoration(itemEdge, 0))
        // Created with no data; it is filled only through updateInfoList.
        adapter = InformationAdapter(null)
        // A load-more listener is registered only when hasLoadData is true, so without it Next
        // intents are never sent.
        if (hasLoadData == true) {
            adapter?.setOnLoadMoreListener(mBinding.recyclerView) {
                loadNextPage(this@InformationListFragment)
            }
        }
        mBinding.recyclerView.adapter = adapter
    }

    override fun consume(action: InformationListAction) {
        when (action) {
            is InformationListAction.NetShowMessage -> {
                toast(action.message)
            }
            else -> {
            }
        }
    }

    fun refreshData() {
        send(InformationListIntent.Refresh(childTypeId, typeId, tabName, hasLoadData))
        showComplete()
    }
    /**
     * Sends the same four values as a refresh, so the next page is requested for the same type,
     * child type and tab.
     */
    private fun loadNextPage(fragment: InformationListFragment){
        fragment.send(InformationListIntent.Next(fragment.childTypeId, fragment.typeId, fragment.tabName, fragment.hasLoadData))
    }

    companion object {
        /**
         * These keys must be present in the bundle passed to newInstance for the lazy properties
         * above to read them.
         */
        const val ARG_CHILD_TYPE_ID = "childTypeId"
        const val ARG_TYPE_ID = "typeId"
        const val ARG_TAB_NAME = "tabName"
        const val ARG_HAS_LOAD_DATA = "hasLoadData"


        @JvmStatic
        fun newInstance(bundle: Bundle? = null): InformationListFragment {
            val fragment = InformationListFragment()
            bundle?.let { fragment.arguments = it }

            return fragment
        }
    }
}
