package com.android.common.ui.keyboard

import android.app.Activity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import java.lang.ref.WeakReference

/**
 * Drives a [KeyboardPanelHost]: the host shows nothing, the soft keyboard or its own panel below
 * its input bar. Its toggle views switch between keyboard and panel, the IME's insets tell when the
 * keyboard comes and goes and how tall it is, and every change is handed to the host (which moves
 * its views) and then to the state listener.
 */
class KeyboardHelper private constructor(activity: Activity) : KeyboardPanelProvider {

    companion object {
        /** A helper for one host of [activity]. */
        @JvmStatic
        fun obtain(activity: Activity): KeyboardHelper = KeyboardHelper(activity)
    }

    private val activityRef = WeakReference(activity)
    private var host: KeyboardPanelHost? = null
    private var inputView: View? = null
    private var listener: KeyboardStateListener? = null
    private var state = KeyboardPanelState.KEYBOARD_PANEL_STATE_NONE
    private var keyboardHeight = 0
    private var imeVisible = false

    /**
     * Takes [host] over: its toggle views switch between keyboard and panel, and its window insets
     * report the keyboard.
     */
    fun attach(host: KeyboardPanelHost) {
        this.host = host
        host.setKeyboardHelper(this)
        host.getToggleViews()?.forEach { toggle -> toggle.setOnClickListener { togglePanel() } }
        (host as? View)?.let { view ->
            ViewCompat.setOnApplyWindowInsetsListener(view) { _, insets ->
                val ime = WindowInsetsCompat.Type.ime()
                onImeChanged(insets.isVisible(ime), insets.getInsets(ime).bottom)
                insets
            }
        }
    }

    /** The view the keyboard types into; without one, the host's first EditText. */
    fun setInputView(view: View?) {
        inputView = view
    }

    fun setOnPanelStateChangeListener(listener: KeyboardStateListener?) {
        this.listener = listener
    }

    fun getCurrentState(): KeyboardPanelState = state

    /** Whether the keyboard or the panel is up. */
    fun isKeyboardShowing(): Boolean = state != KeyboardPanelState.KEYBOARD_PANEL_STATE_NONE

    fun showKeyboard() {
        val activity = activityRef.get() ?: return
        showSoftKeyboard(inputView ?: findInput(host as? ViewGroup), activity)
        changeState(KeyboardPanelState.KEYBOARD_PANEL_STATE_KEYBOARD)
    }

    fun showPanel() {
        activityRef.get()?.let { hideSoftKeyboard(inputView, it) }
        changeState(KeyboardPanelState.KEYBOARD_PANEL_STATE_PANEL)
    }

    /** Closes the keyboard; an open panel stays. */
    fun hideKeyboard() {
        activityRef.get()?.let { hideSoftKeyboard(inputView, it) }
        if (state == KeyboardPanelState.KEYBOARD_PANEL_STATE_KEYBOARD) {
            changeState(KeyboardPanelState.KEYBOARD_PANEL_STATE_NONE)
        }
    }

    /** Closes the keyboard and the panel. */
    fun hideAll() {
        activityRef.get()?.let { hideSoftKeyboard(inputView, it) }
        changeState(KeyboardPanelState.KEYBOARD_PANEL_STATE_NONE)
    }

    /** A touch outside the bar closes whatever is up; true when it did (the touch is used up). */
    fun collapseOnTouch(host: KeyboardPanelHost, event: MotionEvent): Boolean {
        if (this.host != host || !isKeyboardShowing()) return false
        hideAll()
        return true
    }

    /** The keyboard's last height; before the keyboard was seen, the panel's. */
    override fun getKeyboardHeight(): Int = if (keyboardHeight > 0) keyboardHeight else getPanelHeight()

    override fun getPanelHeight(): Int {
        val host = host ?: return 0
        return host.panelFixedHeight.takeIf { it > 0 } ?: host.getPanelView().height
    }

    override fun onKeyboardHeightChanged(height: Int) {
        if (height <= 0 || height == keyboardHeight) return
        keyboardHeight = height
        // A new height while the keyboard is up moves the bar with it.
        if (state == KeyboardPanelState.KEYBOARD_PANEL_STATE_KEYBOARD) {
            host?.updatePanelState(this, MODE_4)
        }
    }

    private fun togglePanel() {
        if (state == KeyboardPanelState.KEYBOARD_PANEL_STATE_PANEL) showKeyboard() else showPanel()
    }

    private fun onImeChanged(visible: Boolean, height: Int) {
        when {
            visible && !imeVisible -> {
                imeVisible = true
                if (state == KeyboardPanelState.KEYBOARD_PANEL_STATE_KEYBOARD) {
                    onKeyboardHeightChanged(height)
                } else {
                    if (height > 0) keyboardHeight = height
                    changeState(KeyboardPanelState.KEYBOARD_PANEL_STATE_KEYBOARD)
                }
            }
            visible -> onKeyboardHeightChanged(height)
            imeVisible -> {
                imeVisible = false
                // The keyboard going away while it was the state closes the bar; going away for
                // the panel changes nothing.
                if (state == KeyboardPanelState.KEYBOARD_PANEL_STATE_KEYBOARD) {
                    changeState(KeyboardPanelState.KEYBOARD_PANEL_STATE_NONE)
                }
            }
        }
    }

    private fun changeState(newState: KeyboardPanelState) {
        val old = state
        if (old == newState) return
        val mode = when (newState) {
            KeyboardPanelState.KEYBOARD_PANEL_STATE_NONE ->
                if (old == KeyboardPanelState.KEYBOARD_PANEL_STATE_KEYBOARD) MODE_1 else MODE_3
            KeyboardPanelState.KEYBOARD_PANEL_STATE_PANEL ->
                if (old == KeyboardPanelState.KEYBOARD_PANEL_STATE_NONE) MODE_2 else MODE_6
            KeyboardPanelState.KEYBOARD_PANEL_STATE_KEYBOARD ->
                if (old == KeyboardPanelState.KEYBOARD_PANEL_STATE_NONE) MODE_4 else MODE_5
        }
        // Set first: a listener that closes the bar again finds the new state.
        state = newState
        host?.updatePanelState(this, mode)
        listener?.onKeyboardVisibilityChanged(
            this,
            newState != KeyboardPanelState.KEYBOARD_PANEL_STATE_NONE,
            newState == KeyboardPanelState.KEYBOARD_PANEL_STATE_KEYBOARD,
            getKeyboardHeight()
        )
    }

    private fun findInput(group: ViewGroup?): View? {
        group ?: return null
        for (i in 0 until group.childCount) {
            val child = group.getChildAt(i)
            if (child is EditText) return child
            findInput(child as? ViewGroup)?.let { return it }
        }
        return null
    }
}
