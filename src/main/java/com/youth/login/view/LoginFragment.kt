/*
 * Runs a step-by-step phone login inside the fl_login container: a phone layout, a verification
 * code layout and, built on first use, a name layout and a company chooser. The phone layout's
 * checkLogin asks for a code through getResultCode, and the code layout's checkCodeFull calls
 * login. The user info that comes back goes through judgmentOrg, which picks one of three paths:
 * choose a company, enter a name, or finish at once. Finishing stores the info with an org and
 * department, puts network headers, tells the Flutter side through YouthChannel, and then reports
 * the result through the Login service after a delay. The coroutine fields keep pending requests
 * so that back navigation can cancel them.
 */
package com.youth.login.view

import android.os.Bundle
import android.view.View
import com.android.base.lifecycle.ActivityStack
import com.android.common.constant.isRelease
import com.android.common.dao.MmkvHelper
import com.android.common.style.dialog.BottomMenuDialog
import com.android.common.style.ext.hide
import com.android.common.style.ext.show
import com.android.common.style.ext.showHorizontal
import com.android.common.style.ext.showHorizontalReversed
import com.android.common.style.fragment.AppStyleFragment
import com.android.common.utils.log.Logger
import com.android.common.utils.scope.fragmentScopeJob
import com.android.net.NetManner
import com.android.net.data.YzResponse
import com.android.net.scope.launchFragment
import com.android.net.scope.launchView
import com.youth.api.YouthChannel
import com.youth.login.R
import com.youth.login.api.Login
import com.youth.login.view.widget.LoginCodeLayout
import com.youth.login.view.widget.LoginCompanyLayout
import com.youth.login.view.widget.LoginNameLayout
import com.youth.login.view.widget.LoginPhoneLayout
import com.youth.routercore.Router
import com.youth.user.api.UserDataSourceImpl
import com.youth.user.api.YouthUserApi
import com.youth.user.datasource.response.YouthUserInfo
import kotlinx.android.synthetic.main.fragment_login.*
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

/**
 * 登录
 */
class LoginFragment : AppStyleFragment() {

    /**
     * All four layouts live in fl_login and steps switch by hiding and showing them; phone and
     * code are built in initViewLogin, name and company on first need.
     */
    private var codeLayout: LoginCodeLayout? = null
    private var phoneLayout: LoginPhoneLayout? = null
    private var nameLayout: LoginNameLayout? = null
    private var companyLayout: LoginCompanyLayout? = null

    /**
     * Kept so a step can drop its own pending call, for example codeJob before a new code request
     * or when going back to the phone step.
     */
    private var codeJob: CoroutineScope? = null
    private var loginJob: CoroutineScope? = null
    internal var nameJob: CoroutineScope? = null
    internal var companyJob: CoroutineScope? = null
    /**
     * Latest info given to addLoginCompany; the company callback, built only once, reads it in
     * place of the info it captured.
     */
    private var companyInfo: YouthUserInfo? = null

    /**
     * Looked up through Router on every access; when no YouthUserApi is registered it is null and
     * each ?. call on it is skipped.
     */
    private val userApi: YouthUserApi?
        get() = Router.Router_Service_LAMBDA("", YouthUserApi::class.java) as? YouthUserApi

    override fun getLayoutId(): Int {
        return R.layout.fragment_login
    }

    fun initEvent() {

    }

    /**
     * Example: stored phone, logged-in info with 2 orgs and no current orgId, so the phone layout
     * is built hidden and the company chooser is shown. In every other case the phone layout is
     * shown with the stored phone filled in.
     */
    override fun initData() {
        val phone = UserDataSourceImpl.getCurPhone()
        val userInfo = userApi?.userInfo
        val orgId = UserDataSourceImpl.getCurOrgId()
        val size = userInfo?.orgInfoList?.size ?: 0
        // 手机号不为空&&有登录用户&&没有公司信息，去选择公司
        if (userInfo != null && size > 0 && !phone.isNullOrEmpty() && orgId.isNullOrEmpty()) {
            initViewLogin(phone, true)
            addLoginCompany(phone, userInfo)
        } else {
            initViewLogin(phone)
        }
    }

