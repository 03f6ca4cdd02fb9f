/*
 * Holds a nullable Boolean result that only this class can assign.
 */
package cn.syrora.run.model

class AddRunLogResult {
    var result: Boolean? = null
        private set
}
