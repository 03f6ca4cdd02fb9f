package com.android.common.style.action

// desc   : 文件选择意图接口
interface ImagePicker {
    /**
     * 获取图片
     *
     * @param crop              是否裁剪
     * @param resultCallback    结果回调
     */
    fun getImage(crop: Boolean, resultCallback: (String) -> Unit) {}
}
