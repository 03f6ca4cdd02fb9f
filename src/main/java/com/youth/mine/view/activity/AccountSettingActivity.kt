/*
 * Account settings screen that shows the current user's phone number masked and opens the
 * account-cancellation screen on a debounced tap.
 */
package com.youth.mine.view.activity

import android.widget.TextView
import com.android.common.style.activity.BaseToolbarActivity
import com.android.common.style.ext.startActivityFromContext
import com.android.common.style.ext.setDebouncedClickListener
import com.android.common.utils.maskPhone
import com.youth.mine.R
import com.youth.user.api.UserDataSourceImpl
import kotlinx.android.synthetic.main.mine_activity_account_setting.*

class AccountSettingActivity : BaseToolbarActivity() {
    override fun setContentLayoutId(): Int = R.layout.mine_activity_account_setting

    override fun initView() {
        super.initView()
        setTitle("账号设置")
        // Found with findViewById while cancellationAcount uses synthetics; either way, a missing
        // view is skipped by the safe call.
        findViewById<TextView>(R.id.tvPhone)?.text =
            UserDataSourceImpl.getCurPhone().maskPhone()
        cancellationAcount?.setDebouncedClickListener {
            startActivityFromContext(CancellationAccountActivity::class.java)
        }
    }
}
