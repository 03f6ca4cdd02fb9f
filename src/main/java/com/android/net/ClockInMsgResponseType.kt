package com.android.net

import com.drake.net.reflect.b

/**
 * Subclass of b with Any as its type argument, so it names no narrower type.
 */
class ClockInMsgResponseType : b<Any>()
