/*
 * Shows a paged list of circles for one tab, following an MVI loop: the fragment sends Refresh and
 * Next intents to CircleViewModel, and render turns each CircleState into adapter updates. Tab id,
 * name, type and type list come lazily from the arguments bundle. initView picks the adapter from
 * circleType and hooks load-more back into onLoadMoreRequested. consume handles one-off actions,
 * here by toasting messages.
 */
package com.youth.circle.view.fragment

import android.os.Bundle
import androidx.fragment.app.viewModels
import com.android.common.style.adapter.BaseViewHolder
import com.android.common.style.adapter.YzBaseAdapter
import com.android.common.utils.log.Logger
import com.android.mvi.fragment.MVIFragment
import com.android.widget.view.addScrollListener
import com.android.widget.view.setupLinearLayout
import com.android.widget.view.scrollToPositionSafely
import com.youth.circle.R
import com.youth.circle.model.CircleAction
import com.youth.circle.model.CircleIntent
import com.youth.circle.model.CircleState
import com.youth.circle.model.CircleViewModel
import com.youth.circle.model.data.CircleInfo
import com.youth.circle.view.adapter.CircleListAdapter
import com.youth.circle.view.adapter.ExposureCircleListAdapter
import kotlinx.android.synthetic.main.fragment_circle_list.*

class CircleListFragment: MVIFragment<CircleState, CircleIntent, CircleAction>(),
    YzBaseAdapter.RequestLoadMoreListener {
    // Null until initView runs; it then holds either the exposure adapter or the plain one.
    var adapter: CircleListAdapter? = null

    // Copied into the exposure adapter only when initView runs, so it must be set before that; the
    // plain adapter never receives it.
    var itemClickListener : ((BaseViewHolder?, CircleInfo, Int) -> Unit)?=null
    // Passed to the scroll listener in initView, so a value set after initView is not used.
    var loadStateListener : ((Int, Boolean?) -> Unit)?=null

    companion object{
        @JvmStatic
        fun newInstance(bundle: Bundle? = null) =CircleListFragment().apply {
            bundle?.let {
                arguments = it
            }
        }
    }

    override fun getLayoutId(): Int = R.layout.fragment_circle_list

    private val viewModel: CircleViewModel by viewModels()

    // Read once on first access; a missing key gives an empty string, which still serves as the
    // tab id in tab matching.
    private val circleTabId by lazy {
       arguments?.getString("circleTabId")?:""
    }

    private val tabName by lazy {
        arguments?.getString("tabName")?:""
    }

    private val circleType by lazy {
        // Gives null when the key is missing or holds another type, and null makes initView use
        // the plain CircleListAdapter.
        arguments?.getSerializable("circleType") as? CircleType
    }

    private val typeList by lazy {
        arguments?.getString("typeList")?:""
    }

    override val provider: CircleViewModel
        get() = viewModel

    override fun initData() {
        // circleList is null before the view exists, so no refresh is sent until then.
        if (circleList!=null){
            send(CircleIntent.Refresh(circleTabId, circleType, typeList ?: ""))
        }
        Logger.d("initData circleList=${circleList}")
    }

    override fun initView() {
        if (circleType != null) {
            Logger.d("ExposureCircleListAdapter->>>>>>>${circleType}")
            adapter = ExposureCircleListAdapter(this).apply {
                exposureListener = itemClickListener
                // Reloads only when the selected tab id equals this fragment's own tab id.
                tabSelectListener = {
                    if (it == circleTabId) {
                        initData()
                    }
                }
            }

        } else {
            Logger.d("ExposureCircleListAdapter->>>>>>>${circleType?:"circleType为空"}")
            adapter = CircleListAdapter(this)
            adapter!!.tabSelectListener = {
                if (it == circleTabId) {
                    initData()
                }
            }
        }

        // Makes reaching the list end call onLoadMoreRequested on this fragment.
        adapter?.setOnLoadMoreListener(circleList, this)
        adapter?.tabName = tabName
        adapter?.curTabId = circleTabId
        adapter?.fromCircleType = "5"

        circleList?.setHasFixedSize(true)
        circleList?.setupLinearLayout()
        circleList?.adapter = adapter
        circleList.addScrollListener(loadStateListener)


    }

    override fun render(state: CircleState) {
        refreshFinish()
        when (state) {
            is CircleState.LoadSuccess -> {
                showComplete()
                // A true flag marks a first-page result: data replaces the list, and an empty
                // result shows the empty view. Otherwise data is appended, and an empty page ends
                // load-more.
                if (state.boolean!=null&&state.boolean!!) {
                    if (null != state.data && state.data!!.isNotEmpty()) {
                        adapter?.setNewData(state.data)
                    } else {
                         adapter?.showEmpty(com.example.lib_circle_post.R.string.no_circle_yet)
                    }
                } else {
                    if (null != state.data && state.data!!.isNotEmpty()) {
                        adapter?.addData(state.data)
                    } else {
                        adapter?.loadMoreEnd()
                    }

                }
            }

            is CircleState.Loading -> {
                Logger.d("CircleState Loading   ")
                adapter?.showLoading()

            }

            is CircleState.LoadFail -> {
                showComplete()
                // A first-page failure goes through showEmpty; a later-page failure only marks
                // load-more as failed and keeps the loaded rows.
                if (state.boolean!=null&&state.boolean!!) {
                    showEmpty(
                        state.msg
                    )
                } else {
                    adapter?.loadMoreFail()
                }
            }

          else -> {
                Logger.d("CircleState IDelState   ")
            }
        }
    }

    fun refreshAndScrollToTop() {
        initData()
        // initData sends its refresh only when circleList is present; the scroll to the top
        // follows either way.
        circleList.scrollToPositionSafely(0)

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun consume(action: CircleAction) {
        Logger.d("action=$action")
        when (action) {
            is CircleAction.NetShowMessage -> toast(action.message)
            else -> {}
        }
    }

    public override fun showEmpty(msg: Any?) {

        // When rows are already shown, the message is toasted so the list stays visible; only an
        // empty list is replaced by the empty view.
        if (adapter?.data != null && adapter?.data!!.isNotEmpty()) {
            toast(msg)
        } else {

            adapter?.showEmpty(msg)
        }
    }

    override fun onLoadMoreRequested() {
        // Sends the same tab, type and type list as Refresh.
        send(CircleIntent.Next(circleTabId, circleType, typeList))
    }
}
