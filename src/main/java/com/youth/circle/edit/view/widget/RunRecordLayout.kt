/*
 * Hosts a bottom-sheet style form for recording a run: the user uploads a screenshot, enters a
 * distance and, for type "1", picks a duration on a time wheel before confirming. Callers call
 * setData to load values and wire listeners, then show the panel; setData must run first because
 * initView reads the fields it assigns. The upload layout's callbacks, the distance TextWatcher
 * and the wheel callbacks all feed updateState, which enables the finish button only when an image
 * is shown, a time has been set and a distance is entered. onNextClick checks the input,
 * dismisses, and reports through onCompleteAction, while requestExit reports through
 * onCancelAction.
 */
package com.youth.circle.edit.view.widget

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.drawable.Drawable
import android.text.Editable
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.FrameLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.android.base.lifecycle.ActivityStack
import com.android.common.style.action.ToastAction
import com.android.common.style.dialog.CommonDialog
import com.android.common.style.ext.addTextWatcher
import com.android.common.style.ext.hideVerticalReversed
import com.android.common.style.ext.postViewDelayed
import com.android.common.style.ext.showVertical
import com.android.common.utils.DateTransformUtil
import com.android.common.utils.KeyboardUtils
import com.android.common.utils.NumberUtils
import com.android.common.utils.SoftKeyBoardListener
import com.android.common.utils.colorText
import com.android.common.utils.parseDoubleOrDefault
import com.android.common.utils.parseIntOrDefault
import com.android.common.utils.runOnMainThread
import com.android.common.utils.log.Logger
import com.android.common.utils.toSpannableBuilder
import com.youth.circle.edit.R
import kotlinx.android.synthetic.main.circle_edit_dialog_run_record.view.*

