package com.android.net

import com.drake.net.reflect.b

/**
 * Nullable target used by appLoginToWebPost; pair it with a nullable R.
 */
class AppLoginToWebTypeToken : b<CreditPersonalDataResultBean?>()
