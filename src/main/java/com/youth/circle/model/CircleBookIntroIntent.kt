/*
 * Two requests the book intro screen can send: reload an intro by book id, or load JSON from a
 * URL.
 */
package com.youth.circle.model

import com.android.mvi.MviIntent

sealed class CircleBookIntroIntent : MviIntent {

    data class Refresh(val bookId: Int) : CircleBookIntroIntent()

    data class GetJsonFile(val url: String) : CircleBookIntroIntent()
}
