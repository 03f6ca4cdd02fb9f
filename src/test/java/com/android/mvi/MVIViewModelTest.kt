package com.android.mvi

import android.os.Looper
import com.android.mvi.viewmodel.MVIViewModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

sealed class CountState : MviState {
    data class Count(val value: Int) : CountState()
    data class Failed(val reason: String?) : CountState()
}

sealed class CountIntent : MviIntent {
    data class Add(val by: Int) : CountIntent()
    object Break : CountIntent()
}

class CountAction : MVIAction

class CountViewModel : MVIViewModel<CountState, CountIntent, CountAction>() {
    override fun initialStates(): CountState = CountState.Count(0)

    override suspend fun reduce(intent: CountIntent): CountState = when (intent) {
        is CountIntent.Add -> withState<CountState.Count> { copy(value = value + intent.by) }!!
        CountIntent.Break -> throw IllegalStateException("broken")
    }

    override fun recover(from: Exception): CountState = CountState.Failed(from.message)
}

@RunWith(RobolectricTestRunner::class)
class MVIViewModelTest {

    @Test
    fun intentsAreReducedInOrderToNewStates() {
        val model = CountViewModel()
        model.send(CountIntent.Add(2))
        model.send(CountIntent.Add(3))
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(CountState.Count(5), model.states.value)
    }

    @Test
    fun aFailingReduceBecomesTheRecoveredState() {
        val model = CountViewModel()
        model.send(CountIntent.Break)
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(CountState.Failed("broken"), model.states.value)
    }
}
