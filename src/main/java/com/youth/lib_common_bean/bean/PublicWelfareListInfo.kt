/*
 * Holds one public welfare activity list entry, with its ids, cover images, join start and end
 * times, participant count, region and tab, where every property is a nullable var defaulting to
 * null.
 */
package com.youth.lib_common_bean.bean

/**
 * Because every parameter has a default, an instance can be built with no arguments, and the data
 * class's equals, hashCode and copy use every property.
 */
data class PublicWelfareListInfo(
    /**
     * 活动id
     */
    var id: Int? = null,
    /**
     * 封面图
     */
    var imageUrl: String? = null,
    var image: MutableList<String>? = null,
    var isRecommendPw: Int? = null,

    var isRecommendSj: Int? = null,

    /**
     * 活动结束时间
     */
    var joinEndTime: Long? = null,
    /**
     * 活动参与人数
     */
    var joinNumber: Int? = null,
    /**
     * 活动开始时间
     */
    var joinStartTime: Long? = null,
    /**
     * 名字
     */
    var name: String? = null,
    var regionId: Int? = null,
    /**
     * 发布地区
     */
    var regionName: String? = null,
    /**
     * 标签id
     */
    var tabId: Int? = null,
    var tabName: String? = null,
    var topicId: Int? = null,
    var type: Int? = null,
    var userStatus: Int? = null
)
