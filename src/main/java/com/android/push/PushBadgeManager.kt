/*
 * Keeps an app-icon badge count in MMKV under one key and applies it to the launcher through the
 * XGPush SDK. Increment, decrement and set each work out a new count, pass it to applyBadgeNum,
 * then persist it, so the stored value tracks the last one applied. Reset instead calls the SDK's
 * own reset and stores 0. getBadgeNum is the only reader of that shared count.
 */
package com.android.push

import android.content.Context
import android.os.Build
import com.android.common.dao.MmkvHelper
import com.android.common.utils.log.Logger
import com.tencent.android.tpush.XGPushConfig

object PushBadgeManager {

    /**
     * MMKV key under which the badge count is stored; getBadgeNum and saveBadgeNum both use it.
     */
    const val badgeNumberKey = "BADGE_NUMBER"

    /**
     * 重置角标数量为0
     */
    fun resetBadgeNum(context: Context) {
        // 使用信鸽SDK重置角标
        XGPushConfig.resetBadgeNum(context)
        
        // 更新MMKV存储
        saveBadgeNum(0)
    }
    
    /**
     * 减少角标数量（-1）
     * 如果减1后小于0，则不减少（保持0）
     */
    fun decrementBadgeNum(context: Context) {
        val currentCount = getBadgeNum()
        val newCount = currentCount - 1
        
        // 如果减1后小于0，则不减少（保持原值）
        if (newCount < 0) {
            // Example: a stored count of 0 gives -1, so nothing is applied or stored and the count
            // stays at 0.
            return
        }
        
        // 更新角标和MMKV存储
        applyBadgeNum(context,newCount)
        saveBadgeNum(newCount)
    }

    /**
     * 增加角标数量（+1）
     */
    fun incrementBadgeNum(context: Context) {
        val currentCount = getBadgeNum()
        val newCount = currentCount + 1
        //更新角标
        applyBadgeNum(context,newCount)
        // 更新MMKV存储
        saveBadgeNum(newCount)
    }

    /**
     * 根据手机品牌实现不同的角标设置
     */
    fun applyBadgeNum(context: Context, num: Int) {
        // Matched as exact, case-sensitive strings; any other manufacturer or capitalisation falls
        // through the when with no SDK call, while callers still persist the count.
        val manufacturer = Build.MANUFACTURER
        Logger.info("Build.MANUFACTURER $manufacturer")
        // 使用信鸽SDK设置角标
        when (manufacturer) {
            "vivo" -> {
                XGPushConfig.setVivoBadgeNum(context, num)
            }

            "oppo","OnePlus" -> {
                XGPushConfig.setOPPOBadgeNum(context, num)
            }
        }
    }


    /**
     * 从 MMKV 获取 badgeNumbe 数量
     */
    fun getBadgeNum(): Int {
        val badgeNum = MmkvHelper.getIntOrMinusOne(badgeNumberKey)
        // Any stored value of -1 or below is reported as 0, so callers never see a negative count.
        val setBadge = if (badgeNum <= -1){
            0
        }else{
            badgeNum
        }
        return setBadge
    }

    /**
     * 保存 badgeNumbe 数量到 MMKV
     */
    fun saveBadgeNum(badgeNum: Int) {
        MmkvHelper.putInt(badgeNumberKey, badgeNum)
    }


    /**
     * 设置角标数量（指定数量）
     * @param context 上下文
     * @param num 要设置的角标数量
     */
    fun setBadgeNum(context: Context, num: Int) {
        // 使用信鸽SDK设置角标
        applyBadgeNum(context,num)
        // num is stored with no range check; a negative value is persisted but later read back by
        // getBadgeNum as 0.
        saveBadgeNum(num)
    }
}
