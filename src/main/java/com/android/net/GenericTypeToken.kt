/*
 * Captures BaseResponse of a nullable string-keyed map, keeping its type arguments at runtime.
 */
package com.android.net

import com.drake.net.reflect.TypeToken

class GenericTypeToken : TypeToken<BaseResponse<HashMap<String?, Any?>?>>()
