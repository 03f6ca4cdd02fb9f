/*
 * Builds a vertical, bottom-aligned bar that stacks the toolbar layout above an emoji grid and
 * keeps the grid in step with the soft keyboard. attachActivity stores a weak Activity reference
 * and creates a SoftKeyboardStateHelper; after that, onKeyboardShown and onKeyboardHidden drive
 * keyboardShow, the panel height, translationY and visibility. Swapping between the keyboard and
 * the emoji panel sets the window's softInputMode to ADJUST_NOTHING and restores ADJUST_RESIZE
 * after a delay. Picks, deletions, topic clicks, height changes and hiding reach the caller only
 * through the lambdas given to setListeners. Hint, text, focus and keyboard calls act on nothing
 * until setInputEdit supplies the field, and release undoes attachActivity.
 */
package com.android.common.ui.keyboard

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.android.common.style.adapter.YzBaseAdapter
import com.android.common.style.ext.postViewDelayed
import com.android.common.style.ext.setDebouncedClickListener
import com.android.common.style.ext.setVisibilityIfChanged
import com.android.common.ui.R
import com.android.common.ui.edit.EmojiRegistry
import com.android.common.ui.image.view.SelectorImageView
import com.android.common.utils.KeyboardUtils
import com.android.common.utils.log.Logger
import com.android.widget.view.RecyclerView
import com.android.widget.view.createGridLayout
import java.lang.ref.WeakReference

/**
 * Bottom input bar with an emoji panel below it. It reacts to soft keyboard changes only after
 * attachActivity installs a SoftKeyboardStateHelper.
 */
class EmojiKeyboard @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), SoftKeyboardStateHelper.OnSoftKeyboardChangeListener {

    // ---------- 基本字段 ----------
    private var inputEdit: EditText? = null
    /**
     * Set only by the helper callbacks. It decides which way emojiBtn swaps, and prepareShow does
     * nothing while it is true.
     */
    private var keyboardShow = false
    /**
     * Last IME height reported. It is also copied to the panel's height, so the panel keeps its
     * layout height until a nonzero keyboard height first arrives.
     */
    private var keyboardHeight = 0
    private val logTag: String = "EmojiKeyboard"
    /**
     * Inflated in init as the second child; VISIBLE here means the emoji panel is open.
     */
    private var emojiView: View? = null

    private var onHeightChanged: ((Int) -> Unit)? = null
    private var onHide: (() -> Unit)? = null
    /**
     * Receives the face name as both arguments, and only after its drawable has loaded.
     */
    private var onEmojiPicked: ((String, String) -> Unit)? = null
    private var onEmojiDrawable: ((String, Drawable) -> Unit)? = null
    private var onDelete: (() -> Unit)? = null
    private var onTopicClick: (() -> Unit)? = null

    // 弱引用 Activity，避免持有外部页面导致泄漏
    private var activityRef: WeakReference<Activity>? = null

    // 键盘监听器
    private var helper: SoftKeyboardStateHelper? = null

    /**
     * Order matters: adding the toolbar before the panel puts the panel below it, setupEmojiList
     * needs emojiView inflated, and initEmojiSwitcher needs both layouts attached for
     * findViewById.
     */
    init {
        orientation = VERTICAL
        gravity = Gravity.BOTTOM
        setBackgroundColor(Color.WHITE)
        addView(LayoutInflater.from(context).inflate(R.layout.layout_bottom_keyboard, this, false))
        emojiView =
            LayoutInflater.from(context).inflate(R.layout.layout_emoji_view, this, false)
        addView(emojiView)
        setupEmojiList()
        initEmojiSwitcher()
    }

    /**
     * Skips repeated values, so the panel's params change only when the IME height changes; for
     * example, 0 to 820 on the first show and nothing on later shows at 820.
     */
    private fun setKeyboardHeight(
        value: Int
    ) {
        if (keyboardHeight == value) return
        keyboardHeight = value
        emojiView?.layoutParams?.height = value
    }

