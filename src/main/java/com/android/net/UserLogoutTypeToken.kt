package com.android.net

import com.drake.net.reflect.b

/**
 * userLogout请求结果的类型令牌
 */
@Suppress("unused")
class UserLogoutTypeToken : b<Any?>() {

}
