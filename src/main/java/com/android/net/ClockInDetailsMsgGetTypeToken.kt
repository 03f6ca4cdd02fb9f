/*
 * Captures Any as the runtime type that clockInDetailsMsgGet passes to the converter.
 */
package com.android.net

import com.drake.net.reflect.TypeToken

class ClockInDetailsMsgGetTypeToken : TypeToken<Any>()
