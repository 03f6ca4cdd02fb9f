/*
 * Extends BasePoster with a text run total and an optional list of RankInfoList entries.
 */
package com.youth.circle.model.data

data class RunPoster(
    var runTotal: String? = null,
    var runInfoList: List<RankInfoList>? = null,
) : BasePoster()
