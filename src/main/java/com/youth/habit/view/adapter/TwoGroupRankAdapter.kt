/*
 * Draws one side of a two-group ranking list with title, member, empty and more rows for item
 * types 0 to 3. TitleRankItem, EmptyRankItem and MoreRankItem supply types 0, 2 and 3, and type-1
 * items are cast to UserInfo. isLeft, set at construction, picks the color set, drawables and
 * divider gradient for every row kind. isToday decides whether member rows show today's clock-in
 * state or a day count. onMoreClick is the only outgoing event.
 */
package com.youth.habit.view.adapter

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.android.common.style.adapter.BaseViewHolder
import com.android.common.style.adapter.MultiItemEntity
import com.android.common.style.adapter.MultiItemQuickAdapter
import com.android.common.ui.image.loadImage
import com.youth.habit.R
import com.youth.habit.data.model.UserInfo

/**
 * 自定义RV adapter
 */
open class TwoGroupRankAdapter(private var isLeft: Boolean, private var isToday: Boolean) :
    MultiItemQuickAdapter<MultiItemEntity>(null) {

    /**
     * Called with the more row's groupId, or with an empty string when the item or its id is null;
     * it is read at tap time.
     */
    var onMoreClick: ((groupId: String) -> Unit)? = null

    /**
     * Item type to layout: 0 is title, 1 is member, 2 is empty and 3 is more. These numbers must
     * match getItemType of the row classes.
     */
    init {
        putLayoutId(
            0,
            R.layout.habit_item_two_group_rank_title
        )
        putLayoutId(
            1,
            R.layout.habit_item_two_group_rank
        )
        putLayoutId(
            2,
            R.layout.habit_item_two_group_rank_empty
        )
        putLayoutId(
            3,
            R.layout.habit_item_two_group_rank_more
        )
    }

    override fun convert(holder: BaseViewHolder?, item: MultiItemEntity?, position: Int) {
        // Each branch uses a safe cast, so an item whose class does not match its type is bound as
        // null instead of throwing; a null item or an unknown type binds nothing.
        when (item?.itemType) {
            0 -> {
                bindTitleItem(holder, item as? TitleRankItem, position)
            }

            2 -> {
                bindEmptyItem(holder)
            }

            3 -> {
                bindMoreItem(holder, item as? MoreRankItem)
            }

            1 -> {
                bindUserItem(holder, item as? UserInfo, position)
            }

        }
    }

    /**
     * Builds a left-to-right linear gradient with three stops for a divider line; both ends have
     * alpha 00 and the middle has ff, so the line fades out toward its edges.
     */
    private fun applyGradientBackground(view: View) {
        val startColor = Color.parseColor("#00f65c15")
        val midColor = Color.parseColor("#fff65c15")
        val endColor = Color.parseColor("#00f65c15")

        // The hue depends only on isLeft, so every divider in one adapter matches.
        val colors = if (isLeft) {
            intArrayOf(
                startColor,
                midColor,
                endColor
            )
        } else intArrayOf(
            Color.parseColor("#002495f5"),
            Color.parseColor("#ff2495f5"),
            Color.parseColor("#002495f5")
        )

        // A new drawable is made on each call, so no two views share one background instance.
        val drawable = GradientDrawable()
        drawable.setGradientType(GradientDrawable.LINEAR_GRADIENT)
        drawable.setOrientation(GradientDrawable.Orientation.LEFT_RIGHT)
        drawable.setColors(colors)
        view.background = drawable
    }

    /**
     * The empty row carries no data; it only gets the side's divider gradient and background
     * color.
     */
    private fun bindEmptyItem(holder: BaseViewHolder?) {
        holder?.itemView?.let {
            val line = it.findViewById<View>(R.id.line)
            applyGradientBackground(line)

            if (isLeft) {
                it.findViewById<ConstraintLayout>(R.id.clTwoGroupEmptyMain)
                    .setBackgroundColor(
                        Color.parseColor("#FFF9F0EC")
                    )
            } else {
                it.findViewById<ConstraintLayout>(R.id.clTwoGroupEmptyMain)
                    .setBackgroundColor(
                        Color.parseColor("#FFE0F0FF")
                    )
            }

        }
    }

    private fun bindMoreItem(holder: BaseViewHolder?, item: MoreRankItem?) {
        holder?.let {
            // The listener is set again on every bind and captures this item, so a recycled view
            // reports the group of the row it now shows.
            it.itemView.setOnClickListener { view ->
                onMoreClick?.invoke(item?.groupId ?: "")
            }

            // The background, text color and end drawable switch together by side; the relative
            // end slot follows the layout direction.
            if (isLeft) {
                it.itemView.findViewById<ConstraintLayout>(R.id.clMore)
                    .setBackgroundResource(R.drawable.habit_bg_rank_bottom)
                it.itemView.findViewById<TextView>(R.id.tvRankMore)
                    .setTextColor(Color.parseColor("#d94400"))
                it.itemView.findViewById<TextView>(R.id.tvRankMore)
                    .setCompoundDrawablesRelativeWithIntrinsicBounds(
                        null,
                        null,
                        it.itemView.context.getDrawable(
                            com.android.common.style.R.drawable.ic_more_orange_dark
                        ), null
                    )
            } else {
                it.itemView.findViewById<ConstraintLayout>(R.id.clMore)
                    .setBackgroundResource(R.drawable.habit_bg_rank_bottom_blue)
                it.itemView.findViewById<TextView>(R.id.tvRankMore)
                    .setTextColor(Color.parseColor("#1E7DCD"))
                it.itemView.findViewById<TextView>(R.id.tvRankMore)
                    .setCompoundDrawablesRelativeWithIntrinsicBounds(
                        null,
                        null,
                        it.itemView.context.getDrawable(
                            com.android.common.style.R.drawable.ic_more_blue
                        ), null
                    )
            }

        }
    }

    /**
     * position plays no part in the result; everything comes from the item and the two side flags.
     */
    private fun bindUserItem(holder: BaseViewHolder?, item: UserInfo?, position: Int) {
        holder?.itemView?.let {
            it.findViewById<ImageView>(R.id.ivAvatar).loadImage(
                item?.userLogo
            )
            // toString is applied to the nullable name, so a null item or name appears as the text
            // null.
            it.findViewById<TextView>(R.id.tvName).text = item?.userName.toString()
            // INVISIBLE keeps the flag's space in the layout for members who are not leaders.
            it.findViewById<ImageView>(R.id.ivFlag).visibility =
                if (item?.isLeader == true) View.VISIBLE else View.INVISIBLE

            // The side's palette covers the container background, the flag drawable, the name
            // color and the tag color.
            if (isLeft) {
                it.findViewById<ConstraintLayout>(R.id.clTwoGroupMain)
                    .setBackgroundColor(
                        Color.parseColor("#FFF9F0EC")
                    )
                it.findViewById<ImageView>(R.id.ivFlag)
                    .setBackgroundResource(R.drawable.habit_ic_flag_orange)
                it.findViewById<TextView>(R.id.tvName)
                    .setTextColor(Color.parseColor("#FF5000"))

                it.findViewById<TextView>(R.id.tvSignUpTag)
                    .setTextColor(Color.parseColor("#DA4805"))
            } else {
                it.findViewById<ConstraintLayout>(R.id.clTwoGroupMain)
                    .setBackgroundColor(
                        Color.parseColor("#FFE0F0FF")
                    )

                it.findViewById<ImageView>(R.id.ivFlag)
                    .setBackgroundResource(R.drawable.habit_ic_flag_blue)
                it.findViewById<TextView>(R.id.tvName)
                    .setTextColor(Color.parseColor("#1E7DCD"))

                it.findViewById<TextView>(R.id.tvSignUpTag)
                    .setTextColor(Color.parseColor("#1E7DCD"))
            }

            // With isToday, the tag shows whether the member clocked in today, and only exactly
            // true counts as done; otherwise it shows the clockInDay count, e.g. 5 gives 打卡5天.
            it.findViewById<TextView>(R.id.tvSignUpTag).text =
                if (true == isToday) {
                    //今日
                    if (item?.isClockInToday == true) {
                        "已打卡"
                    } else {
                        "未打卡"
                    }
                } else {
                    "打卡${item?.clockInDay}天"
                }

            // The divider gradient is applied again on each bind, so it always follows this
            // adapter's side.
            val line = it.findViewById<View>(R.id.line)
            applyGradientBackground(line)
        }
    }

    private fun bindTitleItem(holder: BaseViewHolder?, item: TitleRankItem?, position: Int) {
        holder?.let {
            // The title shows the item's name, and a null item or name appears as the text null.
            it.itemView.findViewById<TextView>(R.id.tvRankName).text = item?.name.toString()
            // The left side rounds the top-left corner and the right side rounds the top-right
            // corner.
            if (isLeft) {
                it.itemView.findViewById<TextView>(R.id.tvRankName)
                    .setBackgroundResource(
                        com.android.common.style.R.drawable.shape_f86d1d_radius_10_top_left
                    )
            } else {
                it.itemView.findViewById<TextView>(R.id.tvRankName)
                    .setBackgroundResource(
                        com.android.common.style.R.drawable.shape_34a7f9_radius_10_top_right
                    )
            }
        }
    }
}
