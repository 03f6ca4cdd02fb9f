/*
 * Gates dialogs so that one shows at a time. checkCanShowDialog answers each request through its
 * callback, and closeDialog frees the slot. A granted type goes into mRunningList and sets
 * mCurMaxHasShow, while a refused one waits in mReadyList and is told false at once. On close, the
 * oldest waiting callback is called again with true. A caller must therefore handle false and then
 * true, and must call closeDialog for every grant or the queue stalls.
 */
package com.android.dialog

import com.android.common.utils.GsonUtils
import com.android.common.utils.log.Logger
import com.android.dialog.api.DialogManager
import com.android.dialog.api.DialogType
import com.youth.router.annotation.RouterServiceImpl

/**
 *
 *  弹框管理
 */
@RouterServiceImpl
class DialogManagerImpl : DialogManager {
    //准备队列，不包含优先级最高的
    private var mReadyList = mutableListOf<Pair<DialogType, (show: Boolean) -> Unit>>()

    /**
     * 正在执行的队列 一次性只有一个
     */
    private var mRunningList = mutableListOf<DialogType>()

    //当前最优先执行的等级
    private var mCurMaxPriority = -1

    //当前最优够是否已经显示过
    private var mCurMaxHasShow = false


    /**
     * 退出运行
     */
    private fun exitRun(type: DialogType) {
        Logger.log(
            "DialogManagerImpl--------mRunningList->${GsonUtils.toJson(mRunningList)}--mReadyList->${
                GsonUtils.toJson(
                    mReadyList
                )
            }"
        )
        // Closing a type that is not running leaves the shown flag as it is, but it still hands
        // the slot to the next waiter when nothing runs.
        if (mRunningList.contains(type)) {
            mRunningList.remove(type)
            mCurMaxHasShow = false
        }
        if (mRunningList.isNotEmpty()) {
            mCurMaxPriority = getDialogTypePriority(mRunningList[0])
        }

        //执行后面的的事件
        if (mReadyList.isNotEmpty() && mRunningList.isEmpty()) {
            // The oldest waiting callback is told true, and its type now runs.
            val (nextType, next) = mReadyList.removeAt(0)
            mCurMaxPriority = getDialogTypePriority(nextType)
            mRunningList.add(nextType)
            next.invoke(true)
            mCurMaxHasShow = true
        }
    }

    /**
     * 判断是否可以执行
     */
    private fun readyRun(type: DialogType, callback: ((canShow: Boolean) -> Unit)) {
        if (mRunningList.isEmpty()) {
            //没有在运行的事件
            mCurMaxPriority = getDialogTypePriority(type)
            mRunningList.add(type)
            callback.invoke(true)
            mCurMaxHasShow = true
            return
        }

        //如果符合要求 准许执行
        val dialogTypePriority = getDialogTypePriority(type)
        // Equal or higher priority is not enough while the running dialog is marked shown: UPDATE
        // (99) arriving over a shown LIKE (10) is still queued.
        if (dialogTypePriority >= mCurMaxPriority && !mCurMaxHasShow) {
            mCurMaxPriority = dialogTypePriority
            //进入运行队列
            mRunningList.add(type)
            //准许弹框，并进入执行队列
            callback.invoke(true)
            mCurMaxHasShow = true
        } else {
            //进入准备队列
            mReadyList.add(type to callback)
            // This same callback is stored and may later be called with true from exitRun.
            callback.invoke(false)
        }
    }

    /**
     *  根据权重获取优先级
     */
    private fun getDialogTypePriority(type: DialogType): Int {
        return when (type) {
            DialogType.UPDATE -> DialogConstants.UPDATE_PRIORITY
            DialogType.GUIDE -> DialogConstants.GUIDE_PRIORITY
            DialogType.LIKE -> DialogConstants.LIKE_PRIORITY
            DialogType.ADV -> DialogConstants.ADV_PRIORITY
            else -> DialogConstants.DEFAULT_PRIORITY
        }
    }

    override fun checkCanShowDialog(type: DialogType, result: (show: Boolean) -> Unit) {
        readyRun(type, result)
    }

    override fun closeDialog(type: DialogType) {
        exitRun(type)
    }
}
