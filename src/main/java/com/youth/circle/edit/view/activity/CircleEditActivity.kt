/*
 * Hosts the post editor for community circle posts. Intent extras choose a post type, and that
 * type drives the hint text, analytics events, and which panel is attached: run record, book,
 * colleague with labels, or none. Send runs local validation, then an asynchronous content check,
 * then picks a target circle tab, then builds a parameter map that publishArticle submits;
 * onPublishSuccess broadcasts an EventCircle and closes the page. Posts made right after a run
 * wait on an event-bus round trip: UploadRunMapEvent goes out, UploadRunMapListenerEvent comes
 * back, and the cached sendItem is re-published. Editor, keyboard, album and map views are looked
 * up by id on every use.
 */
package com.youth.circle.edit.view.activity

import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import com.android.base.lifecycle.ValueStore
import com.android.common.event.UploadRunMapEvent
import com.android.common.event.UploadRunMapListenerEvent
import com.android.common.style.activity.AppStyleActivity
import com.android.common.style.dialog.CommonDialog
import com.android.common.style.ext.setDebouncedClickListener
import com.android.common.style.ext.show
import com.android.common.ui.edit.EditTextAtUtilJumpListener
import com.android.common.ui.edit.RichEditText
import com.android.common.ui.keyboard.EmojiKeyboard
import com.android.common.utils.GsonUtils
import com.android.common.utils.KeyboardUtils
import com.android.common.utils.flowbus.EventBusCore
import com.android.common.utils.flowbus.FlowBusLocator
import com.android.common.utils.flowbus.event.EventCircle
import com.android.common.utils.log.Logger
import com.android.common.utils.scope.defaultLifecycleScope
import com.android.common.utils.scope.withDefault
import com.android.common.utils.parseDoubleOrDefault
import com.android.net.scope.launchAndroid
import com.android.upload.view.UploadAlbumLayout
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.youth.circle.edit.R
import com.youth.circle.edit.action.GetCommonlyBookAction
import com.youth.circle.edit.action.PubCircleAction
import com.youth.circle.edit.action.TopicAction
import com.youth.circle.edit.model.data.CircleSendItem
import com.youth.circle.edit.model.data.ColleagueSearchInfo
import com.youth.circle.edit.model.data.HotTopicInfo
import com.youth.circle.edit.model.data.SearchBookInfo
import com.youth.circle.edit.model.data.UsedBookInfo
import com.youth.circle.edit.utils.CheckContextValidUtil
import com.youth.circle.edit.view.dialog.ReadRecordDialogFragment
import com.youth.circle.edit.view.widget.ColleagueEditLayout
import com.youth.circle.edit.view.widget.ContinueEditCircleLayout
import com.youth.circle.edit.view.widget.FabulousLayout
import com.youth.circle.edit.view.widget.ReadEditDisplayLayout
import com.youth.circle.edit.view.widget.RunEditDisplayLayout
import com.youth.circle.edit.view.widget.RunRecordLayout
import com.youth.circle.edit.view.widget.TopicLayout
import com.youth.routercore.Router
import kotlinx.coroutines.Dispatchers

class CircleEditActivity : AppStyleActivity(), PubCircleAction, GetCommonlyBookAction, TopicAction {

    // 常量定义
    companion object {
        /**
         * Request code for the colleague search page. Its result carries the chosen colleague as
         * JSON under selectLikeUser inside the map stored at KEY_READ_INFO.
         */
        private const val CIRCLE_PREVIEW_REQUEST_CODE = 1001
        /**
         * Request code for book selection. Its result carries the book as JSON under the key book
         * in the same result map.
         */
        private const val READ_NOTE_REQUEST_CODE = 1002
        /**
         * Intent extra key whose Serializable value is a map, read for both request codes in
         * onActivityResult.
         */
        private const val KEY_READ_INFO = "ActivityResult"
        /**
         * With a value of 1, the "count < MIN_CONTENT_LENGTH" checks in validateContent only fail
         * when count is 0.
         */
        private const val MIN_CONTENT_LENGTH = 1
    }

    // 视图组件
    private var colleagueLayout: ColleagueEditLayout? = null
    /**
     * Created lazily by showReadLayout and added to the container once; later calls only rebind
     * the book info.
     */
    private var readEditLayout: ReadEditDisplayLayout? = null
    /**
     * Created lazily by showRunLayout. publishCircle reads its rate1, rate2 and countSeconds to
     * build runSpeed and runTime.
     */
    private var runEditLayout: RunEditDisplayLayout? = null
    /**
     * Tab chooser overlay, added to rl_root on first use. While it exists, publishArticle receives
     * its send button instead of sendBtn, and back presses first hide it.
     */
    private var continueEditLayout: ContinueEditCircleLayout? = null
    /**
     * Created only through showRunRecordLayout, which runs for type 1 when from is not runFinish.
     * Elsewhere it stays null and the calls on it do nothing.
     */
    private var runRecordLayout: RunRecordLayout? = null
    /**
     * Kept so that a book result arriving in onActivityResult can dismiss the dialog that is still
     * open.
     */
    private var readRecordDialog: ReadRecordDialogFragment? = null

    // 数据相关
    private var pubType: String? = null // 发帖类型
    /**
     * Ends up true if either the intent extra or the shared ValueStore flag is set.
     * onPublishSuccess resets the store flag and uses this value to choose the notify type.
     */
    private var isHabitSign: Boolean = false //是否为习惯打卡
    /**
     * Compared against runFinish, which switches on the run upload handshake in publishCircle and
     * the upload action in applyPubTypeUi.
     */
    private var from: String? = null

