package cn.syrora.richtext

import android.content.Context
import android.os.Bundle
import com.youth.router.annotation.RouterPath
import com.youth.routercore.Action

/**
 * 富文本初始化
 **/
@RouterPath(scheme = "action/RichTextInitAction")
class RichTextAction : Action {

    /**
     * 执行该方法传递参数
     * @param context 上下文
     * @param scheme 路由scheme
     * @param data router参数
     */
    override fun doAction(context: Context, scheme: String, data: Bundle) {
        //初始化富文本
        RichTextHelper.initialize(context.applicationContext)
    }
}
