package com.android.net

import com.drake.net.reflect.TypeToken

/**
* 公益列表
*/
class PublicWelfareListGetType : TypeToken<PublicWelfareListGetBody>()
