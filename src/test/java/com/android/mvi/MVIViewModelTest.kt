/*
 * Defines a counter built on the MVI base classes and tests how intents turn into states.
 * `CountViewModel` starts at `Count(0)`. It reduces `Add` by adding to the current `Count`, throws
 * on `Break`, and turns a thrown exception into `Failed` in `recover`. `CountFragment` uses the
 * view model as its provider and records every state it is asked to render. The tests send
 * intents, idle the main looper so reduction runs, and check the resulting state, or, for the
 * fragment, that recreating its view doesn't render a state twice.
 */
package com.android.mvi

import android.os.Bundle
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import com.android.mvi.fragment.MVIFragment
import com.android.mvi.viewmodel.MVIViewModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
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

    /**
     * The exception thrown by `reduce` becomes the new state, so `Break` ends in
     * `Failed("broken")`.
     */
    override fun recover(from: Exception): CountState = CountState.Failed(from.message)
}

class CountFragment : MVIFragment<CountState, CountIntent, CountAction>() {
    /**
     * Each fragment gets its own view model instance.
     */
    override val provider = CountViewModel()
    val rendered = mutableListOf<CountState>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FrameLayout(inflater.context)

    override fun render(state: CountState) {
        rendered += state
    }

    override fun consume(action: CountAction) = Unit
}

@RunWith(RobolectricTestRunner::class)
class MVIViewModelTest {

    @Test
    fun intentsAreReducedInOrderToNewStates() {
        val model = CountViewModel()
        model.send(CountIntent.Add(2))
        model.send(CountIntent.Add(3))
        // Reduction only runs once the main looper is idled, so both intents are applied before
        // the state is read.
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

    @Test
    fun aFragmentWhoseViewIsMadeAgainRendersEachStateOnce() {
        val fm = Robolectric.buildActivity(FragmentActivity::class.java).setup().get().supportFragmentManager
        val fragment = CountFragment()
        fm.beginTransaction().add(android.R.id.content, fragment).commitNow()
        // Detaching and attaching destroys the fragment's view and creates it again. The list is
        // cleared afterwards, so only renders caused by the new intent are counted.
        fm.beginTransaction().detach(fragment).commitNow()
        fm.beginTransaction().attach(fragment).commitNow()
        fragment.rendered.clear()
        fragment.send(CountIntent.Add(1))
        shadowOf(Looper.getMainLooper()).idle()

        // Exactly one render of `Count(1)`: creating the view again must not leave a second
        // observer delivering the same state.
        assertEquals(listOf(CountState.Count(1)), fragment.rendered)
    }
}
