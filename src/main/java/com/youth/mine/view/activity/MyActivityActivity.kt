/*
 * Shows a toolbar screen with the mine_activity_account_setting layout and a fixed title set
 * during initView.
 */
package com.youth.mine.view.activity

import com.android.common.style.activity.BaseToolbarActivity
import com.youth.mine.R

class MyActivityActivity : BaseToolbarActivity() {

    /**
     * 初始化资源
     */
    override fun initView() {
        super.initView()
        setTitle("设置")
    }

    override fun setContentLayoutId() = R.layout.mine_activity_account_setting
}
