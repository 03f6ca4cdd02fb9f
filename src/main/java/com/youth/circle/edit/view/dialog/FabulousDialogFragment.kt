/*
 * A bottom dialog that pages label items from the network into a wrapping flex list, lets the user
 * tap a label, reports the chosen labels and positions through selectionCallback, and then closes.
 * initView reads the "LabelInfo" and "PositionSet" arguments, wires the list and loads page one.
 * Later pages come from the adapter's load-more hook through fetchPage(false). Every fetched page
 * has its check state copied from the initial labels by matching labelName. Both callbacks are
 * read only when a click happens, so callers can set them any time before the user taps.
 */
package com.youth.circle.edit.view.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.android.base.BaseDialogFragment
import com.android.base.R
import com.android.common.style.action.StatusLayoutAction
import com.android.common.style.status.statuslayout.StateDisplay
import com.android.common.utils.ScreenUtils
import com.android.common.utils.log.LogUtils
import com.android.net.NetManner
import com.android.net.data.YzResponse
import com.android.net.scope.launchFragment
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.youth.circle.edit.databinding.FabulousDialogBinding
import com.youth.circle.edit.model.data.LabelInfo
import com.youth.circle.edit.view.adapter.FabulousAdapter
import java.io.Serializable

class FabulousDialogFragment : BaseDialogFragment(), StatusLayoutAction {

    //页码
    private var page = 1

    // 使用 lazy 委托获取参数
    private val mLabelInfo: Serializable? by lazy { arguments?.getSerializable("LabelInfo") }

    /**
     * Cast to HashSet<Int> in initView and used as the starting set of selected adapter positions.
     */
    private val mPositionSet: Serializable? by lazy { arguments?.getSerializable("PositionSet") }

    //已经选中的Labels标签
    private var initialLabelInfos: HashSet<LabelInfo?>? = null

    //选中模式
    private var selectMode = false

    //点赞适配器
    private lateinit var fabulousAdapter: FabulousAdapter

    //选中的标签
    private var selectedLabels: HashSet<LabelInfo?> = HashSet()

    //选中的位置
    private var selectedPositions: HashSet<Int>? = null
    lateinit var mBinding: FabulousDialogBinding

