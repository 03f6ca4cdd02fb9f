package com.youth.welfare.view.fragment

/**
 * The MINE values load a single page with no load-more.
 */
enum class WelfareStatus {
    STATUS_REGISTERING,        // 报名中
    STATUS_PROGRESSING,        // 进行中
    STATUS_ENDED,              // 已结束
    STATUS_MINE_ENDED,         // 我的已结束
    STATUS_MINE_NOT_END         // 我的未结束
}
