package com.youth.circle.model.data

/**
 * @description tab信息
 */
data class IndexTab(
        val choose: Boolean?,//是否选中
        val tabName: String//tab名称
)
