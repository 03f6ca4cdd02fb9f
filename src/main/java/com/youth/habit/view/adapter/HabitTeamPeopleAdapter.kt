/*
 * A two-type list adapter for team members, with both types using one layout. Type 1 items
 * (HabitContestUser) show their join time and a sign-up view. Type 2 items (HabitUserListList)
 * show a rank or a faded dash, plus either a status text or a day count chosen by peopleType.
 * Before each bind, the row at index min(size, 3) - 1 may be handed to viewClickListener, and a
 * true result turns off clickEnabled. Tapping the avatar on either type opens the user info route
 * with that item's orgUserId and orgId.
 */
package com.youth.habit.view.adapter

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.text.style.StyleSpan
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import com.android.common.style.adapter.BaseViewHolder
import com.android.common.style.adapter.MultiItemEntity
import com.android.common.style.adapter.MultiItemQuickAdapter
import com.android.common.style.ext.setDebouncedClickListener
import com.android.common.ui.font.FontCache
import com.android.common.ui.font.YzCustomTypefaceSpan
import com.android.common.ui.image.loadImage
import com.android.common.utils.colorText
import com.android.common.utils.newSpannedText
import com.android.common.utils.toSpannableBuilder
import com.android.common.utils.date.formatRelativeTimeMillis
import com.hjq.shape.view.ShapeImageView
import com.youth.habit.R
import com.youth.habit.data.model.HabitContestUser
import com.youth.habit.data.model.HabitUserListList
import com.youth.routercore.Router
import kotlin.math.min

/**
 * peopleType defaults to -1; with -1 or null, neither branch of the peopleType switch in
 * showOutType runs, so the card and day views are left as they were.
 */