    // 数据相关
    private var bookId: Int = -1
    /**
     * Stays empty until a book comes from the commonly-used list, the record dialog or the
     * activity result.
     */
    private var bookCover: String = ""
    private var bookTitle: String = ""

    /**
     * Set only by the run record panel's completion callback. publishCircle adds every run field
     * only when this is non-empty.
     */
    private var runImageUrl: String? = null //地图地址
    /**
     * Distance text from the run record panel, sent as runTotal after parsing. A non-blank value
     * also makes leaving the page ask for confirmation.
     */
    private var runDistance: String? = null //公里
    /**
     * Hours, minutes and seconds are kept as text and joined as "h:m:s" for the run panel, for
     * example "1:05:30".
     */
    private var runHours: String? = null //时
    private var runMinutes: String? = null //分
    private var runSeconds: String? = null //秒

    /**
     * Id of a run saved on the device, taken from the intent. Values of 0 or below mean there is
     * none; any positive value makes leaving ask for confirmation and can trigger the run info
     * update after publishing.
     */
    private var localRunId: Long = -1  //本地上传得到的id

    /**
     * Server-side run id from the intent. A positive value becomes runRecordId and forces event
     * type 4 without looking at the map view.
     */
    private var uploadRunId: Long = -1  //上传后得到的id

    /**
     * When both topicId and topicName are non-blank, initEvent inserts the topic into the editor.
     */
    private var topicId: String? = null

    private var topicName: String? = null

    /**
     * Holds the latest runImgUpload flag from UploadRunMapListenerEvent. While it is false,
     * runFinish posts cannot pass publishCircle.
     */
    private var isRunUploading: Boolean = false //跑步是否上传完成

    //是否已选择读书或跑步记录
    private var isRecordSelected: Boolean = false

    //缓存待发布的圈子
    private var sendItem: CircleSendItem? = null


    override fun getLayoutId(): Int = R.layout.activity_circles_edit

    override fun initData() {
    }

    /**
     * The page closes with the activity_close exit animation and no enter animation.
     */
    override fun finish() {
        super.finish()
        //带淡出
        this.overridePendingTransition(0, R.anim.activity_close)
    }

    /**
     * Gives the base activity the fake status bar view from this layout.
     */
    override val statusBarView: View? get() = findViewById(R.id.fakeStatusBar)

    /**
     * parseIntentExtras must run first: initEvent reads topicId, and applyPubTypeUi and
     * initAlbumListener read pubType and from.
     */
    override fun initView() {
        parseIntentExtras()
        initEvent()
        applyPubTypeUi()
        initKeyboard()
        initAlbumListener()
        initPublishObserver()
    }

    /**
     * 解析传递的Intent参数
     */

    private fun parseIntentExtras() {
        // A null intent leaves every field at its declared default.
        intent?.let {
            pubType = it.getStringExtra("type")
            isHabitSign = it.getBooleanExtra("is_habit_sign", false)
            from = it.getStringExtra("from")
            localRunId = it.getLongExtra("localRunId", -1)
            uploadRunId = it.getLongExtra("uploadRunId", -1)
            topicId = it.getStringExtra("topicId")
            topicName = it.getStringExtra("topicName")
        }
        val habitSignTag = ValueStore.getValue("is_habit_sign")
        Logger.log("before trackTag_IS_HABIT_SIGN=" + habitSignTag + " isHabitSign=" + isHabitSign);
        // A flag left true in ValueStore turns habit sign on even when the intent extra is false.
        isHabitSign = isHabitSign || habitSignTag == true
        Logger.log("after isHabitSign=" + isHabitSign);
    }

    /**
     * 初始化事件监听
     */
    private fun initEvent() {
        // The back arrow goes through onBackClick, so it gets the same panel hiding and exit
        // confirmation as the system back key.
        findViewById<ImageView>(R.id.ivBack)!!.setOnClickListener { view ->
            onBackClick(view)
        }


        //添加话题
        findViewById<TopicLayout>(R.id.mTopicLayout)?.setTopicClickListener {
            Logger.log("chooseTopicAction =" + it)
            findViewById<RichEditText>(R.id.emojiEdit)?.appendTopicSpan(it)
        }

        val id = topicId
        val name = topicName
        if (!id.isNullOrBlank() && !name.isNullOrBlank()) {
            findViewById<RichEditText>(R.id.emojiEdit)?.appendTopicSpan(
                HotTopicInfo(
                    id = id,
                    name = name
                )
            )
        }

        // Taps closer than 1000 ms are dropped, so one validation and publish chain starts per tap
        // burst.
        findViewById<AppCompatTextView>(R.id.sendBtn)!!.setDebouncedClickListener(1000L) {
            checkTextAndSend()
        }

        findViewById<RichEditText>(R.id.emojiEdit)?.setEditTextAtUtilJumpListener(object :
            EditTextAtUtilJumpListener {
            // The send button state is recomputed whenever the editor reports on its last word,
            // whatever isAt is.
            override fun lastWordIsNotAt(isAt: Boolean) {
                updateSendButton()
            }

            override fun getTopicWithHash() {
                // Typing # asks for topics with word "#". onTopicSelected then calls insertTopic
                // instead of appendTopicSpan.
                getMoreTopic("#")
            }

            override fun showEmojiKeyboard(keyboardHeight: Int) {
                findViewById<EmojiKeyboard>(R.id.keyboard)?.prepareShow()

            }
        })

    }

