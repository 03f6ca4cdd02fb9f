/*
 * Mutable holder for an org ID, org user ID and web token, all nullable.
 */
package com.android.dialog.data.model

data class LoginWebInfo(
    var orgId: Int? = null,
    var orgUserId: Int? = null,
    var webToken: String? = null)
