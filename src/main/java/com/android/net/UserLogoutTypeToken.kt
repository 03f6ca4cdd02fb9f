package com.android.net

import com.drake.net.reflect.TypeToken

/**
 * userLogout请求结果的类型令牌
 */
@Suppress("unused")
class UserLogoutTypeToken : TypeToken<Any?>() {

}
