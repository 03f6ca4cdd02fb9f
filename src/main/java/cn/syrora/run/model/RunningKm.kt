/*
 * Serializable per-segment record that PaceAdapter shows as one row: speedTag picks the row
 * background (1, 2 or 3), and curSpeedStr and curTimeStr give the displayed texts.
 */
package cn.syrora.run.model

import java.io.Serializable

class RunningKm : Serializable {
    var speedTag: Int = 2

    var curStep: Int = 0

    var curMeter: Int = 0

    var oneKmSeconds: Int = 0

    var curTime: Int = 0

    var curTimeStr: String = "00:00:00"

    var curSpeed: Double = 0.0

    var curSpeedStr: String = "0.00"

    var isLast: Boolean = false

    var lastMeter: Double = 0.0

}
