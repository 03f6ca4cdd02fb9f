package com.youth.circle.model

import com.android.net.NetManner
import com.android.net.data.YzResponse
import com.drake.net.Post
import com.youth.circle.model.data.OperationInfo
import kotlinx.coroutines.CoroutineScope
import java.util.HashMap

// 请求公共操作列表
fun CoroutineScope.postOperationList(map: HashMap<String, Any?>) =
    Post<YzResponse<List<OperationInfo>>>("/app/circleOperation/operationList") {
        // Passes a null cache mode, unlike the recommend requests, which take one from the caller.
        OperationListBodyBlock(null, map).invoke(this)
    }
