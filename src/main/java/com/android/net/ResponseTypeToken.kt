/*
 * Subclassing TypeToken captures nullable Any as a reflected Type object.
 */
package com.android.net

import com.drake.net.reflect.TypeToken

class ResponseTypeToken : TypeToken<Any?>()
