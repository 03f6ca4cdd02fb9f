package com.youth.routercore

import android.content.Context
import android.content.Intent
import android.os.Bundle
import kotlinx.coroutines.flow.Flow

/**
 * 带结果回传的自定义 action 跳转
 * */
interface RouterResultAction {
    /**
     * 扩展行为
     * @param context [Context]
     * @param scheme 原始的scheme
     * @param data 包含的参数数据信息
     * */
    fun doResultAction(context: Context, scheme: String, data: Bundle = Bundle()): Flow<Result<Intent>>? = null
}
