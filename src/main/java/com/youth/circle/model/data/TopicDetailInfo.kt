/*
 * Holds a topic's CircleInfo list and its TopInfo, both starting as null.
 */
package com.youth.circle.model.data

import java.io.Serializable

class TopicDetailInfo : Serializable {
    var articleDetailsResponses: List<CircleInfo>? = null
        /**
         * The private setter lets outside code read these values but not assign them.
         */
        private set
    var topResponse: TopInfo? = null
        private set
}
