/*
 * Hosts a message input bar made of an edit field, an emoji grid, a send button, an optional image
 * button and a slot for extra views, all inflated into this layout during init. The keyboard
 * helper of the inner ConstraintKeyboardLayout reports panel state changes, which are forwarded to
 * the callbacks given through setCallback; the NONE state also hides the whole view. show fades
 * the view in and only then asks the helper to open the keyboard, while hide reverses this,
 * clearing the text and resetting the grid. Tapping an emoji inserts an image span at the cursor,
 * and the send button checks the text before handing it to onSend.
 */
package com.android.common.ui.keyboard

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.android.common.style.action.ToastAction
import com.android.common.style.adapter.BaseViewHolder
import com.android.common.style.adapter.YzBaseAdapter
import com.android.common.style.ext.addTextWatcher
import com.android.common.style.ext.setAnimatorListener
import com.android.common.style.ext.setDebouncedClickListener
import com.android.common.style.ext.setVisibilityIfChanged
import com.android.common.ui.R
import com.android.common.ui.edit.AlignedImageSpan
import com.android.common.ui.edit.EmojiRegistry
import com.android.common.ui.edit.RichEditText
import com.android.common.ui.image.view.SelectorImageView
import com.android.common.utils.getDisplayLength
import com.android.widget.view.RecyclerView
import com.android.widget.view.createGridLayout

/**
 * Only showImgBtn == true reveals the image button and wires its click; null or false leaves the
 * button as the layout defines it.
 */
