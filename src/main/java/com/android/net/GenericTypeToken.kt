package com.android.net

import com.drake.net.reflect.b

/**
 * Keys and values may be null; the subclass keeps the nested generics past erasure.
 */
class GenericTypeToken : b<BaseResponse<HashMap<String?, Any?>?>>()
