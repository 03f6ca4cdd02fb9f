package com.youth.circle.model

import com.android.net.data.YzResponse
import com.drake.net.reflect.TypeToken
import com.youth.circle.model.data.CircleInfo

/** 刷新圈子信息通过get接口 */
internal class RefreshDateCircleInfoType : TypeToken<YzResponse<CircleInfo>>()
