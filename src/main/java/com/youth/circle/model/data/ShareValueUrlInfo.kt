/*
 * Wraps one non-null route string and is Serializable so it can use Java serialization.
 */
package com.youth.circle.model.data

import java.io.Serializable

data class ShareValueUrlInfo(
     val shareValueUrl: String //跳转路由
) : Serializable
