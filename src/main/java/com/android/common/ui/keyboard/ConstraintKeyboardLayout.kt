/*
 * Hosts a keyboard-and-panel screen on ConstraintLayout. When updatePanelState gets a state, it
 * picks one of three ConstraintSets loaded from XML attributes. It may pin the content view's
 * height and shift its top padding, then starts the shared AutoTransition and applies the set.
 * After each layout the content view's height and bounds are recorded once; drawChild clips the
 * content view to those bounds outside the steady NONE state, and dispatchTouchEvent flags touches
 * that fall outside them. Toggle ids are resolved from names on attach, and panelView is lateinit,
 * so setPanelView must run before a keyboard-expanding state arrives.
 */
package com.android.common.ui.keyboard

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Rect
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.BaseInterpolator
import android.view.animation.DecelerateInterpolator
import android.view.animation.LinearInterpolator
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.AutoTransition
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet
import com.android.common.ui.R

class ConstraintKeyboardLayout @JvmOverloads constructor(
    context: Context, attr: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attr, defStyleAttr),
    KeyboardPanelHost {

    /**
     * Content view bounds in this layout's coordinates, captured at the first layout with
     * clipContent on and kept afterwards; drawChild uses them as the clip and dispatchTouchEvent
     * as the hit area.
     */
    private var contentRect: Rect? = null
    /**
     * Zero means not captured yet; once set, it is the height pinned onto the content view in
     * every target ConstraintSet.
     */
    private var contentHeight = 0
    /**
     * One transition is reused for every state change; each call resets its duration and
     * interpolator, and onFinishInflate adds a ContentViewTransition aimed at the content view.
     */
    private val transition = AutoTransition().apply {
        setOrdering(TransitionSet.ORDERING_TOGETHER)
    }
    /**
     * Each of these sets stays empty unless its XML attribute gives a resource id greater than 0.
     */
    private val expandToKeyboardSet = ConstraintSet()
    private val expandToPanelSet = ConstraintSet()
    private val collapseSet = ConstraintSet()
    private val autoMode: Boolean
    private val autoCollapseKeyboard: Boolean
    /**
     * -1 means no XML value; onFinishInflate then falls back to the first view's id.
     */
    private var autoCollapseAboveViewId = -1
    private val toggleIdNames = mutableListOf<String>() // 保存View ID字符串列表
    private val toggleViewIds = mutableListOf<Int>() // 保存缓存的View ID
    private var keyboardHelper: KeyboardHelper? = null
    private var lastState = KeyboardPanelState.KEYBOARD_PANEL_STATE_NONE
    private var curState = KeyboardPanelState.KEYBOARD_PANEL_STATE_NONE
    private val fixedContent: Boolean
    /**
     * Padding last added to the content view's top, subtracted before the new amount is added so
     * offsets never pile up.
     */
    private var paddingOffset = 0
    private val clipContent: Boolean
    private var contentView: View? = null
    private var anchorView: View? = null
    private lateinit var panelView: View

    /**
     * Carries a per-child keyboard_type read from XML, defaulting to 0; the copy constructors do
     * not carry it over and leave 0.
     */
    class KeyboardLayoutParams : ConstraintLayout.LayoutParams {

        @SuppressLint("CustomViewStyleable")
        constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
            val attributes = context.obtainStyledAttributes(
                attrs,
                R.styleable.ConstraintKeyboardLayout
            )
            keyboardType = attributes.getInt(
                R.styleable.ConstraintKeyboardLayout_layout_keyboard_type,
                0
            )
            attributes.recycle()
        }

        constructor(width: Int, height: Int) : super(width, height)

        constructor(p: ViewGroup.LayoutParams?) : super(p)

        constructor(p: ConstraintLayout.LayoutParams?) : super(p)

        var keyboardType: Int = 0
    }


    init {
        // The helper is obtained only when the context is itself an Activity; otherwise it stays
        // null until setKeyboardHelper, and every helper call below is skipped.
        keyboardHelper = (context as? Activity)?.let {
            KeyboardHelper.obtain(it)
        }
        val attributes = context.obtainStyledAttributes(
            attr,
            R.styleable.ConstraintKeyboardLayout
        )

        autoCollapseKeyboard = attributes.getBoolean(
            R.styleable.ConstraintKeyboardLayout_keyboard_auto_collapse_keyboard,
            false
        )

        autoCollapseAboveViewId = attributes.getResourceId(
            R.styleable.ConstraintKeyboardLayout_keyboard_auto_collapse_above_view_top_id, -1
        )

        // Both flags default to true when the attribute is absent.
        fixedContent = attributes.getBoolean(R.styleable.ConstraintKeyboardLayout_keyboard_fixed_content, true)
        clipContent = attributes.getBoolean(R.styleable.ConstraintKeyboardLayout_keyboard_clip_content, true)

        val expandToKeyboardId =
            attributes.getResourceId(R.styleable.ConstraintKeyboardLayout_keyboard_expand_to_keyboard_constraint, -1)
        if (expandToKeyboardId > 0) {
            expandToKeyboardSet.load(context, expandToKeyboardId)
        }

        val expandToPanelId =
            attributes.getResourceId(R.styleable.ConstraintKeyboardLayout_keyboard_expand_to_panel_constraint, -1)
        if (expandToPanelId > 0) {
            expandToPanelSet.load(context, expandToPanelId)
        }

        val collapseId = attributes.getResourceId(R.styleable.ConstraintKeyboardLayout_keyboard_collapse_constraint, -1)
        if (collapseId > 0) {
            collapseSet.load(context, collapseId)
        }

        autoMode = attributes.getBoolean(R.styleable.ConstraintKeyboardLayout_keyboard_auto_mode, true)

        val toggleIdsString = attributes.getString(R.styleable.ConstraintKeyboardLayout_keyboard_toggleIds)
        // Names are split on commas without trimming, so each piece must match an id name exactly.
        if (!toggleIdsString.isNullOrEmpty()) {
            toggleIdNames.addAll(toggleIdsString.split(","))
        }

        attributes.recycle()
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // Only ACTION_DOWN is inspected; later events of the gesture go straight to super.
        if (ev.action == MotionEvent.ACTION_DOWN) {
            if (autoCollapseKeyboard) {
                if (keyboardHelper?.isKeyboardShowing() == true) {
                    // The keyboard collapses only for touches above the top of the boundary view,
                    // or anywhere if no view exists for the id; when collapseOnTouch returns true
                    // the down event is consumed and no child sees the gesture.
                    val topView = if (autoCollapseAboveViewId != -1) getViewById(autoCollapseAboveViewId) else null
                    if (topView == null || ev.y < topView.top) {
                        if (keyboardHelper?.collapseOnTouch(this, ev) == true) {
                            // 消费事件
                            return true
                        }
                    }
                }
            }

            val localContentRect = contentRect
            // Without clipping, or before the first layout recorded a rect, dispatch is unchanged.
            if (!clipContent || localContentRect == null) {
                return super.dispatchTouchEvent(ev)
            }

            val contentView = getContentView() ?: return super.dispatchTouchEvent(ev)
            val eventX = ev.x.toInt()
            val eventY = ev.y.toInt()

            // 检查事件是否在contentView bounds内
            val contentViewRect =
                Rect(contentView.left, contentView.top, contentView.right, contentView.bottom)
            // Example: recorded rect bottom 1200 and content view now reaching 1500; a touch at y
            // 1300 sets the flag, and the event is still dispatched normally below.
            if (contentViewRect.contains(eventX, eventY) && !localContentRect.contains(eventX, eventY)) {
                // 事件在contentView内部但在其剪切区域外部, 禁用contentView的处理
                if (contentView is DisableHandlerAware) {
                    contentView.disableHandler = true
                }
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    private fun updateContentHeight() {
        // takeIf yields null unless fixedContent is on and no height is captured yet, so a layout
        // that reports height 0 leaves contentHeight at 0 and the capture is retried on the next
        // layout.
        val contentView = takeIf { fixedContent && contentHeight == 0 }?.getContentView()
        if (contentView != null) {
            contentHeight = contentView.height
            contentView.requestLayout()
        }
    }

    private fun updateContentRect() {
        val contentView = takeIf { clipContent && contentRect == null }?.getContentView()
        if (contentView != null) {
            contentRect = Rect(contentView.left, contentView.top, contentView.right, contentView.bottom)
        }
    }

    override fun drawChild(canvas: Canvas, child: View, drawingTime: Long): Boolean {
        val rect = contentRect
        if (!clipContent || rect == null) {
            return super.drawChild(canvas, child, drawingTime)
        }
        // Steady NONE (last and current both NONE) draws unclipped; any other pair, including
        // leaving NONE, clips the content view.
        if (getCurState() == KeyboardPanelState.KEYBOARD_PANEL_STATE_NONE && getLastState() == getCurState()) {
            return super.drawChild(canvas, child, drawingTime)
        }

        return if (child == getContentView()) {
            canvas.save()
            canvas.clipRect(rect)
            val result = super.drawChild(canvas, child, drawingTime)
            canvas.restore()
            result
        } else {
            super.drawChild(canvas, child, drawingTime)
        }
    }

    override fun updatePanelState(provider: KeyboardPanelProvider, state: Int) {
        super.updatePanelState(provider, state)
        var target: ConstraintSet? = null
        var duration = 200L
        var interpolator: BaseInterpolator? = null
        when (state) {
            // 收起
            MODE_1, MODE_3 -> {
                if (state == MODE_1) {
                    duration = 180
                    interpolator = DecelerateInterpolator(2.0f)
                } else {
                    duration = 230
                    interpolator = DecelerateInterpolator(1.2f)
                }
                target = collapseSet
            }

            // 展开到面板
            MODE_2, MODE_6 -> {
                if (state == MODE_2) {
                    duration = 210
                    interpolator = LinearInterpolator()
                } else {
                    duration = 230
                    interpolator = DecelerateInterpolator(1.2f)
                }
                target = expandToPanelSet
            }

            // 展开到键盘
            MODE_4, MODE_5 -> {
                // Skips a MODE_4 update when the panel already sits keyboard-height above the
                // bottom, e.g. height 2000, keyboard 700, panel top 1300; nothing is applied or
                // animated.
                if (state == MODE_4 && provider.getKeyboardHeight() + panelView.top == height) {
                    return
                }
                // Top margin puts the panel's top the keyboard height plus the anchor's distance
                // above the bottom: height 2000, anchor bottom 1100, keyboard 700 gives 200.
                // Without an anchor the margin from XML stays.
                anchorView?.let { anchor ->
                    // apply keyboard height
                    expandToKeyboardSet.setMargin(
                        panelView.id,
                        ConstraintSet.TOP,
                        height - anchor.bottom - provider.getKeyboardHeight()
                    )
                }
                duration = if (state == MODE_5) {
                    interpolator = AccelerateDecelerateInterpolator()
                    180
                } else {
                    interpolator = LinearInterpolator()
                    210
                }
                target = expandToKeyboardSet
            }
        }
        // States outside the six cases end here, after the super call only.
        if (target == null) {
            return
        }
        // With fixedContent, the content height is pinned in the target set; while it is still 0,
        // the value equals ConstraintSet.MATCH_CONSTRAINT.
        contentView?.run {
            if (!fixedContent) {
                null
            } else {
                this
            }
        }?.run {
            target.constrainHeight(id, contentHeight)
        }
        // States are read after the super call. A change animates with the case's timing;
        // keyboard-to-keyboard uses 125 ms linear; any other repeat applies without animation.
        // beginDelayedTransition must come before applyTo for the change to animate.
        if (getLastState() != getCurState()) {
            transition.setDuration(duration)
            transition.setInterpolator(interpolator)
            TransitionManager.beginDelayedTransition(this, transition)
        } else if (allEqual(KeyboardPanelState.KEYBOARD_PANEL_STATE_KEYBOARD, getLastState(), getCurState())) {
            transition.setDuration(125)
            transition.setInterpolator(LinearInterpolator())
            TransitionManager.beginDelayedTransition(this, transition)
        }

        // The padding shift applies unless the content view is a RecyclerView with a
        // LinearLayoutManager holding 10 or more items; other views count as 0 items and always
        // get it.
        getContentView()?.run {
            if ((((this as? RecyclerView)?.layoutManager as? LinearLayoutManager)?.itemCount ?: 0) < 10) {
                this
            } else {
                null
            }
        }?.run {
            // Example: paddingTop 20, old offset 0, keyboard 700 gives 720; returning to NONE
            // gives 720 - 700 + 0 = 20.
            val newPaddingOffset = when (getCurState()) {
                KeyboardPanelState.KEYBOARD_PANEL_STATE_NONE -> 0
                KeyboardPanelState.KEYBOARD_PANEL_STATE_KEYBOARD -> provider.getKeyboardHeight()
                KeyboardPanelState.KEYBOARD_PANEL_STATE_PANEL -> provider.getPanelHeight()
            }
            setPadding(
                paddingLeft,
                paddingTop - (paddingOffset) + newPaddingOffset,
                paddingRight,
                paddingBottom
            )
            paddingOffset = newPaddingOffset
        }
        // Applied last, after the transition is armed and the height is pinned.
        target.applyTo(this)
    }

    override fun getToggleViews(): List<View>? {
        // With no resolved ids only the super result is returned; otherwise the views found
        // anywhere in the tree and the super views are merged in a set that drops duplicates and
        // keeps insertion order.
        if (toggleViewIds.isEmpty()) return super.getToggleViews()

        val views = mutableSetOf<View>()
        toggleViewIds.forEach { viewId ->
            findViewById<View>(viewId)?.let { views.add(it) }
        }
        super.getToggleViews()?.let { views.addAll(it) }
        return views.toList()
    }

    /**
     * Searches direct children only, skipping children with no id or whose id has no resource
     * entry; 0 means not found.
     */
    private fun findViewIdByName(idString: String): Int {
        if (idString.isEmpty()) return 0

        val res = resources ?: return 0
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child.id == View.NO_ID) continue

            val viewIdString = try {
                res.getResourceEntryName(child.id)
            } catch (e: Resources.NotFoundException) {
                continue
            }

            if (idString == viewIdString) {
                return child.id
            }
        }
        return 0
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // 在 onAttachedToWindow 时缓存 View IDs
        toggleViewIds.clear()
        toggleIdNames.forEach { idString ->
            var viewId = findViewIdByName(idString)
            // Names not matching a direct child fall back to a package-wide id lookup; names that
            // resolve to 0 either way are dropped.
            if (viewId == 0) {
                viewId = context.resources.getIdentifier(idString, "id", context.packageName)
            }
            if (viewId != 0) {
                toggleViewIds.add(viewId)
            }
        }

        if (autoMode) {
            // Auto mode attaches the helper on every attach.
            getKeyboardHelper()?.attach(this)
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // anchorView is the child bindChildren reports at index 5; it stays null otherwise.
        bindChildren(this) { index, child ->
            if (index == 5) anchorView = child
        }
        // The collapse boundary defaults to the first view's id when XML gave none.
        if (autoCollapseAboveViewId == -1) {
            getFirstView()?.let { autoCollapseAboveViewId = it.id }
        }
        // Only a content view already set by this point gets the ContentViewTransition.
        getContentView()?.run {
            val recyclerTransition = ContentViewTransition()
            recyclerTransition.addTarget(this)
            transition.addTransition(recyclerTransition)
        }
    }

    override fun getContentView(): View? = contentView

    override fun getCurState(): KeyboardPanelState = curState

    override fun getKeyboardHelper(): KeyboardHelper? = keyboardHelper

    override fun getLastState(): KeyboardPanelState = lastState

    override fun getPanelView(): View = panelView

    override fun isAutoCollapseKeyboard(): Boolean {
        return autoCollapseKeyboard
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // Capture runs after super.onLayout so child bounds are current.
        super.onLayout(changed, l, t, r, b)
        updateContentHeight()
        updateContentRect()
    }

    override fun setContentView(contentView: View?) {
        this.contentView = contentView
    }

    override fun setCurState(state: KeyboardPanelState) {
        curState = state
    }

    fun setInputView(inputView: View) {
        getKeyboardHelper()?.setInputView(inputView)
    }

    override fun setKeyboardHelper(helper: KeyboardHelper?) {
        keyboardHelper = helper
    }

    override fun setLastState(lastState: KeyboardPanelState) {
        this.lastState = lastState
    }

    override fun setPanelView(panelView: View) {
        this.panelView = panelView
    }

    override fun generateDefaultLayoutParams(): KeyboardLayoutParams {
        return KeyboardLayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

    override fun generateLayoutParams(attrs: AttributeSet?): KeyboardLayoutParams {
        return KeyboardLayoutParams(
            context, attrs
        )
    }

    override fun generateLayoutParams(p: ViewGroup.LayoutParams?): KeyboardLayoutParams {
        // The smart cast picks the ConstraintLayout copy constructor, which keeps constraint
        // fields; other params go through the plain ViewGroup one.
        return if (p is ConstraintLayout.LayoutParams) {
            KeyboardLayoutParams(p)
        } else {
            KeyboardLayoutParams(p)
        }
    }

    /**
     * Only KeyboardLayoutParams pass, so children added with other params are converted through
     * generateLayoutParams(p).
     */
    override fun checkLayoutParams(p: ViewGroup.LayoutParams?): Boolean {
        return p is KeyboardLayoutParams
    }
}
