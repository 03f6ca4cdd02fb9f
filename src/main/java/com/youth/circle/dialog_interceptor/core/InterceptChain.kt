/*
 * Runs interceptors one at a time in insertion order, sharing one chain object that also carries
 * an optional activity or fragment. Each proceed call hands control to the next interceptor, which
 * must itself call proceed to advance; after the last one, one more proceed releases the list.
 */
package com.youth.circle.dialog_interceptor.core

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

class InterceptChain private constructor(
    val activity: FragmentActivity? = null,
    val fragment: Fragment? = null,
    private var interceptors: MutableList<Interceptor>?
) {

    private var index = 0

    companion object {

        @JvmStatic
        fun newBuilder(count: Int = 0) = Builder(count)
    }

    open class Builder(private val count: Int = 0) {

        private val interceptors by lazy(LazyThreadSafetyMode.NONE) { ArrayList<Interceptor>(count) }
        private var fragment: Fragment? = null
        private var activity: FragmentActivity? = null

        fun addInterceptor(interceptor: Interceptor): Builder {
            // Duplicates by equals are skipped, so an interceptor runs at most once per chain.
            if (!interceptors.contains(interceptor)) {
                interceptors.add(interceptor)
            }
            return this
        }

        fun withFragment(fragment: Fragment): Builder {
            this.fragment = fragment
            return this
        }

        fun withActivity(activity: FragmentActivity): Builder {
            this.activity = activity
            return this
        }

        fun build() = InterceptChain(activity, fragment, interceptors)
    }

    fun release() {
        interceptors?.clear()
        interceptors = null
    }

    // Hands the chain to the next interceptor; releases it once every interceptor has run.
    fun proceed() {
        interceptors ?: return
        if (index in 0 until interceptors!!.size) {
            // The index moves before intercept, so a proceed called inside intercept reaches the
            // next interceptor.
            val currentIndex = index
            index++
            interceptors!![currentIndex].intercept(this)
            return
        }
        // With two interceptors, the third proceed finds index 2 and releases the list.
        if (index == interceptors!!.size) {
            release()
        }
    }
}
