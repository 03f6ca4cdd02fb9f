/*
 * Keeps a fixed-capacity stack of weak references, so objects can be reused without the pool
 * keeping them alive. topIndex marks the top slot and is -1 when the stack is empty. push and pop
 * move it by one, and all methods synchronize on the pool.
 */
package com.android.common.ui.image.nineimage

import java.lang.ref.WeakReference

class SimpleWeakObjectPool<T> @JvmOverloads constructor(size: Int = 5) {
    private var topIndex = -1
    private val pool: Array<WeakReference<T>?>? =
        java.lang.reflect.Array.newInstance(WeakReference::class.java, size) as Array<WeakReference<T>?>

    @Synchronized
    fun clear() {
        for (index in pool!!.indices) {
            pool[index]?.clear()
            pool[index] = null
        }
        topIndex = -1
    }

    @Synchronized
    fun pop(): T? {
        if (topIndex == -1 || topIndex > pool!!.size) {
            return null
        }
        val weakReference = pool.getOrNull(topIndex)
        // A collected referent still uses up its slot, so pop can return null while the stack is
        // not empty.
        val popRef = weakReference?.get()
        pool[topIndex] = null
        topIndex--
        return popRef
    }

    @Synchronized
    fun push(item: T): Boolean {
        if (topIndex == -1 || topIndex < pool!!.size - 1) {
            topIndex++
            pool!![topIndex] = WeakReference(item)
            return true
        }
        return false
    }

    @Synchronized
    fun size(): Int {
        // Reports the capacity fixed at construction, not the number of stored entries.
        return pool?.size ?: 0
    }
}