    /**
     * 释放内部资源：移除键盘监听并清除 Activity 引用。
     */
    fun release() {
        // Removing the listener before dropping helper stops further keyboard callbacks; a later
        // attachActivity builds a new helper because ensurePresenter checks for null.
        helper?.removeLayoutListener()
        helper = null
        activityRef?.clear()
        activityRef = null
    }

    /**
     * 批量设置回调。可选参数，按需传入。
     */
    fun setListeners(
        onHeightChanged: ((Int) -> Unit)? = null,
        onHide: (() -> Unit)? = null,
        onEmojiPicked: ((String, String) -> Unit)? = null,
        onEmojiDrawable: ((String, Drawable) -> Unit)? = null, // (faceName, drawable)
        onDelete: (() -> Unit)? = null,
        onTopicClick: (() -> Unit)? = null
    ) {
        // Every callback is overwritten, so an argument left out clears any handler set by an
        // earlier call.
        this.onHeightChanged = onHeightChanged
        this.onHide = onHide
        this.onEmojiPicked = onEmojiPicked
        this.onEmojiDrawable = onEmojiDrawable
        this.onDelete = onDelete
        this.onTopicClick = onTopicClick
    }

    /**
     * 记录 Activity 并确保安装 presenter（幂等）。
     */
    fun attachActivity(activity: Activity) {
        // Only a weak reference is held; once the Activity is collected, softInputMode changes
        // through activityRef are skipped by applySoftInputMode.
        activityRef = WeakReference(activity)
        ensurePresenter(activity)
    }

