/*
 * Captures nullable CreditPersonalDataResultBean as the parse type for appLoginToWebPost.
 */
package com.android.net

import com.drake.net.reflect.TypeToken

class AppLoginToWebTypeToken : TypeToken<CreditPersonalDataResultBean?>()
