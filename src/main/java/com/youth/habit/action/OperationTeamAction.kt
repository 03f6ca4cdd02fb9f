/*
 * Lets a view create or join a contest group from the current groupInfo. Each action shows a
 * progress dialog, posts a form map to the server, and hides the dialog when the reply arrives or
 * when catchCode fires. It then calls a success hook or toasts the server message. The hooks are
 * empty defaults that implementers can override.
 */
package com.youth.habit.action

import android.view.View
import com.android.common.style.action.DialogAction
import com.android.net.NetManner
import com.android.net.scope.launchView
import com.youth.habit.data.model.CreateOperation
import com.youth.habit.data.model.HabitContestGroupInfo
import com.youth.habit.data.model.JoinIn

/**
 * 群组操作（加入/创建）
 */
interface OperationTeamAction : DialogAction, ContestGroupAction {
    fun View.createTeam() {
        // Nothing happens, not even the dialog, when no group info is set.
        val info = groupInfo ?: return
        val viewContext = context

        viewContext?.let { context ->
            context.showDialog("正在创建", true)
        }
        launchView {
            val body = HashMap<String, String>().apply {
                put("habitId", info.habitId!!)
                // A null groupId is left out of the body rather than sent empty.
                info.groupId?.let { put("groupId", it) }
                put("groupName", info.groupName!!)
                put("groupPortrait", info.groupPortrait.orEmpty())
            }
            val result = with(NetManner) {
                postFromNetBase<CreateOperation>("/app/habitContest/groupOperation", map = body)
            }.await()
            val data: CreateOperation? = result.data
            viewContext?.let { context ->
                hideDialog(context)
            }
            // A reply without data counts as failure and shows the server's message.
            if (data != null) {
                // Stores the returned id in the shared info before the hook runs, so a later
                // joinTeam on the same info has a groupId.
                info.groupId = data.groupId
                createTeamSuccess(info)
            } else {
                toast(result.message)
            }
        }.catchCode { _, _ ->
            viewContext?.let { context ->
                hideDialog(context)
            }
        }
    }

    fun createTeamSuccess(info: HabitContestGroupInfo) {

    }

    fun View.joinTeam() {
        val info = groupInfo ?: return
        val viewContext = context
        viewContext?.let { context ->
            context.showDialog("正在加入", true)
        }
        launchView {
            val body = HashMap<String, String>().apply {
                put("habitId", info.habitId!!)
                put("groupId", info.groupId!!)
            }
            val result = with(NetManner) {
                postFromNetBase<JoinIn>("/app/habitContest/joinInGroup", map = body)
            }.await()
            val data: JoinIn? = result.data
            viewContext?.let { context ->
                hideDialog(context)
            }
            // Success needs the result flag to be true; null data or false shows the message.
            if (data?.result == true) {
                joinTeamSuccess(info)
            } else {
                toast(result.message)
            }
        }.catchCode { _, _ ->
            viewContext?.let { context ->
                hideDialog(context)
            }
        }
    }

    fun joinTeamSuccess(info: HabitContestGroupInfo) {

    }
}
