/*
 * Serializable data class of three nullable, mutable fields that does not extend EventBase.
 */
package com.android.common.utils.flowbus.event

import java.io.Serializable

data class LoginWebInfo(
    var orgId:Int? = null,
    var orgUserId:Int? =null,
    var webToken:String? =null
) : Serializable
