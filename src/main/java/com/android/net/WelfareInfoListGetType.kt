package com.android.net

import com.drake.net.reflect.b

/**
* 福利信息列表
*/
class WelfareInfoListGetType : b<WelfareInfoListGetBody>()
