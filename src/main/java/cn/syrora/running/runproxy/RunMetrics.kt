/*
 * Supplies drawable resource ids for run buttons and icons, each defaulting to 0, which Android
 * treats as no resource.
 */
package cn.syrora.running.runproxy

interface RunMetrics {
    fun getBtnBackgroundRes(): Int = 0
    fun getCountDownBackground(): Int = 0
    fun getStartBg(): Int = 0
    fun getPauseBg(): Int = 0
    fun getUnlockBg(): Int = 0
    fun getResumeBg(): Int = 0
    fun getEndBg(): Int = 0
    val backgroundResId: Int get() = 0
    val locationBackgroundRes: Int get() = 0
    val lockBackgroundRes: Int get() = 0
    val lockIconRes: Int get() = 0
    val startBackgroundRes: Int get() = 0
    val stateIconRes: Int get() = 0
    val locationIconRes: Int get() = 0
}
