/*
 * Intents to load the first or next page of an information list, both taking identical category,
 * tab and load-flag arguments.
 */
package com.youth.welfare.model

import com.android.mvi.MviIntent

sealed class InformationListIntent : MviIntent {
    class Refresh(val childTypeId: String?, val typeId: String?, val tabName: String?, val hasLoad: Boolean?) : InformationListIntent()
    class Next(val childTypeId: String?, val typeId: String?, val tabName: String?, val hasLoad: Boolean?) : InformationListIntent()
}
