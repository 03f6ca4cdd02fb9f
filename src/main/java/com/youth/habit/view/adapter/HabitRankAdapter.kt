/*
 * Binds a team ranking list that has three row kinds: group rows in a daily view (type 0), group
 * rows in a cumulative view (type 1), and member rows (type 2). convert sends GroupInfo entities
 * to bindRankItem and UserClockInInfo entities to bindUserItem. habitType decides whether counts
 * show a total and whether the progress bar shows, and signType can hide the captain badge. A
 * group row click goes to onGroupClickListener, while a tap on a member's avatar opens the user
 * info page through Router. Views are written on every bind because holders are reused across
 * rows.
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
import androidx.constraintlayout.widget.ConstraintLayout
import com.android.common.style.adapter.BaseViewHolder
import com.android.common.style.adapter.MultiItemEntity
import com.android.common.style.adapter.MultiItemQuickAdapter
import com.android.common.style.ext.setDebouncedClickListener
import com.android.common.style.ext.floorToTwoDecimals
import com.android.common.ui.font.FontCache
import com.android.common.ui.font.YzCustomTypefaceSpan
import com.android.common.ui.image.appendResizeParam
import com.android.common.ui.image.loadImage
import com.android.common.ui.image.loadRoundedSimple
import com.android.common.ui.image.loadImage
import com.android.common.ui.image.loadRoundedSimple
import com.android.common.ui.widget.RadiusProgressView
import com.android.common.ui.widget.ShadowLayout
import com.android.common.utils.applyAbsoluteSize
import com.android.common.utils.colorText
import com.android.common.utils.newSpannedText
import com.android.common.utils.setColorInPlace
import com.android.common.utils.setSpanInPlace
import com.android.common.utils.toSpannableBuilder
import com.hjq.shape.view.ShapeImageView
import com.youth.habit.R
import com.youth.habit.data.model.GroupInfo
import com.youth.habit.data.model.UserClockInInfo
import com.youth.routercore.Router

/**
 * context is passed to FontCache.loadTypeface and may be null. A habitType of 0L adds a "/total"
 * to counts and shows the progress bar; null or any other value shows only the unit. signType is
 * compared only against "sign_type_single_group".
 */
