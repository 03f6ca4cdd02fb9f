package com.android.net

import com.drake.net.reflect.TypeToken

/**
* 福利信息列表
*/
class WelfareInfoListGetType : TypeToken<WelfareInfoListGetBody>()
