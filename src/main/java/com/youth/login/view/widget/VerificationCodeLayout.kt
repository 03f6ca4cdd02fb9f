/*
 * Shows a row of one-character EditText boxes for entering a verification code. initAttributes
 * reads the styled attributes and then builds one box per slot. Typing moves focus forward through
 * onTextChanged, and pressing delete in an empty box moves focus back through onKey.
 * afterTextChanged refocuses the first empty box and, once every box holds a character, passes the
 * joined code to listener. A long press caches clipboard text in clipText; clipText and textChange
 * are then shared with afterTextChanged, which spreads that text across the boxes.
 */
package com.youth.login.view.widget

import android.annotation.SuppressLint
import android.content.Context
import android.content.ClipboardManager
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.text.method.DigitsKeyListener
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.widget.EditText

import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat

import com.android.common.style.ext.postViewDelayed
import com.android.common.utils.log.Logger
import com.youth.login.R

/**
 * 多个输入框验证码输入输入框控件
 */
class VerificationCodeLayout : LinearLayoutCompat, TextWatcher, View.OnKeyListener,
    View.OnFocusChangeListener {
    /**
     * TYPE_PASSWORD is the initial inputType, before any attribute value replaces it.
     */
    companion object {
        const val TYPE_NUMBER = "number"
        const val TYPE_TEXT = "text"
        const val TYPE_PASSWORD = "password"
        const val TYPE_PHONE = "phone"
        private const val TAG = "VerificationCodeLayout"
    }

    /**
     * 输入框个数，默认4个
     */
    private var boxCount = 4

    /**
     * 单个输入框宽度
     */
    private var childWidth = 60

    /**
     * 单个输入框高度
     */
    private var childHeight = 60

    /**
     * 输入框距离：水平左右
     */
    private var horizontalPadding = 14

    /**
     * 输入框距离：垂直上下
     */
    private var verticalPadding = 14

    /**
     * 输入验证码字体颜色
     */
    private var codeColor = 0

    /**
     * 输入框提示字体颜色
     */
    private var hintColor = 0

    /**
     * 自动计算的输入框宽度
     */
    private var boxWidth = 0

    /**
     * 字体大小
     * Sp单位
     */
    private var textSize = 16

    /**
     * 输入类型
     */
    private var inputType: String? = TYPE_PASSWORD

    /**
     * 焦点样式
     */
    private var focusBackground: Drawable? = null

    /**
     * 普通样式
     */
    private var normalBackground: Drawable? = null

    /**
     * 验证码输入成功监听器
     */
    var listener: ((code: String) -> Unit)? = null

    /**
     * 缓存的输入框
     */
    private val inputs: MutableList<EditText> = ArrayList()

    /**
     * 缓存的子View列表个数
     */
    private var cachedChildCount = 0

    /**
     * 剪切板管理器
     */
    private var clipboardManager: ClipboardManager? = null

    /**
     * 长按时读取到的剪切板内容
     */
    private var clipText: String? = ""

    /**
     * 是否需要将剪切板内容分配到各输入框
     */
    var textChange = true

    /**
     * 获取Child Count
     */
    var childCounts: Int
        get() = cachedChildCount
        set(count) {
            // onMeasure compares this count with childCount, so setting any other value forces the
            // box layout params to be rebuilt on the next measure.
            cachedChildCount = count
        }

    /**
     * 获取第一个输入框
     */
    val input: EditText?
        get() = getChildAt(0) as? EditText

    /**
     * 获取输入框中的数值
     */
    val code: String?
        get() {
            // Joins the first boxCount boxes and returns null as soon as one is missing or empty,
            // so a partial code is never returned; boxes "1","2","","4" give null.
            val stringBuilder = StringBuilder()
            for (i in 0 until boxCount) {
                val editText = getChildAt(i) as? EditText
                val codeChar = editText?.text?.toString()
                if (codeChar.isNullOrEmpty()) {
                    return null
                }
                stringBuilder.append(codeChar)
            }
            return stringBuilder.toString()
        }

    /**
     * Every constructor ends in initAttributes, so the boxes exist as soon as the view is
     * constructed; a null attrs leaves every attribute at its default.
     */
    constructor(context: Context) : super(context) {
        initAttributes(context, null)
    }

    constructor(
        context: Context, attrs: AttributeSet?, defStyleAttr: Int
    ) : super(
        context, attrs, defStyleAttr
    ) {
        initAttributes(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initAttributes(context, attrs)
    }

    /**
     * Caches the first clipboard item's text for the next afterTextChanged. Empty clip text leaves
     * the previous clipText in place, and returning false lets the box's own long-press handling
     * still run.
     */
    private fun onPasteLongClick(view: View): Boolean {
        if (clipboardManager?.hasPrimaryClip() != true) {
            return false
        }
        val clipItemCount = clipboardManager?.primaryClip?.itemCount ?: 0
        if (clipItemCount > 0) {
            val item = clipboardManager?.primaryClip?.getItemAt(0)
            val textData = item?.text
            Logger.log(
                "------onPrimaryClipChanged-------text=$textData  childCount=${childCount}"
            )
            if (textData?.isNotEmpty() == true) {
                clipText = textData.toString()
            }
        }
        return false
    }

    override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {

    }

    /**
     * Clearing a box gives empty trimmed text, so deletions never distribute or commit.
     */
    override fun afterTextChanged(editable: Editable?) {
        val text = editable?.toString()?.trim()
        if (text.isNullOrEmpty()) {
            return
        }
        // The setText calls below re-enter this method. By then textChange is false and clipText
        // is still set, so those nested calls skip both blocks; that is why clipText is cleared
        // only after the loop.
        if (textChange) {
            textChange = false
            // 需要将剪切板内容分别设置到每个文本框中
            if (clipText.isNullOrEmpty() || clipText?.startsWith(text) != true) {
                //不进行处理
                clipText = ""
            } else {
                //将剪切板内容逐位分别设置给输入框
                clipText?.forEachIndexed { index, c ->
                    val charStr = c.toString()
                    // Characters are placed from box 0 whichever box received the entry; with
                    // clipText "5821" and a "5" entered, the boxes become 5, 8, 2, 1, and indices
                    // past the last child give null and are skipped.
                    val editChildText = (getChildAt(index) as? EditText)
                    editChildText?.setText(charStr)
                    editChildText?.setSelection(charStr.length)
                }
                clipText = ""
            }
        }
        // Runs for ordinary typing, and once for the outer call after a distribution, so the
        // commit happens a single time with all boxes filled.
        if (clipText.isNullOrEmpty()) {
            textChange = true
            clipText = ""
            //从头遍历所有edit获取改变后的内容。
            focusFirstEmpty()
            commitCode()
        }
    }

    /**
     * 验证码填写完成回调
     */
    private fun commitCode() {
        // Uses the same all-or-nothing scan as code; only a complete code is delivered, deferred
        // through postViewDelayed(200L), and each change that leaves every box full posts another
        // call.
        var isFull = true
        val value = StringBuilder()
        for (i in 0 until boxCount) {
            val textChild = (getChildAt(i) as? EditText)?.text?.toString()
            if (textChild.isNullOrEmpty()) {
                isFull = false
                break
            }
            value.append(textChild)
        }
        if (isFull) {
            this.postViewDelayed(200L) {
                listener?.invoke(value.toString())
            }
        }
    }

    /**
     * 清空所有全部本框内容，并将焦点切换到第一个输入框
     */
    fun clearInputs(): EditText? {
        // Only non-empty boxes are reset, and each reset re-enters afterTextChanged, which returns
        // early on the empty text; the first box gets the focus background and the others the
        // normal one.
        val childCount = childCount
        for (i in 0 until childCount) {
            val editText = getChildAt(i) as? EditText
            if (!editText?.text.isNullOrEmpty()) {
                editText?.setText("")
            }
            setBoxBackground(editText, i == 0)
        }
        return focusFirstEmpty()
    }

    /**
     * 焦点移到第一个为空的输入框，若都不为空，则返回第一个输入框
     */
    private fun focusFirstEmpty(): EditText? {
        // When every box is filled, the first box is returned without requesting focus.
        val childCount = childCount
        for (i in 0 until childCount) {
            val text = getChildAt(i) as? EditText
            if (text?.text.isNullOrEmpty()) {
                // 焦点移动
                text?.requestFocus()
                return text
            }
        }
        return getChildAt(0) as? EditText
    }

    /**
     * 初始化属性样式
     */
    private fun initAttributes(context: Context?, attrs: AttributeSet?) {
        val typedArray =
            context?.obtainStyledAttributes(attrs, R.styleable.VerificationCodeLayout)
        // Box count and colors must be read before addInputBoxes, which uses them while building
        // each box.
        boxCount = typedArray?.getInt(R.styleable.VerificationCodeLayout_ver_box, 4) ?: 4
        codeColor = typedArray?.getColor(
            R.styleable.VerificationCodeLayout_ver_text_code_color, Color.parseColor(
                "#453838"
            )
        ) ?: Color.parseColor(
            "#453838"
        )
        hintColor = typedArray?.getColor(
            R.styleable.VerificationCodeLayout_ver_text_hint_color, Color.parseColor(
                "#453838"
            )
        ) ?: Color.parseColor(
            "#453838"
        )
        // Spacing is read in pixels and truncated to Int; the attribute default of 0 replaces the
        // field's initial value of 14.
        horizontalPadding =
            typedArray?.getDimension(R.styleable.VerificationCodeLayout_ver_child_h_padding, 0f)
                ?.toInt() ?: 0
        verticalPadding =
            typedArray?.getDimension(R.styleable.VerificationCodeLayout_ver_child_v_padding, 0f)
                ?.toInt() ?: 0
        // box background
        focusBackground = typedArray?.getDrawable(R.styleable.VerificationCodeLayout_ver_box_bg_focus)
        normalBackground =
            typedArray?.getDrawable(R.styleable.VerificationCodeLayout_ver_box_bg_normal)
        // Fallback drawables are used when the layout supplies no box backgrounds.
        if (focusBackground == null) {
            focusBackground = ContextCompat.getDrawable(context!!, R.drawable.shape_apla_black8_corner_10)
        }
        if (normalBackground == null) {
            normalBackground = ContextCompat.getDrawable(context!!, R.drawable.shape_apla_black8_corner_10_normal)
        }
        // Read as a plain integer and later applied in sp units.
        textSize = typedArray?.getInt(R.styleable.VerificationCodeLayout_ver_text_size, 16) ?: 16
        inputType = typedArray?.getString(R.styleable.VerificationCodeLayout_ver_inputType)
        childWidth = typedArray?.getDimension(
            R.styleable.VerificationCodeLayout_ver_child_width, childWidth.toFloat()
        )?.toInt() ?: 60
        childHeight = typedArray?.getDimension(
            R.styleable.VerificationCodeLayout_ver_child_height, childHeight.toFloat()
        )?.toInt() ?: 60
        // The TypedArray is recycled only after every attribute has been copied into fields.
        typedArray?.recycle()
        addInputBoxes(context)
        // If the lookup fails, clipboardManager stays null and onPasteLongClick returns false
        // before caching anything.
        try {
            clipboardManager =
                context?.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
            Logger.log("------onPrimaryClipChanged-------manager=${clipboardManager?.hashCode()}")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 设置多个输入框样式
     */
    private fun addInputBoxes(context: Context?) {
        if (context == null) {
            return
        }
        gravity = Gravity.CENTER
        // Rebuilding starts from an empty container, so children always match boxCount.
        removeAllViews()
        for (i in 0 until boxCount) {
            // The item layout's root must be an EditText; otherwise that slot adds no view.
            val view = inflate(context, R.layout.item_input, null)
            val editText = view as? EditText
            if (editText != null) {
                editText.setOnKeyListener(this)
                editText.onFocusChangeListener = this
                // A color of 0 falls back to the same default color used in initAttributes.
                editText.setTextColor(if (codeColor == 0) Color.parseColor("#453838") else codeColor)
                editText.setHintTextColor(if (hintColor == 0) Color.parseColor("#453838") else hintColor)
                editText.gravity = Gravity.CENTER
                //字体大小，单位sp
                editText.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize.toFloat())
                editText.inputType = InputType.TYPE_CLASS_PHONE
                // LengthFilter(1) keeps one character per box, and DigitsKeyListener limits input
                // to 0-9.
                editText.filters = arrayOf(InputFilter.LengthFilter(1))
                // Each box's id equals its index in the row.
                editText.id = i
                editText.setEms(1)
                editText.keyListener = DigitsKeyListener.getInstance("0123456789")
                editText.addTextChangedListener(this)
                editText.setOnLongClickListener {
                    onPasteLongClick(it)
                }
            }
            //布局首个默认第一个获得焦点
            setBoxBackground(editText, i == 0)
            if (editText != null) {
                addView(editText, i)
                inputs.add(editText)
            }
        }
    }

    /**
     * 设置输入框背景
     */
    private fun setBoxBackground(editText: EditText?, hasFocus: Boolean) {
        // A null drawable for the requested state leaves the current background unchanged.
        if (normalBackground != null && !hasFocus) {
            editText?.background = normalBackground
        } else if (focusBackground != null && hasFocus && editText != null) {
            editText.background = focusBackground
        }
    }

    /**
     * Every box is repainted on each focus event; on a loss, all turn normal until the gaining
     * box's own event marks it.
     */
    override fun onFocusChange(v: View, hasFocus: Boolean) {
        val childCount = childCount
        for (i in 0 until childCount) {
            val childAt = getChildAt(i)
            if (childAt is EditText) {
                setBoxBackground(childAt, hasFocus && childAt === v)
            }
        }
    }

    /**
     * Only ACTION_DOWN of delete in an already-empty box is handled; in a non-empty box the
     * default deletion runs, since false is always returned.
     */
    override fun onKey(v: View, keyCode: Int, event: KeyEvent): Boolean {
        val editText = v as? EditText
        if (keyCode == KeyEvent.KEYCODE_DEL) {
            // 监听退格按下事件，删除数据并将焦点指向前一个EditText
            val isEmpty = editText?.text.isNullOrEmpty()
            if (isEmpty && event.action == KeyEvent.ACTION_DOWN) {
                var focus = -1
                inputs.forEachIndexed { index, edit ->
                    if (edit.hasFocus()) {
                        focus = index
                    }
                }
                val indexFocus = focus
                // In the first box, or with no focused box (focus -1), there is no earlier box and
                // nothing happens.
                if (indexFocus - 1 >= 0) {
                    val edit = inputs.getOrNull(indexFocus - 1)
                    edit?.apply {
                        requestFocus()
                        setBoxBackground(this, true)
                        setBoxBackground(inputs.getOrNull(indexFocus), false)
                        // Clearing the earlier box fires onTextChanged with count 0 and an empty
                        // afterTextChanged, so focus does not move on again.
                        setText("")
                    }
                }
            }
        }
        return false
    }

    @SuppressLint("DrawAllocation")
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The layout params are set after the default measure, and setting them requests another
        // layout pass.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val childCount = childCount
        try {
            // Rebuilt only when the child count changes, for example after the first measure.
            if (childCount != cachedChildCount) {
                //计算出每个EditText的宽度
                boxWidth =
                    (MeasureSpec.getSize(widthMeasureSpec) - paddingLeft - paddingRight - horizontalPadding * (childCount - 1)) / childCount
                for (i in 0 until childCount) {
                    val view = getChildAt(i)
                    //为子view创建布局参数
                    val params =
                        LayoutParams(boxWidth, boxWidth)
                    //第一个View左边无需间距
                    if (i != 0) {
                        params.leftMargin = horizontalPadding
                    }
                    params.gravity = Gravity.CENTER
                    params.topMargin = verticalPadding
                    params.bottomMargin = verticalPadding
                    view.layoutParams = params
                }
            }
        } catch (e: Exception) {
            // With no children, the integer division throws and is caught here, leaving the params
            // unchanged.
            e.printStackTrace()
        }
        // Updated even when the calculation failed, so it is not retried until the count changes.
        cachedChildCount = childCount
    }

    override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
        // A one-character box only receives text at index 0, so start 0 with count ≥ 1 means a
        // character was entered in the focused box.
        if (start == 0 && 1 <= count) {
            var focus = 0
            inputs.forEachIndexed { index, edit ->
                if (edit.hasFocus()) {
                    focus = index
                }
            }
            val indexFocus = focus
            // In the last box getOrNull returns null, so focus stays there while its background
            // still turns normal.
            val edit = inputs.getOrNull(indexFocus + 1)
            // 焦点移动
            edit?.apply {
                requestFocus()
                setBoxBackground(edit, true)
            }
            setBoxBackground(inputs.getOrNull(indexFocus), false)
        }
    }

    /**
     * Only the child boxes are switched; the container's own enabled state is not passed to super.
     */
    override fun setEnabled(enabled: Boolean) {
        val childCount = childCount
        for (i in 0 until childCount) {
            val view = getChildAt(i)
            view?.isEnabled = enabled
        }
    }

    /**
     * The same text goes to every box, and LengthFilter(1) keeps its first character in each; an
     * empty string clears them all.
     */
    fun setText(charSequence: CharSequence) {
        val childCount = childCount
        for (i in 0 until childCount) {
            val view = getChildAt(i)
            if (view is EditText) {
                view.setText(charSequence)
            }
        }
    }

}
