package com.android.net

import com.drake.net.reflect.b

/**
 * A named subclass keeps nullable Any as its type argument.
 */
class ResponseTypeToken : b<Any?>()
