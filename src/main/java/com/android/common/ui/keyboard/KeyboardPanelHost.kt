package com.android.common.ui.keyboard

import android.view.View
import android.view.ViewGroup

/**
 * A layout holding a content view, an input bar and a custom panel, which a [KeyboardHelper]
 * drives. Its children take their parts by order: the first is the content view, the second the
 * panel; the views after them form the bar. Views whose `layout_keyboard_type` is
 * [KEYBOARD_TYPE_TOGGLE] switch between the keyboard and the panel.
 */
interface KeyboardPanelHost : FixedHeightTarget {

    /**
     * Moves the host to the state a change leads to. [state] is the change: 1 keyboard to none,
     * 2 none to panel, 3 panel to none, 4 none to keyboard (or a new keyboard height), 5 panel to
     * keyboard, 6 keyboard to panel.
     */
    fun updatePanelState(provider: KeyboardPanelProvider, state: Int) {
        setLastState(getCurState())
        setCurState(
            when (state) {
                MODE_2, MODE_6 -> KeyboardPanelState.KEYBOARD_PANEL_STATE_PANEL
                MODE_4, MODE_5 -> KeyboardPanelState.KEYBOARD_PANEL_STATE_KEYBOARD
                else -> KeyboardPanelState.KEYBOARD_PANEL_STATE_NONE
            }
        )
    }

    /** The children marked as toggles by their layout params. */
    fun getToggleViews(): List<View>? {
        val group = this as? ViewGroup ?: return null
        return (0 until group.childCount).map { group.getChildAt(it) }.filter {
            (it.layoutParams as? ConstraintKeyboardLayout.KeyboardLayoutParams)?.keyboardType == KEYBOARD_TYPE_TOGGLE
        }
    }

    fun getContentView(): View?
    fun setContentView(contentView: View?)
    fun getPanelView(): View
    fun setPanelView(panelView: View)
    fun getCurState(): KeyboardPanelState
    fun setCurState(state: KeyboardPanelState)
    fun getLastState(): KeyboardPanelState
    fun setLastState(lastState: KeyboardPanelState)
    fun getKeyboardHelper(): KeyboardHelper?
    fun setKeyboardHelper(helper: KeyboardHelper?)
    fun isAutoCollapseKeyboard(): Boolean

    /**
     * Gives the children of [group] their parts (content view at [INDEX_0], panel at [INDEX_1]),
     * then hands each with its index to [onChild].
     */
    fun bindChildren(group: ViewGroup, onChild: (Int, View) -> Unit) {
        for (index in 0 until group.childCount) {
            val child = group.getChildAt(index)
            when (index) {
                INDEX_0 -> setContentView(child)
                INDEX_1 -> setPanelView(child)
            }
            onChild(index, child)
        }
    }

    /** The first view of the bar: the first child that is neither the content view nor the panel. */
    fun getFirstView(): View? {
        val group = this as? ViewGroup ?: return null
        return (0 until group.childCount).map { group.getChildAt(it) }
            .firstOrNull { it != getContentView() && it != getPanelView() }
    }
}

/** `layout_keyboard_type` of a view that switches between the keyboard and the panel. */
const val KEYBOARD_TYPE_TOGGLE = 1
