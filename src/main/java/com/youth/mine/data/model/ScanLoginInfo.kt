package com.youth.mine.data.model

/**
 * * <p>
 * 描述：扫描登录信息
 */
data class ScanLoginInfo(val result: Boolean)
