package com.android.net

import com.drake.net.reflect.b

/**
 * Subclassing keeps BaseResponseNonGeneric available at runtime despite generic erasure.
 */
class NetMannerTypeToken : b<BaseResponseNonGeneric>()
