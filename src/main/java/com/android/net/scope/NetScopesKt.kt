/*
 * Each builder makes a new NetAndroidScopes bound to some lifecycle source, launches the block at
 * once and returns the scope so catch and finally can be chained on it. The builders differ only
 * in which owner they bind to, the event that cancels, the dispatcher, and whether an error with
 * no catch is passed on to NetConfig. The run helpers switch dispatcher inside a running coroutine
 * and return the block's result.
 */
package com.android.net.scope

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewTreeLifecycleOwner
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/*
 * 网络请求的协程作用域，均返回 [NetAndroidScopes]（catch / catchCode / finally）。
 * 名为 xxxDefault 的作用域不把未处理的错误交给 NetConfig 的错误处理器。
 */

/** 任意[LifecycleOwner]：在 [lifeEvent] 时取消 */
fun LifecycleOwner.launchLifecycleOwner(
    lifeEvent: Lifecycle.Event = Lifecycle.Event.ON_DESTROY,
    dispatcher: CoroutineDispatcher = Dispatchers.Main,
    block: suspend CoroutineScope.() -> Unit
): NetAndroidScopes = NetAndroidScopes(this, lifeEvent, dispatcher).launch(block)

/**
 * Passes reportUnhandled false: for example, a request failing with no catch set is dropped here,
 * where launchLifecycleOwner would pass it to NetConfig.errorHandler.
 */
fun LifecycleOwner.launchLifecycleOwnerDefault(
    lifeEvent: Lifecycle.Event = Lifecycle.Event.ON_DESTROY,
    dispatcher: CoroutineDispatcher = Dispatchers.Main,
    block: suspend CoroutineScope.() -> Unit
): NetAndroidScopes = NetAndroidScopes(this, lifeEvent, dispatcher, false).launch(block)

/**
 * Same as the extension form, with the owner as a parameter and the default ON_DESTROY and Main
 * dispatcher.
 */
fun launchLifecycleOwnerDefault(
    owner: LifecycleOwner,
    block: suspend CoroutineScope.() -> Unit
): NetAndroidScopes = owner.launchLifecycleOwnerDefault(block = block)

/**
 * This and launch below fix the cancelling event to ON_DESTROY and let only the dispatcher vary;
 * both forward to launchLifecycleOwner.
 */
fun LifecycleOwner.launchAndroidLifecycleOwner(
    dispatcher: CoroutineDispatcher = Dispatchers.Main,
    block: suspend CoroutineScope.() -> Unit
): NetAndroidScopes = launchLifecycleOwner(dispatcher = dispatcher, block = block)

fun LifecycleOwner.launch(
    dispatcher: CoroutineDispatcher = Dispatchers.Main,
    block: suspend CoroutineScope.() -> Unit
): NetAndroidScopes = launchLifecycleOwner(dispatcher = dispatcher, block = block)

/** [Fragment]：跟随其视图的生命周期，视图销毁时取消 */
fun Fragment.launchFragment(
    lifeEvent: Lifecycle.Event = Lifecycle.Event.ON_DESTROY,
    dispatcher: CoroutineDispatcher = Dispatchers.Main,
    block: suspend CoroutineScope.() -> Unit
): NetAndroidScopes = NetAndroidScopes(viewLifecycleOwner, lifeEvent, dispatcher).launch(block)

/**
 * Uses viewLifecycleOwner, which the Fragment API only provides between its view being created and
 * destroyed; errors with no catch are dropped.
 */
fun Fragment.launchFragmentDefault(
    lifeEvent: Lifecycle.Event = Lifecycle.Event.ON_DESTROY,
    dispatcher: CoroutineDispatcher = Dispatchers.Main,
    block: suspend CoroutineScope.() -> Unit
): NetAndroidScopes = NetAndroidScopes(viewLifecycleOwner, lifeEvent, dispatcher, false).launch(block)

/** [Fragment] 本身的生命周期 */
fun Fragment.scopeNetLife(
    lifeEvent: Lifecycle.Event = Lifecycle.Event.ON_DESTROY,
    dispatcher: CoroutineDispatcher = Dispatchers.Main,
    block: suspend CoroutineScope.() -> Unit
): NetAndroidScopes = NetAndroidScopes(this, lifeEvent, dispatcher).launch(block)

/** 任意View：在其所属 LifecycleOwner 销毁时取消（尚无 LifecycleOwner 时需自行取消） */
fun View.launchView(
    dispatcher: CoroutineDispatcher = Dispatchers.Main,
    block: suspend CoroutineScope.() -> Unit
): NetAndroidScopes = NetAndroidScopes(ViewTreeLifecycleOwner.get(this), dispatcher = dispatcher).launch(block)

/**
 * The owner is looked up once, at launch; a view that gets its owner later stays unbound to it.
 */
fun launchView(view: View, block: suspend CoroutineScope.() -> Unit): NetAndroidScopes = view.launchView(block = block)

/**
 * Same lookup as launchView, cancelling on ON_DESTROY, but an error with no catch set is dropped
 * instead of going to NetConfig.
 */
fun View.launchViewDefault(
    dispatcher: CoroutineDispatcher = Dispatchers.Main,
    block: suspend CoroutineScope.() -> Unit
): NetAndroidScopes =
    NetAndroidScopes(ViewTreeLifecycleOwner.get(this), dispatcher = dispatcher, reportUnhandled = false).launch(block)

/**
 * Same as launchView(view, block) except that errors with no catch set are dropped.
 */
fun launchViewDefault(view: View, block: suspend CoroutineScope.() -> Unit): NetAndroidScopes =
    view.launchViewDefault(block = block)

/** 无生命周期感知，需自行取消 */
fun launchAndroid(
    dispatcher: CoroutineDispatcher = Dispatchers.Main,
    block: suspend CoroutineScope.() -> Unit
): NetAndroidScopes = NetAndroidScopes(dispatcher = dispatcher).launch(block)

/** 切换到IO线程 */
suspend fun <T> runIo(block: suspend CoroutineScope.() -> T): T = withContext(Dispatchers.IO, block)

/** 切换到主线程 */
suspend fun <T> runMain(block: suspend CoroutineScope.() -> T): T = withContext(Dispatchers.Main, block)

/** 切换到默认线程 */
suspend fun <T> runDefault(block: suspend CoroutineScope.() -> T): T = withContext(Dispatchers.Default, block)
