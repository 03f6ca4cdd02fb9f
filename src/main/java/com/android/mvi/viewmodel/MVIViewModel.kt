/*
 * ViewModel that acts as an MVI host by creating one MVIStore on first use and forwarding states,
 * actions, sends and sets to it. The store is built from initialStates, takes reduce and recover
 * from subclasses, and is attached to viewModelScope. Flow helpers turn caught exceptions into
 * state through recover, set state on each emission or on an empty flow, and launch flows in
 * viewModelScope.
 */
package com.android.mvi.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.android.mvi.MVIAction
import com.android.mvi.MVIHost
import com.android.mvi.MVIStore
import com.android.mvi.MviIntent
import com.android.mvi.MviState
import com.android.mvi.currentState
import com.android.mvi.launchForState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onEmpty
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

abstract class MVIViewModel<S : MviState, I : MviIntent, A : MVIAction> :
    ViewModel(),
    MVIHost<S, I, A> {

    open var store: MVIStore<S, I, A>? = null
    /**
     * Builds the store on first access and caches it in store; a store already assigned to the
     * open store property is used as is.
     */
    val storeA: MVIStore<S, I, A>
        get() {
            var store = this.store
            if (store == null) {
                // The reducer ignores the store's first argument and passes only the intent to
                // reduce.
                store = MVIStore<S, I, A>(
                    initialStates = initialStates(),
                    recover = { recover(it) },
                    reduce = { _, intent -> reduce(intent) }
                ).apply {
                    attach(viewModelScope)
                }
                this.store = store
            }
            return store
        }

    /**
     * 初始化的状态
     */
    abstract fun initialStates(): S

    override val states: StateFlow<S>
        get() = storeA.states

    override val actions: Flow<A>
        get() = storeA.actions

    override fun send(intent: I) {
        storeA.send(intent)
    }


    /**
     * 这里仍向[MVIStore]抛异常，交由[MVIStore]接管处理
     * @param intent I
     * @return S
     */
    abstract suspend fun reduce(intent: I): S

    open fun set(state: S) {
        storeA.set(state)
    }

    /**
     * 为了负责数据处理异常，提供哨兵状态（数据为空等）
     */
    open fun recover(from: Exception): S = throw from

    open fun send(action: A) {
        storeA.send(action)
    }

    /**
     * 捕获流中的异常，交由[recover]转换为状态并设置
     */
    fun <T> Flow<T>.recover(): Flow<T> {
        // Only Exception subclasses become a recovered state, and other Throwables are rethrown;
        // after the catch the flow completes.
        return catch { e ->
            when (e) {
                is Exception -> set(recover(e))
                else -> throw e
            }
        }
    }

    /**
     * 用于不关心是否有新的值去set state,可以完成需要提前setState到onEmpty
     * @receiver Flow<T>
     * @param state S
     * @return Flow<T>
     */
    fun <T> Flow<T>.onEmpty(state: S): Flow<T> {
        // Sets the state only when the flow completes without emitting anything.
        return onEmpty { set(state) }
    }

    /**
     * 处理流
     * @receiver Flow<T>
     * @return Job
     */
    fun <T> Flow<T>.consume(): Job {
        return launchIn(viewModelScope)
    }

    /**
     * 当前状态是[T]时用[block]得到新状态，否则返回当前状态
     * @param block Function1<T, S>
     * @return S?
     */
    inline fun <reified T : S> withState(block: T.() -> S): S? {
        // If the current state is a T, this returns block's result on it; otherwise it returns the
        // current state unchanged. Nothing is set either way.
        return (currentState() as? T)?.block() ?: currentState()
    }

    /**
     * 用于不关系是否有返回值，只想设置状态，都能被理解成函数式的返回状态
     * 如果返回值为空请使用{[onEmpty]} 助手函数
     */
    fun Flow<S>.setEach(): Flow<S> {
        // Each emitted state is passed through unchanged after it is set.
        return onEach {
            set(it)
        }
    }

    /**
     * 启动流
     * @receiver Flow<T>
     * @return Boolean
     */
    fun <T> Flow<T>.start(): Boolean {
        // launchIn has already started the job, so Job.start here normally returns false.
        return consume().start()
    }

    /**
     * VM内启动协程可以调用[launchForState]，被认为该逻辑与状态有关
     * @param context CoroutineContext
     * @param start CoroutineStart
     * @param recover Function2<CoroutineScope, Exception, S>
     * @param call Function1<CoroutineScope, S>
     * @return Job
     */
    fun launchForState(
        context: CoroutineContext = EmptyCoroutineContext,
        start: CoroutineStart = CoroutineStart.DEFAULT,
        recover: suspend CoroutineScope.(Exception) -> S = { this@MVIViewModel.recover(it) },
        call: suspend CoroutineScope.() -> S
    ): Job {
        // Delegates to the store's launchForState in viewModelScope; by default, failures go
        // through this ViewModel's recover.
        return storeA.launchForState(scope = viewModelScope, context = context, start = start, recover, call)
    }
}