    /**
     * 初始化自定义键盘
     */
    private fun initKeyboard() {
        // The keyboard is bound to this activity and to the editor. Emoji and delete events are
        // applied to the editor; the topic button first closes both keyboards and then opens the
        // topic list with a null word.
        findViewById<EmojiKeyboard>(R.id.keyboard)?.apply {
            attachActivity(this@CircleEditActivity)
            setToolbarButtons(true)
            setInputEdit(this@CircleEditActivity.findViewById(R.id.emojiEdit))
            setListeners(
                onEmojiDrawable = { name, drawable ->
                    this@CircleEditActivity.findViewById<RichEditText>(R.id.emojiEdit)?.insertDrawable(name, drawable)
                },
                onDelete = {
                    this@CircleEditActivity.findViewById<RichEditText>(R.id.emojiEdit)?.deleteSelection()
                },
                onTopicClick = {
                    this@CircleEditActivity.closeEmojiKeyboard()
                    this@CircleEditActivity.getMoreTopic()
                }
            )
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            CIRCLE_PREVIEW_REQUEST_CODE -> {
                // Anything other than a map under KEY_READ_INFO becomes null through the safe
                // cast.
                val readInfo = data?.getSerializableExtra(KEY_READ_INFO) as? MutableMap<*, *>
                Logger.log("onActivityResult->>>$requestCode readInfo->>>$readInfo")
                // An empty result while no colleague panel exists means the first colleague pick
                // was dropped, so the page closes. Once a panel is shown, an empty result keeps
                // the current colleague.
                if (readInfo.isNullOrEmpty() && colleagueLayout == null) {
                    finish()
                } else if (!readInfo.isNullOrEmpty()) {
                    // The map value is turned into a string and parsed as JSON. A null parse
                    // result changes nothing.
                    val likeColleague = GsonUtils.fromJsonClass(
                        readInfo["selectLikeUser"].toString(),
                        ColleagueSearchInfo::class.java
                    )
                    Logger.log("likeColleague " + likeColleague)
                    likeColleague?.let {
                        showColleagueLayout(it)
                    }
                }
            }

            READ_NOTE_REQUEST_CODE -> {
                val readInfo = data?.getSerializableExtra(KEY_READ_INFO) as? MutableMap<*, *>
                Logger.log("readInfo " + readInfo)
                if (!readInfo.isNullOrEmpty()) {
                    val readInfo = GsonUtils.fromJsonClass(
                        readInfo["book"].toString(),
                        SearchBookInfo::class.java
                    )

                    // Null book fields fall back to -1 and empty strings, so canExitWithoutConfirm
                    // and publishCircle still treat a missing id as no book.
                    readInfo?.let {
                        //选择书籍返回
                        bookId = it.bookId ?: -1
                        bookCover = it.bookCover ?: ""
                        bookTitle = it.bookTitle ?: ""
                        readRecordDialog?.dismiss()
                        showReadLayout(bookCover, bookTitle)
                    }
                }
            }
        }
    }

    /**
     * Back does nothing when the editor view is missing. A visible tab chooser is hidden first.
     * Otherwise the page closes at once only when nothing is edited; if content exists,
     * canExitWithoutConfirm has already shown the dialog.
     */
    override fun onBackPressed() {
        if (findViewById<RichEditText>(R.id.emojiEdit) == null) return
        continueEditLayout?.let { layout ->
            if (layout.isVisible) {
                layout.hideAnimated()
                return
            }
        }

        if (canExitWithoutConfirm()) {
            super.onBackPressed()
        }
    }

    override fun onDestroy() {
        // The emoji keyboard and the album's pictures are released and the soft input hidden before
        // the superclass tears the page down.
        findViewById<EmojiKeyboard>(R.id.keyboard)?.release()
        findViewById<UploadAlbumLayout>(R.id.mCircleAlbumLayout)?.releaseAdapter()
        hideKeyboard(findViewById<RichEditText>(R.id.emojiEdit))
        super.onDestroy()
    }

    /**
     * Both the emoji panel and the soft keyboard are closed whenever the page leaves the
     * foreground.
     */
    override fun onPause() {
        super.onPause()
        closeEmojiKeyboard()
    }

    /**
     * When returning with non-blank text, focus goes back to the editor and the soft keyboard
     * reopens.
     */
    override fun onResume() {
        super.onResume()
        if (!findViewById<RichEditText>(R.id.emojiEdit)?.text.isNullOrBlank()) {
            findViewById<RichEditText>(R.id.emojiEdit)?.requestFocus()
            KeyboardUtils.showKeyboard(this, findViewById(R.id.emojiEdit))
        }
    }

    /**
     * 是否可以不经确认直接退出
     */
    private fun canExitWithoutConfirm(): Boolean {
        // The page counts as empty only when all of these hold: no text, no album media with a
        // real path, no run distance, no book (id -1), no colleague tag and no local run id.
        val emojiText: CharSequence? = findViewById<RichEditText>(R.id.emojiEdit)?.text
        val hasImage = findViewById<UploadAlbumLayout>(R.id.mCircleAlbumLayout)?.hasRealPathMedia()

        return if (
            (emojiText.isNullOrEmpty() == true && hasImage != true)
            && runDistance.isNullOrBlank()
            && bookId == -1
            && colleagueLayout?.tag == null
            && localRunId <= 0
        ) {
            true
        } else {
            // When content exists, a confirm dialog is shown and false is returned. The page then
            // closes only from the dialog's confirm action.
            CommonDialog.Builder(this)
                .setConfirmText("退出")
                .setContentText("退出将不会保留已编辑的内容")
                .setConfirmAction {
                    this.closeKeyboard(this)
                    this.finish()
                }
                .show()

            closeKeyboard(this)
            false
        }
    }

    /**
     * 关闭表情键盘
     */
    private fun closeEmojiKeyboard() {
        findViewById<EmojiKeyboard>(R.id.keyboard)?.hideEmojiKeyboard()
        hideKeyboard(findViewById<RichEditText>(R.id.emojiEdit))
    }

