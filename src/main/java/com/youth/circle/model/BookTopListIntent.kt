/*
 * Refresh restarts at page one, while Next fetches the following page for a list type.
 */
package com.youth.circle.model

import com.android.mvi.MviIntent

sealed class BookTopListIntent : MviIntent {

    class Refresh(val type: Int) : BookTopListIntent()

    class Next(val type: Int) : BookTopListIntent()
}