class HabitRankAdapter(
    val context: Context? = null,
    val signType: String?,
    val habitType: Long?
) : MultiItemQuickAdapter<MultiItemEntity>(null) {

    /**
     * Loaded once per adapter and may be null, in which case bindUserItem falls back to a bold
     * StyleSpan for the day count.
     */
    private var typeface: Typeface? = FontCache.loadTypeface(context)

    var expanded = false


    /**
     * Types 0 and 1 inflate the same layout and differ only in what bindRankItem writes into it;
     * type 2 uses the member layout.
     */
    init {
        putLayoutId(0, R.layout.habit_item_team_rank)
        putLayoutId(1, R.layout.habit_item_team_rank)
        putLayoutId(2, R.layout.habit_item_team_people)
    }

    override fun convert(
        holder: BaseViewHolder?,
        item: MultiItemEntity?,
        position: Int
    ) {
        // A null item or any other itemType binds nothing, so such a row keeps whatever a previous
        // bind left in it.
        when (item?.itemType) {
            0 -> bindRankItem(holder, item, position, 0)
            1 -> bindRankItem(holder, item, position, 1)
            2 -> bindUserItem(holder, item, position)
        }
    }

    // type 0 shows today's clock-in ranking, type 1 the cumulative one
    fun bindRankItem(holder: BaseViewHolder?, item: MultiItemEntity?, position: Int, type: Int) {
        // Does nothing unless the entity really is a GroupInfo and the holder is present, so a
        // GroupInfo tagged with type 2 would not bind here either.
        if (item is GroupInfo && holder != null) {
            holder.itemView?.run {
                // Made visible on every bind, because below it gets either a dash or the rank icon
                // from TeamRankHelper.
                findViewById<TextView>(R.id.iv_item_rank_logo).visibility = View.VISIBLE
                findViewById<ShapeImageView>(R.id.sbt_item_rank_icon).loadRoundedSimple(
                    item.groupPortrait.appendResizeParam(2),
                    placeholder = R.drawable.ic_default_team_logo,
                )
                findViewById<TextView>(R.id.tv_item_team_rank_captor).text = item.leaderName
                findViewById<TextView>(R.id.tv_item_rank_team_name).text = item.groupName
                // isInFiveMore shows the "mine" background and shadow. Both branches set
                // visibility so a recycled row does not keep the previous group's state.
                if (item.isInFiveMore) {
                    findViewById<ConstraintLayout>(R.id.cl_item_rank_mine_bg).visibility =
                        View.VISIBLE
                    findViewById<ShadowLayout>(R.id.iv_item_rank_root).visibility = View.VISIBLE
                } else {
                    findViewById<ConstraintLayout>(R.id.cl_item_rank_mine_bg).visibility =
                        View.GONE
                    findViewById<ShadowLayout>(R.id.iv_item_rank_root).visibility = View.GONE
                }
                // Only habitType 0L shows the bar here. In type 0 the completion-rate check below
                // writes this visibility again.
                findViewById<RadiusProgressView>(R.id.rg_item_team_people_percent).visibility =
                    if (habitType == 0L) View.VISIBLE else View.GONE
                when (type) {
                    0 -> {
                        // A group with exactly zero clock-ins today gets no rank. Its compound
                        // drawables are cleared and a grey dash is shown instead. A null count
                        // goes to the rank-icon branch.
                        if (item.clockInNumberToday != null && item.clockInNumberToday == 0L) {
                            findViewById<TextView>(R.id.iv_item_rank_logo).setCompoundDrawablesWithIntrinsicBounds(
                                null,
                                null,
                                null,
                                null
                            )
                            findViewById<TextView>(R.id.iv_item_rank_logo).setText(
                                "-".colorText(Color.parseColor("#8017191D")).toSpannableBuilder()
                            )
                        } else {
                            TeamRankHelper.setRankIcon(
                                item.rank,
                                findViewById<TextView>(R.id.iv_item_rank_logo)
                            )
                        }
                        // Example: with habitType 0L, 5 clock-ins and joinNumber 12, the text
                        // reads "打卡 5/12人"; otherwise it reads "打卡 5人". A null count prints as
                        // "null" through the string template.
                        val people = if (habitType == null || habitType != 0L) {
                            "人"
                        } else "/" + "${item.joinNumber}人"
                        // Only the count is styled: it is resized to 12, coloured orange and made
                        // bold, while the prefix and unit keep the view's style.
                        findViewById<TextView>(R.id.tv_item_team_people_card).setText(
                            "打卡 ".toSpannableBuilder()
                                .append(
                                    "${item.clockInNumberToday}".applyAbsoluteSize(12).setColorInPlace(Color.parseColor("#F86D1D")).setSpanInPlace(
                                        StyleSpan(Typeface.BOLD)
                                    )
                                )
                                .append(
                                    people
                                )
                        )
                        // The stored percentage is divided by 100 and then floored to two
                        // decimals, so 10000 gives 100f and 8756 gives 87.56; a null result
                        // becomes 0.
                        val rate = (item.dayClockInPercentage / 100f).floorToTwoDecimals() ?: 0F
                        val totalRate = (item.accrueClockInPercentage / 100f).floorToTwoDecimals()
                        // Only an exact 100 counts as complete. It hides the count and bar, shows
                        // the success image and overwrites the logo text with a dash after the
                        // rank icon was set.
                        if (rate == 100f) {
                            findViewById<TextView>(R.id.tv_item_team_people_card).visibility =
                                View.GONE
                            findViewById<RadiusProgressView>(R.id.rg_item_team_people_percent).visibility =
                                View.GONE
                            findViewById<ImageView>(R.id.iv_team_today_rank_success).visibility =
                                View.VISIBLE
                            findViewById<TextView>(R.id.iv_item_rank_logo).setText(
                                "-".colorText(Color.parseColor("#8017191D")).toSpannableBuilder()
                            )
                        } else {
                            findViewById<TextView>(R.id.tv_item_team_people_card).visibility =
                                View.VISIBLE
                            findViewById<RadiusProgressView>(R.id.rg_item_team_people_percent).visibility =
                                View.VISIBLE
                            findViewById<ImageView>(R.id.iv_team_today_rank_success).visibility =
                                View.GONE
                        }
                        // The progress is set even when the bar was just hidden, so it is already
                        // correct when a recycled row shows the bar again.
                        findViewById<RadiusProgressView>(R.id.rg_item_team_people_percent).setProgressWithText(
                            rate,
                            "完成率 "
                        )
                    }

                    1 -> {
                        // Same rule as the daily view, keyed on accumulated clock-in days: exactly
                        // zero shows a dash, and null shows the rank icon.
                        if (item.accrueClockInDay != null && item.accrueClockInDay == 0L) {
                            findViewById<TextView>(R.id.iv_item_rank_logo).setCompoundDrawablesWithIntrinsicBounds(
                                null,
                                null,
                                null,
                                null
                            )
                            findViewById<TextView>(R.id.iv_item_rank_logo).setText(
                                "-".colorText(Color.parseColor("#8017191D")).toSpannableBuilder()
                            )
                        } else {
                            TeamRankHelper.setRankIcon(
                                item.rank,
                                findViewById<TextView>(R.id.iv_item_rank_logo)
                            )
                        }
                        // Example: with habitType 0L, 20 accumulated days and accrueClockInAllDay
                        // 30, the card reads "累计打卡 20/30天"; otherwise it reads "累计打卡 20天".
                        val totalTime =
                            if (habitType == null || habitType != 0L) {
                                "天"
                            } else {
                                "/" + "${item.accrueClockInAllDay}天"
                            }
                        findViewById<TextView>(R.id.tv_item_team_people_card).setText(
                            "累计打卡 ".toSpannableBuilder()
                                .append(
                                    "${item.accrueClockInDay}".applyAbsoluteSize(12)
                                        .setColorInPlace(Color.parseColor("#F86D1D"))
                                        .setSpanInPlace(
                                            StyleSpan(Typeface.BOLD)
                                        )

                                ).append(
                                    totalTime
                                )
                        )
                        // Uses the same scaling as the daily rate, so 6666 gives 66.66. There is
                        // no 100% special case in this view.
                        findViewById<RadiusProgressView>(R.id.rg_item_team_people_percent).setProgressWithText(
                            (item.accrueClockInPercentage / 100f).floorToTwoDecimals() ?: 0F,
                            "累计完成率 "
                        )
                    }
                }
                // The listener is set on the whole row and debounced. It reads
                // onGroupClickListener at click time, so a listener set after binding still works,
                // and a null listener makes the click do nothing.
                setDebouncedClickListener {
                    onGroupClickListener?.invoke(item)
                }
            }
        }
    }

    /**
     * Binds a member row: a rank icon or a dash, the avatar with a link to the profile, the name,
     * the captain badge and the day count. It returns without binding unless the entity is a
     * UserClockInInfo.
     */
    fun bindUserItem(holder: BaseViewHolder?, item: MultiItemEntity?, position: Int) {
        if (item is UserClockInInfo && holder != null) {
            holder.itemView?.run {
                findViewById<TextView>(R.id.iv_item_team_people_logo).visibility =
                    View.VISIBLE
                findViewById<LinearLayout>(R.id.ll_item_team_people_day).visibility =
                    View.VISIBLE
                // A member with zero clock-in days is shown unranked, with cleared drawables and a
                // grey dash, just like a zero group row.
                if (item.clockInDay == 0) {
                    findViewById<TextView>(R.id.iv_item_team_people_logo).setCompoundDrawablesWithIntrinsicBounds(
                        null,
                        null,
                        null,
                        null
                    )
                    findViewById<TextView>(R.id.iv_item_team_people_logo).setText(
                        "-".colorText(Color.parseColor("#8017191D")).toSpannableBuilder()
                    )
                } else {
                    TeamRankHelper.setRankIcon(
                        item.rank,
                        findViewById<TextView>(R.id.iv_item_team_people_logo)
                    )
                }
                // apply returns the image view, so the debounced click and the image load act on
                // the same view. The click opens page/user/UserInfo with the member's orgUserId
                // and orgId.
                findViewById<ShapeImageView>(R.id.sbt_item_team_people_icon)
                    .apply {
                        setDebouncedClickListener {
                            with(Router) {
                                path("page/user/UserInfo")
                                    .params("userId" to item.orgUserId)
                                    .params("orgId" to item.orgId)
                                    .launch()
                            }
                        }
                    }
                    .loadImage(
                        item.userLogo.appendResizeParam(2),
                        defaultImg = R.drawable.ic_default_team_logo
                    )

                findViewById<TextView>(R.id.tv_item_team_people_name).text = item.userName
                // The badge shows for a leader unless signType equals "sign_type_single_group"; a
                // null signType does not match, so leaders still get the badge.
                if (item.isLeader && signType != "sign_type_single_group") {
                    findViewById<ImageView>(R.id.iv_item_team_people_isCaptain).visibility =
                        View.VISIBLE
                } else {
                    findViewById<ImageView>(R.id.iv_item_team_people_isCaptain).visibility =
                        View.GONE
                }
                // The day count uses the cached font through YzCustomTypefaceSpan when it loaded;
                // otherwise it is plain bold.
                findViewById<TextView>(R.id.tv_item_team_people_day).setText(
                    "${item.clockInDay}".newSpannedText(
                        typeface?.let { YzCustomTypefaceSpan("", it) } ?: StyleSpan(Typeface.BOLD),
                    ).toSpannableBuilder()
                )
            }
        }
    }

    /**
     * Supplied by the owner of the adapter to handle group row taps. It receives the bound
     * GroupInfo.
     */
    var onGroupClickListener: ((GroupInfo) -> Unit)? = null
}
