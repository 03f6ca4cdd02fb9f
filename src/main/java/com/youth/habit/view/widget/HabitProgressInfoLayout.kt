/*
 * Fills an inflated two-team comparison layout from either of two data models. Each
 * setPkProgressInfo overload needs at least two groups. It finds the caller's rank, its own group
 * and an opponent group through the find* helpers, then finds the opponent's rank by its groupId.
 * It hands all four to updateTeamProgress, which writes the bar, rank labels, team names and
 * avatar lists. The id-to-view cache is offered to callers, but updateTeamProgress calls
 * findViewById directly.
 */
package com.youth.habit.view.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.android.common.style.ext.floorToOneDecimal
import com.android.common.ui.image.appendResizeParam
import com.android.common.ui.widget.LikeAvatarViewList
import com.android.common.utils.flowbus.event.PraiseInfo
import com.youth.habit.R
import com.youth.habit.data.model.ClockInDetailsMsgInfo
import com.youth.habit.data.model.Group
import com.youth.habit.data.model.MyHabitListByHabitID
import com.youth.habit.data.model.findGroupRank
import com.youth.habit.data.model.findSelfGroupInfo
import com.youth.habit.data.model.findTargetGroupInfo

class HabitProgressInfoLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {


    /**
     * Filled by findCachedView. Entries stay until clearViewCache, even if the view leaves the
     * hierarchy.
     */
    private val viewCache = mutableMapOf<Int, View>()

    /**
     * 清除视图缓存
     */
    fun clearViewCache() {
        viewCache.clear()
    }

    /**
     * 通过缓存查找视图
     * @param id 视图ID
     * @return 缓存的视图，如果缓存中没有则查找视图并缓存
     */
    fun findCachedView(id: Int): View? {
        var view = viewCache[id]
        // Only hits are stored, so a missing id is searched again on every call.
        if (view == null) {
            view = findViewById(id)
            if (view != null) {
                viewCache[id] = view
            }
        }
        return view
    }

    init {
        // Inflates with this FrameLayout as root, so the layout's children become its children and
        // the findViewById calls below can reach them.
        LayoutInflater.from(context).inflate(R.layout.habit_item_share_two_team_group, this@HabitProgressInfoLayout)
    }

    private fun updateTeamProgress(
        rank: Int,
        targetRank: Int,
        selfInfo: Group?,
        targetInfo: Group?
    ) {
        // 检查数据有效性
        if (selfInfo == null || targetInfo == null) {
            // If either group is missing nothing is written, so the views keep their previous
            // content.
            return
        }

        // 计算完成度百分比
        val selfProgress = ((selfInfo.accrueClockInPercentage ?: selfInfo.completion ?: 0L) /
                100f).floorToOneDecimal() ?: 0f
        // Each side takes accrueClockInPercentage, then completion, then 0, and divides it by 100
        // before floorToOneDecimal, so 2550 enters it as 25.5. A null result becomes 0.
        val targetProgress = ((targetInfo.accrueClockInPercentage ?: targetInfo.completion ?: 0L) /
                100f).floorToOneDecimal() ?: 0f
        // 计算百分比
        val total = selfProgress + targetProgress
        // Each side's share is its progress over the sum: 30 and 10 give 75 and 25. A zero sum
        // gives 50 and 50 instead of dividing by zero.
        val selfPercent = if (total != 0f) (selfProgress / total) * 100f else 50f
        val targetPercent = if (total != 0f) 100f * (targetProgress / total) else 50f
        // 设置进度条数据
        findViewById<HabitTwoTeamProgress_bak>(R.id.habitTwoTeamProgress)
            .setData(
                selfProgress,
                targetProgress,
                selfPercent,
                targetPercent
            )

        // 显示或隐藏排名
        if (selfInfo.completion != 0L) {
            // A null completion is not equal to 0L, so the rank shows then too; only an exact 0
            // hides it.
            findViewById<TextView>(R.id.tvSelfRank).text = "第${rank}名"
            findViewById<TextView>(R.id.tvSelfRank).visibility = View.VISIBLE
        } else {
            findViewById<TextView>(R.id.tvSelfRank).visibility = View.GONE
        }

        if (targetInfo.completion != 0L) {
            findViewById<TextView>(R.id.tvTargetRank).text = "第${targetRank}名"
            findViewById<TextView>(R.id.tvTargetRank).visibility = View.VISIBLE
        } else {
            findViewById<TextView>(R.id.tvTargetRank).visibility = View.GONE
        }

        // 设置团队名称
        findViewById<TextView>(R.id.tvSelfTeamName).text = selfInfo.groupName
        findViewById<TextView>(R.id.tvTargetTeamName).text = targetInfo.groupName

        // 设置用户头像列表
        findViewById<LikeAvatarViewList>(R.id.leftAvatarList)
            .initData(selfInfo.userLogo?.map { PraiseInfo(it.appendResizeParam()) })
        // For both sides, a null userLogo passes null to initData; otherwise each logo gets
        // appendResizeParam before it is wrapped in PraiseInfo.
        findViewById<LikeAvatarViewList>(R.id.rightAvatarList)
            .initData(targetInfo.userLogo?.map { PraiseInfo(it.appendResizeParam()) })
    }



    /**
     * 设置PK进度信息
     * @param info 习惯列表数据
     */
    fun setPkProgressInfo(info: MyHabitListByHabitID) {
        // 检查数据有效性
        if (info.groupList.isNullOrEmpty() || info.groupList.size < 2) {
            // A single group returns here without touching any view.
            return
        }

        // 查找自己的组别排名
        val selfRank = findGroupRank(info.myGroupId, info.groupList)
        val selfInfo = findSelfGroupInfo(selfRank, info.groupList)
        val targetInfo = findTargetGroupInfo(selfRank, info.groupList)
        // The opponent's rank is looked up by its groupId; a null targetInfo passes a null id.
        val targetRank = findGroupRank(targetInfo?.groupId, info.groupList)
        // 设置PK信息
        updateTeamProgress(
            rank = selfRank,
            targetRank = targetRank,
            selfInfo = selfInfo,
            targetInfo = targetInfo
        )


    }

    /**
     * 设置PK进度信息
     * @param info 打卡详情数据
     */
    fun setPkProgressInfo(info: ClockInDetailsMsgInfo) {
        // 检查数据有效性
        if (info.groupInfoList.isNullOrEmpty() || info.groupInfoList.size < 2) {
            return
        }

        // 查找自己的组别排名
        val selfRank = findGroupRank(info.groupId.toLongOrNull(), info.groupInfoList)
        // The string groupId goes through toLongOrNull, so a non-numeric id reaches findGroupRank
        // as null; the rest matches the other overload.
        val selfInfo = findSelfGroupInfo(selfRank, info.groupInfoList)
        val targetInfo = findTargetGroupInfo(selfRank, info.groupInfoList)
        val targetRank = findGroupRank(targetInfo?.groupId, info.groupInfoList)
        // 设置PK信息
        updateTeamProgress(
            rank = selfRank,
            targetRank = targetRank,
            selfInfo = selfInfo,
            targetInfo = targetInfo
        )


    }
}
