/*
 * Maps a tab label to a fixed analytics event and reports it through EasyTrack, logging every call
 * first.
 */
package com.youth.welfare

import com.android.common.utils.log.Logger
import com.quarevo.easytrack.core.EasyTrack

object CommonTrack {

    /**
     * Each of the eight known labels sends exactly one event with its own code and description;
     * any other label, including an empty one, is only logged and sends nothing.
     */
    fun initCommonTrack(type: String) {
        Logger.log("initCommonTrack->>>>$type")
        when (type) {
            "潮酷捡跑" -> {
                EasyTrack.trackEvent("Sensors", "S00089", "公益圈-公益新知-潮酷捡跑tab", "上进社区")
            }
            "马术运动公益" -> {
                EasyTrack.trackEvent("Sensors", "S00090", "公益圈-公益新知-马术运动公益tab", "上进社区")
            }
            "羽毛球公益" -> {
                EasyTrack.trackEvent("Sensors", "S00091", "公益圈-公益新知-羽毛球公益tab", "上进社区")
            }
            "非凡艺术家" -> {
                EasyTrack.trackEvent("Sensors", "S00092", "公益圈-公益新知-非凡艺术家tab", "上进社区")
            }
            "基础科普" -> {
                // Codes do not follow label order here: this label sends S00095, the next S00097,
                // then S00096.
                EasyTrack.trackEvent("Sensors", "S00095", "公益圈-公益科普-基础科普tab", "上进社区")
            }
            "环保" -> {
                EasyTrack.trackEvent("Sensors", "S00097", "公益圈-公益科普-环保tab", "上进社区")
            }
            "运动与健康" -> {
                EasyTrack.trackEvent("Sensors", "S00096", "公益圈-公益科普-运动与健康tab", "上进社区")
            }
            "特殊群体" -> {
                EasyTrack.trackEvent("Sensors", "S00098", "公益圈-公益科普-特殊群体tab", "上进社区")
            }
        }
    }
}