open class KeyboardInputView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
                        private val showImgBtn: Boolean? = null)
    : ConstraintLayout(context, attrs, defStyleAttr), ToastAction {
    /**
     * Starts at 0 and becomes 1 at the end of init; the text watcher and onSendClick both read it,
     * so it applies from the first edit.
     */
    private var minLength: Int = 0
    private var onKeyboardShown: (() -> Unit)? = null
    private var onPanelHidden: (() -> Unit)? = null
    /**
     * Receives the field text with all spaces removed, plus a second string that onSendClick
     * always passes as empty.
     */
    private var onSend: ((String, String) -> Unit)? = null
    private var onImageClick: (() -> Unit)? = null

    init {
        // Inflating with this as the root must come first, since every findViewById below searches
        // the inflated children.
        LayoutInflater.from(context).inflate(R.layout.im_input_keyboard, this, true)
        findViewById<ConstraintKeyboardLayout>(R.id.keyRoot)?.getKeyboardHelper()
            ?.setOnPanelStateChangeListener { keyboardHelper, shouldVisible, visibleCount, invisibleCount ->
                val state = keyboardHelper.getCurrentState()
                // Of the listener's four arguments, only the helper's current state is used.
                Log.d("keyboardHelper", "currentState=${keyboardHelper.getCurrentState()}")
                when (state) {
                    KeyboardPanelState.KEYBOARD_PANEL_STATE_KEYBOARD -> {
                        onKeyboardShown?.invoke()
                    }
                    // 隐藏整个键盘界面
                    KeyboardPanelState.KEYBOARD_PANEL_STATE_NONE -> {
                        // The caller's callback runs before hide, so it still sees the view
                        // visible and the typed text.
                        onPanelHidden?.invoke()
                        hide()
                    }
                    else -> {}
                }
                // The emoji button is selected only while the panel, not the keyboard, is showing.
                findViewById<SelectorImageView>(R.id.emojiBtn)?.isSelected =
                    KeyboardPanelState.KEYBOARD_PANEL_STATE_PANEL == state
            }
        initEmojiList()
        initActions()
        // Set after the watcher is attached; the watcher reads the field on every change, so it
        // sees the value 1.
        minLength = 1
    }

    private fun initActions() {
        if (showImgBtn == true) {
            findViewById<AppCompatImageView>(R.id.imgBtn)?.setVisibilityIfChanged(View.VISIBLE)
            findViewById<AppCompatImageView>(R.id.imgBtn)?.setDebouncedClickListener {
                onImageClick?.invoke()
            }
        }
        findViewById<RichEditText>(R.id.appcompat_edit_text)?.addTextWatcher {
            // With minLength 1, empty text has display length 0, which disables the send button
            // until something is typed.
            setAfterTextChanged { editable ->
                findViewById<AppCompatTextView>(R.id.btn_toggle)?.isEnabled =
                    editable?.toString().getDisplayLength() >= minLength
            }
        }
        findViewById<AppCompatTextView>(R.id.btn_toggle)?.setOnClickListener(::onSendClick)
        findViewById<ImageView>(R.id.iv_delete_emoji)?.setOnClickListener(::onDeleteEmojiClick)
        // Clicks on the background line are consumed so they do not reach views underneath.
        findViewById<View>(R.id.line_bg)?.setOnClickListener(::onBgClick)
    }

    private fun initEmojiList() {
        val emoLists = EmojiRegistry.getEmojiNames()
        val mAdapter = EmojiAdapter(emoLists, this, R.layout.item_emoji)
        // Grid of 7 columns.
        findViewById<RecyclerView>(R.id.chart_image_gv)?.createGridLayout(7)
        findViewById<RecyclerView>(R.id.chart_image_gv)?.adapter = mAdapter
        mAdapter.setOnItemClickListener { adapter, view, position -> onEmojiClick(emoLists, adapter, view, position) }
    }

    /**
     * Nulls the three callbacks from setCallback, so later panel changes and sends notify nobody.
     */
    fun clearCallbacks() {
        this.onKeyboardShown = null
        this.onPanelHidden = null
        this.onSend = null
    }

    /**
     * Every parameter defaults to null, so any callback left out replaces the previous one with
     * null.
     */
    fun setCallback(
        onKeyboardShown: (() -> Unit)? = null,
        onPanelHidden: (() -> Unit)? = null,
        onSend: ((String, String) -> Unit)? = null,
    ) {
        this.onKeyboardShown = onKeyboardShown
        this.onPanelHidden = onPanelHidden
        this.onSend = onSend
    }

    fun show() {
        // Alpha is set to 0 before animating so the 100 ms fade starts transparent; the view
        // becomes visible when the fade starts and the keyboard opens only after it ends.
        alpha = 0f
        animate()?.setAnimatorListener {
            setStartAction {
                visibility = View.VISIBLE
            }
            setEndAction {
                findViewById<ConstraintKeyboardLayout>(R.id.keyRoot)?.getKeyboardHelper()?.showKeyboard()
            }
        }
            ?.alpha(1f)
            ?.setDuration(100)
            ?.start()
    }

    /**
     * 其他组件
     */
    open fun setOtherView(view: View?) {
        // Views that already have a parent are skipped, because adding them would throw; they fill
        // the width and wrap their height.
        if (view != null && view.parent == null) {
            findViewById<FrameLayout>(R.id.fl_other_input)?.addView(
                view,
                LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
            )
        }
    }

    fun insertEmoji(faceName: String) {
        // The builder holds the face name itself, so the span draws over that text and the field's
        // string still contains the name.
        val ss = SpannableStringBuilder(faceName)
        val textSize = (findViewById<RichEditText>(R.id.appcompat_edit_text)?.textSize ?: 15f)
        val start = findViewById<RichEditText>(R.id.appcompat_edit_text)?.selectionStart ?: 0
        val end = findViewById<RichEditText>(R.id.appcompat_edit_text)?.selectionEnd ?: 0
        val editable: Editable? = findViewById<RichEditText>(R.id.appcompat_edit_text)?.editableText
        var drawable: Drawable?
        var span: AlignedImageSpan
        // If the drawable or span cannot be created, a toast is shown and the text is left
        // unchanged.
        try {
            drawable = ContextCompat.getDrawable(context, EmojiRegistry.getEmojiResId(faceName))
            span = AlignedImageSpan(drawable, AlignedImageSpan.ALIGN_CENTER)
        } catch (e1: Exception) {
            try {
                val emoIndex = EmojiRegistry.getEmojiResId(faceName)
                drawable = ContextCompat.getDrawable(context, emoIndex)
                span = AlignedImageSpan(drawable, AlignedImageSpan.ALIGN_CENTER)
            } catch (e: Exception) {
                toast("添加表情失败！")
                return
            }
        }
        if (drawable != null) {
            // The emoji is a square 1.5 times the text size, e.g. a 40 px text size gives 60 × 60.
            val size = (textSize * 1.5).toInt()
            try {
                drawable.setBounds(0, 0, size, size)
                ss.setSpan(span, 0, ss.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                // A selected range is replaced by the emoji; with no selection it is inserted at
                // the cursor.
                if (start != end) {
                    editable?.replace(start, end, ss)
                } else {
                    editable?.insert(start, ss)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun hide() {
        // Steps run in this order: hide the view, scroll the grid back to its first item, clear
        // the text, then close the keyboard.
        setVisibilityIfChanged(View.GONE)
        findViewById<RecyclerView>(R.id.chart_image_gv)?.scrollToPosition(0)
        setText("")
        findViewById<ConstraintKeyboardLayout>(R.id.keyRoot)?.getKeyboardHelper()?.hideKeyboard()
    }

    // 删除表情
    private fun onDeleteEmojiClick(view: View) {
        findViewById<RichEditText>(R.id.appcompat_edit_text)?.deleteSelection()
    }

    private fun onBgClick(view: View) {
        // 拦截背景点击，防止点击穿透到下层
    }

    private fun onSendClick(view: View) {
        // Spaces are stripped before sending, e.g. "a b" becomes "ab"; text that is empty or blank
        // after this is rejected.
        val content = findViewById<RichEditText>(R.id.appcompat_edit_text)?.text?.toString()?.replace(" ", "")
        if (content.isNullOrBlank()) {
            toast("请添加内容")
            return
        }
        // The length check counts the raw field text, spaces included, so 2001 characters are
        // refused even when the content is shorter.
        val length = findViewById<RichEditText>(R.id.appcompat_edit_text).length()
        if (length < minLength) {
            toast("请至少输入${minLength}个字")
            return
        }
        if (length > 2000) {
            toast("最多输入2000个字")
            return
        }
        onSend?.invoke(content, "")
    }

    private fun onEmojiClick(
        emoLists: List<String>,
        adapter: YzBaseAdapter<String>,
        view: View,
        position: Int,
    ) {
        // Positions outside the list are ignored.
        if (position in emoLists.indices) {
            insertEmoji(emoLists[position])
        }
    }

    /**
     * Binds each emoji name in the grid to its image.
     */
    class EmojiAdapter(
        data: MutableList<String>?,
        private val inputView: KeyboardInputView,
        layoutResId: Int,
    ) : YzBaseAdapter<String>(layoutResId, data) {
        override fun convert(holder: BaseViewHolder?, data: String?, position: Int) {
            val iv = holder?.getImageView(R.id.face_image)
            val index = EmojiRegistry.getEmojiResId(data)
            inputView.context?.apply {
                // The entry "删除" shows the delete icon; every other name uses the resource id from
                // EmojiRegistry.
                val drawable = if (("删除" == data)) {
                    ContextCompat.getDrawable(inputView.context, R.drawable.ic_face_delete)
                } else {
                    ContextCompat.getDrawable(inputView.context, index)
                }
                iv?.setImageDrawable(drawable)
            }
        }
    }

    /**
     * 给默认EditText设置文本内容
     */
    fun setText(s: String) {
        // hide also calls this with an empty string to clear the field.
        findViewById<RichEditText>(R.id.appcompat_edit_text)?.setText(s)
    }

    /**
     * 设置默认EditText的提示文本
     * @param replyUserName
     */
    fun setHit(replyUserName: String) {
        findViewById<RichEditText>(R.id.appcompat_edit_text)?.apply {
            hint = replyUserName
        }
    }
}
