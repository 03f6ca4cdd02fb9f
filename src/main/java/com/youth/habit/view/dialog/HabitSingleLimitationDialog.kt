/*
 * Shows a centered, full-width dialog on a transparent background that lists at most five clock
 * habits in a RecyclerView, with two buttons. onCreateView inflates the binding, initView wires
 * the adapter and buttons, and bindData fills the list. bindData also switches the header art,
 * list offset and right-button label between a failed-run variant and a habit variant. bindData
 * reads mBinding, so it works only after onCreateView; an earlier call throws for the
 * uninitialized lateinit.
 */
package com.youth.habit.view.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.android.base.BaseDialogFragment
import com.android.common.style.ext.setDebouncedClickListener
import com.android.common.utils.ScreenUtils
import com.android.common.utils.log.Logger
import com.android.widget.view.setupLinearLayout
import com.youth.circle.model.data.ClockHabit
import com.youth.habit.R
import com.youth.habit.databinding.SingleLimitationBinding
import com.youth.habit.view.adapter.HabitLimitationAdapter

class HabitSingleLimitationDialog: BaseDialogFragment() {

    private lateinit var mBinding: SingleLimitationBinding
    /**
     * Created on first access and attached to the list in initView, so bindData feeds the same
     * instance the RecyclerView shows.
     */
    private  val adapter by lazy {HabitLimitationAdapter()}
    var leftClickListener: (() -> Unit)? = null
    var rightClickListener: (() -> Unit)? = null
    private var clockHabits: List<ClockHabit>? = null

    override fun initView(view: View) {
       mBinding.rvSingleLimitation.apply {
            setupLinearLayout()
            adapter = this@HabitSingleLimitationDialog.adapter
        }

        // Each button first runs its optional callback, then dismisses; with no callback set, a
        // tap only closes the dialog.
        mBinding.sbSingleLeftBtn.setDebouncedClickListener(block = {
            leftClickListener?.invoke()
            dismiss()
        })

        mBinding.sbCreateDialogFighterDetail.setDebouncedClickListener(block = {
            rightClickListener?.invoke()
            dismiss()
        })
    }

    /**
     * 绑定数据
     */
    fun bindData(list: List<ClockHabit>? , offerRunAgain: Boolean) {
        Logger.log("HabitSingleLimitationDialog- initData》》》》》clockHabitList?.size->${list?.size}")
        if (offerRunAgain) {
            mBinding.ivSignUpZoom.setBackgroundResource(R.drawable.habit_bg_run_limitaion_failure)
            setViewTopMargin(mBinding.rvSingleLimitation, 250f)
            mBinding.sbCreateDialogFighterDetail.text = "重新跑步"
        } else {
            mBinding.ivSignUpZoom.setBackgroundResource(R.drawable.habit_bg_single_limitation)
            mBinding.sbCreateDialogFighterDetail.text = "去看习惯"
            setViewTopMargin(mBinding.rvSingleLimitation, 230f)
            // Rewrites habitName in place on the caller's objects, wrapping it in bold black HTML
            // markup; items passed in again get wrapped again.
            for (item in list.orEmpty()) {
                item.habitName = "<b><font color=\'#000000\'>${item.habitName}</font></b>"
            }
        }

        // A null list leaves the adapter's current data untouched; a list of 8 shows its first 5,
        // and a list of 3 shows all 3.
        if (list != null) {
            val displayList = if (list.size > 5) {
                list.take(5)
            } else {
                list
            }
            adapter.setNewData(displayList)
        }
    }

    // 辅助函数：设置 View 的 topMargin
    private fun setViewTopMargin(view: View, marginDp: Float) {
        // The cast requires the view's parent to be a ConstraintLayout; reassigning layoutParams
        // afterwards applies the new margin.
        val layoutParams = view.layoutParams as ConstraintLayout.LayoutParams
        layoutParams.topMargin = ScreenUtils.dpToPxGlobal(marginDp)
        view.layoutParams = layoutParams
    }



    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        mBinding = SingleLimitationBinding.inflate(inflater, container, false)

        return mBinding.root
    }

    override fun getBackgroundRes(): Int = com.android.common.ui.R.drawable.bg_transparent

    override fun getGravity(): Int = Gravity.CENTER

    override fun getWidth(): Int = ViewGroup.LayoutParams.MATCH_PARENT

    override fun isCanceledOnTouchOutside(): Boolean = true

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        fun newInstance(args: Bundle? = null): HabitSingleLimitationDialog {
            return HabitSingleLimitationDialog().apply {
                // Arguments are set only when a bundle is given, so a null call leaves them unset.
                args?.let { arguments = it }
            }
        }
    }
}
