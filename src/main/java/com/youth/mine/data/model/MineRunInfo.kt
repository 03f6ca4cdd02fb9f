/*
 * Running-page response with a nullable total, an Int run time, a string run count and a list of
 * article details.
 */
package com.youth.mine.data.model

import com.youth.circle.model.data.CircleInfo

/**
 * 我的跑步（跑步足迹）
 */
class MineRunInfo {

    var total: Int? = null
        private set
    var runTime: Int? = null
        private set
    var runCount: String? = null
        private set

    var detailsResponses: MutableList<CircleInfo>? = null
        private set

}
