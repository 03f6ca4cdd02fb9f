/*
 * Handles the router method changeOrg by deciding whether content needs an organization switch
 * first. doRouterAction validates the four arguments. When a type-3 article belongs to another
 * organization in the user's list, it shows a confirmation dialog; otherwise it runs the caller's
 * action at once. On confirmation, localChange stores the organization on the IO dispatcher,
 * updates the orgId request header and posts an EventChangeOrg. It then returns to the main thread
 * for the action. doRouterAction returns null on every path.
 */
package com.youth.circle.action

import android.content.Context
import android.graphics.Color
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.android.common.style.dialog.CommonDialog
import com.android.common.utils.MIMCUtil
import com.android.common.utils.colorText
import com.android.common.utils.flowbus.EventBusCore
import com.android.common.utils.flowbus.FlowBusLocator
import com.android.common.utils.flowbus.event.EventChangeOrg
import com.android.common.utils.log.Logger
import com.android.common.utils.toSpannableBuilder
import com.android.net.NetManner
import com.youth.router.annotation.RouterServiceImpl
import com.youth.routercore.RouterResultAction
import com.youth.routercore.DefaultRouterAction
import com.youth.user.api.UserDataSourceImpl
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@RouterServiceImpl
class OrgHandlerActionImpl: RouterResultAction, DefaultRouterAction {
    override fun doRouterAction(method: String, context: Context?, vararg data: Any?): Any? {
        Logger.log("OrgHandlerActionImpl-》doRouterAction$method"+"_$data")
        // Any other method name, a null context or an argument count other than four falls through
        // to return null without running the action.
        if(method == "changeOrg" && context != null && data.size == 4){
            // Permission is requested if missing, but the result is not awaited and the flow
            // continues either way.
            if (!MIMCUtil.hasPermission(context)) {
                MIMCUtil.requestPermission(context)
            }
            val orgId = data[0] as? String
            val showName = data[1] as? String
            val articleType = data[2] as? String
            // A fourth argument that is not a function gives null, so no action runs.
            val action = data[3] as? ()->Unit
            Logger.d("orgId:$orgId showName:$showName articleType:$articleType")
            // Only organizations in the stored institution list qualify; if none matches, the
            // dialog is skipped and the action runs directly.
            val curOrg = UserDataSourceImpl.getAllInstitution()?.firstOrNull { it?.orgId == orgId }
            // Example: articleType "3" with orgId "B" while the current orgId is "A", and B is in
            // the list with a show name, gives the dialog. If the current orgId is already "B",
            // the action runs immediately.
            if(articleType == "3" &&
                context is AppCompatActivity && !orgId.isNullOrEmpty()
                && UserDataSourceImpl.getCurOrgId() != orgId
                && !showName.isNullOrEmpty() && curOrg != null){
                Logger.d("orgId==$orgId showName=$showName")
                val builder = "需要切换到".toSpannableBuilder()
                    .append("【${showName}】".colorText(Color.parseColor("#FFF65C15")))
                    .append("才能查看哦~")
                CommonDialog.Builder(context)
                    .setConfirmText("马上切换")
                    .setTitleText(builder)
                    .setConfirmAction {
                        // On this path the action runs only from the confirm button, after
                        // localChange finishes switching.
                        localChange(context,orgId,action)
                    }.show()
            }else{
                action?.invoke()
            }
            return null
        }
        return null
    }

    // Switches to the given organization, broadcasts the change and then runs the action
    private fun localChange(activity: AppCompatActivity, orgId: String, action: (() -> Unit)?){
        activity.lifecycleScope.launch(Dispatchers.IO) {
            // The organization is looked up again inside the coroutine; if it is no longer found,
            // nothing is saved, posted or run.
            val curOrg = UserDataSourceImpl.getAllInstitution()?.firstOrNull { it?.orgId == orgId }
            if(curOrg != null){
                UserDataSourceImpl.saveCurOrg(curOrg)
                // Later network requests carry the new orgId header.
                NetManner.putHeader("orgId", curOrg.orgId, true)
                // A null orgId is posted as an empty string.
                val event = EventChangeOrg(curOrg.orgId?:"")
                FlowBusLocator.getViewModel(EventBusCore::class.java)?.postEvent(EventChangeOrg::class.java.name, event, 0)
                // The action runs on the main thread, only after the save, header update and event
                // post.
                withContext(Dispatchers.Main) { action?.invoke() }
            }
        }
    }
}
