/*
 * Declares the Refresh and Next intents, each with a WelfareStatus plus an orgId and userId that
 * default to null.
 */
package com.youth.welfare.model

import com.android.mvi.MviIntent
import com.youth.welfare.view.fragment.WelfareStatus

sealed class WelfareMultipleIntent : MviIntent {
    class Refresh(val status: WelfareStatus, val orgId: String? = null, val userId: String? = null) : WelfareMultipleIntent()
    class Next(val status: WelfareStatus, val orgId: String? = null, val userId: String? = null) : WelfareMultipleIntent()
}