    /**
     * 相册长按监听
     */
    private fun initAlbumListener() {
        // A long press on the album hides the soft keyboard.
        findViewById<UploadAlbumLayout>(R.id.mCircleAlbumLayout)?.longClickAction = {
            KeyboardUtils.hideKeyboard(this)
        }

        // For types 0 and 5, onAlbumReady runs on the default dispatcher inside the lifecycle
        // scope.
        if (pubType == "0" || pubType == "5") {
            defaultLifecycleScope {
                withDefault { onAlbumReady() }
            }
        }
    }

    /**
     * 相册初始化完成
     */
    private fun onAlbumReady() {
        findViewById<UploadAlbumLayout>(R.id.mCircleAlbumLayout)?.run {
            hasEmptyMedia()
        }
    }

    /**
     * 初始化发布相关观察者
     */
    private fun initPublishObserver() {
        // Events are delivered on the main thread only while the page is at least STARTED. This is
        // the return leg of the run upload handshake that postRunMapEvent starts.
        FlowBusLocator.getViewModel(EventBusCore::class.java)?.observeEvent(
            this,
            UploadRunMapListenerEvent::class.java.name,
            Lifecycle.State.STARTED,
            Dispatchers.Main.immediate,
            false,
            { event: UploadRunMapListenerEvent ->
                //监听跑步图片等发布完毕
                isRunUploading = event.runImgUpload
                // The loading dialog from postRunMapEvent is hidden whatever the flag says. Only a
                // true flag re-enters publishCircle with the cached item.
                hideDialog()
                if (isRunUploading) {
                    sendItem?.let { sendItem ->
                        publishCircle(sendItem)
                    }
                }
            },
            null
        )
    }

    /**
     * 发布动态
     */
    private fun publishCircle(sendItem: CircleSendItem) {
        // The item is cached before any early return, so the upload observer can publish the same
        // tab later.
        if (this.sendItem != sendItem) {
            this.sendItem = sendItem
        }

        // Run-finish posts need two gates. Until an upload event reports success, this call only
        // starts the upload round trip. After that, checkRunUploadFinished must see some run id.
        if (from == "runFinish") {
            //跑步结束后发帖，需等待跑步记录上传完成
            if (!isRunUploading) {
                postRunMapEvent()
                return
            }
            if (!checkRunUploadFinished()) {
                return
            }
        }
        //是否上进记录
        val isRun = pubType == "5"
        //是否必须带上图片
        findViewById<UploadAlbumLayout>(R.id.mCircleAlbumLayout)?.run {
            // Type 5 cannot be published without at least one album item that has a real path.
            if (isRun && !hasRealPathMedia()) {
                toast("带上图片记录会更精彩！")
                return
            }
        }

        // With no pubType nothing is published, even after the gates above passed.
        val type = pubType ?: return
        //正文
        val content: CharSequence? =
            findViewById<RichEditText>(R.id.emojiEdit)?.getText()?.toString()?.replace("＃", "#")

        val topicList = getAllTopics()

        val imageList = findViewById<UploadAlbumLayout>(R.id.mCircleAlbumLayout)?.getAllImg()

        // Optional keys are added only when they have content, so empty text, images or topics
        // never reach the request.
        val map = HashMap<String, Any>()
        map.apply {
            put("pubArticleType", type)
            put("circleTabId", sendItem.circleTabId)
            put("circleTabName", sendItem.tabName)

            if (!content.isNullOrEmpty()) {
                put("content", content)
            }

            if (!imageList.isNullOrEmpty()) {
                put("imageList", imageList)
            }

            if (topicList.isNotEmpty()) {
                put("topInfoList", topicList)
            }

            Logger.log("mFabulousLayout.getLabelIds()->>>>" + findViewById<FabulousLayout>(R.id.mFabulousLayout)!!.getLabelIds())
        }

        // The colleague layout's tag holds the liked colleague's orgUserId. Labels are added only
        // together with a colleague.
        if (colleagueLayout?.tag != null) {
            map["likeOrgUserId"] = colleagueLayout?.tag.toString()
            findViewById<FabulousLayout>(R.id.mFabulousLayout)!!.getLabelIds()
                ?.let { map["labelIds"] = it }
        }

        // Run figures are sent only when a run image URL exists. runSpeed is built as
        // rate1'rate2", for example rate1 5 and rate2 30 give 5'30". runTime falls back to an
        // empty string when no run panel exists.
        runImageUrl?.let {
            if (it.isNotEmpty()) {
                map["runImageUrl"] = it
                runDistance?.let { distance ->
                    if (distance.isNotEmpty()) {
                        map["runTotal"] = distance.parseDoubleOrDefault()
                    }
                }
                map["runSpeed"] = "${runEditLayout?.rate1}'${runEditLayout?.rate2}\""
                map["runTime"] = runEditLayout?.countSeconds ?: ""
            }
        }

        // Book fields are sent together, and only when a book id is set.
        if (bookId != -1) {
            map["bookId"] = bookId
            map["bookCover"] = bookCover
            map["bookTitle"] = bookTitle
        }

        //运动记录
        var eventType = type

        // The event type becomes 4 when a run record id exists. A positive uploadRunId from the
        // intent takes priority; otherwise the Long stored under tag key dp_14 on the yzaMapView
        // view in the container is used. A missing view or tag gives 0.
        if (uploadRunId > 0) {
            //跑步回来的记录(服务器端提交过的)
            map["runRecordId"] = uploadRunId
            eventType = "4"
        } else {
            //地图携带的跑步记录id
            val yzaMapView = findViewById<FrameLayout>(R.id.container)?.findViewWithTag<View>("yzaMapView")
            val runRecordId = (yzaMapView?.getTag(cn.garsarix.youth.R.dimen.dp_14) as? Long?) ?: 0L

            if (runRecordId > 0) {
                map["runRecordId"] = runRecordId
                eventType = "4"
            }
        }

        // For run posts, mapHide is "1" when the map view's Boolean tag under key dp_140 is true,
        // and "0" in every other case, including a missing view.
        if (eventType == "4") {
            val isHidden = findViewById<FrameLayout>(R.id.container)?.
                            findViewWithTag<View>("yzaMapView")?.getTag(cn.garsarix.youth.R.dimen.dp_140) as? Boolean == true
            map["mapHide"] = if (isHidden) "1" else "0"
        }

        // The send button that is passed along is the tab chooser's when that overlay exists,
        // otherwise the page's own.
        if (continueEditLayout != null) {
            continueEditLayout?.getSendBtn()?.let {
                publishArticle(it, eventType, map)
            }
        } else {
            findViewById<AppCompatTextView>(R.id.sendBtn)?.let {
                publishArticle(it, eventType, map)
            }
        }
    }

