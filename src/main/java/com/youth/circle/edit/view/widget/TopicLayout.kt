/*
 * Shows a horizontal strip of hot topics and routes taps either to a caller-supplied listener or
 * to getMoreTopic. Loading starts in onFinishInflate through getTopicLists, whose results arrive
 * in showTopicLists. That method builds the adapter once, fills it with the data, and hides the
 * strip when the data is null or empty. The adapter reports item taps back through onItemClick.
 * The listener set by setTopicClickListener is dropped on detach.
 */
package com.youth.circle.edit.view.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.android.common.style.adapter.YzBaseAdapter
import com.android.common.style.ext.setDebouncedClickListener
import com.android.common.style.ext.setVisibilityIfChanged
import com.android.widget.view.DampHorScrollView
import com.android.widget.view.RecyclerView
import com.android.widget.view.setupLinearLayout
import com.youth.circle.edit.R
import com.youth.circle.edit.action.TopicAction
import com.youth.circle.edit.model.data.HotTopicInfo
import com.youth.circle.edit.view.adapter.HotTopicAdapter

class TopicLayout@JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr),
    YzBaseAdapter.OnItemClickListener<HotTopicInfo>, TopicAction {

    private var topicAdapter: HotTopicAdapter? =null

    // 话题点击监听器
    private var topicClickListener: ((HotTopicInfo) -> Unit)? = null

    init {
        // 加载布局
        LayoutInflater.from(context).inflate(R.layout.layout_topic_hor, this, true)
        // A tap on the layout itself opens more topics.
        setDebouncedClickListener{

            getMoreTopic()
        }
    }


    override fun onFinishInflate() {
        super.onFinishInflate()
        // onFinishInflate runs only when the view is inflated from XML, so a view built in code
        // never requests topics here.
        getTopicLists()
    }

    /**
     * The type argument is ignored, and only the topic is forwarded.
     */
    override fun onTopicSelected(info: HotTopicInfo, type: String?) {
        topicClickListener?.invoke(info)
    }
    // 话题数据回调
    override fun showTopicLists(data: List<HotTopicInfo>?) {
        if (data.isNullOrEmpty()) {
            findViewById<DampHorScrollView>(R.id.mDampHorScrollView).setVisibilityIfChanged(View.GONE)
        } else {
            // The adapter and RecyclerView setup happen only on the first non-empty result; later
            // calls just replace the data.
            if(topicAdapter==null){
                // 初始化 Adapter（传入自身作为监听器）
                topicAdapter =  HotTopicAdapter().apply {
                    setOnItemClickListener(this@TopicLayout)
                }
                findViewById<RecyclerView>(R.id.recycler_hotpic)?.isEnabled=false
                // 绑定水平布局管理器
                findViewById<RecyclerView>(R.id.recycler_hotpic)?.setupLinearLayout(androidx.recyclerview.widget.RecyclerView.HORIZONTAL, canScrollHorizontally = false)

                findViewById<RecyclerView>(R.id.recycler_hotpic)?.adapter= topicAdapter
            }
            topicAdapter?.setNewData(data)
            findViewById<DampHorScrollView>(R.id.mDampHorScrollView).setVisibilityIfChanged(View.VISIBLE)
        }
    }
    
    // 实现 YzBaseAdapter.e 接口，处理 RecyclerView 的 item 点击事件
    override fun onItemClick(adapter: YzBaseAdapter<HotTopicInfo>, view: View?, position: Int) {
        val topicInfo = adapter.getItem(position)
        // 普通话题触发选择回调，"更多"或无数据时打开更多话题
        if (topicInfo != null && !topicInfo.isMore) {
            topicClickListener?.invoke(topicInfo)
        } else {
            getMoreTopic()
        }
    }
    
    // 释放资源
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // 释放引用，避免内存泄漏
        topicClickListener = null
    }
    
    /**
     * 设置话题点击监听器
     * @param action 话题点击回调，返回 HotTopicInfo 对象
     */
    fun setTopicClickListener(action: (HotTopicInfo) -> Unit) {
        this.topicClickListener = action
    }
}
