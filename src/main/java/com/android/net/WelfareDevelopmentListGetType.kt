package com.android.net

import com.drake.net.reflect.b

/**
* 公益发展列表
*/
class WelfareDevelopmentListGetType : b<WelfareDevelopmentListGetBody>()