    /**
     * 键盘未显示时：先将窗口设为 ADJUST_NOTHING，
     * 200ms 后恢复为 ADJUST_RESIZE 并隐藏表情面板。
     */
    fun prepareShow() {
        val act = activityRef?.get()
        Logger.d("$logTag   keyboardShow $keyboardShow     emojiView isShow ${emojiView?.isShown}")
        // A null Activity passes this check, in which case both window mode changes below are
        // ignored by applySoftInputMode.
        if (act?.isFinishing == true || act?.isDestroyed == true || keyboardShow) {
            return
        }
        // 先让窗口不随键盘调整布局
        post { adjustWindowForActivity(this, act) }
        // Runs about 200 ms after the posted ADJUST_NOTHING change and reuses the Activity
        // captured when prepareShow was called.
        this.postViewDelayed(200) {
            // 恢复为 resize
            applySoftInputMode(act, WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
            hideEmojiView()
        }
    }

    /**
     * 设置输入框提示语
     */
    fun setHint(hint: String) {
        inputEdit?.let { it.hint = hint }
    }

    /**
     * 设置输入框内容
     */
    fun setText(input: String) {
        inputEdit?.let { it.setText(input) }
    }


    /**
     * 切换表情键盘的展示与隐藏。
     */
    private fun initEmojiSwitcher() {
        findViewById<ImageView?>(R.id.imgTopic)?.let {
            it.setDebouncedClickListener {
                onTopicClick?.invoke()
            }
        }
        // An empty click listener makes the root consume taps, so they do not fall through to
        // views behind the bar.
        findViewById<ViewGroup?>(R.id.cl_key_root)?.setOnClickListener { onRootClick(it) }
        findViewById<ImageView?>(R.id.iv_delete_emoji)
            ?.setOnClickListener {
                onDelete?.invoke()
            }
        // 表情切换
        findViewById<SelectorImageView>(R.id.emojiBtn).setDebouncedClickListener {
            if (emojiView == null) return@setDebouncedClickListener
            // isShown also requires every ancestor to be visible, so a panel inside a hidden
            // EmojiKeyboard counts as closed.
            val isShow = emojiView?.isShown == true
            Logger.d("$logTag -----------emojiBtn  keyboardShow $keyboardShow     emojiView isShow $isShow")
            if (!isShow&&!keyboardShow) {
                //默认不展示，点击展示
                Logger.d("$logTag ----------emojiView.visibility = View.VISIBLE")
                findViewById<SelectorImageView>(R.id.emojiBtn).isSelected = true
                emojiView?.visibility = View.VISIBLE
                // Drops the lift applied in onKeyboardShown, so the bar rests directly on the
                // panel.
                this.translationY = 0f
                return@setDebouncedClickListener
            }
            if (keyboardShow) {
                //键盘展示，切换表情键盘
                Logger.d("$logTag ----------keyboardShow= true")
                // The panel becomes visible at the cached keyboard height under ADJUST_NOTHING
                // before the IME is hidden, so the window does not resize between the two.
                post {
                    // 切换期间窗口不随键盘调整布局
                    applySoftInputMode(activityRef?.get(), WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
                    findViewById<SelectorImageView>(R.id.emojiBtn).isSelected = true
                    // 使用已缓存的高度（接口回调中会设置好）
                    emojiView?.visibility = View.VISIBLE
                    this.translationY = 0f
                    // 隐藏键盘
                    KeyboardUtils.hideKeyboard(activityRef?.get())
                    // 延迟恢复为 resize
                    this.postViewDelayed(300) {
                        applySoftInputMode(activityRef?.get(), WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
                    }
                }
            } else {
                Logger.d("$logTag ---------emojiView.visibility = View.GONE")
                post {
                    // 切换期间窗口不随键盘调整布局，并显示键盘
                    applySoftInputMode(activityRef?.get(), WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
                    findViewById<SelectorImageView>(R.id.emojiBtn).isSelected = false
                    KeyboardUtils.showKeyboard(this.context, inputEdit)
                    // 延迟恢复为 resize 并收起表情面板
                    this.postViewDelayed(300) {
                        applySoftInputMode(activityRef?.get(), WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
                        emojiView?.visibility = View.GONE
                    }
                }
            }
        }
    }

    /**
     * 设置用于输入的输入框。
     */
    fun setInputEdit(edit: EditText?) {
        inputEdit = edit
    }

    /**
     * 修改键盘顶部功能按钮的可见性
     *  @param showTopic true 显示
     *  @param showUser true 显示 默认不显示
     *  @param showVideo true 显示  默认不显示
     *  @param showLocation 未使用
     */
    fun setToolbarButtons(
        showTopic: Boolean? = true,
        showUser: Boolean? = null,
        showVideo: Boolean? = null,
        showLocation: Boolean? = null
    ) {
        // Any argument other than true, including null, hides its button.
        findViewById<ImageView?>(R.id.imgTopic)?.let { it.visibility = if (showTopic == true) View.VISIBLE else View.GONE }
        findViewById<ImageView?>(R.id.imgUser)?.let { it.visibility = if (showUser == true) View.VISIBLE else View.GONE }
        findViewById<ImageView?>(R.id.imgBtn)?.let { it.visibility = if (showVideo == true) View.VISIBLE else View.GONE }
    }

    /**
     * 隐藏表情面板与输入法，并通知调用方。
     */
    fun hideEmojiKeyboard() {
        // Hides the whole bar, not only the panel: it closes the panel, hides the IME only if the
        // helper reported it up, then calls onHide before going GONE.
        hideEmojiView()
        if (keyboardShow) {
            KeyboardUtils.hideKeyboard(context, inputEdit)
        }
        onHide?.invoke()
        visibility = GONE
    }

    /**
     * 隐藏表情面板，保证幂等性。
     */
    private fun hideEmojiView() {
        emojiView?.let {
            it.setVisibilityIfChanged(View.GONE)
        }
    }



    /**
     * 取得所选表情的 drawable，交给调用方插入。
     */
    private fun insertEmoji(faceName: String) {
        var faceImg: Drawable? = null
        // Any exception from the registry lookup or the drawable load leaves faceImg null, and
        // then neither callback runs.
        try {
            faceImg =
                ContextCompat.getDrawable(context, EmojiRegistry.getEmojiResId(faceName))
        } catch (e: Exception) {
            // 资源获取失败时忽略
        }
        faceImg?.let {
            // 交给调用方处理插入逻辑
            onEmojiDrawable?.invoke(faceName, it)
            // onEmojiDrawable is always called before onEmojiPicked for the same face.
            onEmojiPicked?.invoke(faceName, faceName)
        }
    }

    /**
     * 弹出输入法。
     */
    private fun showInputMethod() {
        // 直接使用内部持有的 inputEdit
        KeyboardUtils.showKeyboard(this@EmojiKeyboard.context, inputEdit)
    }

    // Activity 显式触发后在此处安装 presenter（幂等）
    private fun ensurePresenter(act: Activity) {
        // The null check makes this idempotent: repeated attachActivity calls keep the first
        // helper, which stays bound to the first Activity.
        if (helper == null) {
            helper = SoftKeyboardStateHelper.create(act, this)
        }
    }

    // 键盘回调实现
    override fun onKeyboardShown(height: Int) {
        // Order: cache the height for the panel, deselect emojiBtn, close the panel, then mark the
        // keyboard up; an 800 px keyboard gives translationY -800, lifting the bar by the IME
        // height.
        setKeyboardHeight(height)
        findViewById<SelectorImageView>(R.id.emojiBtn).setSelected(false)
        hideEmojiView()
        keyboardShow = true
        onHeightChanged?.invoke(height)
        // 保持底部与键盘视觉对齐
        translationY = (-height).toFloat()
        // Brings the bar back after hideEmojiKeyboard or onKeyboardHidden set it GONE.
        visibility = VISIBLE

    }

    override fun onKeyboardHidden(height: Int) {
        keyboardShow = false
        // 仅当表情面板也未显示时再隐藏，避免来回影响
        this.postViewDelayed(20) {
            if (emojiView?.isShown == false) {
                onHide?.invoke()
                visibility = GONE
            }
        }
    }

    /**
     * Each helper takes the keyboard explicitly and may call its private members, which Kotlin
     * allows for a companion of the same class.
     */
    companion object {
        /**
         * 空实现：仅消费点击事件。
         */
        private fun onRootClick(view: View) {}

        /**
         * 将窗口设为 ADJUST_NOTHING，Activity 不可用时忽略。
         */
        private fun adjustWindowForActivity(keyboard: EmojiKeyboard, act: Activity?) {
            keyboard.applySoftInputMode(act, WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
        }

        /** 将点击表情事件转发给 EmojiKeyboard。 */
        private fun onEmojiItemClick(
            emoLists: List<String>,
            keyboard: EmojiKeyboard,
            adapter: YzBaseAdapter<*>,
            view: View,
            position: Int
        ) {
            // Positions outside the list are ignored; with 7 names, position 7 does nothing.
            if (position in emoLists.indices) {
                val faceName = emoLists[position]
                keyboard.insertEmoji(faceName)
            }
        }
    }

    /**
     * 焦点交给输入框，并在下一帧弹出输入法。
     */
    override fun requestFocus(direction: Int, previouslyFocusedRect: Rect?): Boolean {
        // Focus goes to inputEdit rather than this layout. The IME request is always posted, even
        // when no inputEdit exists and false is returned.
        val b = inputEdit?.requestFocus()
        post(this::showInputMethod)
        return b ?: false
    }

    /**
     * 根据 Activity 当前状态统一设置窗口的 softInputMode，避免散落逻辑。
     */
    private fun applySoftInputMode(act: Activity?, mode: Int) {
        // A missing, finishing or destroyed Activity is skipped. Reassigning window.attributes
        // pushes the new mode to the window and happens only when the mode differs.
        if (act == null || act.isFinishing || act.isDestroyed) return
        val attrs = act.window.attributes
        if (attrs.softInputMode != mode) {
            attrs.softInputMode = mode
            act.window.attributes = attrs
        }
    }

    /**
     * 初始化表情九宫格及点击监听。
     */
    private fun setupEmojiList() {
        // Grid positions match indices in this list, which onEmojiItemClick relies on to turn a
        // click back into a name.
        val emoLists: List<String> = EmojiRegistry.getEmojiNames()
        val faceAdapter = EmojiAdapter(emoLists, this, R.layout.item_emoji)
        emojiView?.findViewById<RecyclerView>(R.id.chart_image_gv)?.let { recyclerView ->
            recyclerView.createGridLayout(7)
            recyclerView.adapter = faceAdapter
            faceAdapter.setOnItemClickListener { adapter, view, position ->
                onEmojiItemClick(emoLists, this@EmojiKeyboard, adapter, view, position)
            }
        }
    }

}
