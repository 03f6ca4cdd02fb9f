package com.android.net

import com.drake.net.reflect.TypeToken

/**
* 热门列表
*/
class WelfareHotListGetType : TypeToken<WelfareHotListGetBody>()
