package com.youth.mine.data.model

class MineUserWillDataInfo {
    //名称
    var name: String? = null

    //个数
    var num: String? = null

    //unit
    var unit: String? = null

    //类型
    var type = 0
}
