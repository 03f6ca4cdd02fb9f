/*
 * Captures BaseResponseNonGeneric as the parse type for addRunLogPost.
 */
package com.android.net

import com.drake.net.reflect.TypeToken

class AddRunLogTypeToken : TypeToken<BaseResponseNonGeneric>()