    var cancelCallback: (() -> Unit)? = null
    var selectionCallback: ((HashSet<LabelInfo?>, HashSet<Int>?) -> Unit)? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = FabulousDialogBinding.inflate(inflater, container, false)
        return mBinding.root
    }


    override fun initView(view: View) {
        // 从参数中提取数据
        // 从 Bundle 中获取 HashSet<LabelInfo> 数据
        initialLabelInfos = mLabelInfo?.let { it as HashSet<LabelInfo?> }
        // Falls back to an empty set, so selectedPositions is non-null after initView, which the
        // !! in toggleSelection relies on.
        selectedPositions = mPositionSet?.let { it as HashSet<Int> } ?: HashSet()

        // 设置取消按钮点击事件
        mBinding.tvFabulousCancel.setOnClickListener {
            // The dialog is dismissed before cancelCallback runs, so the callback sees an already
            // closing dialog.
            dismiss()
            cancelCallback?.invoke()
        }

        val flexboxLayoutManager = FlexboxLayoutManager(context)
        //设置方向
        flexboxLayoutManager.flexDirection = FlexDirection.ROW
        //设置换行
        flexboxLayoutManager.flexWrap = FlexWrap.WRAP
        //对齐方式
        flexboxLayoutManager.justifyContent = JustifyContent.FLEX_START

        mBinding.recyclerFabulous.layoutManager = flexboxLayoutManager
        mBinding.recyclerFabulous.setHasFixedSize(true)
        fabulousAdapter = FabulousAdapter()
        // Outside select mode, tapping a position not yet selected clears both selection sets
        // first, so the result holds just that label. Tapping a selected position skips the clear
        // and toggleSelection removes it. Example: positions {2}, tap 5 → sets cleared, result
        // {5}; tap 2 instead → result {}.
        fabulousAdapter.onLabelClickListener = {
            LogUtils.log("selectMode ->>"+selectMode+"  positionSet->>>>"+selectedPositions)
            if (selectMode) {
                // 在选择模式下切换标签的选中状态
                toggleSelection(it)
            } else {
                // 非选择模式下点击未选中的标签时先清空已选标签
                if (selectedPositions?.contains(it) == false) {
                    // 清空已选标签集合
                    selectedPositions?.clear()
                    selectedLabels.clear()
                }
                toggleSelection(it)
            }
        }
        mBinding.recyclerFabulous.adapter = fabulousAdapter
        fabulousAdapter.setOnLoadMoreListener(mBinding.recyclerFabulous) {
            fetchPage(false)
        }
        fetchPage(true)
    }

    // 切换标签的选中状态，回调结果后关闭弹窗
    private fun toggleSelection(position: Int) {
        // Flips membership of the position and mirrors it into the item's isCheck flag and into
        // selectedLabels. The item is looked up by position in the adapter's current data.
        if (selectedPositions?.contains(position) == true) {
            selectedPositions?.remove(position)
            val labelInfo: LabelInfo? = fabulousAdapter.getItem(position)
            labelInfo?.isCheck = false
            selectedLabels.remove(labelInfo)
        } else {
            selectedPositions?.add(position)
            val labelInfo: LabelInfo? = fabulousAdapter.getItem(position)
            // Stores the adapter position on the item itself, so the reported LabelInfo carries
            // where it was picked.
            labelInfo?.position = position
            labelInfo?.isCheck = true
            selectedLabels.add(labelInfo)
        }
        // An empty selection resets selectMode to false. Both branches redraw the whole list so
        // every item's check state is repainted.
        if ( selectedPositions?.isEmpty() == true) {
            fabulousAdapter.notifyDataSetChanged()
            selectMode = false
        } else {
            // 通知适配器数据已改变
            fabulousAdapter.notifyDataSetChanged()
        }
        LogUtils.log("selectMode ->>"+selectMode+"  positionSet->>>>"+selectedPositions+" checkTYpeNameSet->>>"+selectedLabels)
        // The adapter is handed the same set object, so later changes to selectedPositions show up
        // there too.
        fabulousAdapter.checkedPositions = selectedPositions!!
        // The caller receives the live sets, and the dialog closes after every single tap.
        selectionCallback?.invoke(selectedLabels, selectedPositions)
        dismiss()
    }

    override fun isCanceledOnTouchOutside(): Boolean {
        return true
    }

    override fun getBackgroundRes(): Int {
        return R.drawable.shape_fefefe_corner_top_lr_10
    }

    override fun getHeight(): Int {
        // Half of the display height, e.g. 2400 px → 1200 px.
        return (ScreenUtils.getDisplayHeight(context) * 0.5).toInt()

    }

    override val stateLayout: StateDisplay
        get() = mBinding.stateFabulous

    private fun fetchPage(refresh: Boolean) {
        getMoreFabulous(refresh)
    }

    private fun getMoreFabulous(refresh: Boolean) {
        // page is advanced before the request. A failed load-more rolls the page number back in
        // catchCode; a failed first page shows its message in the empty layout.
        if (refresh) {
            page = 1
        } else {
            page += 1
        }
        launchFragment {
            val data = hashMapOf<String, String>()
            data["page"] = page.toString()
            data["pageSize"] = "20"
            data["labelType"] = "1"
            // Requests page `page` with 20 items of label type 1. The data field may be null, and
            // updateLabels handles that case.
            val labelInfoList = with(NetManner) { getLabelList<YzResponse<List<LabelInfo>>>(data) }.await().data
            updateLabels(refresh, labelInfoList)
        }.catchCode { msg, _ ->
            if (!refresh) {
                page -= 1
                fabulousAdapter.loadMoreFail()
            } else {
                showEmpty(msg, gravity = Gravity.TOP)
            }
        }
    }

    /**
     * Nested loop over fetched and initial labels. Any fetched item whose labelName matches an
     * initial label takes that label's isCheck; unmatched items keep the server's value.
     */
    private fun updateLabels(refresh: Boolean, labelInfoList: List<LabelInfo>?) {
        // 比较网络标签 和 用户已经选中的Labels 做比对
        if (initialLabelInfos?.isNotEmpty() == true) {
            // 使用双重循环判断名称是否相同并进行相应的操作
            labelInfoList?.forEach { tempFeeItem ->
                initialLabelInfos?.forEach { annality ->
                    if (tempFeeItem.labelName == annality?.labelName) {
                        // 名称相同，同步选中状态
                        tempFeeItem.isCheck = annality?.isCheck
                    }
                }
            }
        }
        if (refresh) {
            if (labelInfoList.isNullOrEmpty()) {
                showEmpty("暂无点赞标签，请联系企业管理员配置", gravity = Gravity.TOP)
            } else {
                fabulousAdapter.setNewData(labelInfoList)
                // A first page shorter than the requested 20 means no further pages exist, e.g. 12
                // items → load-more ends at once.
                if ((labelInfoList.size) < 20) {
                    fabulousAdapter.loadMoreEnd()
                }
            }
        } else {
            if (labelInfoList.isNullOrEmpty()) {
                // An empty later page ends load-more. The page counter stays at the advanced
                // value, since only failures roll it back.
                fabulousAdapter.loadMoreEnd()
            } else {
                fabulousAdapter.addData(labelInfoList)
                fabulousAdapter.loadMoreComplete()
            }
        }
    }


    companion object {
        /**
         * Arguments are attached only when given. Without them both argument sets are null, so
         * nothing starts checked and selectedPositions starts empty.
         */
        fun newInstance(args: Bundle? = null): FabulousDialogFragment {
            val fragment = FabulousDialogFragment()
            if (args != null) {
                fragment.arguments = args
            }
            return fragment
        }
    }

}
