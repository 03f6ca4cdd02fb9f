/*
 * Provides extension helpers that start activities with extras, optional request codes and
 * transition animations, and that add, hide, show, replace and remove fragments through
 * FragmentManager transactions. Launch helpers build an Intent, copy a Bundle or key-value pairs
 * into it (the pairs go through putPairsAsExtras), and pick startActivityForResult only when
 * isValidRequestCode accepts the code. Fragment helpers wrap each transaction in try/catch and
 * print exceptions instead of throwing. The exception is showFragment, which lets them propagate.
 * Context helpers unwrap ContextWrapper chains to find a live Activity or its lifecycle scope.
 * Result helpers register one-shot launchers on the activity's result registry, and one more
 * helper reads an asset file into a string.
 */
package com.android.common.style.ext

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.os.Parcelable
import android.util.Log
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.IdRes
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import java.io.BufferedReader
import java.io.InputStream
import java.io.InputStreamReader
import java.io.Serializable
import java.util.UUID

/**
 * Does nothing when the receiver is null; a request code that is null or fails isValidRequestCode
 * falls back to a plain startActivity.
 */
fun Activity?.startActivityWithTransition(
    clazz: Class<*>,
    bundle: Bundle?,
    requestCode: Int? = null,
    enterAnim: Int? = null,
    exitAnim: Int? = null
) {
    if (this != null) {
        val intent = Intent(this, clazz)
        if (bundle != null) {
            intent.putExtras(bundle)
        }
        if (requestCode != null && isValidRequestCode(requestCode)) {
            startActivityForResult(intent, requestCode)
        } else {
            startActivity(intent)
        }
        // overridePendingTransition must follow startActivity directly, and both animations are
        // required; passing only one leaves the default transition.
        if (enterAnim != null && exitAnim != null) {
            overridePendingTransition(enterAnim, exitAnim)
        }
    }
}

/**
 * 跳转到Activity
 * @param clazz Class<*>
 */
fun <T : Activity> Activity.startActivityClass(
    clazz: Class<T>
) {
    startActivity(
        Intent(this, clazz)
    )
}

/**
 * 跳转到Activity并传递参数
 * @param clazz Class<*>
 * @param bundle Bundle?
 */
fun Activity.startActivityWithBundle(clazz: Class<*>, bundle: Bundle? = null) {
    val intent = Intent(this, clazz)
    bundle?.let { intent.putExtras(it) }
    startActivity(intent)
}

fun <T : AppCompatActivity> AppCompatActivity.startActivityWithExtras(
    clazz: Class<T>,
    bundle: Bundle
) {
    val intent = Intent(this, clazz)
    intent.putExtras(bundle)
    startActivity(intent)
}

fun <T : Activity> Fragment.startActivityFromFragment(
    clazz: Class<T>
) {
    startActivity(
        Intent(context, clazz)
    )
}

fun Fragment.startActivityFromFragmentWithBundle(clazz: Class<*>, bundle: Bundle) {
    val intent = Intent(context, clazz)
    intent.putExtras(bundle)
    startActivity(intent)
}

/**
 * Inline with a reified type so TARGET::class.java can be resolved at the call site; the pairs are
 * converted by putPairsAsExtras, and a null fragment is a no-op.
 */
inline fun <reified TARGET : Activity> Fragment?.startFragmentTargetWithPairs(
    vararg params: Pair<String, Any?>
) {
    if(this != null) {
        val intent = Intent(context, TARGET::class.java).putPairsAsExtras(*params)
        startActivity(intent)
    }
}


inline fun <reified TARGET : Activity> Context?.startTargetActivityWithPairs(
    vararg params: Pair<String, Any?>
) {
    if (this != null) {
        val intent = Intent(this, TARGET::class.java).putPairsAsExtras(*params)
        startActivity(intent)
    }
}


