/*
 * Captures BaseResponse<SettingItemBean> as a runtime type for addBannerUvAndPvPost's parsing
 * step.
 */
package com.android.net

import com.drake.net.reflect.TypeToken

class AddBannerUvAndPvTypeToken : TypeToken<BaseResponse<SettingItemBean>>()
