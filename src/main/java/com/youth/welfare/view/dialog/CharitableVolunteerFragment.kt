/*
 * Shows a centred dialog whose content view comes from VolunteerDialogBinding, created in
 * onCreateView. Touching outside the dialog closes it, and the dialog uses a transparent
 * background drawable.
 */
package com.youth.welfare.view.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.android.base.BaseDialogFragment
import com.youth.welfare.R
import com.youth.welfare.databinding.VolunteerDialogBinding

/**
 * 公益-爱心志愿
 */
class CharitableVolunteerFragment : BaseDialogFragment() {

    /**
     * Assigned only in onCreateView, so reading it before the view is created throws for an
     * uninitialised lateinit property.
     */
    lateinit var mBinding: VolunteerDialogBinding

    companion object {
        fun newInstance(args: Bundle? = null): CharitableVolunteerFragment {
            val fragment = CharitableVolunteerFragment()
            // Arguments are set only when a bundle is passed, so calling with no bundle leaves
            // arguments null.
            args?.let { fragment.arguments = args }
            return fragment
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_volunteer_fragment
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Passing false inflates the view without attaching it to the container.
        mBinding = VolunteerDialogBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun initView(view: View) {
    }

    fun initListeners() {
    }

    override fun getGravity(): Int = Gravity.CENTER

    override fun isCanceledOnTouchOutside(): Boolean = true

    /**
     * dialog 的背景
     */
    override fun getBackgroundRes(): Int = com.android.common.ui.R.drawable.bg_transparent


    override fun onDestroyView() {
        super.onDestroyView()
    }

}
