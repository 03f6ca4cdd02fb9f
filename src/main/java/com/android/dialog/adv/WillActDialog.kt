/*
 * Shows the activity dialog fragment and releases the ADV slot in DialogManager when the fragment
 * is destroyed. The view binding is created in onCreateView. Both the join button and the image
 * call openWebPage, which opens the web route with culturalFestivalUrl and then dismisses the
 * dialog.
 */
package com.android.dialog.adv

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.android.base.BaseDialogFragment
import com.android.common.constant.culturalFestivalUrl
import com.android.dialog.R
import com.android.dialog.api.DialogManager
import com.android.dialog.api.DialogType
import com.android.dialog.databinding.AdvDialogBinding
import com.youth.routercore.Router

/**
 * @Describe 活动弹框
 */
class WillActDialog : BaseDialogFragment() {
    override fun getLayoutRes(): Int {
        return R.layout.adv_dialog_321
    }

    override fun isCanceledOnTouchOutside(): Boolean {
        return true
    }

    override fun getGravity() = Gravity.CENTER

    override fun getBackgroundRes() = com.android.common.ui.R.drawable.bg_transparent
    lateinit var binding: AdvDialogBinding


    override fun initView(view: View) {
        binding.btnJoin.setOnClickListener { onActionButtonClick(it) }
        binding.ivAdvImg.setOnClickListener { onSecondaryButtonClick(it) }
    }

    private fun onActionButtonClick(view: View) {
        openWebPage()
    }

    private fun onSecondaryButtonClick(view: View?) {
        openWebPage()
    }

    /**
     * 打开文化节web页面
     */
    fun openWebPage() {
        Router.launch(Router.params(Router.path("action/YouthWebAction"), "url" to culturalFestivalUrl))
        dismiss()
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // This must run before initView reads binding, or the lateinit access throws.
        binding = AdvDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Releasing ADV here rather than in each click handler covers every way the fragment goes
     * away, including a touch outside it.
     */
    override fun onDestroy() {
        super.onDestroy()
        val any = Router.router_Service_LAMBDA.invoke("", DialogManager::class.java)
        if (any is DialogManager) {
            any.closeDialog(DialogType.ADV)
        }
    }
}
