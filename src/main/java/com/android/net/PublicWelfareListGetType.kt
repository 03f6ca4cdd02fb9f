package com.android.net

import com.drake.net.reflect.b

/**
* 公益列表
*/
class PublicWelfareListGetType : b<PublicWelfareListGetBody>()