class HabitTeamPeopleAdapter(private val peopleType: Int? = -1, val context: Context?) :
    MultiItemQuickAdapter<MultiItemEntity>(null) {

    /**
     * 绑定到前三项中最后一项时回调，返回 true 后不再回调
     */
    var viewClickListener: ((View) -> Boolean)? = null

    /**
     * Once set to false by the listener result, it stays false until a caller sets it back.
     */
    var clickEnabled = true

    // 自定义字体，为空时天数使用粗体
    private var customTypeface: Typeface? = FontCache.loadTypeface(context)

    // 条目类型：1 转入的人，2 查看打卡
    init {
        // Both types share one layout, so each bind function sets the visibility of the logo, time
        // and day views itself.
        putLayoutId(1, R.layout.habit_item_team_people)
        putLayoutId(2, R.layout.habit_item_team_people)
    }

    /**
     * 通用点击以及绑定事件
     */
    override fun convert(holder: BaseViewHolder?, item: MultiItemEntity?, position: Int) {
        if (clickEnabled) {
            val itemType = item?.itemType
            if (itemType == 1 || itemType == 2) {
                // For 5 items only position 2 qualifies, and for 2 items only position 1. For an
                // empty list the target is -1, which no position matches.
                val actionView =
                    if (position == min(
                            data.size,
                            3
                        ) - 1) holder?.itemView else null
                // A null holder also gives null here, so the listener is skipped.
                if (actionView != null) {
                    // 只有显示时候才需要判断
                    clickEnabled = !(viewClickListener?.invoke(actionView) ?: false)
                }
            }
        }
        // Item types other than 1 and 2, or a null item, bind nothing.
        when (item?.itemType) {
            1 -> {
                showInType(holder, item, position, 1)
            }

            2 -> {
                showOutType(holder, item, position, 2)
            }
        }
    }

    /**
     * The text is cleared so that only the left drawable shows, and the padding of 4 is in pixels.
     */
    fun showRankDrawable(drawableRes: Int, mTextView: TextView) {
        val drawable = ResourcesCompat.getDrawable(
            mTextView.resources,
            drawableRes,
            null
        )
        mTextView.text = ""
        mTextView.setCompoundDrawablesWithIntrinsicBounds(
            drawable, null, null, null
        )
        mTextView.compoundDrawablePadding = 4
    }

    /**
     * 设置带符号的文本
     */
    fun setSignedText(valueTv: TextView, text: String = "-") {
        // This removes any rank drawable that showRankDrawable left earlier on the same view.
        valueTv.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
        // Text starting with "-" uses the same colour as the else branch but with alpha 0x80,
        // about half opacity. The default "-" and negative ranks such as "-5" take this path.
        if (text.startsWith("-")) {
            valueTv.text = "$text".colorText(
                Color.parseColor("#8017191D")
            ).toSpannableBuilder()
        } else {
            valueTv.text = "$text".colorText(
                Color.parseColor("#ff17191d")
            ).toSpannableBuilder()
        }
    }

    /**
     * 显示排名
     */
    private fun showRank(
        rank: Int,
        mTextView: TextView
    ) {
        // Ranks 1 to 3 show drawables. Any other value shows as text, so 4 shows "4" in full
        // colour and 0 shows "0".
        when (rank) {
            1 -> {
                showRankDrawable(R.drawable.habit_item_team_people_logo, mTextView)
            }

            2 -> {
                showRankDrawable(R.drawable.habit_item_team_people_logo_no2, mTextView)
            }

            3 -> {
                showRankDrawable(R.drawable.habit_item_team_people_logo_no3, mTextView)
            }

            else -> {
                setSignedText(mTextView,"$rank")
            }
        }
    }

    /**
     * 绑定 转入的人 或者 拉入项目的人
     */
    private fun showInType(holder: BaseViewHolder?, item: MultiItemEntity?, position: Int, type: Int) {
        // Items that are not HabitContestUser, and null holders, are ignored.
        if (item is HabitContestUser&&holder!=null) {
            holder.itemView?.apply {
                findViewById<TextView>(R.id.iv_item_team_people_logo).visibility = View.GONE
                findViewById<LinearLayout>(R.id.ll_item_team_people_time).visibility = View.VISIBLE
                findViewById<LinearLayout>(R.id.ll_item_team_people_day).visibility = View.GONE

                findViewById<TextView>(R.id.tv_item_team_people_time).run {
                    // A joinStartTime that is not a number becomes null before formatting.
                    text = item.joinStartTime?.toLongOrNull().formatRelativeTimeMillis()
                }
                findViewById<ShapeImageView>(R.id.sbt_item_team_people_icon).apply {
                    loadImage(
                        imageUrl = item.userLogo,
                        defaultImg = R.drawable.ic_default_team_logo,
                    )
                }
                findViewById<TextView>(R.id.tv_item_team_people_name).run {
                    text = item.userName
                }

                // A null isLeader counts as not leader.
                findViewById<ImageView>(R.id.iv_item_team_people_isCaptain).visibility =
                    if (item.isLeader == true) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }

                findViewById<TextView>(R.id.tv_item_team_people_signUp).visibility = View.VISIBLE

                //点击事件
                val icon = findViewById<ShapeImageView>(R.id.sbt_item_team_people_icon)

                // The click handler captures this item, so it must be set again on every bind.
                icon.setDebouncedClickListener {
                    with(Router) {
                        path("page/user/UserInfo")
                            .params("userId" to item.orgUserId)
                            .params("orgId" to item.orgId)
                            .launch()
                    }
                }
            }

        }
    }

    /**
     * 绑定 查看打卡的INFO
     */
    private fun showOutType(
        holder: BaseViewHolder?,
        item: MultiItemEntity?,
        position: Int,
        type: Int
    ) {
        // Items that are not HabitUserListList, and null holders, are ignored.
        if (item is HabitUserListList&&holder!=null) {
            holder.itemView?.apply {
                findViewById<TextView>(R.id.iv_item_team_people_logo).visibility =
                    View.VISIBLE
                val icon = findViewById<ShapeImageView>(R.id.sbt_item_team_people_icon)
                icon.apply {
                    loadImage(
                        imageUrl = item.userLogo,
                        defaultImg = R.drawable.ic_default_team_logo,
                    )
                }
                findViewById<TextView>(R.id.tv_item_team_people_name).run {
                    text = item.userName
                }
                icon.setDebouncedClickListener {
                    with(Router) {
                        path("page/user/UserInfo")
                            .params("userId" to item.orgUserId)
                            .params("orgId" to item.orgId)
                            .launch()
                    }
                }
                if (item.isLeader){
                    findViewById<ImageView>(R.id.iv_item_team_people_isCaptain).visibility=View.VISIBLE
                }else{
                    findViewById<ImageView>(R.id.iv_item_team_people_isCaptain).visibility=View.GONE
                }
                //显示的内容
                when (peopleType) {
                    /**
                     * 打卡截止时间到达后（类似完成打卡、挑战失败、挑战成功）
                     */
                    0 -> {
                        // For peopleType 0, the status text is shown and the day-count row is
                        // hidden.
                        findViewById<TextView>(R.id.tv_item_team_people_card).visibility =
                            View.VISIBLE
                        findViewById<LinearLayout>(R.id.ll_item_team_people_day).visibility =
                            View.GONE
                        findViewById<TextView>(R.id.tv_item_team_people_card).run {
                            // For status 0, the text depends only on isClockInToday. A member who
                            // has clocked in shows a rank, and one who has not shows a faded "-".
                            if (item.status == 0) {
                                if (item.isClockInToday){
                                    text = "已打卡"
                                    setTextColor(Color.parseColor("#17191D"))
                                    // this@apply is needed because inside run the receiver is the
                                    // card TextView, whose own findViewById would search only
                                    // itself and not the row.
                                    showRank(item.rank,
                                        this@apply.findViewById<TextView>(
                                            R.id.iv_item_team_people_logo
                                        )
                                    )
                                }else{
                                    // With no text argument, the logo view gets the default faded
                                    // "-".
                                    setSignedText(
                                        this@apply.findViewById<TextView>(
                                            R.id.iv_item_team_people_logo
                                        )
                                    )
                                    text = "未打卡"
                                    setTextColor(Color.parseColor("#8017191d"))
                                }

                            } else {
                                // For a status other than 0, 1 or 2, the card text and colour are
                                // not set in this bind.
                                when (item.status) {
                                    1 -> {
                                        setTextColor(Color.parseColor("#17191D"))
                                        text = "挑战成功"
                                    }

                                    2 -> {
                                        setTextColor(Color.parseColor("#17191D"))
                                        text = "挑战失败"
                                    }
                                }
                                // For status 1 or 2, the rank still shows only if the member
                                // clocked in today.
                                if (item.isClockInToday){
                                    showRank(item.rank,
                                        this@apply.findViewById<TextView>(
                                            R.id.iv_item_team_people_logo
                                        ))
                                }else{
                                    setSignedText(
                                        this@apply.findViewById<TextView>(
                                            R.id.iv_item_team_people_logo
                                        )
                                    )
                                }

                            }
                        }
                    }

                    /**
                     * 未截止
                     */
                    1 -> {
                        // For peopleType 1, the status text is hidden and the day count is shown.
                        findViewById<TextView>(R.id.tv_item_team_people_card).visibility=View.GONE
                        findViewById<LinearLayout>(R.id.ll_item_team_people_day).visibility=View.VISIBLE
                        findViewById<TextView>(R.id.tv_item_team_people_day).run {
                            // The day count uses the cached custom typeface when one loaded, and
                            // plain bold otherwise.
                            text = item.clockInDay.toString().newSpannedText(
                                customTypeface?.let { tf ->
                                    YzCustomTypefaceSpan("", tf)
                                } ?: StyleSpan(Typeface.BOLD)
                            ).toSpannableBuilder()
                        }
                        // A member with 0 days shows a faded "-" even if rank holds a value such
                        // as 2.
                        if (item.clockInDay == 0) {
                            setSignedText(
                                findViewById<TextView>(
                                    R.id.iv_item_team_people_logo
                                )
                            )
                        }else{
                            showRank(item.rank,
                                findViewById<TextView>(
                                    R.id.iv_item_team_people_logo
                                ))
                        }
                    }
                }
            }
        }
    }
}
