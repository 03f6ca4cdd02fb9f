/*
 * An EditText subclass that builds rich text with inline emoji images, colored @user mentions and
 * #topic tags, and keeps lists of the inserted users and topics in step with the text. The insert
 * methods rebuild the text as a SpannableStringBuilder at the cursor and pass it to setText.
 * setSensitiveText re-colors a whole plain string against the saved lists. The text watcher
 * callbacks work as a chain: beforeTextChanged flags a single deleted mention end marker or '#',
 * onTextChanged then removes the rest of that tag, and afterTextChanged tells the jump listener
 * when '@' or '#' was just typed. A delayed main-looper check empties both lists once the text
 * stays empty, and onRangesUpdated prunes topics when the base class reports fewer ranges.
 */
package com.android.common.ui.edit

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.Html
import android.text.InputFilter
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.core.content.ContextCompat
import com.android.common.style.ext.postDelayedRunnable
import com.android.common.ui.R
import com.android.common.ui.expandable.type.ExpandableItem
import com.android.common.ui.expandable.type.TopicKeyed
import com.android.common.utils.getDisplayLength
import com.android.common.utils.log.Logger
import java.lang.ref.WeakReference
import java.util.regex.Pattern

open class RichEditText : MentionEditText {
    /**
     * Icon size in pixels from the richIconSize attribute; an attribute value of 0 falls back to
     * 20dp converted through dipToPx.
     */
    var richIconSize = 0
    /**
     * Passed to the parent's requestDisallowInterceptTouchEvent on every touch event and released
     * on ACTION_UP.
     */
    var requestTouchIn = false
    private var jumpListener: EditTextAtUtilJumpListener? = null
    /**
     * Assigning this parses emoji into spans sized to the paint text size and replaces the view's
     * text, so setSensitiveText displays its result through this setter.
     */
    private var emojiText: CharSequence? = null
        set(value) {
            field = if (value == null) null else EmojiRegistry.parseEmoji(value, paint.textSize.toInt(), context)
            setText(field)
        }
    /**
     * Text length captured in beforeTextChanged; afterTextChanged checks '@' and '#' only when the
     * new length is at least this, so deletions never notify the listener.
     */
    private var beforeLength = 0
    private var cursorEnd = 0 //当前光标的结束地点
    private var tagLength = 0 //标签长度 ，主要展示@，##标签的长度
    /**
     * Start of a tag waiting to be removed, with -1 meaning none; beforeTextChanged sets it and
     * onTextChanged consumes and resets it.
     */
    private var triggerIndex = -1
    /**
     * Single backspace character appended after every user name that insertUser adds; deleting it
     * removes the whole mention, and getRealText turns it into a space.
     */
    private val mentionEndMarker = "\b"
    /**
     * Length of the bracket tag found by isEmojiBefore, so deleteSelection can remove a whole
     * emoji name in one step.
     */
    private var lastTagLength = 0
    /**
     * Set by insertTopic so that deleting the typed '#' is not treated as deleting a topic;
     * cleared by the next single-character change.
     */
    private var skipTopicCheck = false
    private var limitAtUser = true
    var limitAtUserSize = 5
    private var maxLength = 9999
    /**
     * Users kept in text order; each item's parentId and childIndex hold its start and end offsets
     * in the text.
     */
    private var userList: MutableList<ExpandableItem>? = mutableListOf()
    private var topicList: MutableList<TopicKeyed>? = mutableListOf()
    private var topicColor = "#F27006"
    private var userColor = "#F27006"
    private var pendingMentions: MutableList<MentionEditText.MentionRange>? = null
    /**
     * Ranges from the previous onRangesUpdated call; a smaller new count tells that call a mention
     * was removed.
     */
    private var lastMentionList: MutableList<MentionEditText.MentionRange>? = null
    private var handler: Handler? = null

    constructor(context: Context) : super(context) {
        initAttributes(context, null)
    }

