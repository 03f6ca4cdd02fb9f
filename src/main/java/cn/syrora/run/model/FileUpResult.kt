/*
 * Serializable holder for a url, message, integer state, an untyped tag, current and total size
 * counters, and a width and height.
 */
package cn.syrora.run.model

import java.io.Serializable

class FileUpResult : Serializable {
    var url: String = ""
    var msg: String = ""
    var state: Int = 0
    var tag: Any? = null

    var currentSize: Long = 0
    var totalSize: Long = 0
    var width: Int = 0
    var height: Int = 0
}