    /**
     * Shows a blocking dialog and asks, over the event bus, for the run map to be uploaded. The
     * answer arrives in the observer set up by initPublishObserver.
     */
    private fun postRunMapEvent() {
        showDialog("跑步上传中,请稍后")
        val runMapEvent = UploadRunMapEvent()
        FlowBusLocator.getViewModel(EventBusCore::class.java)
            ?.postEvent(UploadRunMapEvent::class.java.name, runMapEvent, 0L)
    }

    /**
     * 检查跑步图片是否已上传完成
     *
     * @return true:检查通过，false:不通过
     */
    private fun checkRunUploadFinished(): Boolean {
        // A local run with no server id and no map tag id blocks publishing with a toast. When
        // there is no local run, the check always passes.
        val yzaMapView = findViewById<FrameLayout>(R.id.container)
            ?.findViewWithTag<View>("yzaMapView")

        val mapText = (yzaMapView?.getTag(cn.garsarix.youth.R.dimen.dp_14) as? Long?) ?: 0L

        if (localRunId > 0 && uploadRunId <= 0 && mapText <= 0) {
            toast("跑步记录上传中，请稍后")
            return false
        }
        return true
    }

    /**
     * 检查内容是否合法
     */
    private fun validateContent(): Boolean {
        // count is the filtered length from the editor, not the raw text length.
        val count = findViewById<RichEditText>(R.id.emojiEdit)!!.getRealLengthAfterFilter()

        // imgEmpty is true only when the album returns an empty list. A null list counts as not
        // empty.
        val allImg = findViewById<UploadAlbumLayout>(R.id.mCircleAlbumLayout)?.getAllImg()

        val imgEmpty = allImg?.size == 0

        // Any album slot still uploading blocks sending, whatever text exists.
        if (findViewById<UploadAlbumLayout>(R.id.mCircleAlbumLayout)?.hasEmptyMedia() == true) {
            toast("图片上传中，请稍后~")
            return false
        }
        if (imgEmpty) {
            if (count == 0) {
                toast("最少输入1个字~")
                return false
            } else if (count < MIN_CONTENT_LENGTH) {
                toast("至少写满${MIN_CONTENT_LENGTH}字精彩内容才能提交哦~")
                return false
            }
        } else {
            if (!findViewById<RichEditText>(R.id.emojiEdit)?.text.isNullOrEmpty() && count < MIN_CONTENT_LENGTH) {
                toast("至少写满${MIN_CONTENT_LENGTH}字精彩内容才能提交哦~")
                return false
            }
        }

        // For example, 5001 filtered characters are rejected, and exactly 5000 are accepted.
        if (count > 5000) {
            toast("正文长度不可超过5000个字")
            return false
        }

        // Type 3 posts need at least one label. A missing label opens the label prompt instead of
        // sending.
        if (pubType == "3") {
            val labelIds = findViewById<FabulousLayout>(R.id.mFabulousLayout)!!.getLabelIds()
            if (labelIds.isNullOrEmpty()) {
                showChooseLabelDialog()
                return false
            }
        }

        return true
    }

    /**
     * 更新发送按钮状态
     */
    private fun updateSendButton() {
        // The button is enabled by album media with a real path, or failing that by any text
        // length above 0.
        val hasText = (findViewById<RichEditText>(R.id.emojiEdit)?.length() ?: 0) > 0
        val hasImage = findViewById<UploadAlbumLayout>(R.id.mCircleAlbumLayout)?.hasRealPathMedia()
        val enable = if (hasImage == true) true else hasText

        findViewById<TextView>(R.id.sendBtn)?.isEnabled = enable
    }

    /**
     * 校验文本内容，通过后继续发布
     */
    private fun checkTextAndSend() {
        // Local validation runs first. The loading dialog is then shown and hidden again in every
        // outcome: directly on failure, and inside the check callback on success.
        val check = validateContent()
        showDialog("文字内容校验中")

        if (check) {
            CheckContextValidUtil.check(this, findViewById<RichEditText>(R.id.emojiEdit)!!.text.toString()) { severity, errorMsg ->
                hideDialog()
                // false shows the returned message, or a default one when it is empty. true
                // continues to tab selection. null only hides the dialog.
                when (severity) {
                    false -> {
                        toast(
                            if (errorMsg.isNullOrEmpty())
                                "内容包含不合适的字符，请修改后再提交"
                            else errorMsg
                        )
                    }

                    true -> {
                        gotoContinueEdit()
                    }

                    null -> {}
                }
            }
        } else {
            hideDialog()
        }
    }

