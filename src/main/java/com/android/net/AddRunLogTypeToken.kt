package com.android.net

import com.drake.net.reflect.b

/**
 * addRunLogPost parses responses into this type whatever its R is.
 */
class AddRunLogTypeToken : b<BaseResponseNonGeneric>()
