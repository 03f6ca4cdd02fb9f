/*
 * Describes one tab: icon, name, sort order and jump target, each defaulting to null.
 */
package com.youth.welfare.model.data

data class PublicWelfareTabInfo(
    var icon: String? = null,
    var id: Int? = null,
    var name: String? = null,
    var sort: Int? = null,
    var jumpUrlType: String? = null,
    var jumpUrl: String? = null,
)