fun Fragment.startFragmentWithTransition(
    clazz: Class<*>,
    bundle: Bundle?,
    enterAnim: Int? = null,
    exitAnim: Int? = null
) {
    val intent = Intent(context, clazz)
    bundle?.let { intent.putExtras(it) }
    startActivity(intent)
    // The transition is applied through the host activity, so nothing happens when the fragment is
    // not attached.
    if (enterAnim != null && exitAnim != null) {
        activity?.overridePendingTransition(enterAnim, exitAnim)
    }
}

/**
 * @param clazz Class<T> 要跳转的Activity
 * @param bundle Bundle 传递的数据
 * @param requestCode Int 请求码，无效时直接跳转
 */
fun <T : AppCompatActivity> Activity.startActivityForResultWithBundle(
    clazz: Class<T>,
    bundle: Bundle,
    requestCode: Int
) {
    val intent = Intent(this, clazz)
    intent.putExtras(bundle)
    // For example 42 starts for a result, while 0x10000 or -2 fall back to a plain start with no
    // result delivered.
    if (isValidRequestCode(requestCode)) {
        startActivityForResult(intent, requestCode)
    } else {
        startActivity(intent)
    }
}

/**
 * AppCompatActivity跳转获取结果
 * @param clazz Class<T> 要跳转的Activity
 * @param requestCode Int 请求码，无效时直接跳转
 * @param bundle Bundle 传递的数据
 */
fun <T : AppCompatActivity> AppCompatActivity.startActivityForResultWithExtras(
    clazz: Class<T>,
    requestCode: Int,
    bundle: Bundle = Bundle()
) {
    // Same fallback as startActivityForResultWithBundle; the bundle defaults to an empty one, so
    // no extras are added when it is omitted.
    val isValidRequestCode = isValidRequestCode(requestCode)
    val intent = Intent(this, clazz).putExtras(bundle)
    if (isValidRequestCode) {
        startActivityForResult(intent, requestCode)
    } else {
        startActivity(intent)
    }
}

fun <T : Activity> Fragment.startActivityForResultFromFragment(clazz: Class<T>, requestCode: Int) {
    val intent = Intent(context, clazz)
    if (isValidRequestCode(requestCode)) {
        startActivityForResult(intent, requestCode)
    } else {
        startActivity(intent)
    }
}

fun <T : AppCompatActivity> Fragment.startActivityForResultFromFragmentWithBundle(
    clazz: Class<T>,
    bundle: Bundle,
    requestCode: Int
) {
    val intent = Intent(context, clazz)
    intent.putExtras(bundle)
    if (isValidRequestCode(requestCode)) {
        startActivityForResult(intent, requestCode)
    } else {
        startActivity(intent)
    }
}

fun Context?.startActivityByContext(
    clazz: Class<*>,
    bundle: Bundle?,
    requestCode: Int? = null,
    enterAnim: Int? = null,
    exitAnim: Int? = null
) {
    if (this != null) {
        // An Activity receiver goes through startActivityWithTransition, keeping request code and
        // animations; any other context falls to startActivityFromContext, which ignores them.
        if (this is Activity) {
            startActivityWithTransition(clazz, bundle, requestCode, enterAnim, exitAnim)
        } else if ((this as Any) is Fragment) {
            (this as Any as Fragment).startFragmentWithTransition(clazz, bundle, enterAnim, exitAnim)
        } else {
            startActivityFromContext(clazz, bundle)
        }
    }
}

