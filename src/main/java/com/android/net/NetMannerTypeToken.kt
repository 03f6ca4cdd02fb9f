/*
 * Captures BaseResponseNonGeneric as a runtime type for response parsing.
 */
package com.android.net

import com.drake.net.reflect.TypeToken

class NetMannerTypeToken : TypeToken<BaseResponseNonGeneric>()
