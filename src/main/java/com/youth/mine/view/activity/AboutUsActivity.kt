/*
 * About-us screen whose rows open the service agreement and privacy pages through the router's web
 * action, differing only in url_type, and start a version check. Views come from Kotlin synthetics
 * and are null-checked with safe calls before use.
 */
package com.youth.mine.view.activity

import com.android.common.style.activity.BaseToolbarActivity
import com.android.versionupdate.api.VersionUpdate
import com.youth.mine.R
import com.youth.routercore.Router
import kotlinx.android.synthetic.main.mine_activity_about_us.*

class AboutUsActivity : BaseToolbarActivity() {
    override fun setContentLayoutId() = R.layout.mine_activity_about_us
    override fun initView() {
        super.initView()
        setTitle("关于我们")
        tvCheckUpdate?.setOnClickListener { checkVersionUpdate() }
        tvServiceAgreement?.setOnClickListener {
            Router.launch(
                Router.params(
                    Router.path("action/YouthWebAction"),
                    "url_type" to "agreement",
                )
            )
        }
        tvPrivacyAgreement?.setOnClickListener {
            Router.launch(
                Router.params(
                    Router.path("action/YouthWebAction"),
                    "url_type" to "privacy",
                )
            )
        }
        tvVersion?.text = "上进青年 3.6.0"
    }

    // Looks up the VersionUpdate service by class with an empty name; if the lookup returns
    // nothing of that type, the check is silently skipped.
    fun checkVersionUpdate() {
        (Router.router_Service_LAMBDA.invoke(
            "", VersionUpdate::class.java
        ) as? VersionUpdate)?.checkVersion(this, 2)
    }
}