fun Context?.startActivityFromContext(clazz: Class<*>, bundle: Bundle? = null) {
    if (this != null) {
        val intent = Intent(this, clazz)
        bundle?.let { intent.putExtras(it) }
        // A non-Activity context, such as the application, has no task of its own, so Android
        // requires FLAG_ACTIVITY_NEW_TASK for the launch.
        if (this !is Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        startActivity(intent)
        // Logged at error level on every successful launch.
        Log.e("startActivity", "context=$this startActivity=$clazz bundle=$bundle")
    }
}

fun AppCompatActivity.addFragmentToContainer(
    @IdRes containerViewId: Int, // 容器的ID
    fragment: Fragment?, // 要添加的Fragment
    tag: String          // Fragment的tag
) {
    try {
        fragment?.let {
            // Skipping an already added fragment avoids the IllegalStateException that adding the
            // same instance twice would raise.
            if (!it.isAdded) {
                supportFragmentManager.commitTransactionNow {
                    add(containerViewId, it, tag)
                }
            }
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

fun AppCompatActivity.addFragmentWithTag(fragment: Fragment, tag: String) {
    try {
        if (!fragment.isAdded) {
            supportFragmentManager.commitTransactionNow {
                // Adds the fragment with no container, so it has no view in the layout and is
                // found only by its tag.
                add(fragment, tag)
            }
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

fun Fragment.addChildFragmentWithTag(fragment: Fragment, tag: String) {
    try {
        if (!fragment.isAdded) {
            childFragmentManager.commitTransactionNow {
                add(fragment, tag)
            }
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

/**
 * commitNow runs the transaction synchronously before returning, so the fragment is attached when
 * the caller continues; a transaction added to the back stack makes commitNow throw, and that is
 * caught and printed here.
 */
fun FragmentManager.commitTransactionNow(action: FragmentTransaction.() -> Unit) {
    try {
        val transaction = beginTransaction()
        transaction.action()
        transaction.commitNow()
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

/**
 * FragmentManager的扩展函数，用于执行Fragment事务
 * @param action FragmentTransaction的扩展函数，表示要执行的操作
 */
fun FragmentManager.commitTransactionNotNow(action: FragmentTransaction.() -> Unit) {
    try {
        val transaction = beginTransaction()
        transaction.action()
        // commit only schedules the transaction on the main thread, so the change is not visible
        // right after this call returns.
        transaction.commit()
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

/**
 * 获取一个 Activity 实例从 Context
 * @return Activity or null
 */
fun Context?.unwrapActivity(): Activity? {
    var context = this
    // Walks the baseContext chain, e.g. a ContextThemeWrapper around an Activity resolves to that
    // Activity, while an application context ends at a non-wrapper base and yields null.
    while (context != null && context !is Activity && context is ContextWrapper) {
        context = context.baseContext
    }
    return if (context is Activity) context else null
}

/**
 * 获取一个 Activity 实例从 Context，如果 activity 已經 finish 或销毁则返回 null
 * @return Activity or null
 */
fun Context?.getActiveActivity(): Activity? {
    val activity = this.unwrapActivity()
    // A finishing or destroyed activity is treated the same as none, so callers never get a dying
    // instance.
    return activity?.takeUnless { it.isFinishing || it.isDestroyed }
}

/**
 * 获取一个 fragment activity v4 实例从 Context，如果 activity 已經 finish 或销毁则返回 null
 * @return Activity or null
 */
fun Context?.getFragmentActivity(): LifecycleOwner? {
    val activity = this.getActiveActivity()
    // The result is typed as LifecycleOwner, but it is the FragmentActivity itself or null when
    // the activity is not a FragmentActivity.
    return activity as? FragmentActivity
}

/**
 * 获取一个 Lifecycle Scope，如果 activity 已經 finish 或销毁则返回 null
 * @return LifecycleCoroutineScope or null
 */
fun Context?.getLifecycleScope(): LifecycleCoroutineScope? {
    val activity = this.getActiveActivity()
    return if (activity is FragmentActivity) {
        // This scope is cancelled when the activity is destroyed, so coroutines started from it do
        // not outlive the screen.
        activity.lifecycleScope
    } else {
        null
    }
}

fun Activity?.isActivityUnusable(): Boolean {
    return this == null || this.isFinishing || this.isDestroyed
}

fun Context?.isContextActivityUnusable(): Boolean {
    // Unlike unwrapActivity this does no unwrapping, so a wrapped Activity context is reported as
    // unusable.
    val activity = this as? Activity
    return activity == null || activity.isFinishing || activity.isDestroyed
}


/**
 * Returns the same Intent for chaining; null values and values of unlisted types match no branch
 * and are skipped silently.
 */
fun Intent.putPairsAsExtras(vararg params: Pair<String, Any?>): Intent {
    if (params.isEmpty()) return this
    // Branch order matters: Bundle is checked before Parcelable because it is Parcelable, Array
    // before Serializable because arrays are Serializable, and a String takes the CharSequence
    // branch first and is stored as that same object.
    params.forEach { (key, value) ->
        when (value) {
            is Boolean -> putExtra(key, value)
            is BooleanArray -> putExtra(key, value)
            is Byte -> putExtra(key, value)
            is ByteArray -> putExtra(key, value)
            is Char -> putExtra(key, value)
            is CharArray -> putExtra(key, value)
            is CharSequence -> putExtra(key, value)
            is Double -> putExtra(key, value)
            is DoubleArray -> putExtra(key, value)
            is Float -> putExtra(key, value)
            is FloatArray -> putExtra(key, value)
            is Int -> putExtra(key, value)
            is IntArray -> putExtra(key, value)
            is Long -> putExtra(key, value)
            is LongArray -> putExtra(key, value)
            is Short -> putExtra(key, value)
            is ShortArray -> putExtra(key, value)
            is String -> putExtra(key, value)
            is Bundle -> putExtra(key, value)
            is Parcelable -> putExtra(key, value)
            is Array<*> -> when {
                // A String array also passes the CharSequence test, so the String check must come
                // first; arrays of other element types fall through to the Serializable cast.
                value.isArrayOf<String>() -> putExtra(key, value as Array<out String?>)
                value.isArrayOf<CharSequence>() -> putExtra(key, value as Array<out CharSequence?>)
                value.isArrayOf<Parcelable>() -> putExtra(key, value as Array<out Parcelable>)
                else -> putExtra(key, value as Serializable)
            }
            is Serializable -> putExtra(key, value)
        }
    }
    return this
}



fun ComponentActivity?.launchForResult(intent: Intent,callback: (Intent) -> Unit = {}) {
    if (this == null) return
    // Registered on the activity's registry without its lifecycle, which AndroidX allows at any
    // state, so this can be called from a click. Every call registers a new launcher under its own
    // key and lets it go once its result is in.
    var launcher: ActivityResultLauncher<Intent>? = null
    launcher = activityResultRegistry.register("launchForResult#" + UUID.randomUUID(), ActivityResultContracts.StartActivityForResult()) { result ->
        launcher?.unregister()
        passResultIntent(callback, result)
    }
    launcher.launch(intent)
}
private fun passResultIntent(callback: (Intent) -> Unit, result: ActivityResult) {
    // Any result other than RESULT_OK, including cancellation, reaches the callback as an empty
    // Intent, as does RESULT_OK without data, so the callback cannot tell these cases apart.
    val data = if (result.resultCode == AppCompatActivity.RESULT_OK) result.data ?: Intent() else Intent()
    callback(data)
}


fun Fragment?.launchFragmentForResult(intent: Intent,callback: (Intent) -> Unit = {}) {
    if (this == null) return
    // Fragment.registerForActivityResult is only allowed before onCreate; the activity's registry
    // takes a launcher at any time, as in launchForResult.
    var launcher: ActivityResultLauncher<Intent>? = null
    // requireActivity throws when the fragment is not attached, unlike the null-receiver check
    // above.
    launcher = requireActivity().activityResultRegistry.register("launchFragmentForResult#" + UUID.randomUUID(), ActivityResultContracts.StartActivityForResult()) { result ->
        launcher?.unregister()
        passFragmentResultIntent(callback, result)
    }
    launcher.launch(intent)
}
private fun passFragmentResultIntent(callback: (Intent) -> Unit, result: ActivityResult) {
    val data = if (result.resultCode == AppCompatActivity.RESULT_OK) result.data ?: Intent() else Intent()
    callback(data)
}

/**
 * 将传递的参数转换为Intent的Extras，并设置给Intent，然后结束当前Activity
 * @param params pair of key-value， key为String，value为Any
 */
fun Activity?.setResultAndFinish(vararg params: Pair<String, Any?>) {
    // Always reports RESULT_OK; with no pairs the result Intent carries no extras, and a null
    // receiver makes both calls no-ops.
    this?.setResult(Activity.RESULT_OK, Intent().putPairsAsExtras(*params))
    this?.finish()
}

/**
 * 验证一个请求码是否有效。
 * 请求码可以是特殊值 -1。
 * 有效的请求码的范围从 0 到 0xffff。
 * @param requestCode 要验证的请求码。
 * @return 请求码是否有效。
 */
fun isValidRequestCode(requestCode: Int): Boolean {
    // Inverting 0xffff keeps only bits above the low 16, e.g. 0x1234 and that mask is 0 and
    // passes, while 0x10000 leaves 0x10000 and fails; any negative value other than -1 has high
    // bits set and fails.
    return requestCode == -1 || (requestCode and 0xffff.inv()) == 0
}

fun AppCompatActivity.showFragmentByTag(tag: String): Boolean {
    try {
        val fragment = supportFragmentManager.findFragmentByTag(tag)
        if (fragment != null && fragment.isAdded) {
            // Returns true as soon as the show is scheduled, since commit is asynchronous; a
            // missing or not added fragment returns false.
            supportFragmentManager.beginTransaction().show(fragment).commit()
            return true
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return false
}

/**
 * FragmentManager的扩展函数-启动事务以隐藏指定的片段
 * @param fragment Fragment 要隐藏的片段
 */
fun FragmentManager.hideFragment(fragment: Fragment) {
    try {

        val beginTransaction = beginTransaction()
        beginTransaction.hide(fragment)
        beginTransaction.commit()
    } catch (e: Exception) {
        e.printStackTrace()
    }
}
/**
 * A thread without a Looper has a null myLooper, so it is reported as not main.
 */
fun isMainThread(): Boolean = Looper.myLooper() == Looper.getMainLooper()

fun FragmentManager.hideAndShowFragments(fragment: Fragment?, listHide: List<Fragment?>?, action: () -> Unit) {
    try {
        val beginTransaction = beginTransaction()
        listHide?.forEach {
            it?.let {
                beginTransaction.hide(it)
            }
        }
        fragment?.let {
            beginTransaction.show(it)
        }
        // The caller's action runs before commit, so anything it adds to the transaction is
        // committed with the hides and the show; an exception from it skips the commit.
        action()
        beginTransaction.commit()
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

/**
 * 一个扩展函数，用于隐藏一个 Activity 对象中的所有添加过的 Fragment
 * @param list 需要隐藏的 Fragment 列表
 */
fun Activity.hideAddedFragments(list: Array<Fragment?>,action: () -> Unit) {
    try {
        // Only AppCompatActivity has a transaction here; for other activities no fragment is
        // hidden and the action is never invoked.
        val beginTransaction = (this as? AppCompatActivity)?.supportFragmentManager?.beginTransaction()
        list.forEach {
            if (it != null && it.isAdded) {
                beginTransaction?.hide(it)
            }
        }
        if (beginTransaction != null) {
            action.invoke()
            beginTransaction.commit()
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

/**
 * AppCompatActivity的扩展函数，用于替换fragment
 * @param fragment Fragment 要替换的fragment
 * @param id Int 容器ID
 */
fun AppCompatActivity.replaceFragment(fragment: Fragment, @IdRes id: Int) {
    try {
        supportFragmentManager.commitTransactionNow {
            // replace removes every fragment currently in the container before adding the new one,
            // and runs synchronously through commitNow.
            replace(id, fragment)
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

/**
 * FragmentTransaction 扩展函数，隐藏给定的 Fragment 并提交事务。
 * @param fragments Fragment 要隐藏的 Fragment 列表
 * @param action () -> Unit 提交事务前执行的回调
 */
fun FragmentTransaction.hideFragmentsInTransaction(fragments: Array<Fragment>, action: () -> Unit){
    try {
        fragments.forEach {
            hide(it)
        }
        // Runs after the hides are recorded but before commit; the receiver transaction is
        // committed here, so it cannot be committed again by the caller.
        action()
        commit()
    } catch (e: Exception) {
        e.printStackTrace()
    }
}


/**
 * FragmentManager 扩展函数，启动事务，执行 action 后提交事务。
 * @param action FragmentTransaction.() -> Unit 在事务中执行的操作
 */
fun FragmentManager.runHideAndShowTransaction( action: FragmentTransaction.() -> Unit): Unit {
    try {
        // Same as commitTransactionNotNow: the transaction is only scheduled, not run immediately.
        val transaction = beginTransaction()
        transaction.action()
        transaction.commit()
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

/**
 * 从asset文件获取内容
 * @param assetName String asset文件名
 * @return String? 文件内容
 */
fun Context?.readAssetText(assetName: String): String? {
    var content = ""
    try {
        // A null receiver gives a null stream, which makes the reader constructor throw; that is
        // caught and the empty string is returned.
        val inputStream: InputStream? = this?.assets?.open(assetName)
        BufferedReader(InputStreamReader(inputStream, "UTF-8")).use { reader ->
            var line: String? = ""
            while (reader.readLine().also { line = it } != null) {
                // readLine strips line terminators and they are not added back, so a two-line file
                // with a and b yields ab.
                content += line
            }
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return content
}

/**
 * 删除所有片段
 * @param action Function0<Unit>
 */
fun Activity.removeAllFragmentsAndRun(action: () -> Unit) {
    try {
        (this as? AppCompatActivity)?.let { activity ->
            activity.supportFragmentManager.fragments.forEach { fragment ->
                Log.e("support removeAll", " fragment=$fragment")
                // Each top-level fragment gets its own pair of transactions: one for its children,
                // committed first, then one for itself.
                val fragmentTransaction = activity.supportFragmentManager.beginTransaction()
                val transaction = fragment.childFragmentManager.beginTransaction()
                fragment.childFragmentManager.fragments.forEach { childFragment ->
                    Log.e("child removeAll", " fragment=$childFragment")
                    transaction.remove(childFragment)
                }
                transaction.commit()
                fragmentTransaction.remove(fragment)
                // The action runs once per top-level fragment, so three fragments invoke it three
                // times and an empty manager never invokes it.
                action.invoke()
                fragmentTransaction.commit()
            }
        }
    } catch (ee: Exception) {
        ee.printStackTrace()
    }
}
/**
 * 移除片段
 */
fun Activity.removeFragmentAndRun(fragment: Fragment?, action: () -> Unit) {
    try {
        (this as? AppCompatActivity)?.let { activity ->
            val fragmentTransaction = if (fragment?.isAdded == true) activity.supportFragmentManager.beginTransaction() else null
            // fragment is non-null here because isAdded == true was checked on it.
            fragmentTransaction?.remove(fragment!!)
            fragmentTransaction?.let {
                action.invoke()
                it.commit()
            }
        }
    } catch (ee: Exception) {
        ee.printStackTrace()
    }
}
/**
 * FragmentManager的扩展函数 显示片段
 */
fun FragmentManager.showFragment(fragment: Fragment) {
    // Has no try/catch, so any exception from the transaction reaches the caller.
    beginTransaction().show(fragment).commit()
}
