package com.youth.habit.view.adapter

import android.content.Context
import android.graphics.Color
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import com.android.common.style.action.StatusLayoutAction
import com.android.common.style.adapter.BaseViewHolder
import com.android.common.style.adapter.YzBaseAdapter
import com.android.common.style.status.statuslayout.StateView
import com.android.common.style.toast.ToastHelper
import com.android.common.ui.image.loadRoundedSimple
import com.android.common.utils.DateTransformUtil
import com.android.common.utils.ScreenUtils
import com.android.common.utils.flowbus.event.PraiseInfo
import com.youth.habit.R
import com.youth.habit.data.model.AllHabitInfo
import com.youth.habit.view.widget.HabitBtnInfo
import kotlinx.android.synthetic.main.habit_item_tab_habit.view.*

class HabitTabAdapter(
    private val lifecycleOwner: LifecycleOwner? = null
) : YzBaseAdapter<AllHabitInfo>(R.layout.habit_item_tab_habit) {
    // Cached status view, built on the first getStateView call that can resolve a Context and
    // reused by every later call.
    private var stateView: StatusLayoutAction? = null

    // Handed unchanged to each row's status layout in convert; this adapter never invokes it
    // itself.
    var statusListener: ((joinType: String, groupId: Int, groupHabitId: Long, groupRecordId: Long, status: Int, btnStatus: Int, clockType: Boolean) -> Unit)? =
        null

    // Invoked by a row click with the item's id, myGroupId, status, habitType and isJoin, in that
    // order.
    var joinListener: ((id: Long, myGroupId: Long, status: Int, activityType: Int, isNewHabitJoin: Boolean) -> Unit)? =
        null

    // Zero means not yet computed; convert fills it once from 6dp and passes it as the rounding
    // value for the habit image.
    private var avatarSize = 0F

    override fun convert(holder: BaseViewHolder?, data: AllHabitInfo?, position: Int) {
        // A null item skips binding, so the row keeps whatever it showed before.
        if (data == null) {
            return
        }
        if (avatarSize == 0F) {
            avatarSize = ScreenUtils.dpToPx(mContext, 6f).toFloat()
        }
        holder?.let {
            it.itemView.setItemClickListener(data)
            // Only types 0 and 1 set the label; any other type leaves the text, color and
            // background from the row's previous binding.
            when (data.type) {
                0 -> {
                    it.itemView.tvHabitLabel.apply {
                        text = "跑步"
                        setTextColor(Color.parseColor("#FFF97722"))
                        setBackgroundResource(com.android.common.ui.R.drawable.shape_1afaa004_radius_2)
                    }
                }
                1 -> {
                    it.itemView.tvHabitLabel.apply {
                        text = "读书"
                        setTextColor(Color.parseColor("#FF3F9DF2"))
                        setBackgroundResource(com.android.common.ui.R.drawable.shape_1a3f9df2_radius_2)
                    }
                }
            }

            it.itemView.tvTabHabitTitle.text = "          " + data.name

            // The suffix depends only on whether type is 0, so every other type gets the second
            // suffix.
            it.itemView.tvTabHabitRunCount.text =
                "${data.joinNumber}${if (data.type == 0) "位跑者" else "位读者"}"

            it.itemView.mHabitBtnStatusLayout.bind(HabitBtnInfo.fromItem(data), statusListener)

            // The enroll deadline shows only for status 0 when not joined; an empty result from
            // getEndTime hides it as well.
            if (data.status == 0 && !data.isJoin) {
                val endTime = getEndTime(data, data.status)
                if (endTime.isEmpty()) {
                    it.itemView.tvTabHabitEnrollTime.visibility = View.GONE
                } else {
                    it.itemView.tvTabHabitEnrollTime.visibility = View.VISIBLE
                    it.itemView.tvTabHabitEnrollTime.text = endTime
                }
            } else {
                it.itemView.tvTabHabitEnrollTime.visibility = View.GONE
            }

            // A null habitUserList yields a null list, which is passed to initData as is.
            val userList = data.habitUserList?.map { user ->
                PraiseInfo(user.userLogo, user.orgUserId)
            }

            it.itemView.ivListTabHabitAvatar.initData(userList)

            it.itemView.ivHabitImg.loadRoundedSimple(data.imageUrl, avatarSize)

            it.itemView.tvJoined.visibility = if (data.isJoin) View.VISIBLE else View.GONE
        }
    }

    // Declared inside the adapter so the click can reach joinListener; convert calls it on every
    // bind, so a recycled row's listener always refers to its current item.
    fun View.setItemClickListener(habitBean: AllHabitInfo) {
        this.setOnClickListener {
            // A null myGroupId shows a toast and the join callback is not called; in the else
            // branch the value is smart-cast to non-null.
            if (habitBean.myGroupId == null) {
                ToastHelper.showToast("myGroupId is null")
            } else {
                joinListener?.invoke(
                    habitBean.id,
                    habitBean.myGroupId,
                    habitBean.status,
                    habitBean.habitType,
                    habitBean.isJoin
                )
            }
        }
    }

    // Status 0 reads joinEndTime, any other status reads clockInEndTime, but only status 0
    // produces text. Month 3, day 15 gives "截止报名 3月15日". endTimeText is returned as it stands,
    // so the callback must have run by then or the result is empty.
    fun getEndTime(item: AllHabitInfo?, status: Int): String {
        if (item == null) {
            return ""
        }
        var endTimeText = ""
        val endTime = if (status == 0) item.joinEndTime else item.clockInEndTime
        DateTransformUtil.splitDate(endTime) { _, month, day ->
            if (status == 0) endTimeText = "截止报名 ${month}月${day}日"
            else if (status == 2) endTimeText = ""
        }
        return endTimeText
    }

    // A context argument takes priority; otherwise a Fragment owner gives its context, which is
    // null when detached, and a Context owner is used directly.
    fun getStateView(context: Context? = null): StatusLayoutAction? {
        if (stateView != null) {
            return stateView!!
        }

        val resolvedContext = context ?: when (val owner = lifecycleOwner) {
            is Fragment -> owner.context
            is Context -> owner
            else -> null
        }

        // With no resolvable context stateView stays null, so a later call retries creation.
        stateView = resolvedContext?.run {
            StateView(resolvedContext).also {
                stateView = it
            }
        }
        return stateView
    }

    // Passes no context, so this works only if lifecycleOwner resolves one or an earlier call
    // already cached the view.
    fun showState() {
        getStateView()?.let {
            // The view is installed as the empty view only if it is a View; showLoading runs
            // either way.
            setEmptyView(it as? View)
            it.showLoading()
        }
    }
}
