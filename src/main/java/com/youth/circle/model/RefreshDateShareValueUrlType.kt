package com.youth.circle.model

import com.android.net.data.YzResponse
import com.drake.net.reflect.TypeToken
import com.youth.circle.model.data.ShareValueUrlInfo

/** 刷新分享链接信息通过get接口 */
internal class RefreshDateShareValueUrlType : TypeToken<YzResponse<ShareValueUrlInfo>>()
