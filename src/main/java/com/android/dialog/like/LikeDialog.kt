/*
 * Shows a top-anchored popup on a transparent background summarizing likes the user received,
 * filled from a LikePopDetailInfo stored by setData. onCreateView inflates the binding, and
 * initView then attaches the horizontal user list adapter and binds the stored info, so setData
 * must run before the view is built or nothing is bound. The detail button routes by like count
 * and closes the dialog. On destroy it tells DialogManager that the LIKE dialog has closed.
 */
package com.android.dialog.like

import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.style.StyleSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.android.base.BaseDialogFragment
import com.android.common.style.toast.ToastHelper
import com.android.common.utils.applyAbsoluteSize
import com.android.common.utils.parseIntOrDefault
import com.android.common.utils.setColorInPlace
import com.android.common.utils.setSpanInPlace
import com.android.common.utils.toSpannableBuilder
import com.android.dialog.R
import com.android.dialog.api.DialogManager
import com.android.dialog.api.DialogType
import com.android.dialog.data.model.LikePopDetailInfo
import com.android.dialog.databinding.GetLikeBinding
import com.android.widget.view.setupLinearLayout
import com.youth.routercore.Router
import com.youth.user.api.UserDataSourceImpl

class LikeDialog : BaseDialogFragment() {
    override fun getLayoutRes(): Int = R.layout.like_dialog_get_like

    override fun initView(view: View) {
        // The adapter is created before bindInfo runs, because bindInfo writes the user list into
        // it.
        likeAdapter = LikeUserAdapter()
        binding.userList.setupLinearLayout(0)
        binding.userList.adapter = likeAdapter
        binding.tvLookDetail.setOnClickListener {
            openLikeTarget()
        }
        popInfo?.let { bindInfo(it) }
    }

    // The dismiss callback (BaseDialogFragment's) runs from dismiss() below, as for any close.
    fun openLikeTarget() {
        // A null popInfo or a null count gives 0, which falls to the final toast branch.
        val count = popInfo?.curLikeCount?.parseIntOrDefault() ?: 0
        when {
            count == 1 -> {
                // getOrNull returns null on an empty articleIds list, which becomes 0 and fails
                // the check; for example count "1" with articleIds [42] opens the circle detail
                // page with articleId "42".
                if ((popInfo?.articleIds?.getOrNull(0) ?: 0) > 0) {
                    Router.launch(Router.path("page/circle/CircleDetail").params("articleId" to popInfo?.articleIds?.getOrNull(0).toString()))
                } else {
                    ToastHelper.showToast("")
                }
            }
            // For example count 3 opens the like page for the current user and current org rather
            // than a single article.
            count > 1 -> {
                Router.launch(Router.path("page/user/Like").params("userId" to UserDataSourceImpl.getUserId().toString())
                    .params("orgId" to UserDataSourceImpl.getCurOrgId().toString()))
            }
            else -> ToastHelper.showToast("")
        }
        // Runs after every branch, so the popup closes even when only a toast was shown.
        dismiss()
    }

    override fun isCanceledOnTouchOutside(): Boolean {
        return true
    }

    lateinit var binding: GetLikeBinding

    lateinit var likeAdapter: LikeUserAdapter

    private var popInfo: LikePopDetailInfo? = null

    override fun getBackgroundRes(): Int {
        return com.android.common.ui.R.drawable.bg_transparent
    }
    override fun getGravity(): Int {
        return Gravity.TOP
    }
    /**
     * Only stores the info; a call made after initView does not rebind the views.
     */
    fun setData(info: LikePopDetailInfo) {
        this.popInfo = info
    }

    /**
     * Uses binding and likeAdapter, so calling it before onCreateView and initView throws because
     * those lateinit fields are not yet set.
     */
    fun bindInfo(it: LikePopDetailInfo) {
        binding.tvGetLikeNumber.setText(it.curLikeCount)

        binding.tvGetLikeNumber.applyStyle(
            "",
            "",
            "",
            5f)
        binding.tvGetLikeLeft.applyStyle(
            "",
            "",
            "",
            5f)
        binding.tvGetLikeRight.applyStyle(
            "",
            "",
            "",
            5f)

        // An empty or null list skips setList, so the adapter keeps whatever list it already had.
        it.likeUserList?.let { users ->
            if (users.isNotEmpty()) likeAdapter.setList(it.likeUserList!!)
        }


        // Builds one line: the month count and the total count are each set to 15, bold and the
        // same color, joined by fixed text.
        binding.tvLikeCount.setText(
            "".toSpannableBuilder()
                .append(it.curMonthLikeCount.applyAbsoluteSize(15).setColorInPlace(Color.parseColor("#FF6B35")).setSpanInPlace(StyleSpan(Typeface.BOLD)))
                .append(" 次点赞，累计获得 ")
                .append(it.statisticLikeCount.applyAbsoluteSize(15).setColorInPlace(Color.parseColor("#FF6B35")).setSpanInPlace(StyleSpan(Typeface.BOLD)))
                .append("")
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = GetLikeBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * 弹层关闭监听
     */
    override fun onDestroy() {
        super.onDestroy()
        (Router.service<DialogManager>())?.closeDialog(DialogType.LIKE)
    }
}
