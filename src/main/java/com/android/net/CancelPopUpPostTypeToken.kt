/*
 * Captures Any as the runtime type that cancelPopUpPost passes to the converter.
 */
package com.android.net

import com.drake.net.reflect.TypeToken

class CancelPopUpPostTypeToken : TypeToken<Any>()
