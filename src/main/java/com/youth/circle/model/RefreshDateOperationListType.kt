package com.youth.circle.model

import com.android.net.data.YzResponse
import com.drake.net.reflect.TypeToken
import com.youth.circle.model.data.OperationInfo

/**
 * 刷新圈子运营位通过post接口
 */
internal class RefreshDateOperationListType : TypeToken<YzResponse<List<OperationInfo>>>()
