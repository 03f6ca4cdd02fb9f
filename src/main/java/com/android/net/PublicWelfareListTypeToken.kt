package com.android.net

import com.drake.net.reflect.b

/**
 * The superclass is recorded as b<R>, with R left as a type variable.
 */
class PublicWelfareListTypeToken<R> : b<R>()
