/*
 * Posts the entered name to the add-info endpoint in the caller's scope while a loading dialog
 * shows. It then saves the returned user info with its user id, or hides the dialog and shows the
 * server message.
 */
package com.youth.login.view

import com.android.net.NetManner
import com.youth.login.view.widget.LoginNameLayout
import com.youth.user.datasource.response.YouthUserInfo
import kotlinx.coroutines.CoroutineScope

/**
 * 添加登录用户姓名
 * @param fragment 当前类的对象的实例
 * @param name 用户姓名
 */
suspend fun CoroutineScope.addLoginNameInfo(
    fragment: LoginFragment,
    name: String,
    layout: LoginNameLayout,
) {
    fragment.showDialog("正在添加姓名")
    val params = hashMapOf("userName" to name)
    val response = NetManner.postFromNetBase<YouthUserInfo>(
        this, "/user/login/addInfoToLogin", params
    ).await()
//成功获取数据
    response.data?.let {
        //判断数据源是否正确
        if (it.userName.isNullOrEmpty()){
            //隐藏加载框
            fragment.hideDialog()
            layout.toastErrorView(response.message)
        }
        //添加认证成功，准备保存用户的登录信息
        else{
            // The dialog is not hidden on this path, so it stays up while the info is saved.
            fragment.saveYouthUserInfo(youthUserInfo = it, saveUserId = true)
        }
    }
        //没有数据
        ?: run {
            //隐藏加载框
            fragment.hideDialog()
            layout.toastErrorView(response.message)
        }
}
