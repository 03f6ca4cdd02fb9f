package com.youth.msg.view.activity

import android.view.View
import androidx.core.app.NotificationManagerCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.android.common.style.activity.BaseToolbarActivity
import com.android.common.utils.flowbus.event.EventChangeUnreadNum
import com.android.common.utils.flowbus.observeEvent
import com.android.net.NetManner
import com.android.net.scope.launchLifecycleOwner
import com.youth.msg.R
import com.youth.msg.databinding.ActivityMsgCenterBinding
import com.youth.msg.model.data.MsgCountInfo
import com.youth.msg.view.adapter.MsgTypeAdapter
import com.youth.msg.view.adapter.MsgTypeAdapter.MsgType
import com.youth.routercore.Router

/**
 * 消息中心：上进点赞、点赞、评论三格，系统提醒一行，各带未读数；点开进该类通知列表
 */
class MsgCenterActivity : BaseToolbarActivity() {

    private lateinit var binding: ActivityMsgCenterBinding
    private val topAdapter = MsgTypeAdapter(R.layout.item_notification_center_top_type)
    private val newsAdapter = MsgTypeAdapter(R.layout.item_news_view)

    override fun setContentLayoutId(): Int = R.layout.activity_msg_center

    override fun initView() {
        super.initView()
        setTitle("消息中心")
        binding = ActivityMsgCenterBinding.bind(findViewById(R.id.container))
        topAdapter.setNewData(
            listOf(
                MsgType("1", "上进点赞", R.drawable.shangjing),
                MsgType("2", "点赞", R.drawable.dianzan),
                MsgType("3", "评论", R.drawable.pinglun)
            )
        )
        newsAdapter.setNewData(listOf(MsgType("4", "系统提醒", R.drawable.systemicon)))
        binding.rvType1.layoutManager = GridLayoutManager(this, 3)
        binding.rvType1.adapter = topAdapter
        binding.rvType2.layoutManager = LinearLayoutManager(this)
        binding.rvType2.adapter = newsAdapter
        topAdapter.setOnItemClickListener { _, _, position -> topAdapter.getItem(position)?.let(::openType) }
        newsAdapter.setOnItemClickListener { _, _, position -> newsAdapter.getItem(position)?.let(::openType) }
        // 通知未开启时提示，点开设置页开启
        binding.notificationStatus.root.setOnClickListener {
            with(Router) { path("page/user/Setting").params("notifySetting" to true).launch() }
        }
        observeEvent<EventChangeUnreadNum> { initData() }
    }

    override fun onResume() {
        super.onResume()
        binding.notificationStatus.root.visibility =
            if (NotificationManagerCompat.from(this).areNotificationsEnabled()) View.GONE else View.VISIBLE
    }

    override fun initData() {
        launchLifecycleOwner {
            val response = with(NetManner) { getFromNetBase<List<MsgCountInfo>>("/app/msg/getCountUnReadMsg") }.await()
            if (!response.isSuccess()) return@launchLifecycleOwner
            val counts = response.data.orEmpty().associateBy { it.businessType }
            listOf(topAdapter, newsAdapter).forEach { adapter ->
                adapter.data.forEach { it.count = counts[it.businessType] }
                adapter.notifyDataSetChanged()
            }
        }
    }

    private fun openType(type: MsgType) {
        with(Router) {
            path("page/msg/NotificationType").params(
                "businessType" to type.businessType,
                "msgTitle" to type.title,
                "unReadCount" to (type.count?.unReadCount ?: 0).toString()
            ).launch()
        }
    }
}
