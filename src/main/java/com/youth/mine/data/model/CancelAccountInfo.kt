/*
 * Holds the account-cancellation result as a read-only flag that defaults to false.
 */
package com.youth.mine.data.model

/**
 * 注销状态
 */
class CancelAccountInfo{
    var result = false
        private set
}
