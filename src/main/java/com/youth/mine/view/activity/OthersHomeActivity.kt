/*
 * Shows another user's home page by hosting a MineFragment in the container. The userId and orgId
 * extras from the launching intent are copied into the fragment's arguments under the same keys.
 */
package com.youth.mine.view.activity

import android.os.Bundle
import com.android.common.style.activity.AppStyleActivity
import com.android.common.style.ext.replaceFragment
import com.youth.mine.R
import com.youth.mine.view.fragment.MineFragment

class OthersHomeActivity : AppStyleActivity() {

    override fun getLayoutId() = R.layout.mine_activity_others_home

    override fun initView() {
        // A missing extra comes back as null and is passed to the fragment unchanged.
        val userId = intent.getStringExtra("userId")
        val orgId = intent.getStringExtra("orgId")
        MineFragment.newInstance(Bundle().apply {
            putString("userId", userId)
            putString("orgId", orgId)
        }).let {
            replaceFragment(it, R.id.container)
        }
    }

    override fun initData() {

    }
}
