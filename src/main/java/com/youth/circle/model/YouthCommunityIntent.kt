/*
 * Declares the sealed set of intents: two carry data (region and source type, or a banner id) and
 * three, as singleton objects, carry none.
 */
package com.youth.circle.model

import com.android.mvi.MviIntent

sealed class YouthCommunityIntent : MviIntent {
    data class GetPublicWelfareList(val regionName: String?, val sourceType: String?) :
        YouthCommunityIntent()

    data class ClickBannerItem(val bannerId: String) : YouthCommunityIntent()
    object GetDay21List : YouthCommunityIntent()
    object GetCommunityList : YouthCommunityIntent()
    object GetBannerList : YouthCommunityIntent()
}