    /**
     * Picks the target circle tab and publishes. Type 5 skips the tab request and falls back to
     * the default item. Type 0 asks for tab type 3 and every other type asks for type 2. A type 0
     * result of exactly one tab with that specific name is published directly; any other type 0
     * result opens the chooser. Other types pick the tab by name.
     */
    private fun gotoContinueEdit() {
        Logger.log("gotoContinue  ")
        //关闭键盘
        this@CircleEditActivity.closeEmojiKeyboard()

        if (pubType == "5") {
            publishCircle(findCircleSendItem(pubType, emptyList()))
        } else {
            getCircleTabList(if (pubType == "0") "3" else "2") { list ->
                if (pubType == "0") {
                    if (list.size == 1 && list[0].tabName == "上进社区") {
                        publishCircle(list[0])
                    } else {
                        showContinueEditLayout(list)
                    }
                } else {
                    val sendItem = findCircleSendItem(pubType, list)
                    publishCircle(sendItem)
                }
            }
        }
    }

    private fun getCircleTabList(tagType: String, cb: (List<CircleSendItem>) -> Unit) {
        // A failed load only shows a toast, so the send chain stops with no publish.
        launchAndroid {
            // 按 tagType 获取圈子列表并回调 cb
            CircleTabListLoader(cb, tagType).load(this)
        }.onError { toast("获取圈子列表失败，请稍后重试") }
    }

    /**
     * For example, pubType "2" picks the first item named for type 2. When nothing matches, or the
     * list is empty as it is for type 5, a new item with circleTabId 1 is used.
     */
    private fun findCircleSendItem(pubType: String? = null, list: List<CircleSendItem>): CircleSendItem {
        val targetName = getTabNameForType(pubType)
        return list.filter { it.tabName == targetName }.getOrNull(0) ?: CircleSendItem().apply {
            circleTabId = 1
        }
    }

    /**
     * Types without a tab name give an empty string, which only matches tabs whose name is empty.
     */
    private fun getTabNameForType(type: String?): String {
        return when (type) {
            "1" -> "跑团"
            "2" -> "读书会"
            "3" -> "点赞圈"
            else -> ""
        }
    }

    /**
     * 显示继续编辑面板
     */
    private fun showContinueEditLayout(tabInfo: List<CircleSendItem>) {
        // An empty tab list leaves the chooser closed, so nothing is published.
        if (tabInfo.isEmpty()) return
        if (continueEditLayout == null) {
            continueEditLayout = ContinueEditCircleLayout(this)
            findViewById<RelativeLayout>(R.id.rl_root)?.addView(
                continueEditLayout,
                RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
            )
        }
        continueEditLayout?.updateInfo(tabInfo, pubType)
        continueEditLayout?.showAnimated()

        // The callback is set again on every call. A tab chosen in the overlay goes back through
        // publishCircle with all its gates.
        continueEditLayout?.mSendCircleAction = {
            publishCircle(it)
        }
    }
    /**
     * 显示同事面板
     * @param likeColleague 点赞的同事信息
     */
    private fun showColleagueLayout(likeColleague: ColleagueSearchInfo) {
        // The panel is created and added to the container on the first pick only. Its edit action
        // opens colleague search again after a delay.
        com.quarevo.easytrack.core.EasyTrack.trackEvent("Sensors", "Z00004", "点赞发帖页-更换同事", "上进赞")
        if (colleagueLayout == null) {
            colleagueLayout = ColleagueEditLayout(this).apply {
                onEditAction = {
                    this@CircleEditActivity.showChooseLabelDialogDelayed()
                }
            }
            findViewById<FrameLayout>(R.id.container)!!.addView(colleagueLayout)
            colleagueLayout?.show()
        }

        //记录上次点赞的同事
        colleagueLayout?.tag = likeColleague.orgUserId
        colleagueLayout?.bindColleague(
            likeColleague.userLogo,
            likeColleague.userName,
            likeColleague.departmentInfo
        )
    }

    /**
     * 打开同事搜索页
     */
    private fun onColleagueEditAction() {
        // The search page is opened with CIRCLE_PREVIEW_REQUEST_CODE, so its result arrives in the
        // first branch of onActivityResult.
        with(Router) {
            path("page/colleague/ColleagueSearch@Flutter")
                .params("type" to "likeColleague")
                .params("flutter_request_code" to CIRCLE_PREVIEW_REQUEST_CODE)
                .launch()
        }
    }

    /**
     * 选择标签面板
     */
    private fun showChooseLabelDialog() {
        // The prompt has no title. Cancelling it closes the keyboard and asks the label layout to
        // show its empty state.
        CommonDialog.Builder(this)
            .setTitleText("")
            .setContentText("请添加一个与点赞内容相匹配的标签~")
            .setCancelAction {
                this.closeKeyboard(this)
                findViewById<FabulousLayout>(R.id.mFabulousLayout)!!.showEmptyState()
            }.apply {
                show()
            }
    }


    /**
     * 显示读书笔记面板
     */
    private fun showReadLayout(readTitle: String?, readAuto: String?) {
        // The panel is created on the first call. Every call passes the first argument and the
        // second, with null turned into an empty string, to setBookInfo.
        if (readEditLayout == null) {
            readEditLayout = ReadEditDisplayLayout(this).apply {
                onEditAction = {
                    com.quarevo.easytrack.core.EasyTrack.trackEvent(
                        "Sensors", "D00003", "读书笔记页-点击更换书籍", "读书笔记"
                    )
                    showReadRecordDialog()
                }
            }
            findViewById<FrameLayout>(R.id.container)!!.addView(readEditLayout)
            readEditLayout?.show()
        }
        readEditLayout?.setBookInfo(readTitle, readAuto.orEmpty())
    }

