package com.android.common.utils

import java.util.Calendar

/** This month's number, 1 to 12 (the community page's "N月读书榜" titles). */
fun DateTransformUtil.Companion.getMonth(): Int = Calendar.getInstance().get(Calendar.MONTH) + 1
