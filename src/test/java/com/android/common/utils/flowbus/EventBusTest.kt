/*
 * Checks that an event posted on the flow bus reaches an observer in another activity while that
 * activity lives. A sticky observer added later still gets the last event, and after the watching
 * activity is destroyed a new event reaches neither observer. Each post is followed by idling the
 * main looper so delivery on the main dispatcher takes place before the assertions.
 */
package com.android.common.utils.flowbus

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import com.android.common.utils.flowbus.event.EventCircle
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class EventBusTest {

    @Test
    fun anEventFromOneScreenReachesAnotherUntilItsEndOfLife() {
        // Must run before `getViewModel`, which gives the shared `EventBusCore` that both posting
        // and observing go through.
        FlowBusLocator.init(RuntimeEnvironment.getApplication())
        val poster = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val watcher = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        val received = mutableListOf<String?>()
        // Observes by the event's class name, from STARTED on, on the immediate main dispatcher.
        FlowBusLocator.getViewModel(EventBusCore::class.java)!!.observeEvent(
            watcher.get(), EventCircle::class.java.name, Lifecycle.State.STARTED, Dispatchers.Main.immediate, false,
            { event: EventCircle -> received.add(event.articleId) }
        )
        val bus = FlowBusLocator.getViewModel(EventBusCore::class.java)!!
        bus.postEvent(EventCircle::class.java.name, EventCircle().apply { articleId = "a1" }, 0L)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("a1"), received)

        // a late sticky observer still gets the last event; the extension observes by type name
        val sticky = mutableListOf<String?>()
        // The reified extension subscribes under the same class-name key as the explicit call
        // above.
        watcher.get().observeEvent<EventCircle>(isSticky = true) { sticky.add(it.articleId) }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("a1"), sticky)

        // Destroying the watcher ends both subscriptions, so "a2" must not be added to either
        // list.
        watcher.pause().stop().destroy()
        bus.postEvent(EventCircle::class.java.name, EventCircle().apply { articleId = "a2" }, 0L)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("a1"), received)
        assertEquals(listOf("a1"), sticky)
        poster.finish()
    }
}
