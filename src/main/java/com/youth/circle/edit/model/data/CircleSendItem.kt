/*
 * Serializable, mutable record of one circle tab: check flag starts false, type -1.
 */
package com.youth.circle.edit.model.data

import java.io.Serializable

class CircleSendItem : Serializable {
    var isCheck = false
    var circleTabId = 0
    var tabName = ""
    var type = -1
}
