package com.android.common.utils.scope

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * 创建一个默认[CoroutineScope]，用于启动协程，默认调度器为[Dispatchers.Main]
 * @param dispatcher 默认调度器[CoroutineDispatcher]
 * @param block 执行协程任务
 */
fun baseScope(
    dispatcher: CoroutineDispatcher = Dispatchers.Main,
    block: suspend CoroutineScope.() -> Unit
): BaseScopes {
    // No lifecycle owner is passed, so no lifecycle event is tied to this scope; the returned
    // BaseScopes is the caller's handle to it.
    return BaseScopes(dispatcher = dispatcher).launch(block)
}
/**
 * 创建[Fragment]的[CoroutineScope]，用于启动协程，默认调度器为[Dispatchers.Main]
 * 当[Fragment]的生命周期为[lifeEvent]事件取消协程，一般使用[Lifecycle.Event.ON_DESTROY]事件
 * @receiver 当前[Fragment]
 * @param lifeEvent [LifecycleEventObserver]生命周期变化触发
 * @param dispatcher 默认调度器,默认使用[Dispatchers.Main]
 * @param block 执行协程任务
 */
fun Fragment.fragmentScope(
    lifeEvent: Lifecycle.Event = Lifecycle.Event.ON_DESTROY,
    dispatcher: CoroutineDispatcher = Dispatchers.Main,
    block: suspend CoroutineScope.() -> Unit
): BaseScopes {
    // Binds to viewLifecycleOwner, not the Fragment itself, so lifeEvent follows the view; reading
    // viewLifecycleOwner while the Fragment has no view throws IllegalStateException.
    return BaseScopes(lifecycleOwner = viewLifecycleOwner, lifeEvent = lifeEvent, dispatcher = dispatcher).launch(block)
}

/**
 * 任意[LifecycleOwner]的[CoroutineScope]，用于启动协程，默认调度器为[Dispatchers.Main]
 * 当[LifecycleOwner]的生命周期为[lifeEvent]事件取消协程，一般使用[Lifecycle.Event.ON_DESTROY]事件
 * @receiver 当前[LifecycleOwner]
 * @param lifeEvent [LifecycleEventObserver]生命周期变化触发
 * @param dispatcher 默认调度器,默认使用[Dispatchers.Main]
 * @param block 执行协程任务
 */
fun LifecycleOwner.lifecycleScope(
    lifeEvent: Lifecycle.Event = Lifecycle.Event.ON_DESTROY,
    dispatcher: CoroutineDispatcher = Dispatchers.Main,
    block: suspend CoroutineScope.() -> Unit
): BaseScopes {
    // On a Fragment receiver this follows the Fragment's own lifecycle, which outlives its view;
    // fragmentScope binds to the view instead.
    return BaseScopes(lifecycleOwner = this, lifeEvent = lifeEvent, dispatcher = dispatcher).launch(block)
}

/**
 * 创建Fragment的{link CoroutineScope}，自定义实现{link LifecycleOwner}，用于启动异步任务，多次启动相同协程任务取消之前的任务，默认调度器为[Dispatchers.Main]
 * @receiver 当前[Fragment]
 * @param lifeEvent [LifecycleEventObserver]生命周期变化触发
 * @param dispatcher 默认调度器,默认使用[Dispatchers.Main]
 * @param block 执行协程任务
 */
fun Fragment.defaultFragmentScope(
    lifeEvent: Lifecycle.Event = Lifecycle.Event.ON_DESTROY,
    dispatcher: CoroutineDispatcher = Dispatchers.Main,
    block: suspend CoroutineScope.() -> Unit
): DefaultScopes {
    // Same view-lifecycle binding and same IllegalStateException rule as fragmentScope.
    return DefaultScopes(lifecycleOwner = viewLifecycleOwner, lifeEvent = lifeEvent, dispatcher = dispatcher).launch(block)
}

/**
 * 创建任意LifecycleOwner的{link CoroutineScope}，自定义实现{link LifecycleOwner}，用于启动异步任务，多次启动相同协程任务取消之前的任务，默认调度器为[Dispatchers.Main]
 * @receiver 当前[LifecycleOwner]
 * @param lifeEvent [LifecycleEventObserver]生命周期变化触发
 * @param dispatcher 默认调度器,默认使用[Dispatchers.Main]
 * @param block 执行协程任务
 */
fun LifecycleOwner.defaultLifecycleScope(
    lifeEvent: Lifecycle.Event = Lifecycle.Event.ON_DESTROY,
    dispatcher: CoroutineDispatcher = Dispatchers.Main,
    block: suspend CoroutineScope.() -> Unit
): DefaultScopes {
    return DefaultScopes(lifecycleOwner = this, lifeEvent = lifeEvent, dispatcher = dispatcher).launch(block)
}

/**
 * 创建一个无[LifecycleOwner]感知异步创建任务，多次启动相同协程任务取消之前的任务，默认调度器为[Dispatchers.Main]
 * 该创建方式无[LifecycleOwner]无法感知生命周期，自己需要去取消异步任务，可通过[CoroutineScope.cancel]取消任务
 * @param dispatcher 默认调度器,默认使用[Dispatchers.Main]
 * @param block 执行协程任务
 */
fun defaultScope(
    dispatcher: CoroutineDispatcher = Dispatchers.Main,
    block: suspend CoroutineScope.() -> Unit
): DefaultScopes {
    // Only the dispatcher is given and there is no lifecycle owner, so cancelling is left to the
    // caller, as the doc above states.
    return DefaultScopes(dispatcher = dispatcher).launch(block)
}

/**
 * 基于任意View的基本信息构建{link CoroutineScope}，默认调度器为[Dispatchers.Main]
 * @receiver 任意的View
 * @param dispatcher 默认调度器
 * @param block 具体的协程任务
 */
fun View.viewScope(dispatcher: CoroutineDispatcher = Dispatchers.Main, block: suspend CoroutineScope.() -> Unit): ViewScopes {
    // also makes this return the ViewScopes itself, whatever launch returns, unlike the other
    // builders, which return launch's result.
    return ViewScopes(this, dispatcher = dispatcher).also {
        it.launch(block)
    }
}

/**
 * 切换协程到默认线程
 */
suspend fun <T> withDefault(block: suspend CoroutineScope.() -> T): T = withContext(Dispatchers.Default, block)

/**
 * 切换协程到IO线程
 */
suspend fun <T> withIO(block: suspend CoroutineScope.() -> T): T = withContext(Dispatchers.IO, block)

/**
 * 切换协程到主线程
 */
suspend fun <T> withMain(block: suspend CoroutineScope.() -> T): T = withContext(Dispatchers.Main, block)

/**
 * 切换协程到Unconfined调度器
 */
suspend fun <T> withUnconfined(block: suspend CoroutineScope.() -> T): T = withContext(Dispatchers.Unconfined, block)
