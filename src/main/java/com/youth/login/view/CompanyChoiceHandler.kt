/*
 * Handles a company pick by saving the user info with the chosen org and dept ids, in a coroutine
 * tied to the company layout.
 */
package com.youth.login.view

import com.android.net.scope.launchView
import com.youth.login.view.widget.LoginCompanyLayout
import com.youth.user.datasource.response.YouthUserInfo

//点击列表切换
class CompanyChoiceHandler(
    val layout: LoginCompanyLayout,
    val fragment: LoginFragment,
    val info: YouthUserInfo
) : Function2<String, String, Unit> {
    override fun invoke(orgId: String, deptId: String) {
         launchView(layout) {
            fragment.saveYouthUserInfo(info, true, orgId, deptId)
        }.apply {
            // The fragment keeps a reference to the running save job.
            fragment.companyJob = this
        }
    }

}
