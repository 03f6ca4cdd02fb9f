/*
 * Binds RunMetrics with no overrides, so every inherited default applies.
 */
package cn.syrora.run.impl

import cn.syrora.running.runproxy.RunMetrics

class RunConstantsImpl : RunMetrics
