/*
 * Declares the organizations MVI intents: three singleton objects with no data, and two data
 * classes that each carry a nullable type string.
 */
package com.youth.circle.model

import com.android.mvi.MviIntent

sealed class OrganizationsIntent : MviIntent {

    object GetBookRecommend : OrganizationsIntent()

    object GetBookList : OrganizationsIntent()

    object GetRunList : OrganizationsIntent()

    data class GetCommunity(val communityType: String?) : OrganizationsIntent()

    data class GetBookRecommendNext(val type: String?) : OrganizationsIntent()
}
