/*
 * Serializable hot topic record whose topic key comes from the mutable name, so a rename changes
 * the key.
 */
package com.youth.circle.edit.model.data

import com.android.common.ui.expandable.toTopicKey
import com.android.common.ui.expandable.type.TopicKeyed
import java.io.Serializable

class HotTopicInfo(
    val id: String? = null,
    val imageUrl: String? = null,
    val logo: String? = null,
    var name: String? = null,
    var nameTopic: String? = null,
    val orgId: String? = null,
    val sort: String? = null,
    var isMore: Boolean = false
) : Serializable, TopicKeyed {
    /**
     * Returns an empty string when name is null, and otherwise whatever toTopicKey derives from
     * the name.
     */
    override fun topicKey(): String {
        return name?.toTopicKey() ?: ""
    }
}
