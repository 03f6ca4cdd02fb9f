/*
 * Offers a choice between received and sent likes, passing true for received and false for sent to
 * onResult and then dismissing; the cancel button dismisses without calling onResult.
 */
package com.youth.mine.view.dialog

import android.view.View
import com.android.base.BaseDialogFragment
import com.youth.mine.R
import kotlinx.android.synthetic.main.mine_dialog_like_filter.*

/**
 * 点赞筛选弹窗
 */
class MineLikeFilterDialog() : BaseDialogFragment(){

    // Called before dismiss(), so the choice is delivered before any dismiss callback set through
    // runAfterDismiss.
    var onResult :((isReceive:Boolean)->Unit)?=null

    override fun getLayoutId(): Int = R.layout.mine_dialog_like_filter

    override fun isCanceledOnTouchOutside(): Boolean {
        return true
    }

    fun runAfterDismiss(block: ()->Unit){
        setDismissCallback(block)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun initView(view: View) {

        tvReceiveLike?.setOnClickListener {
            onResult?.invoke(true)
            dismiss()
        }

        tvSendLike?.setOnClickListener {
            onResult?.invoke(false)
            dismiss()
        }
        // The dialog closes and onResult is not called.
        tv_cancel?.setOnClickListener {
            dismiss()
        }

    }

}