    /**
     * Returns true only when the caller should save the info with the first org itself. No
     * orgUserId shows a failure toast and gives false. isOrg with more than one org saves the
     * info, opens the company list and gives false. isOrg with 0 or 1 org gives true. Any other
     * isOrg, null included, without a userName shows the name step and gives false, and with a
     * name gives true.
     */
    private fun judgmentOrg(phone: String?, youthUserInfo: YouthUserInfo): Boolean {
        var check = false
        val orgUserId = youthUserInfo.orgUserId
        if (orgUserId.isNullOrEmpty()) {
            hideDialog()
            toastErrorView(getString(R.string.login_fail))
        } else if (youthUserInfo.isOrg == true) {
            val size = youthUserInfo.orgInfoList?.size ?: 0
            if (size > 1) {
                // The company list opens only after the save returns; on failure only the dialog
                // is closed.
                launchFragment {
                    userApi?.saveYouthUserInfo(youthUserInfo)
                    onLoginSuccess(phone, youthUserInfo)
                }.catchCode { _, _ ->
                    hideDialog()
                }
            } else check = true
        } else {
            if (youthUserInfo.userName.isNullOrEmpty()) {
                // Headers are put first so the loginSetName request sent from the name step
                // carries token and orgUserId.
                addHeaders(youthUserInfo)
                addLoginNameLayout()
            } else check = true
        }
        return check
    }

    /**
     * The orgId header is put only for a non-empty orgId; with null or empty it is not touched.
     */
    private fun addHeaders(info: YouthUserInfo, orgId: String? = null) {
        NetManner.putHeader("token", info.token)
        NetManner.putHeader("orgUserId", info.orgUserId)
        if (!orgId.isNullOrEmpty()) {
            NetManner.putHeader("orgId", orgId)
        }
        Logger.log("addHeader orgId=$orgId")
    }

    /**
     * A missing phone or code ends with a toast before any request. Otherwise keyboards are closed
     * and a progress dialog stays up until a later step or catchCode hides it.
     */
    private fun login(phone: String?, code: String?) {
        if (phone.isNullOrEmpty() || code.isNullOrEmpty()) {
            toastErrorView(getString(R.string.login_verification))
            return
        }
        codeLayout?.hideChildKeyboards()
        closeKeyboard(context)
        showDialog("正在登录")
        loginJob = launchFragment {
            val params = HashMap<String, Any>()
            params["mobile"] = phone
            params["loginChannel"] = 103
            params["validCode"] = code
            params["accountType"] = 4
            val info = userApi?.login(params)
            // Through the org check, as checkCanChooseOrg does: several orgs open the company
            // list, a user without a name gets the name step, else the first org is saved.
            if (judgmentOrg(phone, info!!)) saveYouthUserInfo(info, true)
        }.catchCode { _, _ ->
            hideDialog()
        }
    }

    private fun onLoginSuccess(phone: String?, info: YouthUserInfo) {
        hideDialog()
        closeKeyboard(context)
        addLoginCompany(phone, info)
    }

    private fun addLoginCompany(string: String?, info: YouthUserInfo) {
        // Leaving the code step, so its countdown is stopped.
        codeLayout?.stopCountdown()
        // companyInfo is set after this return, so a call while detached changes nothing.
        val context = context ?: return

        // The company layout is built once and reused. Its callbacks are set only here; the info
        // of the latest call is kept in companyInfo, and later calls refresh the list through
        // showCompanies.
        companyInfo = info
        if (companyLayout == null) {
            val layout = LoginCompanyLayout(context).apply {
                // Back cancels a pending company save; showPhoneView also clears login headers and
                // the stored user.
                choiceCompanyBack = {
                    companyJob?.cancel()
                    companyLayout?.hide()
                    showPhoneView()
                }
                // The chosen orgId and deptId are passed on, so the first-org defaults in
                // saveYouthUserInfo are not used.
                choiceCompany = { orgId, deptId ->
                    companyJob = launchView {
                        saveYouthUserInfo(companyInfo ?: info, true, orgId, deptId)
                    }.catchCode { message, _ ->
                        toastErrorView(message)
                    }
                }
                visibility = View.GONE
            }
            fl_login?.addView(layout)
            companyLayout = layout
        }
        // A null phone is passed as an empty string.
        companyLayout?.showCompanies(string.orEmpty(), info)
        phoneLayout?.hide()
        codeLayout?.hide()
        companyLayout?.show()
    }

    /**
     * Called with the name-step response. Null data means an error, shown after a 400 ms delay;
     * otherwise judgmentOrg decides, and true saves with the first org.
     */
    internal fun checkCanChooseOrg(
        body: YzResponse<YouthUserInfo>,
        phone: String?
    ) {
        val data = body.data
        data?.let {
            val check = judgmentOrg(phone, data)
            if (check) {
                fragmentScopeJob {
                    saveYouthUserInfo(data, true)
                }
            }
        } ?: run {
            postDelayed({ handleResponseError(body) }, 400L)
        }
    }

