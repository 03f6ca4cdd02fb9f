/*
 * Shows a like popup: showDialog fetches popup details in the activity's lifecycle scope and, only
 * when the returned user list is non-empty, asks the router-provided DialogManager whether a LIKE
 * dialog may appear. If allowed, realShowDialog replaces the dialog held in mDialog, and
 * dismissing it posts a cancel request.
 */
package com.android.dialog.like

import android.content.Context
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.android.common.style.ext.getFragmentActivity
import com.android.common.utils.log.Logger
import com.android.dialog.api.DialogManager
import com.android.dialog.api.DialogType
import com.android.dialog.data.model.LikePopDetailInfo
import com.android.dialog.data.model.LikePopUpResultInfo
import com.android.net.scope.launchLifecycleOwner
import com.drake.net.Get
import com.drake.net.Post
import com.youth.router.annotation.RouterServiceImpl
import com.youth.routercore.Router

@RouterServiceImpl
class LikeDialogImpl : com.android.dialog.api.LikeDialog {
    /**
     * Holds the one like dialog currently tracked; cleared when that same dialog is destroyed.
     */
    private var mDialog: com.android.dialog.like.LikeDialog? = null

    private fun realShowDialog(context: Context, result: LikePopDetailInfo) {
        // Dismisses any earlier dialog first so two like dialogs are never stacked.
        mDialog?.dismiss()
        mDialog = com.android.dialog.like.LikeDialog().apply {
            setDismissCallback {
                cancelPopUp(this@apply.context)
            }
            setData(result)
        }
        mDialog?.showInContext(context)
        mDialog?.lifecycle?.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                // Identity check keeps a late destroy of an older dialog from clearing a newer
                // one.
                if (mDialog === owner) {
                    mDialog?.dismiss()
                    mDialog = null
                }
                super.onDestroy(owner)
                Logger.info("LikeDialogImpl LikeDialog onDestroy ")

            }
        })
    }

    /**
     * 请求是否可以显示
     */
    private fun requestShowDialog(context: Context, result: LikePopDetailInfo) {
        Logger.info("DialogManager LIKE start ")
        (Router.router_Service_LAMBDA.invoke("", DialogManager::class.java) as? DialogManager)
            ?.checkCanShowDialog(DialogType.LIKE) {
                Logger.info("DialogManager LIKE start can $it")
                // A false answer simply shows nothing.
                if (it) {
                    realShowDialog(context, result)
                }
            }
    }

    override fun showDialog(context: Context, result: (() -> Unit)?) {
        // If the context has no fragment activity, nothing is launched and the result callback is
        // never invoked.
        context.getFragmentActivity()?.launchLifecycleOwner  {
            val getLikePopUpInfo = Get<LikePopDetailInfo>("/app/myLike/getLikePopUpInfo").await()
            // A null response or an empty like user list skips the dialog.
            if (getLikePopUpInfo?.likeUserList?.isNotEmpty() == true) {
                requestShowDialog(context, getLikePopUpInfo)
            }
        }?.onFinally { result?.invoke() }
    }

    private fun cancelPopUp(context: Context?) {
        context.getFragmentActivity()?.launchLifecycleOwner {
            Post<LikePopUpResultInfo>("/app/myLike/cancelPopUp").await()
        }
    }


}
