package cn.syrora.running.runproxy

/**
 * All thirteen metrics default to 0, so an implementation overrides only those it reports.
 */
interface RunMetrics {
    fun getMetric4(): Int = 0
    fun getMetric1(): Int = 0
    fun getMetric2(): Int = 0
    fun getMetric3(): Int = 0
    fun getMetric5(): Int = 0
    fun getMetric6(): Int = 0
    fun getMetric7(): Int = 0
    fun getMetric8(): Int = 0
    fun getMetric9(): Int = 0
    fun getMetric10(): Int = 0
    fun getMetric11(): Int = 0
    fun getMetric12(): Int = 0
    fun getMetric13(): Int = 0
}
