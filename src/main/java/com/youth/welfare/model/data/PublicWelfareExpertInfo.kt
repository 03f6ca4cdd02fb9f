/*
 * Holds one expert entry's display fields (name, image, recommendation text) plus region and
 * organization identifiers, all defaulting to null.
 */
package com.youth.welfare.model.data

data class PublicWelfareExpertInfo(
        var expertName: String? = null,
        var imageUrl: String? = null,
        var recommendText: String? = null,
        var regionId: Int? = null,
        var regionName: String? = null,
        var orgId: String? = null,
        var orgUserId: String? = null,
)
