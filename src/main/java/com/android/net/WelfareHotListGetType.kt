package com.android.net

import com.drake.net.reflect.b

/**
* 热门列表
*/
class WelfareHotListGetType : b<WelfareHotListGetBody>()
