/*
 * Holds one banner entry's image and jump URLs, title, sort key and ids, all nullable and
 * Serializable.
 */
package com.android.common.ui.indicator

import java.io.Serializable

data class BannerInfo(
    var bannerImgUrl: String? = null,
    var bannerJumpUrl: String? = null,
    var bannerOrgId: Int? = null,
    var bannerSort: String? = null,
    var bannerTitle: String? = null,
    var id: Int?=null
): Serializable
