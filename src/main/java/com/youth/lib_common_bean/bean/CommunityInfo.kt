/*
 * Holds a community's profile data. Every field is nullable and mutable, and raw counts (Int) sit
 * beside ready-made display strings such as userTotalStr.
 */
package com.youth.lib_common_bean.bean

/**
 * As a data class, equality and hashCode use every field, so two instances are equal only when all
 * counts and strings match.
 */
data class CommunityInfo(
    var advertisingImage: String?,
    var appUserTotal: Int?,
    var backgroundImage: String?,
    var communityId: Int?,
    var communityLogo: String?,
    var communityName: String?,
    var frequencyTotal: Int?,
    var runEarthCycle: String?,
    var frequencyTotalStr: String?,
    var introduction: String?,
    var communityType: Int?,
    var runTotal: Int?,
    var runTotalStr: String?,
    var userTotal: Int?,
    var userTotalStr: String?, // 会员数
    var virtualArticleNum: Int?,
    var virtualPeopleNum: Int?,
    var virtualRunTotal: Int?,
    var readBookNum: String?,
    var duration: String?,// 时长
    var ipwUserTotalStr: String?,
    var ipwDurationStr: String?,
    var ipwActNumStr: String?,

    var externalUserTotal: Int?,
    var externalUserTotalStr : String?
)
