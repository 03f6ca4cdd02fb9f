/*
 * Accepts only HotTopicInfo items whose id is neither null nor blank.
 */
package com.youth.circle.edit.view.activity

import com.android.common.ui.expandable.type.TopicKeyed
import com.youth.circle.edit.model.data.HotTopicInfo

object AllTopicFilter:(TopicKeyed)->Boolean{
    override fun invoke(p1: TopicKeyed)=p1 is HotTopicInfo&& !p1.id.isNullOrBlank()
}
