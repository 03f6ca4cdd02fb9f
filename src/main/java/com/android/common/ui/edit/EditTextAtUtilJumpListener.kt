package com.android.common.ui.edit

/**
 * What a [RichEditText] tells its screen while the user types: the text became empty or not,
 * "@" (pick a colleague) or "#" (pick a topic) was typed, the field was touched.
 */
interface EditTextAtUtilJumpListener {
    /** Called after every change with whether the text holds more than blanks. */
    fun lastWordIsNotAt(isAt: Boolean)

    /** "#" was typed. */
    fun getTopicWithHash()

    /** The field was touched, with the touch's MotionEvent action. */
    fun showEmojiKeyboard(touchAction: Int)

    /** "@" was typed. */
    fun onAtInput() {}
}
