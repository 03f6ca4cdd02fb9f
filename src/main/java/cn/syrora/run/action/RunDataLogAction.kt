/*
 * Adds an addRunLog extension to any LifecycleOwner: it posts the string map through NetManner in
 * a lifecycle-bound coroutine and shows the error message as a toast when the request fails.
 */
package cn.syrora.run.action

import androidx.lifecycle.LifecycleOwner
import com.android.common.style.toast.ToastHelper
import cn.syrora.run.model.AddRunLogResult
import com.android.net.NetManner
import com.android.net.scope.launchLifecycleOwnerDefault

interface RunDataLogAction {

    fun LifecycleOwner.addRunLog(hashMap: HashMap<String, String>) {
        launchLifecycleOwnerDefault {
            // await() suspends until the request finishes, and its result may be null.
            val api = with(NetManner) { addRunLog<AddRunLogResult>(hashMap) }.await()
            if (null != api && api.result == true) {

            }
        }.catchCode { _, _, msg, _ ->
            ToastHelper.showToast(msg)
        }
    }

}