    constructor(context: Context, attrs: AttributeSet? = null) : super(context, attrs) {
        initAttributes(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initAttributes(context, attrs)
    }

    /**
     * Changing this affects the limit checks in insertText and insertEmojiName; the LengthFilter
     * built in initAttributes keeps the value read there.
     */
    var editTextMaxLength: Int
        get() = maxLength
        set(value) {
            maxLength = value
        }

    var richMaxLength: Int
        get() = maxLength
        set(value) {
            maxLength = value
        }

    val realTopicList: List<TopicKeyed>?
        get() = topicList

    fun isLimitAtUserFlag(): Boolean {
        return limitAtUser
    }

    fun setLimitAtUser(limit: Boolean) {
        limitAtUser = limit
    }

    fun setEditTextAtUtilJumpListener(listener: EditTextAtUtilJumpListener?) {
        jumpListener = listener
    }

    /**
     * Runs from every constructor after super, reads the styled attributes, installs the length
     * filter and creates the main-looper handler that the content check is posted on.
     */
    private fun initAttributes(context: Context, attrs: AttributeSet?) {
        val typedArray =
                context.obtainStyledAttributes(attrs, R.styleable.RichEditText)
        maxLength = typedArray.getInteger(R.styleable.RichEditText_richMaxLength, 9999)
        val iconSize = typedArray.getDimension(R.styleable.RichEditText_richIconSize, 0f).toInt()
        val atColor = typedArray.getString(R.styleable.RichEditText_richEditColorAtUser)
        val topicColor = typedArray.getString(R.styleable.RichEditText_richEditColorTopic)
        this.maxLength = maxLength
        // Replaces the whole filter array with one length filter, so typed, pasted and setText
        // content is capped at maxLength characters.
        filters = arrayOf<InputFilter>(InputFilter.LengthFilter(maxLength))
        richIconSize = iconSize
        if (iconSize == 0) {
            richIconSize = dipToPx(context, 20F)
        }
        if (atColor != null && atColor.isNotEmpty()) {
            userColor = atColor
        }
        if (topicColor != null && topicColor.isNotEmpty()) {
            this.topicColor = topicColor
        }
        typedArray.recycle()
        lastMentionList = mutableListOf()
        pendingMentions = mutableListOf()
        // handlerRef holds this handler weakly and is cleared on detach, after which
        // scheduleContentCheck posts nothing.
        handler = Handler(Looper.getMainLooper())
        handlerRef = WeakReference(handler)
    }

    /**
     * Adds 0.5 before truncating to round to the nearest pixel; for example, 20dp at density 2.625
     * gives 52.5 + 0.5 = 53.
     */
    fun dipToPx(context: Context, dipValue: Float): Int {
        return (dipValue * context.resources.displayMetrics.density + 0.5f).toInt()
    }

    /**
     * Wraps the emoji name text in an image span and inserts it at the cursor; the name stays in
     * the text, so getText().toString() still contains it. A failed length check or a missing
     * drawable leaves the text unchanged, and exceptions are printed and swallowed.
     */
    fun insertEmojiName(name: String) {
        val content = text.toString()
        if (content.length + name.length > maxLength) {// 防止发布框超框
            return
        }
        try {
            val tResId = EmojiRegistry.getEmojiResId(name)
            val drawable = ContextCompat.getDrawable(context, tResId)
                    ?: return
            // The drawable is a square of 1.5 times the text size; a 40px text size gives a 60x60
            // image.
            drawable.setBounds(0, 0,
                    (textSize * 1.5).toInt(), (textSize * 1.5).toInt())
            val imageSpan = AlignedImageSpan(drawable, AlignedImageSpan.ALIGN_CENTER)
            val spannableString = SpannableString(name)
            spannableString.setSpan(imageSpan, 0,
                    spannableString.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            // selectionStart is -1 when there is no selection, so the insert falls back to the
            // start of the text.
            var index = selectionStart
            if (index < 0) {
                index = 0
            }
            val spanBuilder = SpannableStringBuilder(text)
            spanBuilder.insert(index, spannableString)
            // setText runs the text watcher callbacks again, so afterTextChanged and the content
            // check also run for this insertion.
            setText(spanBuilder)
            setSelection(index + spannableString.length)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Works like insertEmojiName with a drawable supplied by the caller, but it skips the
     * maxLength check.
     */
    fun insertDrawable(name: String, drawable: Drawable?) {
        if (drawable == null){
            return
        }
        try {
            drawable.setBounds(0, 0,
                    (textSize * 1.5).toInt(), (textSize * 1.5).toInt())
            val imageSpan = AlignedImageSpan(drawable, AlignedImageSpan.ALIGN_CENTER)
            val spannableString = SpannableString(name)
            spannableString.setSpan(imageSpan, 0,
                    spannableString.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            var index = selectionStart
            if (index < 0) {
                index = 0
            }
            val spanBuilder = SpannableStringBuilder(text)
            spanBuilder.insert(index, spannableString)
            setText(spanBuilder)
            setSelection(index + spannableString.length)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Works on text.toString(), so the rebuilt text holds no spans: any emoji images and colored
     * tags shown before are not carried into the new text.
     */
    fun insertText(insertion: String) {
        val content = text.toString()
        if (content.length + insertion.length > maxLength) {// 防止发布框超框
            return
        }
        var index = selectionStart
        if (index < 0) {
            index = 0
        }
        val newContent = StringBuilder(content).apply {
            insert(index, insertion)
        }
        setText(newContent)
        setSelection(index + insertion.length)
    }

    /**
     * Returns a length for counting that leaves out emoji names and topic keys. For example, with
     * "[smile]" registered and topic "#a#" saved, "hi[smile]#a#" is reduced to "hi" before
     * getDisplayLength measures it.
     */
    fun getRealLengthAfterFilter(): Int {
        if (text.isNullOrEmpty()){
            return 0
        }
        var realText = text.toString()
        // Matches '[' followed by 1 to 5 characters that are not '[' and then ']'; a match counts
        // only when the registry gives a non-zero resource id.
        val pattern = Pattern.compile("\\[[^\\[]{1,5}]")
        val matcher = pattern.matcher(realText)
        val checkEmojiList = mutableListOf<String>()
        while (matcher.find()) {
            val trueFilter = matcher.group()
            val tEmojiResId = EmojiRegistry.getEmojiResId(trueFilter)
            if (tEmojiResId != 0) {
                checkEmojiList.add(trueFilter)
            }
        }
        //清空表情
        if (checkEmojiList.isNotEmpty()) {
            for (emoji in checkEmojiList) {
                // String.replace removes every occurrence of the name, not only the occurrence
                // that was matched.
                realText = realText.replace(emoji, "")
            }
        }
        if (topicList?.isNotEmpty() == true) {
            topicList?.forEach { topic ->
                realText = realText.replace(topic.topicKey(), "")
            }
        }

        return realText.getDisplayLength()
    }

    fun getRealText(): String {
        if (TextUtils.isEmpty(text)) {
            return ""
        }
        val content = text.toString()
        return content.replace("\\u0008".toRegex(), " ")
    }

    /**
     * Checks whether a bracket tag ends right before end. The last ']' must sit at end - 1, and
     * the last '[' must be at least two characters earlier. For example, with "ok[smile]" and end
     * 9, ']' is at 8 and '[' at 2, so lastTagLength becomes 7 before the lookup.
     */
    private fun isEmojiBefore(end: Int): Boolean {
        val content = editableText.subSequence(0, end).toString()
        val closeIndex = content.lastIndexOf("]")
        val openIndex = content.lastIndexOf("[")
        if (openIndex >= 0 && closeIndex == end - 1 && closeIndex - openIndex >= 2) {
            val tag = content.substring(openIndex)
            lastTagLength = tag.length
            val tEmojiResId = EmojiRegistry.getEmojiResId(tag)
            // 0 means the tag names no emoji, as in getRealLengthAfterFilter.
            return tEmojiResId != 0
        }
        return false
    }

    fun focusAtEnd() {
        setSelection(text?.length ?: 0)
        requestFocus()
    }

    private fun resolveAtUsers(source: SpannableStringBuilder, listUser: List<ExpandableItem>?): Spannable {
        if (listUser.isNullOrEmpty()){
           return  source
        }
        val userMap = HashMap<String, ExpandableItem>()
        listUser.forEach {
            userMap[wrapUser(it.title)] = it
        }
        val content = SpannableStringBuilder(source)
        val userMatcher = mentionPattern.matcher(source)

        // userList is replaced only when at least one match resolves; if none does, the old users
        // stay.
        val currentList = mutableListOf<ExpandableItem>() // 用于构建当前文本对应的用户文本列表
        while (userMatcher.find()) {
            val start = userMatcher.start()
            val end = userMatcher.end()
            val group = userMatcher.group()
            if (!group.isNullOrEmpty()) {
                val realUser = userMap[group]
                if (null != realUser) {
                    realUser.parentId = start
                    realUser.childIndex = end
                    currentList.add(realUser)
                    val spannText = String.format("<font color='%s'>$group</font>", userColor)
                    val htmlSpannedText = Html.fromHtml(spannText)
                    content.replace(start, end, htmlSpannedText)
                } else {
                    //用户名检测
                    try {
                        userMap.forEach { (key, user) ->
                            if (group.contains(key)) {
                                user.parentId = start
                                // Assumes the key sits at the match start. For example, the match
                                // "@amyhi" at 0..6 with key "@amy" gives 6 - (6 - 4) = 4, so the
                                // span covers 0..4.
                                val endIndex = end - (group.length - key.length)
                                user.childIndex = endIndex
                                currentList.add(user)
                                val spannText = String.format("<font color='%s'>$key</font>", userColor)
                                val htmlSpannedText = Html.fromHtml(spannText)
                                content.replace(start, endIndex, htmlSpannedText)
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
            // 更新实例变量为当前解析得到的有效列表
            if (currentList.isNotEmpty()) {
                userList?.clear()
                userList?.addAll(currentList)
            }
        }
        Logger.debugWithTag("RichEditText", "resolveAtInsert=$content")
        return content
    }

    /**
     * Removes the topic whose text range contains the cursor.
     */
    private fun removeTopicAtCursor() {
        if (topicList == null){
            return
        }
        // Shadows the field of the same name and uses selectionStart taken at call time.
        val cursorEnd = selectionStart
        var topicIndex = 0 // 从 0 开始搜索
        // Searches each key from where the previous search stopped and removes only the first
        // topic whose range (start, start + length] holds the cursor. For example, in "a#x#b" the
        // key "#x#" is found at 1, and a cursor at 4 removes it.
        topicList?.forEach { topic ->
            topicIndex = text.toString().indexOf(topic.topicKey(),topicIndex)
            //先找出topic 的字符串所在的下标地点
            if (topicIndex != -1) {
                //光标落在topic范围内时移除该topic
                if (cursorEnd > topicIndex && cursorEnd <= topicIndex + topic.topicKey().length) {
                    topicList?.remove(topic)
                    return
                }
                // The next search starts one character later, so a repeated key in the list
                // matches a later occurrence.
                topicIndex++
            } else {
                // After a miss topicIndex is -1, so the next search starts at the key length minus
                // one.
                topicIndex += topic.topicKey().length
            }

        }
    }

    /**
     * Records the user's offsets, fits the user into userList, then inserts the colored name and
     * the end marker at the cursor. Exceptions are printed and swallowed.
     */
    fun insertUser(userModel: ExpandableItem) {
        try {
            if (TextUtils.isEmpty(userModel.title)){
                return
            }
            val startIndex = selectionStart
            userModel.parentId = startIndex
            // The end offset excludes the marker; for example, "@amy" at 6 gets childIndex 10, and
            // the marker sits at 10.
            userModel.childIndex = userModel.title.length + startIndex
            var indexPosition = -1
           // The new user goes before the first listed user with parentId + list index >= cursor,
           // which keeps the list in text order. Example: users at 0..4 and 10..14, inserting
           // "@amy" at 6 picks index 1 and shifts the second user to 15..19.
           userList?.forEachIndexed { index, b ->
                if (indexPosition == -1 && b.parentId + index >= startIndex) {
                    indexPosition = index
                }
            }
            if (indexPosition >= 0) {
                userList?.forEachIndexed { index, item ->
                    if (index >= indexPosition) {
                        // Later users move by the name length plus one marker character.
                        val start = item.parentId + userModel.title.length + mentionEndMarker.length
                        val end = item.childIndex + userModel.title.length + mentionEndMarker.length
                        item.parentId = start
                        item.childIndex = end
                    }
                }
                userList?.add(indexPosition, userModel)
            } else {
                userList?.add(userModel)
            }
            val spanBuilder = SpannableStringBuilder(text)
            val spannText = String.format("<font color='%s'>%s</font>", userColor, userModel.title)
            val htmlSpannedText = Html.fromHtml(spannText)
            spanBuilder.insert(startIndex, htmlSpannedText)
            spanBuilder.insert(startIndex + htmlSpannedText.length, mentionEndMarker)
            setText(spanBuilder)
            // The + 1 places the cursor after the end marker.
            val index = startIndex + htmlSpannedText.length + 1
            if (text != null && index <= text!!.length) {
                setSelection(index)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun wrapUser(name: String?): String {
        return if (name.isNullOrEmpty()) {
            ""
        } else if (name.startsWith("@")) {
            name
        } else "@$name"
    }


    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Cancels a pending empty-text check so it does not run after detach.
        handlerRef?.get()?.removeCallbacks(checkContentRunnable)
        handlerRef?.clear()
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        super.onTextChanged(s, start, before, count)
        cursorEnd = selectionEnd
        if (triggerIndex!=-1&&tagLength > 1) {//tagLength 长度大于的时候，可能手机话的地方是##和@地方
            removeTopicAtCursor()
            val startIndex = triggerIndex
            // Reset before replace, because replace runs this callback again and must not see the
            // same tag.
            triggerIndex = -1
            try {
                text?.replace(startIndex, startIndex + tagLength, "")
                setSelection(startIndex)
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
    }

    override fun afterTextChanged(editable: Editable?) {
        super.afterTextChanged(editable)
        Logger.debug("onTextChanged msg=$editable beforeCount=$beforeLength ends=$selectionEnd")
        // Reports whether the text is non-blank, then schedules the empty-text check on every
        // change.
        jumpListener?.lastWordIsNotAt(!editable.isNullOrBlank())
        scheduleContentCheck()
        if (editable != null) {
            // 刚输入了@，通知选择用户
            if (editable.length >= beforeLength) {
                val end = cursorEnd
                // cursorEnd comes from onTextChanged; the return means a just-typed '@' never also
                // triggers the topic check.
                if (end > 0 && '@' == editable.getOrNull(end - 1)) {
                    jumpListener?.onAtInput()
                    return
                }
            }
            // 刚输入了#，通知选择话题
            if (editable.length >= beforeLength) {
                val end = cursorEnd
                if (end > 0 && '#' == editable.getOrNull(end - 1)) {
                    jumpListener?.getTopicWithHash()
                }
            }
        }
    }

    /**
     * Deletes the last character only when it equals s, so only a one-character s can match; for
     * example, "hi@" with "@" becomes "hi".
     */
    fun deleteLast(s: String? = null) {
        if (s.isNullOrBlank()){
            return
        }
        val lastIndex = text?.length?:0
        if (lastIndex > 0){
            val substring =text?.subSequence(lastIndex - 1, lastIndex)?.toString()
            Logger.debug("substring s=$substring")
            if (s == substring){
                text?.delete(lastIndex - 1, lastIndex)
            }
        }
        Logger.debug("deleteLast tips=$s")
    }

    /**
     * Acts like a backspace key: it deletes a selection whole, otherwise a whole emoji name ending
     * at the cursor, otherwise one character.
     */
    fun deleteSelection() {
        val selectionStart = selectionStart
        val selectionEnd = selectionEnd
        if (selectionEnd <= 0) {
            return  //光标在开头
        }
        if (selectionStart != selectionEnd) {
            //光标有选中 强制删除整个选中内容
            editableText.delete(selectionStart, selectionEnd)
            return
        }
        // isEmojiBefore sets lastTagLength in this same call, so the delete range fits the tag
        // just found.
        if (isEmojiBefore(selectionEnd)) {//表情
            editableText.delete(selectionEnd - lastTagLength, selectionEnd)
        } else {
            editableText.delete(selectionEnd - 1, selectionEnd)
        }
    }

    /**
     * Only single-character changes, such as one backspace, are checked for tag removal.
     */
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        beforeLength = s?.length ?: 0
        if (count == 1) {
            val content = s.toString()
            val char = content.substring(start, start+1)
            if (mentionEndMarker == char){
                // Deleting a marker targets the last '@' at or before it; tagLength is the span
                // from '@' up to the marker.
                triggerIndex = content.lastIndexOf("@", start)
                tagLength = start-triggerIndex
            }else if ("#" == char && !skipTopicCheck) {
                // Deleting a '#' looks for an earlier '#'; for example, deleting the closing '#'
                // at 2 in "#x#" finds 0 with length 2, and onTextChanged then clears "#x".
                triggerIndex = content.lastIndexOf("#", start-1)
                tagLength = start-triggerIndex
            }
            skipTopicCheck = false
        }
    }


    override fun onTouch(view: View, motionEvent: MotionEvent): Boolean {
        Logger.debugWithTag("ClearEditText", "onTouch  event " + motionEvent.action)
        // Passes the raw action to the listener before the base class handles the touch.
        jumpListener?.showEmojiKeyboard(motionEvent.action)
        return super.onTouch(view, motionEvent)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        parent.requestDisallowInterceptTouchEvent(requestTouchIn)
        if (event.action and MotionEvent.ACTION_MASK == MotionEvent.ACTION_UP) {
            parent.requestDisallowInterceptTouchEvent(false)
        }
        return super.onTouchEvent(event)
    }

    /**
     * Colors every topicPattern match, whether or not it is known, and records the topics whose
     * wrapped key equals the match. topicList is replaced only when at least one topic matched.
     */
    fun highlightTopics(text: String, listTopic: List<TopicKeyed>?): SpannableStringBuilder {
        val content = SpannableStringBuilder(text)
        if (listTopic.isNullOrEmpty()){
            return  content
        }
        val topicMap = HashMap<String, TopicKeyed>()
        listTopic.forEach {
            topicMap[wrapTopic(it.topicKey())] = it
        }
        val topicMatcher = topicPattern.matcher(text)
        val currentList = mutableListOf<TopicKeyed>() // 当前文本对应的话题列表
        while (topicMatcher.find()) {
            val start = topicMatcher.start()
            val end = topicMatcher.end()
            val group = topicMatcher.group()
            if (!group.isNullOrEmpty()) {
                val spannText = String.format("<font color='%s'>$group</font>", topicColor)
                val htmlSpannedText = Html.fromHtml(spannText)
                content.replace(start, end, htmlSpannedText)
                // 记录匹配到的话题对象
                val matchedTopic = topicMap[group]
                if (matchedTopic != null) {
                    currentList.add(matchedTopic)
                }
            }
        }

        if (currentList.isNotEmpty()) {
            topicList?.clear()
            topicList?.addAll(currentList)
        }

        return content
    }
    private var handlerRef: WeakReference<Handler>? = null

    /**
     * Reads the text again when it fires and clears the lists only if the text is still empty, so
     * typing within the delay keeps them.
     */
    private val checkContentRun: () -> Unit = {
        val content = text
        if (null ==content || content.isEmpty()) {
            clearMentions()
        }
    }

    private val checkContentRunnable = Runnable { checkContentRun() }

    fun clearMentions() {
        topicList?.clear()
        userList?.clear()
    }

    /**
     * Adds whichever '#' is missing, so "x", "#x" and "x#" all become "#x#"; a null or empty name
     * gives "".
     */
    fun wrapTopic(name: String?): String {
        if (name.isNullOrEmpty()) {
            return ""
        }
        return if (name.startsWith("#") && name.endsWith("#")){
            name
        }
        else if (name.startsWith("#")) "$name#"
        else if (name.endsWith("#")) "#$name" else "#$name#"
    }

    override fun isMentionCheckEnabled(): Boolean = false

    /**
     * Removes the '#' the user typed, then inserts the topic key. With the cursor at 0 and text
     * present, it drops the first character. Otherwise it drops the first '#' at or after the
     * cursor minus one; for example, in "hi #" with the cursor at 4, the '#' at 3 goes, and the
     * cursor shifts with the deletion.
     */
    fun insertTopic(topicModel: TopicKeyed) {
        skipTopicCheck = true
        val selectionEnd = selectionEnd
        if (selectionEnd == 0 && (text?.length ?: 0) > 0) {
            text?.delete(0, 1)
            appendTopicSpan(topicModel)
            return
        }
        if (selectionEnd > 0) {
            val index = text?.toString()?.indexOf("#", selectionEnd - 1)
            if (index != null && index != -1) {
                text?.delete(index, index + 1)
            }
        }
        appendTopicSpan(topicModel)
    }

    fun appendTopicSpan(topicModel: TopicKeyed) {
        // The topic is added to the list before the text is built, and the list is not reordered
        // by text position.
        topicList?.add(topicModel)
        val index = selectionStart
        val spanBuilder = SpannableStringBuilder(text)
        val resolveTopic = String.format("<font color='%s'>${topicModel.topicKey()}</font>", topicColor)
        val news = Html.fromHtml(resolveTopic)
        spanBuilder.insert(index, news)
        setText(spanBuilder)
        // The cursor is clamped to the text length, since the length filter can cut the set text
        // short.
        setSelection(minOf(index + news.length, text?.length ?: 0))
        Logger.debug("RichEditText resolveTopicText index=$index htmlText=$news  topicList=${topicList?.size}")
    }

    /**
     * Any edit cancels a pending check, and a new check is posted with a 200 delay only when the
     * text is empty.
     */
    private fun scheduleContentCheck() {
        val content = text
        handlerRef?.get()?.removeCallbacks(checkContentRunnable)
        if (null ==content || content.isEmpty()) {
            handlerRef?.get()?.postDelayedRunnable(200, checkContentRunnable)
        }
    }

    /**
     * Colors the topics first and then the users, and passes the result to emojiText, whose setter
     * parses emoji and sets the text. The cursor then moves to the end.
     */
    override fun setSensitiveText(text: String) {
        val content =highlightTopics(text,topicList)
        val resContent =if(userList!= null && userList!!.isNotEmpty()){
            resolveAtUsers(content,userList)
        }else{
            content
        }
        emojiText = resContent
        setSelection(getText()?.length ?: 0)
    }

    /**
     * Acts only when fewer ranges arrive than last time and the text is not empty. Empty ranges
     * clear topicList. Otherwise only the topics whose key equals a range's text are kept, with
     * duplicates merged by key and the order taken from HashMap iteration; if none match,
     * topicList stays as it was. For example, going from 3 ranges to 2 triggers this pruning, and
     * the current ranges are always stored for the next call.
     */
    override fun onRangesUpdated(ranges: List<MentionEditText.MentionRange>?) {
        super.onRangesUpdated(ranges)
        val size = ranges?.size?:0
        val lastSize = lastMentionList?.size?:0
        if (lastSize - size >0) {
            if (null != text && text!!.isNotEmpty()) {
                if (ranges.isNullOrEmpty()){
                    topicList?.clear()
                }else{
                    val resultTopicMap = HashMap<String, TopicKeyed>()
                    ranges.forEach {
                        val rangeText = it.text
                        topicList?.forEach { topic ->
                            if (rangeText == topic.topicKey()) {
                                // 使用话题名作为键，确保去重
                                resultTopicMap[rangeText] = topic
                            }
                        }
                    }
                    if (resultTopicMap.isNotEmpty()) {
                        val newList = ArrayList<TopicKeyed>()
                        resultTopicMap.entries.forEach {
                            newList.add(it.value)
                        }
                        topicList?.clear()
                        topicList?.addAll(newList)
                    }
                }
            }
        }
        lastMentionList?.clear()
        if (!ranges.isNullOrEmpty())
            lastMentionList?.addAll(ranges)
    }

}
