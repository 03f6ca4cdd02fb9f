/*
 * Acts as the run controller. It hands out the storage, notifier, view, permission, listener and
 * action helpers, creating a default implementation on first request and caching it in a field so
 * later calls return the same object. reset drops those caches, so the next request builds fresh
 * ones. Run-state queries go to IRunMannerImpl, and the parse-visibility flag is read from the
 * configuration returned by RunConfig.getManner.
 */
package cn.syrora.run.impl

import android.os.Bundle
import androidx.lifecycle.LifecycleOwner
import cn.syrora.run.action.RunDataContractAction
import cn.syrora.running.IRunMannerImpl
import cn.syrora.running.RunConfig
import cn.syrora.running.runproxy.IRunAction
import cn.syrora.running.runproxy.RunController
import cn.syrora.running.runproxy.RunDataListener
import cn.syrora.running.runproxy.RunNotifier
import cn.syrora.running.runproxy.RunPermissionRequester
import cn.syrora.running.runproxy.RunStorage
import cn.syrora.running.runproxy.RunViewProvider
import com.android.base.lifecycle.ActivityStack

class RunDataImpl : RunController, RunDataContractAction {

    private var viewStyle: RunViewProvider? = null
    private var permission: RunPermissionRequester? = null
    private var notifyHelper: RunNotifier? = null
    private var storage: RunStorage? = null
    private var messageHandler: RunDataListener? = null
    private var runAction: IRunAction? = null
    /**
     * Filled by saveUserInfo and emptied by reset; the map instance itself is kept.
     */
    override val userInfo = hashMapOf<String, Any?>()
    override val runConfig: HashMap<String, Any?>? = hashMapOf()

    /**
     * Clears the handlers, the time callback and userInfo. runAction and runConfig are kept, so
     * getRunAction returns the same instance after reset.
     */
    override fun reset() {
        super.reset()
        messageHandler = null
        viewStyle = null
        permission = null
        notifyHelper = null
        storage = null
        sysTimeAction = null
        userInfo.clear()
    }


    override fun getDataListener(): RunDataListener {
        // Defaults to ToastImpl, so results and messages are shown as toasts.
        val messageHandler = messageHandler ?: ToastImpl()
        this.messageHandler = messageHandler
        return messageHandler
    }

    private var sysTimeAction: ((Long) -> Unit)? = null
    override fun setSysTimeAction(sysTimeAction: (Long) -> Unit) {
        this.sysTimeAction = sysTimeAction
        // The callback is stored before the lookup, so it is kept even when no top activity
        // implements LifecycleOwner. In that case no time request is made.
        val activity = ActivityStack.getTopActivity()?.takeIf {
            it is LifecycleOwner
        } as? LifecycleOwner
        (activity ?: return).getSystemTime()
    }

    override fun showSystemTime(time: Long) {
        // Does nothing if no callback is set, or after reset has cleared it.
        sysTimeAction?.invoke(time)
    }


    override fun getRunAction(): IRunAction {
        val action = runAction ?: IRunActionImpl()
        runAction = action
        return action
    }

    override fun getRunStorage(): RunStorage {
        val function = storage ?: SpStorageImpl()
        storage = function
        return function
    }

    override fun getRunNotifier(): RunNotifier {
        val helper = notifyHelper ?: RunNotifyImpl()
        notifyHelper = helper
        return helper
    }

    override fun getRunViewProvider(): RunViewProvider {
        val function = viewStyle ?: IRunViewStyleImpl()
        viewStyle = function
        return function
    }

    override fun getPermissionRequester(): RunPermissionRequester {
        val function = permission ?: IRunPermissionImpl()
        permission = function
        return function
    }

    fun saveUserInfo(data: Bundle) {
        // Keys missing from the bundle are stored as null values rather than being skipped.
        val userId = data.getString("userId")
        val headImg = data.getString("headImg")
        val userName = data.getString("userName")
        userInfo["userId"] = userId
        userInfo["headImg"] = headImg
        userInfo["userName"] = userName
    }

    override fun isRunParseVisible(): Boolean {
        // Absent or non-Boolean values fall back to true through the safe cast.
        return RunConfig.getManner()?.runConfig?.get("RUN_PARSE_VISIBLE") as? Boolean ?: true
    }

    override fun isEnabled(): Boolean {
        return false
    }

    override val runType: String
        get() = IRunMannerImpl.getRunType()

    override fun isRunning(): Boolean = IRunMannerImpl.isRunning()

    /**
     * A null paused state counts as not paused.
     */
    override fun isPaused(): Boolean = IRunMannerImpl.getRunPaused() == true

    /**
     * Both extras getters return this object's own runConfig map under an unchecked cast, not the
     * map from RunConfig.getManner.
     */
    @Suppress("UNCHECKED_CAST")
    override fun getExtras(): HashMap<String, Any>? = runConfig as HashMap<String, Any>?

    @Suppress("UNCHECKED_CAST")
    override fun getExtraData(): HashMap<String, Any>? = runConfig as HashMap<String, Any>?

    override fun getDatabaseName(): String {
        return "youth_run.db"
    }
}
