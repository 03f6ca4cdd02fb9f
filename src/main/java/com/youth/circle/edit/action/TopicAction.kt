/*
 * Supplies a topic picker for the editor. getTopicLists fetches page 1 with ten topics and hands
 * the outcome to showTopicLists. getMoreTopic opens the topic search page and forwards a returned
 * topic to onTopicSelected. Both showTopicLists and onTopicSelected are empty defaults that
 * implementers override to receive these results.
 */
package com.youth.circle.edit.action

import android.view.View
import com.android.common.utils.log.Logger
import com.android.net.NetManner
import com.android.net.data.YzResponse
import com.android.net.scope.launchViewDefault
import com.youth.circle.edit.model.data.HotTopicInfo
import com.youth.routercore.Router

interface TopicAction {

    /**
     * 获取推荐的话题
     */
    fun View.getTopicLists() {
        launchViewDefault {
            val param: HashMap<String, Any?> = hashMapOf()
            param["page"] = 1
            param["pageSize"] = 10
            val result: YzResponse<List<HotTopicInfo>> =
                with(NetManner) {
                    getFromNetBase<List<HotTopicInfo>>(url = "/app/topic/getTopicList", map = param)
                }.await()
            val infoList: List<HotTopicInfo>? = result.data
            // A missing or empty list sends null, the same value the catchCode branch sends on
            // failure, so implementers see a single "no topics" signal.
            if (infoList.isNullOrEmpty()) {
                showTopicLists(null)
            } else {
                val topics: MutableList<HotTopicInfo> = mutableListOf()
                // The received objects are changed in place to hold a "# " prefix on their display
                // name, not copied.
                topics.addAll(infoList.map { info ->
                    info.apply {
                        nameTopic = "# $name"
                    }
                })
                // A trailing entry flagged isMore is always added, so three fetched topics become
                // a four-item list whose last item is the "更多" entry.
                topics.add(HotTopicInfo(name = "更多", isMore = true))
                showTopicLists(topics)
            }
        }.catchCode { _, _ ->
            showTopicLists(null)
        }
    }

    /**
     * 显示话题列表
     */
    fun showTopicLists(list: List<HotTopicInfo>? = null) {}

    /**
     * 获取更多话题
     */
    fun getMoreTopic(tips: String? = null) {
        Logger.log("getMoreTopic tips=$tips")
        // The callback reads a HotTopicInfo extra from the returned intent. Only when one is
        // present is onTopicSelected called, and the caller's tips are passed through unchanged.
        Router.launch(
            request = Router.params(
                Router.path("page/topic/TopicSearch"),
                "type" to "topic"
            ),
            flag = {
                val info: HotTopicInfo? = it.getSerializableExtra("HotTopicInfo") as? HotTopicInfo
                Logger.log("getMoreTopic info=$info")
                info?.let { data ->
                    onTopicSelected(data, tips)
                }
            }
        )
    }

    /**
     * 选择一个话题
     */
    fun onTopicSelected(info: HotTopicInfo, tips: String?) {

    }

}
