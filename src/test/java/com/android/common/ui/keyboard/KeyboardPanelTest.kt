/*
 * Drives a comment input through its keyboard and emoji-panel states inside a Robolectric activity
 * and checks what each switch leaves behind. The view is shown with the soft keyboard, then the
 * emoji button swaps in the panel, a grid emoji and typed text are sent, and the button swaps back
 * to the keyboard. Robolectric raises no real keyboard, so the test feeds IME insets to the layout
 * with `ime`, and the panel's height follows them. After every step `settle` runs the posted work
 * so the state helper, the selection flag and the panel's position can be asserted.
 */
package com.android.common.ui.keyboard

import android.content.Context
import android.graphics.Insets
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import com.android.common.ui.R
import com.android.common.ui.edit.EmojiRegistry
import com.android.common.ui.edit.RichEditText
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class KeyboardPanelTest {

    /**
     * Moves the main looper's clock on by 500 ms and runs everything posted in that window, so
     * delayed layout and panel moves finish before an assertion reads them.
     */
    private fun settle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))

    /**
     * Builds insets whose IME bottom inset is `height`, and marks the IME visible only when
     * `height` is above 0, so `ime(0)` reads as a closed keyboard.
     */
    private fun ime(height: Int) = WindowInsets.Builder()
        .setInsets(WindowInsets.Type.ime(), Insets.of(0, 0, 0, height))
        .setVisible(WindowInsets.Type.ime(), height > 0).build()

    @Test
    fun commentInputSwitchesBetweenKeyboardAndEmojiPanelSendsAndCloses() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val imm = shadowOf(activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
        val sent = mutableListOf<String>()
        var closed = 0
        // Starts GONE so that `show()` is what makes the input visible, and so the final check can
        // expect GONE again once the keyboard closes.
        val input = KeyboardInputView(activity).apply { visibility = View.GONE }
        // `closed` counts panel-hidden callbacks and `sent` keeps only the content; the second
        // send argument is ignored.
        input.setCallback(onPanelHidden = { closed++ }, onSend = { content, _ -> sent += content })
        activity.setContentView(FrameLayout(activity).apply {
            addView(input, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        })
        // Fetched after `setContentView`, once the view is attached; the `!!` fails the test if
        // the layout has no helper yet.
        val host = input.findViewById<ConstraintKeyboardLayout>(R.id.keyRoot)
        val helper = host.getKeyboardHelper()!!
        val panel = input.findViewById<View>(R.id.ll)
        val emojiBtn = input.findViewById<View>(R.id.emojiBtn)
        val edit = input.findViewById<RichEditText>(R.id.appcompat_edit_text)

        input.show()
        settle()
        assertEquals(View.VISIBLE, input.visibility)
        assertEquals(KeyboardPanelState.KEYBOARD_PANEL_STATE_KEYBOARD, helper.getCurrentState())
        assertTrue(imm.isSoftInputVisible)

        // the emoji button swaps the keyboard for the panel, which rises onto the bottom edge
        emojiBtn.performClick()
        settle()
        assertEquals(KeyboardPanelState.KEYBOARD_PANEL_STATE_PANEL, helper.getCurrentState())
        assertFalse(imm.isSoftInputVisible)
        assertTrue(emojiBtn.isSelected)
        // The panel's bottom equals the host's height, so the panel sits flush on the host's
        // bottom edge.
        assertEquals(host.height, panel.bottom)

        // an emoji from the grid goes into the text and enables sending
        val grid = input.findViewById<ViewGroup>(R.id.chart_image_gv)
        // Per the next assertion, the grid's first child inserts the first name in
        // `EmojiRegistry`, and the send button becomes enabled.
        grid.getChildAt(0).performClick()
        assertEquals(EmojiRegistry.getEmojiNames()[0], edit.text.toString())
        assertTrue(input.findViewById<View>(R.id.btn_toggle).isEnabled)
        // Appended after the emoji, so the one sent string is the emoji name followed by this
        // text.
        edit.append("好文")
        input.findViewById<View>(R.id.btn_toggle).performClick()
        assertEquals(listOf(EmojiRegistry.getEmojiNames()[0] + "好文"), sent)

        // back to the keyboard; its insets give the height the panel goes under
        emojiBtn.performClick()
        // Supplies a 200 px keyboard. For a host 1000 px tall the panel's top is expected at 1000
        // - 200 = 800.
        host.dispatchApplyWindowInsets(ime(200))
        settle()
        assertEquals(KeyboardPanelState.KEYBOARD_PANEL_STATE_KEYBOARD, helper.getCurrentState())
        assertFalse(emojiBtn.isSelected)
        assertEquals(host.height - 200, panel.top)

        // the keyboard going away closes the input and empties it
        host.dispatchApplyWindowInsets(ime(0))
        settle()
        assertEquals(KeyboardPanelState.KEYBOARD_PANEL_STATE_NONE, helper.getCurrentState())
        assertEquals(View.GONE, input.visibility)
        // Exactly one hidden callback: switching between keyboard and panel doesn't count as
        // closing, only the keyboard going away does.
        assertEquals(1, closed)
        assertEquals("", edit.text.toString())
    }
}