@SuppressLint("ClickableViewAccessibility")
class RunRecordLayout @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyle: Int = 0
) :
    FrameLayout(context, attributeSet, defStyle), ToastAction {

    // Resolved once in init from base resources, so theme changes after construction are not
    // picked up.
    private val colorPrimary: Int
    private val colorUnselected: Int
    private val colorText: Int
    private val colorHint: Int

    // Runs 50 ms after requestExit hides the keyboard, following dismiss.
    var onCancelAction: (() -> Unit)? = null
    // Arguments in order: uploaded URL, uploaded drawable, distance text, then hour, minute and
    // second strings (two-digit once set through resetRunTime or the wheel).
    var onCompleteAction: ((String?, Drawable?, String, String, String, String) -> Unit)? =
        null

    // Shown by setUploadImage only when setData is given no drawable.
    private var imageUrl: String? = null

    //是否修改过时间
    private var hasRunStarted = false

    //是否上传了图片
    private var isShowImage = false

    //完成按钮是否可用
    private var hasUploadedImage = false

    //是否聚焦输入框
    private var isEditFocused = false

    //键盘弹出监听
    var softKeyBoardListener: SoftKeyBoardListener? = null

    // When equal to "running", the cancel button reads as returning to the run, and a successful
    // submit also finishes the running activity named in onNextClick.
    private var source: String? = ""

    //<option value="1">跑步记录</option>
    //<option value="2">人生跑量</option>
    private var type = "1"

    // Mirrors the distance EditText; updateState copies the text here, so submit reports the text
    // as of the last watcher call.
    private var count = ""

    // Empty until resetRunTime or a wheel callback fills them; resetRunTime replaces any empty
    // part with "00".
    private var hour = ""
    private var minute = ""
    private var second = ""
    // When false, cancelling skips the confirm dialog even after an image was set.
    private var canGoBack = true

    // Inflation must come first because the synthetic view accessors used below resolve children
    // of this layout.
    init {
        LayoutInflater.from(context).inflate(R.layout.circle_edit_dialog_run_record, this)

        colorPrimary = ContextCompat.getColor(context, com.android.base.R.color.colorPrimaryDark)
        colorUnselected = ContextCompat.getColor(context, com.android.base.R.color.color_CCCCCC)
        colorText = ContextCompat.getColor(context, com.android.base.R.color.color_333333)
        colorHint = ContextCompat.getColor(context, com.android.base.R.color.color_999999)

        // The panel starts hidden and transparent; showAnimated is the way it appears.
        setAlpha(0F)
        visibility = View.GONE

        // Deleting the picture only clears the image flag; the entered distance and time stay.
        mUploadRunAlbumLayout?.deletePicAction = { resetState() }
        // The upload callback may arrive off the main thread, so the view work is posted to it.
        mUploadRunAlbumLayout?.uploadSuccessAction =
            {
                runOnMainThread { showDataLayout() }
            }

        //点击事件拦截
        ll_content_run.setOnTouchListener { _, event ->
            hideTimeWheelOnTouch(event)
            // Returning true consumes every touch on these containers after checking whether the
            // wheel should close.
            true
        }
        dialog_run_root.setOnTouchListener { _, event ->
            hideTimeWheelOnTouch(event)
            true
        }
    }

    // Null strings become empty so later isEmpty/isNotBlank checks stay safe; imageUrl and source
    // are stored as given.
    fun setData(
        count: String? = "",
        hour: String? = "",
        minute: String? = "",
        second: String? = "",
        imageUrl: String? = "",
        type: String = "1",
        canGoBack: Boolean = true,
        source: String? = null,
        drawable: Drawable? = null
    ) {

        this.count = count ?: ""
        this.hour = hour ?: ""
        this.minute = minute ?: ""
        this.second = second ?: ""
        this.imageUrl = imageUrl
        this.type = type
        this.canGoBack = canGoBack
        this.source = source
        // Each call runs initView again, which re-registers listeners and attaches a new keyboard
        // listener.
        initView(drawable)
    }

    /**
     * 设置软键盘监听
     */
    private fun initKeyboardListener() {
        // The context must be an Activity, otherwise this cast throws.
        softKeyBoardListener = SoftKeyBoardListener.attach(
            context as Activity,
            object : SoftKeyBoardListener.OnSoftKeyBoardChangeListener {

                override fun onKeyboardShown(height: Int) {
                    Logger.debug("initKeyboardListener keyBoardHide heightE$height")
                    // Ignored while the panel is not shown, so a hidden instance does not change
                    // padding or scroll.
                    if (!isShown) return
                    // Only the run-record layout removes its bottom padding while the keyboard is
                    // up; the hidden case below restores it to the reported height.
                    if (type == "1") {
                        dialog_run_root?.setPadding(0, 0, 0, 0)
                    }
                    sc_run_root?.postDelayed({ sc_run_root?.fullScroll(ScrollView.FOCUS_DOWN) }, 100)
                }


                override fun onKeyboardHidden(height: Int) {
                    Logger.debug("initKeyboardListener keyBoardShow heightE$height")
                    if (!isShown) return

                    if (type == "1") {
                        dialog_run_root?.setPadding(0, 0, 0, height)
                    }

                    // The 100 ms delay lets layout settle before scrolling to the bottom; focus
                    // returns to the distance field if it had focus before.
                    sc_run_root?.postDelayed({
                        sc_run_root?.fullScroll(ScrollView.FOCUS_DOWN)
                        if (isEditFocused) et_run_count.requestFocus()

                    }, 100)
                }
            })
    }


    private fun initView(drawable: Drawable? = null) {



        // Analytics event recorded every time the view is initialised.
        com.quarevo.easytrack.core.EasyTrack.trackEvent(
            "Sensors", "P00009",
            "跑步页-上传跑步记录", "上进跑"
        )


        // The wheel is given the scroll view as its parent and starts hidden until onRunTimeNext
        // opens it.
        timeWheel?.setParent(sc_run_root)
        timeWheel?.visibility = View.GONE

        // A supplied drawable takes priority over the stored URL.
        if (drawable != null) {
            setUploadImage(drawable)
        } else {
            setUploadImage(imageUrl)
        }

        //设置跑店公里数
        if (count.isNotBlank()) et_run_count?.setText(count)

        //设置跑店时长
        if (hour.isNotEmpty() && type == "1") {
            // Prefilled time: resetRunTime fills empties with "00" and marks the time as set, then
            // the data area is opened.
            resetRunTime()
            showDataLayout(true)
            setRunTimeText(textColor = colorText)
        }

        /**
         * 监听公里数输入变化
         */
        et_run_count?.addTextWatcher {
            // updateState runs before the trimming in formatDistanceInput, so it sees the text
            // including the character about to be removed.
            setAfterTextChanged {
                updateState()
                formatDistanceInput(it)
            }
        }
        // Focus and IME Done both lead into the time-selection flow defined below.
        et_run_count?.setOnFocusChangeListener { view, hasFocus -> onEditFocusChange(view, hasFocus) }
        et_run_count?.setOnEditorActionListener { v, actionId, event ->
            onEditorAction(
                v,
                actionId,
                event
            )
        }

        // Label depends on source; "running" gives the return-to-run wording.
        tv_run_cancel.text = if ("running" == source) "返回跑步" else "取消"
        tv_run_cancel.setOnClickListener { onCancelClick(it) }
        tv_run_next.setOnClickListener { onNextClick(it) }

        //时间滚轮选择监听
        timeWheel.apply {

            // Single-digit wheel values are zero-padded, e.g. 5 becomes "05", so the text keeps
            // the HH:MM:SS shape initTimeWheel parses.
            onHoursItemAction = {
                hour = if (it.toString().length == 1) "0$it" else it.toString()
                resetRunTime()
            }
            onMinuteItemAction = {
                minute = if (it.toString().length == 1) "0$it" else it.toString()
                resetRunTime()
            }
            onSecondsItemAction = {
                second = if (it.toString().length == 1) "0$it" else it.toString()
                resetRunTime()
            }
        }


        //根据类型现实文案
        if (type == "1") {
            // Run-record tip: hint-coloured text with the required fields highlighted in the
            // primary colour.
            tv_run_tip.text = "Tips： \n上传的数据需有".colorText(colorHint).toSpannableBuilder()
                .append("跑步轨迹、跑步距离、跑步时长".colorText(colorPrimary))
                .append("和".colorText(colorHint))
                .append("跑步日期".colorText(colorPrimary))

            // The time row and Done action are only set up for type "1"; type "2" keeps the layout
            // defaults.
            rl_run_time.visibility = View.VISIBLE
            tv_run_time.setOnClickListener { onRunTimeClick(it) }
            et_run_count.imeOptions = EditorInfo.IME_ACTION_DONE //完成栏，默认的button变成了 DONE
            mUploadRunAlbumLayout?.setTips("点击上传今日跑步截图")
            tv_run_next.text = "完成"
            tv_run_count.text = "距离"
        }

        // Sets the finish button's initial enabled state from the loaded values.
        updateState()
        initKeyboardListener()
    }


    /**
     * 跑步距离输入框焦点变化
     */
    private fun onEditFocusChange(v: View, hasFocus: Boolean) {
        // Focusing the distance field closes the wheel and restores the normal time text colour;
        // losing focus changes nothing, so isEditFocused never goes back to false here.
        if (hasFocus) {
            timeWheel.visibility = View.GONE

            setRunTimeText(textColor = colorText)

            // The underline is shown again after onRunTimeNext made it invisible.
            if ("1" == type) view_line_run.visibility = View.VISIBLE

            setRunTimeText(isShow = true)

            isEditFocused = hasFocus
        }
    }

    /**
     * 设置跑步距离完成点击事件
     */
    private fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        // Pressing Done on the keyboard opens the time wheel, the same as tapping the time row.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            //点击了完成
            onRunTimeNext()
        }
        // Returning false leaves the IME action unconsumed, so the TextView still runs its default
        // handling.
        return false
    }

    /**
     * 删除图片的回调（主要重置状态）
     */
    private fun resetState() {
        // Clearing this flag makes updateState disable the finish button.
        isShowImage = false
        // Scrolls back to the top after a short delay so the upload area is visible again.
        sc_run_root.postDelayed({ sc_run_root.fullScroll(ScrollView.FOCUS_UP) }, 100)
        updateState()
    }

    /**
     * 显示跑步数据区域
     */
    private fun showDataLayout(fromInit: Boolean = false) {

        // Reveals the distance and time inputs once an image exists and sets the image flag
        // checked by updateState.
        cl_data_layout.visibility = View.VISIBLE
        line_run_first.visibility = View.GONE
        isShowImage = true

        //弹出软键盘
        KeyboardUtils.showKeyboard(context, et_run_count)
        // Focus is requested 300 ms after the keyboard call, giving the layout time to show the
        // newly visible inputs.
        this.postViewDelayed(delayedTime = 300) {
            com.quarevo.easytrack.core.EasyTrack.trackEvent(
                "Sensors", "P00011",
                "上传跑步记录-输入公里数", "上进跑"
            )
            et_run_count?.requestFocus()
        }

    }

    /**
     * 显示退出的提示dialog
     */

    private fun showExitDialog() {
        // Confirming both exits and resets the upload layout, discarding the picture.
        CommonDialog.Builder(context)
            .setConfirmText("退出")
            .setTitleText("是否退出，退出将不会保留已编辑的内容。")
            .setConfirmAction {
                // requestExit is delayed by 50 ms, so the reset below runs before dismiss.
                requestExit()
                mUploadRunAlbumLayout?.reset()
            }
            .show()
    }

    /**
     * 点击完成时，如果没有上传图片，则点击无效
     */
    private fun onNextClick(v: View) {
        // hasUploadedImage holds the finish-enabled state from setNextEnabled, i.e. image, time
        // and distance all present.
        if (!hasUploadedImage) {
            toast("请先上传跑步截图哦！")
            return
        }
        //判断是否输入的里程数正确
        val number = et_run_count?.text?.toString()
        // Rejects non-numeric text before any parsing below.
        if (!NumberUtils.isNumeric(number)) {
            toast("请输入正确的数字")
            return
        }
        when {
            // Checks run in order and stop at the first failure: a leading zero in a multi-digit
            // integer part, e.g. "05.3", is rejected while "0.5" passes; then distance under 0.1
            // (type "1"), hour and minute both "00" so under one minute such as 00:00:45 fails,
            // distance under 0.1 (type "2"), and over 100 km (type "1").
            number?.split(".")?.getOrNull(0).let { it != null && it.startsWith("0") && it.length > 1 } -> {
                toast("请输入正确的公里数")
                return
            }
            (number?.parseDoubleOrDefault(0.0) ?: 0.0) < 0.1 && type == "1" -> {
                toast("距离太短，再跑会吧~")
                return
            }
            hour == "00" && minute == "00" && type == "1" -> {
                toast("时间太短了，再跑会吧~")
                return
            }
            (number?.parseDoubleOrDefault(0.0) ?: 0.0) < 0.1 && type == "2" -> {
                toast("人生的跑量不止100米，再突破一下！")
                return
            }
            (number?.parseDoubleOrDefault(0.0) ?: 0.0) > 100 && type == "1" -> {
                toast("暂不支持大于100公里录入哦")
                KeyboardUtils.showKeyboard(context, et_run_count)
                return
            }
        }

        // Pace check applies only to run records and uses count with the time parts.
        if (type == "1") {
            // Only values written by the callback before the check count; if none are written,
            // both stay 0 and the record is rejected.
            var rateMin = 0
            var rateSecond = 0
            DateTransformUtil.calcPace(count.parseDoubleOrDefault(), "$hour:$minute:$second") { _, _, rate1, rate2, _ ->
                //配速分钟
                rateMin = rate1.parseIntOrDefault()
                //配速秒
                rateSecond = rate2.parseIntOrDefault()
            }
            // Rejects any pace under 2 minutes 11 seconds per km: minutes 1 fail the first clause,
            // minutes 2 with seconds 5 fail the second, minutes 2 with seconds 11 pass.
            if (rateMin < 2 || (rateMin <= 2 && rateSecond < 11)) {
                toast("配速不可小于2.11分钟/公里")
                return
            }

        }
        // The panel closes before the callback runs, so the callback sees a dismissed panel.
        dismiss()

        onCompleteAction?.invoke(
            mUploadRunAlbumLayout?.getUrl(), mUploadRunAlbumLayout?.getDrawable(),
            count, hour, minute, second
        )

        KeyboardUtils.hideKeyboard(context, et_run_count)
        // When opened from an active run, submitting also finishes that running activity.
        if ("running" == source) {
            ActivityStack.removeAndFinishByName("cn.syrora.running.view.ui.StartRunningActivity")
        }

    }

    /**
     * 取消点击
     */
    private fun onCancelClick(v: View) {
        // A non-null tag on the upload layout is treated as there being content to lose, so the
        // user is asked to confirm.
        if (mUploadRunAlbumLayout?.tag != null && canGoBack) {
            showExitDialog()
        } else {
            requestExit()
        }
    }

    /**
     * 设置跑步时长item点击方法
     */
    private fun onRunTimeClick(v: View) {
        // Analytics event for opening the duration input.
        com.quarevo.easytrack.core.EasyTrack.trackEvent(
            "Sensors", "P00012",
            "上传跑步记录-输入跑步时长", "上进跑"
        )
        onRunTimeNext()
    }

    /**
     * 初始化时间选择器
     */
    private fun initTimeWheel() {

        // Shows the wheel, then preselects the time currently displayed in the time text.
        timeWheel?.visibility = View.VISIBLE

        //获取已选择的时间
        tv_run_time?.text?.toString()?.apply {
            // Assumes three colon-separated parts as written by resetRunTime; unparsable parts
            // fall back to parseIntOrDefault's default.
            if (contains(":")) {
                split(":").let { time ->
                    val mHour: String = time[0]
                    val mMinute: String = time[1]
                    val mSecond: String = time[2]
                    timeWheel.setTime(mHour.parseIntOrDefault(), mMinute.parseIntOrDefault(), mSecond.parseIntOrDefault())
                }
            }
        }


    }


    /**
     * 显示跑步时长选择器
     */
    private fun onRunTimeNext() {
        // Type "2" has no duration input, so this does nothing there.
        if (type != "1") return
        KeyboardUtils.hideKeyboard(context, et_run_count)

        // Highlights the time text in the primary colour while the wheel is open; isShow has no
        // effect in setRunTimeText.
        setRunTimeText(isShow = false, textColor = colorPrimary)
        view_line_run.visibility = View.INVISIBLE
        // The wheel opens 100 ms and the scroll runs 200 ms after the keyboard is hidden, so the
        // scroll sees the wheel's height.
        timeWheel?.postDelayed({ initTimeWheel() }, 100)
        sc_run_root.postDelayed({ sc_run_root.fullScroll(ScrollView.FOCUS_DOWN) }, 200)
    }

    /**
     * 设置跑步时长
     */
    @SuppressLint("WrongConstant")
    private fun setRunTimeText(visibility: Int = -1, isShow: Boolean = false, textColor: Int = -1, text: String? = null) {
        // -1 and null mean leave unchanged; nothing is applied outside type "1", where the time
        // row is hidden.
        if (type == "1") {
            if (visibility != -1) rl_run_time.visibility = visibility
            if (text != null) tv_run_time.text = text
            if (textColor != -1) tv_run_time.setTextColor(textColor)
        }
    }

    /**
     * 点击别的区域 收起滚轮时间选择器
     */
    private val location = intArrayOf(0, 0)
    // Reuses one array for the window location to avoid allocating on every touch event.
    private fun hideTimeWheelOnTouch(event: MotionEvent) {
        //获得控件的 top , left ,bottom, right
        timeWheel?.apply {
            // The wheel's bounds come from its window position plus its size; the event's x and y
            // are compared with them as given.
            getLocationInWindow(location)
            val top = location[1]
            val left = location[0]
            val bottom = top + this.height
            val right = left + this.width

            //判断触摸坐标是否在该区域内部
            if (!(event.x > left && event.x < right && event.y > top && event.y < bottom)) {
                // Any touch outside those bounds hides the wheel, including while it is already
                // hidden.
                timeWheel.visibility = View.GONE
            }
        }
    }

    /**
     * 更新状态，改变完成按钮点击事件
     */
    fun updateState() {
        // Logs count before it is refreshed from the EditText on the next line.
        Logger.debug("isShowImage=" + isShowImage + "   type=" + type + " count=" + count + "  ")
        count = et_run_count.text.toString()
        // All three are needed: an image shown, a time set through resetRunTime, and non-empty
        // distance text.
        setNextEnabled(isShowImage && hasRunStarted && count.isNotEmpty())
    }

    /**
     * 完成按钮是否可用
     */
    private fun setNextEnabled(enabled: Boolean) {
        // Stored so onNextClick can repeat the check; a disabled view does not deliver clicks, so
        // the toast there is reached only if the view is enabled while this flag is false.
        hasUploadedImage = enabled
        if (enabled) {
            tv_run_next?.setTextColor(colorPrimary)
        } else {
            tv_run_next?.setTextColor(colorUnselected)
        }
        // Colour and enabled state are changed together so the look matches clickability.
        tv_run_next.isEnabled = enabled
    }

    /**
     * 重置时间
     */
    private fun resetRunTime() {
        // Any call counts as the time having been set, even when the result is all zeros.
        hasRunStarted = true
        // When nothing is set yet, the default time uses the normal text colour; otherwise the
        // primary colour marks a chosen value.
        if (hour.isEmpty() && minute.isEmpty() && second.isEmpty()) {
            hour = "00"
            minute = "00"
            second = "00"

            setRunTimeText(textColor = colorText)
        } else {
            setRunTimeText(textColor = colorPrimary)
        }
        // Fills only the missing parts; e.g. hour "01" alone becomes "01:00:00".
        if (hour.isEmpty()) hour = "00"
        if (minute.isEmpty()) minute = "00"
        if (second.isEmpty()) second = "00"

        val runTime = "$hour:$minute:$second"
        setRunTimeText(text = runTime)
        // An all-zero time disables the finish button directly; any other time re-evaluates every
        // condition through updateState.
        if (hour == "00" && minute == "00" && second == "00") {
            setNextEnabled(false)
        } else {
            updateState()
        }
    }

    /**
     * 设置上传的图片
     */
    private fun setUploadImage(any: Any?) {
        // Accepts either a Drawable or a URL string and passes it on to the upload layout.
        mUploadRunAlbumLayout?.showImage(any)
    }

    /**
     * 格式化输入
     */
    private fun formatDistanceInput(edt: Editable?, isNeedFix: Boolean = false) {
        // Trims the distance text in place, at most one deletion per step; exceptions are only
        // printed.
        try {
            val regexNums = edt?.toString()?.trim()
            val balance = regexNums?.length ?: 0
            val balanceNum = regexNums?.parseDoubleOrDefault(0.0) ?: 0.0
            // Texts of one or two characters are never changed.
            if (balance > 2) {
                // Over 100 for type "1": removes the character before the cursor, or the last
                // character when the cursor is at 0; e.g. typing "1005" with the cursor at the end
                // removes the final "5".
                if (balanceNum > 100 && type == "1") {
                    toast("暂不支持大于100公里录入哦")
                    val select = et_run_count?.selectionStart ?: 0
                    if (select > 0) {
                        if (select > (edt?.length ?: 0)) return
                        edt?.delete(select - 1, select)
                    } else {
                        if (balance > (edt?.length ?: 0)) return
                        edt?.delete(balance - 1, balance)
                    }
                }

                // More than two decimals drops the last character, e.g. "3.145" becomes "3.14".
                if (regexNums?.contains(".") == true) {
                    //解决小数点后位数过多
                    val regexNum =
                        regexNums.split(".").getOrNull(1)
                    if ((regexNum?.length ?: 0) > 2 && edt != null && edt.isNotEmpty()) {
                        edt.delete(edt.length - 1, edt.length)
                    }
                }
                // Too long integer part with a fraction: removes the dot and the whole fraction,
                // e.g. "12345678.5" becomes "12345678".
                if (regexNums?.contains(".") == true) {
                    //解决小数点前位数过多
                    val parts = regexNums.split(".")
                    val num = parts.getOrNull(0)
                    if ((num?.length ?: 0) > 7 && edt != null && edt.isNotEmpty()) {
                        edt.delete(
                            edt.length - (parts.getOrNull(1)?.length ?: 0) - 1,
                            edt.length
                        )
                    }
                } else {
                    // Without a dot, more than seven digits drops the last one, e.g. "12345678"
                    // becomes "1234567".
                    if ((regexNums?.length ?: 0) > 7 && edt != null && edt.isNotEmpty()) {
                        edt.delete(edt.length - 1, edt.length)
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // Both animations take 300 ms; dismiss uses the hide one.
    fun hideAnimated() {
        hideVerticalReversed(300L)
    }

    fun showAnimated() {
        showVertical(300L)
    }


    /**
     * 退出逻辑
     */
    private fun requestExit() {
        // The keyboard is hidden first, and the close runs 50 ms later.
        KeyboardUtils.hideKeyboard(context, et_run_count)
        this.postViewDelayed(delayedTime = 50) {
            dismiss()
            onCancelAction?.invoke()
        }
    }

    /**
     * 关闭时清除一些东西
     */
    private fun dismiss() {

        //移除软键盘监听
        softKeyBoardListener?.removeLayoutListener()
        // Removes the keyboard listener and hides the wheel before animating out, so a hidden
        // panel no longer reacts to keyboard changes.
        timeWheel?.visibility = View.GONE
        hideAnimated()
    }
}
