/*
 * Checks which listener each button of JoinTeamDialogFragment calls: the detail button calls
 * leftClickListener, and the find button calls rightClickListener. Each tap is made on a freshly
 * shown dialog, and taps keeps the calls in order.
 */
package com.youth.habit

import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.youth.habit.view.dialog.JoinTeamDialogFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class HabitJoinDialogTest {

    @Test
    fun theJoinDialogsDetailButtonOpensAndItsFindButtonShares() {
        // callers give the open action first (left) and the share action second (right), as the
        // create-team and join-limit dialogs take them
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        val taps = mutableListOf<String>()
        val dialog = JoinTeamDialogFragment.newInstance().apply {
            leftClickListener = { taps += "open" }
            rightClickListener = { taps += "share" }
        }
        dialog.show(controller.get().supportFragmentManager, "join")
        // Running the main looper lets the show transaction finish, so requireView has a view.
        shadowOf(Looper.getMainLooper()).idle()
        dialog.requireView().findViewById<View>(R.id.sb_join_dialog_fighter_detail).performClick()
        // Lets any work posted by the click run before the check.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("open"), taps)

        val again = JoinTeamDialogFragment.newInstance().apply {
            leftClickListener = { taps += "open" }
            rightClickListener = { taps += "share" }
        }
        // A second instance is shown under its own tag.
        again.show(controller.get().supportFragmentManager, "join2")
        shadowOf(Looper.getMainLooper()).idle()
        again.requireView().findViewById<View>(R.id.sb_join_dialog_fighter_find).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // share is added after open, and each listener has been called once.
        assertEquals(listOf("open", "share"), taps)
        controller.pause().stop().destroy()
    }
}
