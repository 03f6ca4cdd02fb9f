/*
 * Shows a list of publish options in a RecyclerView with a send button, and passes the selected
 * option to mSendCircleAction. The layout starts hidden. Callers supply data through updateInfo or
 * setInfo and show it with showAnimated, and the close button hides it again. The adapter is
 * created on the first setInfo call, and its selection callback controls whether the send button
 * is enabled. Each child view is looked up once and cached in viewCache.
 */
package com.youth.circle.edit.view.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.android.common.style.action.ToastAction
import com.android.common.style.ext.hideHorizontalReversed
import com.android.common.style.ext.setDebouncedClickListener
import com.android.common.style.ext.setVisibilityIfChanged
import com.android.common.style.ext.showVertical
import com.android.common.style.status.statusbar.TitleBarStyler
import com.android.common.utils.log.Logger
import com.android.widget.view.setupLinearLayout
import com.youth.circle.edit.R
import com.youth.circle.edit.model.data.CircleSendItem
import com.youth.circle.edit.view.adapter.CircleTypeAdapter

/**
 * 继续编辑时选择发布项的布局，继承LinearLayout。
 *
 * 封装UI布局、初始化、事件绑定逻辑。
 * 仅负责UI展示，业务逻辑通过回调交由外部处理。
 */
class ContinueEditCircleLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle), TitleBarStyler, ToastAction {

    // ---------- UI相关 ----------
    private val viewCache = mutableMapOf<Int, View>()
    /**
     * This stays null until the first setInfo call; before then resetSendList does nothing and the
     * send button finds no selection.
     */
    private var sendAdapter: CircleTypeAdapter? = null

    // ---------- 交互回调 ----------
    /** 发布圈子动作 */
    var mSendCircleAction: ((CircleSendItem) -> Unit)? = null

    init {
        // 加载发布布局
        LayoutInflater.from(context).inflate(R.layout.layout_send_circle, this, true)
        // It starts fully transparent and GONE, so it takes no space in the layout until
        // showAnimated runs.
        alpha = 0f
        visibility = GONE
        setupListeners()
    }


    fun updateInfo(info: List<CircleSendItem>? = null, tabKey: String? = null) {
        // The title bar is styled on every call, even when no data follows, and the non-null
        // assertion throws if the layout has no viewFakeStatusBar.
        applyTitleBar(context, findCachedView(R.id.viewFakeStatusBar)!!)
        // A null or empty list returns early and leaves the items already shown in place.
        if (info.isNullOrEmpty()) return
        setInfo(info, tabKey)
    }

    /**
     * 设置发布项列表数据，首次调用时初始化列表adapter。
     * 存在类型不为0(type!=0)的项时，展示发布提示控件。
     */
    fun setInfo(info: List<CircleSendItem>, tabKey: String? = null) {
        // 初始化列表adapter
        if (sendAdapter == null) {
            val adapter = CircleTypeAdapter().apply {
                onTypeSelectedListener = {
                    // 控制发送按钮状态
                    findCachedView<TextView>(R.id.sendBtn)?.isEnabled = it != null
                }
            }
            findCachedView<RecyclerView>(R.id.send_recycler_list)?.apply {
                setupLinearLayout()
                this.adapter = adapter
            }
            sendAdapter = adapter
        }
        // 发布提示控件显示与否
        val isShowTip = info.find { it.type != 0 } != null
        // Example: item types [0, 0, 2] show the tip, while [0, 0] hide it.
        if (isShowTip) {
            findCachedView<TextView>(R.id.tv_pub_tips)?.visibility = View.VISIBLE
        } else {
            findCachedView<TextView>(R.id.tv_pub_tips).setVisibilityIfChanged(GONE)
        }
        // 设置列表数据
        if (info.isNotEmpty()) {
            // tabKey is assigned before setNewData so the adapter already has it when the new
            // items are bound.
            sendAdapter?.tabKey = tabKey
            sendAdapter?.setNewData(info)
        }
    }

    // 重置发送列表
    fun resetSendList() {
        sendAdapter?.reset()
    }

    /** 发布按钮视图 */
    fun getSendBtn(): View? = findCachedView(R.id.sendBtn)

    /**
     * 查找子view，带本地缓存。
     */
    fun <T : View> findCachedView(id: Int): T? {
        @Suppress("UNCHECKED_CAST")
        return viewCache.getOrPut(id) { findViewById(id) } as? T
    }

    /**
     * 清空子view缓存
     */
    fun clearViewCache() {
        viewCache.clear()
    }

    /**
     * 设置各View的点击事件监听。
     */
    fun setupListeners() {
        // 关闭按钮
        findCachedView<ImageView>(R.id.send_navigationUpMenu)?.let {
            it.setDebouncedClickListener { hideAnimated() }
        }
        // 发布按钮
        findCachedView<AppCompatTextView>(R.id.sendBtn)?.let {
            it.setDebouncedClickListener(1000L) {
                // The first checked item in the adapter data is published. If there is no adapter
                // yet or nothing is checked, a toast asks for a choice and no callback runs.
                val info = sendAdapter?.data?.find { item -> item.isCheck }
                Logger.log("发布 info=$info")
                if (info == null) {
                    toast("请选择发布项")
                    return@setDebouncedClickListener
                }
                mSendCircleAction?.invoke(info)
            }
        }

    }

    /**
     * 入场动画
     */
    fun showAnimated() {
        showVertical(300L)
    }

    /**
     * 退场动画
     */
    fun hideAnimated() {
        hideHorizontalReversed(200L)
    }

}