    private fun showReadRecordDialog() {
        // The dialog cannot be dismissed by tapping outside. Cancelling closes the whole page
        // while no book cover and title are held. Confirming stores the book and refreshes the
        // book panel.
        readRecordDialog = ReadRecordDialogFragment.newInstance(
            bookId,
            bookTitle,
            bookTitle
        ).apply {
            setCancelable(false)
            onCancel = {
                if (this@CircleEditActivity.bookTitle.isEmpty() && this@CircleEditActivity.bookCover.isEmpty()) {
                    this@CircleEditActivity.finish()
                }
            }
            onConfirm = { id, cover, title ->
                //确认选书
                this@CircleEditActivity.isRecordSelected = true
                this@CircleEditActivity.bookId = id
                this@CircleEditActivity.bookCover = cover
                this@CircleEditActivity.bookTitle = title
                this@CircleEditActivity.showReadLayout(
                    this@CircleEditActivity.bookCover,
                    this@CircleEditActivity.bookTitle
                )
            }
        }
        readRecordDialog?.show(supportFragmentManager, "ReadRecordDialogFragment")
    }

    /**
     * 显示跑步面板
     * @param runCount 跑步公里数
     * @param readAuto 跑步时长
     */
    private fun showRunLayout(
        drawable: Drawable?,
        runCount: String,
        readAuto: String?
    ) {
        // The panel's edit action refills the run record layout with the current values, sets
        // canGoBack to false and shows it again. This only has an effect when the record layout
        // was created.
        if (runEditLayout == null) {
            runEditLayout = RunEditDisplayLayout(this).apply {
                onEditAction = {
                    runRecordLayout?.setData(
                        count = this@CircleEditActivity.runDistance ?: "",
                        hour = runHours,
                        minute = runMinutes,
                        second = runSeconds,
                        imageUrl = runImageUrl,
                        canGoBack = false,
                        source = this@CircleEditActivity.from,
                        drawable = getRunDrawable(),
                    )
                    resetRunRecordLayout()
                }
            }

            findViewById<FrameLayout>(R.id.container)!!.addView(runEditLayout)
            runEditLayout?.show()
        }
        runEditLayout?.initData(drawable, runCount, readAuto.orEmpty())
    }

    /**
     * 显示跑步记录面板
     */
    private fun showRunRecordLayout() {
        // The layout is created once with the current values. The completion and cancel callbacks
        // are replaced on every call.
        if (runRecordLayout == null) {
            runRecordLayout = RunRecordLayout(this)
            runRecordLayout?.setData(
                count = runDistance,
                hour = runHours,
                minute = runMinutes,
                second = runSeconds,
                imageUrl = runImageUrl,
                source = from,
            )

            val layoutParams = RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            findViewById<RelativeLayout>(R.id.rl_root)?.addView(
                runRecordLayout,
                layoutParams
            )
        }

        // Completing clears mentions in the editor, stores the run figures and shows the run panel
        // with time as "h:m:s".
        runRecordLayout?.onCompleteAction = { url, drawable, distance, hours, minutes, seconds ->
            findViewById<RichEditText>(R.id.emojiEdit)?.clearMentions()
            isRecordSelected = true
            runSeconds = seconds
            runMinutes = minutes
            runHours = hours
            runDistance = distance
            runImageUrl = url

            showRunLayout(
                drawable,
                runDistance ?: "",
                "${runHours}:${runMinutes}:${runSeconds}"
            )
        }

        // Cancelling closes the page only when no run figure was ever stored.
        runRecordLayout?.onCancelAction = {
            if (runImageUrl.isNullOrEmpty()
                && runHours.isNullOrEmpty()
                && runMinutes.isNullOrEmpty()
                && runSeconds.isNullOrEmpty()
                && runDistance.isNullOrEmpty()
            ) {
                finish()
            }
        }

        resetRunRecordLayout()
    }

    /**
     * Refreshes the panel's state and then animates it in. Both showRunRecordLayout and the run
     * panel's edit action use this.
     */
    private fun resetRunRecordLayout() {
        runRecordLayout?.updateState()
        runRecordLayout?.showAnimated()
    }

    /**
     * Runs the upload action for the local run id within this page's lifecycle scope.
     */
    private fun launchUploadRunAction() {
        with(Router) {
            path("action/UploadRunAction")
                .params("localRunId" to localRunId)
                .launch(scope = lifecycleScope)
        }
    }

    /**
     * The hasUpload flag is always true here, because this is only called after a run id was
     * confirmed in onPublishSuccess.
     */
    private fun launchUpdateRunInfo(localRunId: Long) {
        with(Router) {
            path("action/UpDateRunInfoAction")
                .params("localRunId" to localRunId)
                .params("hasUpload" to true)
                .launch(scope = lifecycleScope)
        }
    }

