package com.android.net

import com.drake.net.reflect.TypeToken

/**
 * The superclass is recorded as TypeToken<R>, with R left as a type variable.
 */
class PublicWelfareListTypeToken<R> : TypeToken<R>()
