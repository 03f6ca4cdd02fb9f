package com.android.net

import com.drake.net.reflect.b

/**
 * addBannerUvAndPvPost parses with this type whatever its R is.
 */
class AddBannerUvAndPvTypeToken : b<BaseResponse<SettingItemBean>>()