    /**
     * 应用发布类型UI
     */
    private fun applyPubTypeUi() {
        // Type 1 sets the run hint. It either starts the local run upload (from runFinish) or
        // opens the record panel. Type 2 loads the commonly used book. Type 3 shows the label area
        // and opens colleague search. Types 5 and others only set the hint; others also record a
        // page event.
        when (pubType) {
            "1" -> {
                findViewById<RichEditText>(R.id.emojiEdit)?.hint = "记录我的跑步时光~"
                if ("runFinish" == from) {
                    com.quarevo.easytrack.core.EasyTrack.trackEvent(
                        "Sensors", "P00007", "上进跑-跑步发帖页", "上进跑"
                    )
                    launchUploadRunAction()
                } else {
                    com.quarevo.easytrack.core.EasyTrack.trackEvent(
                        "Sensors", "P00013", "上传跑步记录-跑步发帖页", "上进跑"
                    )
                    showRunRecordLayout()
                }
            }

            "2" -> {
                findViewById<RichEditText>(R.id.emojiEdit)?.hint = "分享我的读书心得~"
                com.quarevo.easytrack.core.EasyTrack.trackEvent(
                    "Sensors", "D00001", "读书笔记页-帖子发布页", "读书笔记"
                )
                loadLocalCommonlyBook()
            }

            "3" -> {
                com.quarevo.easytrack.core.EasyTrack.trackEvent(
                    "Sensors", "Z00002", "点赞发帖页", "上进赞"
                )
                findViewById<RichEditText>(R.id.emojiEdit)?.hint =
                    "输入您的点赞内容，并添加一个合适的点赞标签~"

                findViewById<FabulousLayout>(R.id.mFabulousLayout)!!.apply {
                    visibility = View.VISIBLE
                    showChooseLabelDialogDelayed()
                }
            }

            "5" -> {
                findViewById<RichEditText>(R.id.emojiEdit)?.hint = "记录我的上进时光~"
            }

            else -> {
                findViewById<RichEditText>(R.id.emojiEdit)?.hint = "记录我的上进时光~"
                com.quarevo.easytrack.core.EasyTrack.trackEvent(
                    "Sensors", "T00001", "普通动态发帖页", "普通帖子"
                )
            }
        }
    }

    /**
     * 延迟打开同事搜索页
     */
    private fun showChooseLabelDialogDelayed() {
        // Despite its name, this opens the colleague search page 200 ms later.
        postDelayed({
            onColleagueEditAction()
        }, 200)
    }

    /**
     * The lookup is called on the container view. The result arrives in showCommonlyBooks or
     * showEmptyState.
     */
    private fun loadLocalCommonlyBook() {
        findViewById<FrameLayout>(R.id.container)!!.let { container ->
            container.getCommonlyBookFromLocal()
        }
    }

    fun showEditKeyboard() {
        KeyboardUtils.showKeyboard(this, findViewById(R.id.emojiEdit))
    }

    override fun showCommonlyBooks(books: List<UsedBookInfo>) {
        // Only the first book is used. An empty list changes nothing.
        books.firstOrNull()?.let { book ->
            bookId = book.bookId
            bookCover = book.bookCover
            bookTitle = book.bookTitle
            showReadLayout(bookCover, bookTitle)
        }
    }

    /**
     * With no commonly used book, the book record dialog opens right away.
     */
    override fun showEmptyState() {
        showReadRecordDialog()
    }


    override fun getMoreTopic(word: String?) {
        super<TopicAction>.getMoreTopic(word)
    }

    override fun showTopicLists(list: List<HotTopicInfo>?) {
        return super<TopicAction>.showTopicLists(list)
    }

    override fun onTopicSelected(topic: HotTopicInfo, word: String?) {
        // The "#" word comes from the editor's own # trigger, so the topic is inserted in place.
        // Other sources append a span.
        if (word == "#") {
            findViewById<RichEditText>(R.id.emojiEdit)?.insertTopic(topic)
        } else findViewById<RichEditText>(R.id.emojiEdit)?.appendTopicSpan(topic)
    }

    override fun publishArticle(view: View?, type: String, params: HashMap<String, Any>) {
        return super<PubCircleAction>.publishArticle(view, type, params)
    }

    override fun onPublishSuccess(
        type: String,
        circleTabId: String?,
        circleTabName: String?,
        articleId: String?
    ) {
        // Habit-sign posts notify with type "11", and all others with "10". The store flag is
        // cleared so that a later post is not counted as a habit sign.
        val notifyType = if (isHabitSign) "11" else "10"
        Logger.log(
            "isHabitSign=" + isHabitSign + " notifyType=" + notifyType + "  type->" + type
                    + " articleId->" + articleId
        )
        ValueStore.putValue("is_habit_sign", false)
        val circle = EventCircle()
        circle.circleTabName = circleTabName
        circle.type = type
        circle.evenType = notifyType
        circle.circleTabId = circleTabId
        circle.articleId = articleId
        FlowBusLocator.getViewModel(EventBusCore::class.java)
            ?.postEvent(EventCircle::class.java.name, circle, 0L)

        // The same dp_14 map tag read in publishCircle decides whether the run info needs
        // updating.
        val yzaMapView = findViewById<FrameLayout>(R.id.container)
            ?.findViewWithTag<View>("yzaMapView")
        val mapRunId = (yzaMapView?.getTag(cn.garsarix.youth.R.dimen.dp_14) as? Long?) ?: 0L

        // When a local run now has a server or map id, the run info update is launched on
        // lifecycleScope. The page finishes 600 ms later instead of at once.
        if (localRunId > 0 && (uploadRunId > 0 || mapRunId > 0)) {
            launchUpdateRunInfo(localRunId)
            postDelayed({ finish() }, 600L)
        } else {
            finish()
        }
    }


    override fun hideDialog(ctx: Context?) {
        super<PubCircleAction>.hideDialog(ctx)
    }

    /**
     * 获取所有添加的话题
     */
    private fun getAllTopics(): List<HashMap<String, String>> {
        // Topics that fail AllTopicFilter are dropped before collection.
        val topicsById = HashMap<String, HashMap<String, String>>()
        // Topics are keyed by their id, so a topic entered twice appears only once.
        findViewById<RichEditText>(R.id.emojiEdit)?.realTopicList?.filter(AllTopicFilter)?.forEach(AllTopicCollector(topicsById))
        // The result is one map per distinct topic id. HashMap does not keep the order in which
        // topics were entered.
        return topicsById.map { it.value }
    }

    private fun onBackClick(view: View) {
        // The click is reported to analytics after the back handling has run.
        onBackPressed()
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }
}
