/*
 * Hosts an input panel that inflates a keyboard layout, shows emoji icons in a seven-column grid,
 * and passes keyboard and emoji events to callbacks set by the caller. Construction inflates the
 * layout, registers a panel-state listener on the keyRoot layout's helper, fills the grid and
 * wires click handlers, in that order. show fades the view in and then asks the helper to open the
 * keyboard. When the helper reports no panel, the view hides itself and the helper hides
 * everything. Child views are looked up through an id-keyed cache that clearViewCache empties.
 */
package com.android.common.ui.keyboard

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.android.common.style.adapter.BaseViewHolder
import com.android.common.style.adapter.YzBaseAdapter
import com.android.common.style.ext.setAnimatorListener
import com.android.common.style.ext.setVisibilityIfChanged
import com.android.common.ui.R
import com.android.common.ui.edit.EmojiRegistry
import com.android.common.ui.image.view.SelectorImageView
import com.android.widget.view.RecyclerView
import com.android.widget.view.createGridLayout

class KeyboardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val showTopic: Boolean? = null,
    val showUser: Boolean? = null,
    val showImgBtn: Boolean? = null
) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * Holds views found once by findViewById, keyed by id; entries stay until clearViewCache, so a
     * view later removed from the hierarchy is still returned.
     */
    private val viewCache: MutableMap<Int, View> = mutableMapOf()
    /**
     * Set through setCallbacks and reset by clearCallbacks; each is invoked with ?.invoke, so an
     * unset callback is skipped.
     */
    private var onKeyboardShown:(() -> Unit)? = null
    private var onKeyboardHidden:(() -> Unit)? = null
    private var onEmojiTextSelected:((text:String, emotionCode:String)-> Unit)? = null
    private var onEmojiDrawableLoaded:((emotionCode:String, emojiDrawable: Drawable?) -> Unit)? = null
    private var onDeleteEmojiClick:(()->Unit)? = null
    private var onTopicClick:(()->Unit)? = null

    private var initialized = 0

    init {
        // Passing true attaches the inflated views to this layout, so the findViewById lookups
        // below can reach keyRoot and the other ids.
        LayoutInflater.from(context).inflate(R.layout.im_keyboard, this, true)
        (findCachedView(R.id.keyRoot) as ConstraintKeyboardLayout?)?.getKeyboardHelper()?.setOnPanelStateChangeListener { helper, _, _, _ ->
            val currentState = helper.getCurrentState()
            Log.d("keyboardHelper", "currentState=${helper.getCurrentState()}")
            // Only the keyboard and none states fire callbacks; the none branch also calls hide,
            // which asks the helper to hideAll again.
            when (currentState) {
                KeyboardPanelState.KEYBOARD_PANEL_STATE_KEYBOARD -> {
                    onKeyboardShown?.invoke()
                }

                KeyboardPanelState.KEYBOARD_PANEL_STATE_NONE -> {
                    onKeyboardHidden?.invoke()
                    hide()
                }

                else -> {
                }
            }
            // The emoji button is selected exactly when the panel state is current, so it follows
            // every state change, including ones not started here.
            val isEmoPanel = KeyboardPanelState.KEYBOARD_PANEL_STATE_PANEL == currentState
            (findCachedView(R.id.emojiBtn) as SelectorImageView?)?.isSelected = isEmoPanel
        }
        // Both steps run after inflation because they look up child views by id.
        setupEmojiGrid()
        setupClickListeners()
        initialized = 1
    }

    private fun setupEmojiGrid() {
        val emoLists = EmojiRegistry.getEmojiNames()
        val adapter = EmojiAdapter(emoLists, this, R.layout.item_emoji)
        (findCachedView(R.id.chart_image_gv) as RecyclerView?)?.createGridLayout(7)
        (findCachedView(R.id.chart_image_gv) as RecyclerView?)?.adapter = adapter
        // The position is checked against the list indices first, so an out-of-range position does
        // nothing.
        adapter.setOnItemClickListener { _, _, pos ->
            if (pos in emoLists.indices)
                loadEmojiDrawable(emoLists[pos])
        }
    }

    private fun loadEmojiDrawable(emotionCode: String) {
        // Any exception while resolving or loading the resource yields null, and a null drawable
        // skips onEmojiDrawableLoaded entirely, so the callback only ever receives a non-null
        // drawable.
        val emojiDrawable = try {
            ContextCompat.getDrawable(context, EmojiRegistry.getEmojiResId(emotionCode))
        } catch (e: Exception) {
            null
        }
        val emojiText = emotionCode
        emojiDrawable?.let { onEmojiDrawableLoaded?.invoke(emojiText, emojiDrawable) }
    }

    private class EmojiAdapter(
        emoLists: List<String>,
        private val keyboardView: KeyboardView,
        layoutId: Int
    ) : YzBaseAdapter<String>(layoutId, emoLists) {
        /**
         * Binds one cell: the entry equal to the compared literal gets the ic_face_delete icon,
         * and every other code gets the drawable for the id EmojiRegistry returns.
         */
        override fun convert(holder: BaseViewHolder?, emotionCode: String?, position: Int) {
            val imageView = holder?.getImageView(R.id.face_image)
            val drawable = EmojiRegistry.getEmojiResId(emotionCode)
            keyboardView.context?.let {
                val loadDrawable = if ("删除" == emotionCode) {
                    ContextCompat.getDrawable(it, R.drawable.ic_face_delete)
                } else {
                    ContextCompat.getDrawable(it, drawable)
                }
                imageView?.setImageDrawable(loadDrawable)
            }
        }
    }

    /**
     * Drops every callback reference, but the panel-state listener registered during init stays on
     * the helper.
     */
    fun clearCallbacks() {
        onKeyboardShown = null
        onKeyboardHidden = null
        onEmojiTextSelected = null
        onEmojiDrawableLoaded = null
        onDeleteEmojiClick = null
        onTopicClick = null
    }

    /**
     * Replaces all six callbacks together; any argument left out resets that callback to null
     * instead of keeping the old one.
     */
    fun setCallbacks(
        onShown: (() -> Unit)? = null,
        onHidden: (() -> Unit)? = null,
        onTextSelected: ((String, String) -> Unit)? = null,
        onDrawableLoaded: ((String, Drawable?) -> Unit)? = null,
        onDelete: (() -> Unit)? = null,
        onTopic: (() -> Unit)? = null
    ) {
        onKeyboardShown = onShown
        onKeyboardHidden = onHidden
        onEmojiTextSelected = onTextSelected
        onEmojiDrawableLoaded = onDrawableLoaded
        onDeleteEmojiClick = onDelete
        onTopicClick = onTopic
    }

    fun show(inputView: EditText? = null) {
        // An already visible panel returns here, so a second call neither rebinds the input view
        // nor restarts the fade.
        if (visibility == View.VISIBLE) return
        inputView?.let {
            (findCachedView(R.id.keyRoot) as ConstraintKeyboardLayout?)?.setInputView(it)
        }
        alpha = 0f
        // Visibility turns VISIBLE when the 100 ms fade from alpha 0 to 1 starts, and the keyboard
        // is requested only after it ends.
        animate()?.setAnimatorListener {
            setStartAction {
                visibility = View.VISIBLE
            }
            setEndAction {
                (findCachedView(R.id.keyRoot) as ConstraintKeyboardLayout?)?.getKeyboardHelper()?.showKeyboard()
            }
        }?.alpha(1f)?.setDuration(100)?.start()
    }

    /**
     * Hides without animation, scrolls the grid back to position 0, and closes keyboard and panels
     * through the helper.
     */
    fun hide() {
        setVisibilityIfChanged(GONE)
        (findCachedView(R.id.chart_image_gv) as RecyclerView?)?.scrollToPosition(0)
        (findCachedView(R.id.keyRoot) as ConstraintKeyboardLayout?)?.getKeyboardHelper()?.hideAll()
    }

    private fun setupClickListeners() {
        // Comparing with true treats null as off; the non-null casts mean the layout must contain
        // the matching view when a flag is set, or the cast throws.
        if (true == showTopic) {
            (findCachedView(R.id.imgTopic) as ImageView).apply {
                visibility = View.VISIBLE
                // Hiding happens before onTopicClick runs.
                setOnClickListener {
                    hide()
                    onTopicClick?.invoke()
                }
            }
        }
        if (true == showUser) {
            (findCachedView(R.id.imgUser) as ImageView).visibility = View.VISIBLE
        }

        if (true == showImgBtn) {
            (findCachedView(R.id.imgBtn) as ImageView).visibility = View.VISIBLE
        }

        (findCachedView(R.id.iv_delete_emoji) as ImageView?)?.setOnClickListener {
            onDeleteEmojiClick?.invoke()
        }
        // The layout must contain emo_bg, since !! throws otherwise.
        findCachedView(R.id.emo_bg)!!.setOnClickListener {
            // 空实现，用于拦截点击事件
        }
    }


    /**
     * Returns the cached view or looks it up and caches a found one; a missing id returns null
     * uncached, so every later call searches again.
     */
    fun findCachedView(viewId: Int): View? {
        return viewCache[viewId] ?: findViewById<View>(viewId)?.also {
            viewCache[viewId] = it
        }
    }

    /**
     * Afterwards each findCachedView call refills the cache from findViewById.
     */
    fun clearViewCache() {
        viewCache.clear()
    }
}
