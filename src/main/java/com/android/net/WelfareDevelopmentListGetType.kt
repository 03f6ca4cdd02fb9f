package com.android.net

import com.drake.net.reflect.TypeToken

/**
* 公益发展列表
*/
class WelfareDevelopmentListGetType : TypeToken<WelfareDevelopmentListGetBody>()