    /**
     * Any pending name request is cancelled first. The back callback hides the layout and returns
     * to the phone step. A submitted name goes to loginSetName, and the response is sent to
     * checkCanChooseOrg with "" as the phone, so a multi-org result opens the company list with an
     * empty phone.
     */
    private fun addLoginNameLayout() {
        codeLayout?.stopCountdown()
        hideDialog()
        nameJob?.cancel()
        val context = context ?: return
        if (nameLayout == null) {
            val layout = LoginNameLayout(context).apply {
                visibility = View.GONE
                registerLoginNameBack = {
                    hide()
                    showPhoneView()
                }
                registerLoginName = { name ->
                    nameJob = launchView {
                        userApi?.loginSetName(name)?.let { checkCanChooseOrg(it, "") }
                    }.catchCode { message, _ ->
                        toastErrorView(message)
                    }
                }
            }
            fl_login?.addView(layout)
            nameLayout = layout
        }
        codeLayout?.hide()
        nameLayout?.show()
        nameLayout?.showNameKeyboard()
    }

    /**
     * A message that contains the code keyword puts focus back on the code input before the
     * message is toasted.
     */
    private fun handleResponseError(body: YzResponse<YouthUserInfo>) {
        hideDialog()
        if (body.message.contains("验证码")) {
            codeLayout?.requestCodeFocus()
        }
        codeLayout?.getInputEdit()
        toastErrorView(body.message)
    }

    /**
     * The previous code request is cancelled so only the latest one can finish; the success path
     * is in getResultCodeCoroutine, which gets this fragment.
     */
    private fun getResultCode(phone: String) {
        codeJob?.cancel()
        showDialog("获取验证码")
        codeJob = launchFragment { getResultCodeCoroutine(phone, this@LoginFragment) }
            .catchCode { message, _ ->
                toastErrorView(message)
                hideDialog()
            }
    }

    /**
     * Hides the phone layout, slides the code layout in, and when that ends runs StartCodeAction
     * with the phone.
     */
    internal fun startCode(phone: String) {
        phoneLayout?.hide()
        // This is copied to a local val so it smart-casts to non-null inside the callback, which
        // runs only when showHorizontal was called on it.
        val codeLayout = codeLayout
        codeLayout?.getInputEdit()
        codeLayout?.showHorizontal {
            StartCodeAction(codeLayout, phone)()
        }
    }

    /**
     * Every back step ends here: the phone layout slides back and opens its keyboard, NetManner
     * login info is cleared and the stored user info is deleted, so a half-done login is dropped.
     */
    internal fun showPhoneView() {
        phoneLayout?.showHorizontalReversed {
            phoneLayout?.showMobileKeyboard()
        }
        NetManner.clearLoginInfo()
        launchFragment { userApi?.deleteYouthUserInfo() }
    }

    fun setStatusBar(flag: Boolean) {
        getStatusBar()?.setTransparent(true)?.init()
    }

    /**
     * Sets result 1 on the Login service found through Router; nothing is reported when none is
     * registered.
     */
    private fun notifyLoginFinished() {
        codeLayout?.stopCountdown()
        hideDialog()
        (Router.Router_Service_LAMBDA("", Login::class.java) as? Login)?.setResult(1)
    }

    /**
     * 保存用户信息并完成登录
     */
    internal suspend fun saveYouthUserInfo(youthUserInfo: YouthUserInfo, saveUserId:Boolean? = null, oid:String? = null, deptId: String? = null) {
        // Example: oid and deptId null, orgInfoList holding one org with orgId "a" and department
        // "d", so it saves with "a" and "d" and puts header orgId "a". With an empty list both are
        // null and no orgId header is put.
        var tempOid = oid
        if (tempOid === null) {
            tempOid = youthUserInfo.orgInfoList?.getOrNull(0)?.orgId
        }
        var tempDeptId = deptId
        if (deptId === null) {
            tempDeptId = youthUserInfo.orgInfoList?.getOrNull(0)?.orgSignificantDepartmentId
        }
        userApi?.saveYouthUserInfo(youthUserInfo,saveUserId, tempOid, tempDeptId)
        addHeaders(youthUserInfo, tempOid)
        // finishLogin only closes keyboards and schedules the finish notice, so notifyFlutterInfo
        // runs before notifyLoginFinished.
        finishLogin()
        notifyFlutterInfo()
    }

    private fun finishLogin() {
        codeLayout?.hideChildKeyboards()
        nameLayout?.hideNameKeyboard()
        closeKeyboard(context)
        // The result is reported 600 ms after the keyboards are closed.
        postDelayed({
            notifyLoginFinished()
        }, 600L)
    }

