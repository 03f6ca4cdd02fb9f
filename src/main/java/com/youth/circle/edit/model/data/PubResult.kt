/*
 * Serializable publish outcome: a nullable success flag and nullable article id.
 */
package com.youth.circle.edit.model.data

import java.io.Serializable

class PubResult(
    val result: Boolean? = null,
    val articleId: String? = null
) : Serializable
