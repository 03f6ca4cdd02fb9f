/*
 * Records each topic into the shared map under its id, storing id and name, with null values
 * turned into empty strings.
 */
package com.youth.circle.edit.view.activity

import com.android.common.ui.expandable.type.TopicKeyed
import com.youth.circle.edit.model.data.HotTopicInfo

class AllTopicCollector(
    private val hashMap: HashMap<String,HashMap<String,String>>):(TopicKeyed)->Unit{
    override fun invoke(p1: TopicKeyed) {
        val topic=p1 as HotTopicInfo
        val topId= topic.id ?: ""
        val topName= topic.name ?: ""
        val hashMap:HashMap<String,String> = hashMapOf(
            "topId" to topId, "topName" to topName
        )
        // A repeated id replaces the earlier entry.
        this.hashMap[topId]=hashMap
    }
}
