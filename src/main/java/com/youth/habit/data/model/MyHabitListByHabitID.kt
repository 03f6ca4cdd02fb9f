/*
 * Holds one habit's details as seen by a user. Every property is nullable and defaults to null, so
 * an instance can be built from any subset of fields.
 */
package com.youth.habit.data.model

/**
 * Flags such as isPublic, status and type are Long codes rather than Boolean, so callers compare
 * numbers.
 */
data class MyHabitListByHabitID(
    val allClockInDay: Long? = null,
    val clockInDay: Long? = null,
    val clockInEndTime: Long? = null, //结束打卡时间
    val groupList: List<Group>? = null,
    val groupRank: Long? = null,
    val habitUserList: List<HabitUserList>? = null,
    val id: Long? = null,
    val imageURL: String? = null,
    val isClockInToday: Boolean? = null,
    val isJoin: Boolean? = null,
    val isPublic: Long? = null,
    val joinEndTime: Long? = null, //结束加入时间
    val joinGroupNumber: Long? = null,
    val joinNumber: Long? = null,
    val myGroupId: Long? = null, //我加入的组ID
    val name: String? = null,
    val orgID: Long? = null,
    val status: Long? = null,
    val type: Long? = null,
    val userHabitStatus: Long? = null,
    val userRank: Long? = null
)
