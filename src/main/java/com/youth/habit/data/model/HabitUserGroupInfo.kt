package com.youth.habit.data.model

/**
 * 好习惯主页 - 组队列表对象实体类
 *
 * @param groupId 组队Id
 * @param groupName 组队名称
 * @param groupTotal 组队成员总数
 */
data class HabitUserGroupInfo(val groupId: Int, val groupName: String, val groupTotal: Int)
