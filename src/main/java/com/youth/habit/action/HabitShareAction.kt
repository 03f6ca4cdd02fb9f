/*
 * Provides default sharing for the current contest group. shareAction looks up the share service
 * through the router, configures it with the platforms from getShareTypes and the params from
 * buildShareParams, and then starts the share. buildShareUrl builds the invite link from the
 * signed-in user, the current organisation, the habit id and the group id. Nothing happens when
 * groupInfo is null or no share service is found.
 */
package com.youth.habit.action

import android.content.Context
import com.android.api.IShareAction
import com.android.api.ShareConfig
import com.android.common.constant.habitDetailUrl
import com.android.common.style.action.ToastAction
import com.android.common.utils.GsonUtils
import com.android.common.utils.log.Logger
import com.youth.habit.data.model.HabitContestGroupInfo
import com.youth.routercore.Router
import com.youth.user.api.UserDataSourceImpl

/**
 * 说明：分享活动页面
 */
interface HabitShareAction : ToastAction,ContestGroupAction{

    /**
     * 设置分享面板中选中的自定义操作类型
     */
    fun setCustomAction(customAction: String?)

    /**
     * 通过分享组件分享当前小组内容
     */
    fun shareAction(context : Context){
        groupInfo?.let { groupInfo->
            val shareAction = Router.router_Service_LAMBDA("", IShareAction::class.java) as? IShareAction
            shareAction?.addPlatform(context){ val shareConfig: ShareConfig = this
                shareConfig.addPlatforms(*getShareTypes())
                Logger.log("HabitShareAction->>>${GsonUtils.toJson(groupInfo)} getShareContent->>>${buildShareParams(groupInfo)}")
                shareConfig.setExtraParams(buildShareParams(groupInfo))
                shareConfig.setListener(
                    shareListener = { platform, message, status ->
                        if (status == -1) {
                            toast(message)
                        } else {
                            toast(message)
                        }
                    },
                    resultListener = {
                        setCustomAction(it["type"] as String?)
                    },
                    messageListener = {
                        toast(it)
                    },
                    completeListener = {}
                )
            }?.share()

        }
    }

    /**
     * 构建分享参数
     */
    private fun buildShareParams(groupInfo: HabitContestGroupInfo): HashMap<String,Any?>{
        return HashMap<String,Any?>().apply {
            //分享链接
            val shareUrl = buildShareUrl(groupInfo.habitId,groupInfo.groupId)
            put("url", shareUrl)
            put("title", "${UserDataSourceImpl.getUserInfo()?.userName}邀请你加入${groupInfo.groupName},一起为荣耀而战！")
            put("thumb", groupInfo.groupPortrait)
            put("description", "${UserDataSourceImpl.getUserInfo()?.userName}的动态")
        }
    }
    /**
     * 制定分享的类型
     */
    fun getShareTypes(): Array<Pair<String, Any>> {
        // Four entries, each a ("type", name) pair, in the order poster, wechat, moment, work.
        // shareAction spreads them into ShareConfig.addPlatforms.
        val shareList = mutableListOf<Pair<String, Any>>()
        shareList.add(Pair("type","poster"))
        shareList.add(Pair("type","wechat"))
        shareList.add(Pair("type","moment"))
        shareList.add(Pair("type","work"))

        return shareList.toTypedArray()
    }

    private fun buildShareUrl(habitId: String?,groupId : String?): String {
        // The first present parameter opens the query with "?" and the rest follow with "&". For
        // example, orgUserId 7, orgId 3, habitId h1 and groupId g1 give
        // base?orgUserId=7&orgId=3&habitId=h1&groupId=g1.
        var targetUrl =  habitDetailUrl
        val orgUserId = UserDataSourceImpl.getUserId()
        val orgId = UserDataSourceImpl.getCurOrgId()
        if (orgUserId != null) {
            targetUrl += "?orgUserId=${orgUserId}"
        }
        if (orgId != null) {
            // Each later parameter checks for '?' so the query still opens correctly when earlier
            // values are null. For example, with only groupId g1 present the result is
            // base?groupId=g1.
            targetUrl += "${if ('?' in targetUrl) "&" else "?"}orgId=${orgId}"
        }
        if (habitId!= null) {
            targetUrl += "${if ('?' in targetUrl) "&" else "?"}habitId=${habitId}"
        }
        if (groupId!= null) {
            targetUrl += "${if ('?' in targetUrl) "&" else "?"}groupId=${groupId}"
        }

        return targetUrl
    }
}