    private fun notifyFlutterInfo() {
        (Router.Router_Service_LAMBDA("", YouthChannel::class.java) as? YouthChannel)?.notifySyncFlutterAllInfo()
    }

    /**
     * Shown only in non-release builds. An item whose text contains the keyword of the second
     * entry opens the server menu; any other item opens the test phone menu.
     */
    private fun testDialog() {
        val context = context ?: return
        if (!isRelease()) {
            BottomMenuDialog.Builder(context)
                .setItems(listOf("选择号码", "选择域名"))
                .setItemClickListener { item ->
                    if (item.toString().contains("域名")) {
                        testHttpUrlDialog()
                    } else {
                        testLoginPhoneDialog()
                    }
                }
                .setCancelListener { }
                .show()
        }
    }

    /**
     * The chosen entry is stored under "base_url" in MMKV, then the app restarts after 1 s.
     */
    private fun testHttpUrlDialog() {
        val context = context ?: return
        val maps: MutableList<String> = ArrayList()
        maps.add("http://pre-gateway.app.example")
        maps.add("https://gateway.app.example")
        maps.add("http://10.0.2.18:10700")
        maps.add("http://10.0.0.36:8080/test")
        maps.add("http://203.0.113.10:10700")
        maps.add("http://mock.dev.example/mock/202")
        maps.add("http://203.0.113.10:10900")
        BottomMenuDialog.Builder(context)
            .setItems(maps)
            .setItemClickListener { item: Any? ->
                MmkvHelper.putString("base_url", item.toString())
                toast("开始重启app")
                postDelayed({
                    ActivityStack.restartApp()
                }, 1000L)
            }
            .setCancelListener { }
            .show()
    }

    /**
     * The picked number is written into the phone field.
     */
    private fun testLoginPhoneDialog() {
        val context = context ?: return
        val maps: MutableList<String> = ArrayList()
        maps.add("13800000001")
        maps.add("13800000002")
        maps.add("13800000003")
        maps.add("13800000020")
        maps.add("13800000011")
        maps.add("13800000012")
        maps.add("13800000013")
        maps.add("13800000014")
        maps.add("13800000015")
        maps.add("13800000021")
        maps.add("13800000022")
        maps.add("13800000023")
        maps.add("13800000024")
        BottomMenuDialog.Builder(context)
            .setItems(maps)
            .setItemClickListener { item -> phoneLayout?.setMobile(item?.toString()) }
            .setCancelListener { }
            .show()
    }

    /**
     * Both layouts are rebuilt on each call and fl_login is emptied first. isSave true hides the
     * phone layout because the company chooser is shown next. The title menu is wired only outside
     * release builds.
     */
    private fun initViewLogin(loginPhone: String?, isSave: Boolean? = null) {
        Logger.log("AppInitLoaderTask initViewLogin isRelease ${isRelease()}")
        val context = context ?: return
        phoneLayout = LoginPhoneLayout(context).apply {
            if (isSave == true) visibility = View.GONE
            checkLogin = {
                getResultCode(it)
            }
            if (!isRelease()) {
                loginTitleListener = {
                    testDialog()
                }
            }
        }

        codeLayout = LoginCodeLayout(context).apply {
            // Back to phone: cancels the code request, resets the code view, clears login state
            // and restores the phone field selection.
            blackToPhone = {
                codeJob?.cancel()
                codeLayout?.resetView()
                showPhoneView()
                phoneLayout?.setSelectionByPhone()
            }
            checkCodeFull = { mobile, code ->
                login(mobile, code)
            }
            reGetCode = {
                getResultCode(it)
            }
            visibility = View.GONE
        }

        fl_login?.removeAllViews()
        fl_login?.addView(phoneLayout)
        fl_login?.addView(codeLayout)
        phoneLayout?.setMobile(loginPhone)

        // Login headers are cleared, so no earlier session's headers stay on requests made from
        // this screen.
        NetManner.clearLoginInfo()
    }

    override fun isStatusBarEnabled(): Boolean {
        return true
    }

    companion object {
        @JvmStatic
        fun newInstance(bundle: Bundle? = null): LoginFragment {
            val fragment = LoginFragment()
            // Arguments are set only for a non-null bundle.
            bundle?.let { fragment.arguments = bundle }
            return fragment
        }
    }

    /**
     * Only the job references are dropped here; the jobs are not cancelled in this method.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        codeJob = null
        loginJob = null
        nameJob = null
        companyJob = null
    }
}
