/*
 * Models an operation's result as loading, success carrying data, or failure carrying an
 * exception; the is-checks report which case applies.
 */
package com.android.mvi

sealed class Outcome<out T> {
    class Loading<T> : Outcome<T>()

    data class Success<out T>(val data: T) : Outcome<T>()
    data class Failure<out T>(val err: Exception) : Outcome<T>() {
        /**
         * Prints with the Error label, not Failure.
         */
        override fun toString(): String = "Error(err=$err)"
    }

    fun isLoading(): Boolean {
        return this is Loading
    }

    fun isFailure(): Boolean {
        return this is Failure
    }

    fun isSuccess(): Boolean {
        return this is Success
    }
}
