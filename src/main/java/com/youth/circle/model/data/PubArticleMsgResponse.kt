/*
 * Serializable holder of a nullable context text and a day value.
 */
package com.youth.circle.model.data

import java.io.Serializable

data class PubArticleMsgResponse(    val context: String?,
                                     val day: Int?) : Serializable
