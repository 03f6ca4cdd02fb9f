/*
 * Serializable holder for a nullable login outcome that code outside the class can only read.
 */
package com.youth.login.model

import java.io.Serializable

class ResultCode : Serializable {
    var result: Boolean? = null
        private set
}
