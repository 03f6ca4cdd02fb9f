package com.android.common.utils.sensitive

import android.content.Context

/**
 * 敏感单词Handler，封装敏感单词过滤与设置，使用敏感词过滤功能需要实现该接口
 */
interface SensitiveWordHandler {

    /**
     * 当前敏感词是否已加载，如果未加载返回true,否则返回false
     */
    val isWordListEmpty: Boolean get() = SensitiveWordFilter.isEmpty

    /**
     * 过滤敏感词
     * @param text 原始文本内容
     * @return 转换之后的内容
     */
    fun filter(text: String) = SensitiveWordFilter.mask(text)

    /**
     * 是否包含敏感词
     */
    fun containsWord(word: String) = SensitiveWordFilter.contains(word)

    /**
     * 加载敏感词文件
     * @param context [Context]
     */
    fun init(context: Context) {
        // isWordListEmpty is true while the filter holds no words, so init loads the word file
        // only while the filter is empty.
        if (isWordListEmpty) {
            SensitiveWordFilter.init(context)
        }
    }
}
