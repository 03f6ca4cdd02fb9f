/*
 * Screen that creates a habit team, or edits one when a team detail is passed in the intent. The
 * name field and the avatar decide whether the submit button is enabled. A picked avatar goes from
 * the album selector to an OSS upload, and the returned URL lands in mAvatarImageUrl. Submitting
 * builds createTeamInfo and calls createTeam. createTeamSuccess then posts team-change events and
 * either closes the screen (edit) or shows a dialog offering detail navigation or sharing.
 */
package com.youth.habit.view.activity

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import androidx.lifecycle.lifecycleScope
import com.android.common.style.action.ToastAction
import com.android.common.album.AlbumMedia
import com.android.common.album.AlbumSelector
import com.android.common.style.action.ImagePicker
import com.android.common.style.activity.BaseToolbarActivity
import com.android.common.style.dialog.AvatarSelectDialog
import com.android.common.style.ext.addTextWatcher
import com.android.common.style.ext.setDebouncedClickListener
import com.android.common.ui.image.loadRoundedSimple
import com.android.common.utils.ActivityManager
import com.android.common.utils.ScreenUtils
import com.android.common.utils.flowbus.EventBusCore
import com.android.common.utils.flowbus.FlowBusLocator
import com.android.common.utils.flowbus.event.EventHabitTeamChange
import com.android.common.utils.log.Logger
import com.android.oss.upload.bean.OssUpData
import com.android.oss.upload.task.OssUpload
import com.android.widget.view.ClearEditText
import com.hjq.shape.view.ShapeImageView
import com.youth.habit.R
import com.youth.habit.action.HabitShareAction
import com.youth.habit.action.OperationTeamAction
import com.youth.habit.data.model.ClockInGroupDetailHeadInfo
import com.youth.habit.data.model.HabitContestGroupInfo
import com.youth.habit.event.DelTeamPerson
import com.youth.habit.view.dialog.CreateTeamDialogFragment
import com.youth.router.annotation.RouterPath
import com.youth.routercore.Router
import java.io.File
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach

@RouterPath(scheme = "action/habit/TeamCreate")
class HabitCreateTeamActivity : BaseToolbarActivity(), ImagePicker, ToastAction,
    OperationTeamAction, HabitShareAction {

    private var habitId: String? = null
    private var groupId: String? = null
    /**
     * True only when the passed team info has a non-empty name; after a successful request it
     * chooses finish over the result dialog.
     */
    private var isCreated = false
    /**
     * Assigned on submit, on success and in the dialog's share callback; groupInfo and
     * setCustomAction read it, so reading before any of these throws.
     */
    private lateinit var createTeamInfo: HabitContestGroupInfo

    /**
     * Cleared at the start of every upload and set only when the picked file exists; after upload
     * the avatar view shows this local file.
     */
    var mAvatarLocalPath = ""
    /**
     * Uploaded avatar URL, or the existing portrait in edit mode; sent as groupPortrait on submit.
     */
    var mAvatarImageUrl = ""

    /**
     * Read once; a missing extra gives 0, and only 1 sends the dialog's detail action to the
     * sign-up page.
     */
    private val habitType by lazy {
        intent?.getLongExtra("habit_type", 0L) ?: 0L
    }

    override fun setContentLayoutId(): Int = R.layout.habit_activity_createteam

    override fun initView() {
        super.initView()
        setTitle("创建战队")
        habitId = intent.getStringExtra("habitId")

        // Each edit re-checks with the default argument, so an avatar URL already held keeps the
        // button enabled even with a blank name.
        findViewById<ClearEditText>(R.id.clear_view_habit_team)?.addTextWatcher {
            setAfterTextChanged {
                checkCreateEnable()
            }
        }

        //初始化战队信息
        val teamInfo: ClockInGroupDetailHeadInfo? =
            intent.getSerializableExtra("HabitTeamDetailInfo") as ClockInGroupDetailHeadInfo?
        teamInfo?.apply {
            // Switches title, button text, groupId and the name field to edit mode; a null extra
            // leaves creation mode.
            initTeamInfo(this)
        }

        findViewById<Button>(R.id.btn_create_team)?.setDebouncedClickListener {
            // A fresh object per click; groupId stays null when creating and carries the existing
            // id when editing.
            createTeamInfo = HabitContestGroupInfo(
                habitId = habitId,
                groupId = groupId
            )
            createTeamInfo.groupPortrait = mAvatarImageUrl
            createTeamInfo.groupName =
                findViewById<ClearEditText>(R.id.clear_view_habit_team).text.toString()
            // createTeamInfo must be assigned before this call, because the overridden groupInfo
            // getter reads it.
            it.createTeam()
        }

        findViewById<ShapeImageView>(R.id.ivHabitTeamAvatar)?.setDebouncedClickListener {
            openPhoto()
        }

        findViewById<ImageView>(R.id.ivHabitTeamAvatarCamera)?.setDebouncedClickListener {
            openPhoto()
        }
    }

    /**
     * Camera and album choices both end in the same upload path.
     */
    private fun openPhoto() {
        val dialog = AvatarSelectDialog()
        dialog.cameraCallback = {
            getImage(true) {
                uploadImgAndUpdateAvatar(it)
            }
        }
        dialog.photoCallback = {
            getImage(false) {
                uploadImgAndUpdateAvatar(it)
            }
        }

        dialog.showInActivity(this)
    }

    // The button is enabled when a name was entered or the avatar differs from the given url
    fun checkCreateEnable(portraitUrl: String = "") {
        // Name check uses isNotBlank, so a name of only spaces counts as empty.
        val enable = findViewById<ClearEditText>(R.id.clear_view_habit_team)?.text?.isNotBlank() == true ||
                portraitUrl != mAvatarImageUrl
        findViewById<Button>(R.id.btn_create_team)?.apply {
            isEnabled = enable
        }
    }

    /**
     * Prefers the compressed file over the original; sizes are logged in KB only when both paths
     * are present.
     */
    private fun getPath(image: AlbumMedia): String? {
        val realPath = image.realPath
        val compressPath = image.compressPath
        if (!realPath.isNullOrBlank() && !compressPath.isNullOrBlank()) {
            Logger.log("getRealPath size=${File(realPath).length() / 1024} realPath=$realPath")
            Logger.log("getCompressPath size=${File(compressPath).length() / 1024} compressPath=$compressPath")
        }
        // Uses isNullOrEmpty, so a blank compressPath is still returned; getImage then drops blank
        // paths.
        return if (!compressPath.isNullOrEmpty()) compressPath else realPath
    }

    private fun initTeamInfo(teamInfo: ClockInGroupDetailHeadInfo) {
        setTitle("修改战队")
        groupId = teamInfo.groupId.toString()
        mAvatarImageUrl = teamInfo.groupPortrait.toString()
        findViewById<ShapeImageView>(R.id.ivHabitTeamAvatar)?.apply {
            loadRoundedSimple(
                imageUrl = teamInfo.groupPortrait,
                radius = ScreenUtils.dipToPxGlobal(10f).toFloat(),
                placeholder = R.drawable.ic_default_team_logo
            )
        }
        findViewById<Button>(R.id.btn_create_team).text = "确定"
        // Decides what createTeamSuccess does: finish when a name existed, show the result dialog
        // otherwise.
        isCreated = !teamInfo.groupName.isNullOrEmpty()
        findViewById<ClearEditText>(R.id.clear_view_habit_team).setText(teamInfo.groupName)
    }

    /**
     * Both events are posted by class name with zero delay; a null EventBusCore view model skips
     * them silently.
     */
    override fun createTeamSuccess(groupInfo: HabitContestGroupInfo) {
        createTeamInfo = groupInfo
        val teamChange = EventHabitTeamChange(true)
        FlowBusLocator.getViewModel(EventBusCore::class.java)
            ?.postEvent(EventHabitTeamChange::class.java.name, teamChange, 0L)
        val delTeamPerson = DelTeamPerson()
        FlowBusLocator.getViewModel(EventBusCore::class.java)
            ?.postEvent(DelTeamPerson::class.java.name, delTeamPerson, 0L)
        if (isCreated) {
            finish()
        } else {
            showCreateDialog(groupInfo)
        }
    }

    private fun showCreateDialog(groupInfo: HabitContestGroupInfo) {
        val createTeamDialog = CreateTeamDialogFragment.newInstance()
        // The callback is chosen once when the dialog is built, from the lazily read habitType.
        val detailCallback: () -> Unit = if (habitType == 1L) {
            {
                Router.launch(
                    Router.params(
                        Router.params(Router.path("page/habit/HabitSignUp"), "habitId" to groupInfo.habitId),
                        "groupId" to groupInfo.groupId
                    )
                )
                // Closes this activity by class through the activity manager, not through
                // finish().
                ActivityManager.getInstance()?.finishActivity(HabitCreateTeamActivity::class.java)
            }
        } else {
            {
                // Navigation needs both ids; otherwise a toast is shown and the screen stays open.
                if (groupInfo.groupId != null && groupInfo.habitId != null) {
                    Router.launch(
                        Router.params(
                            Router.params(Router.path("action/habit/TeamDetail"), "habitId" to groupInfo.habitId),
                            "groupId" to groupInfo.groupId
                        )
                    )
                    finish()
                } else {
                    toast("参数不能为空")
                }
            }
        }
        createTeamDialog.detailCallback = detailCallback
        // Re-assigns createTeamInfo before sharing, so the share action reads the created team;
        // nothing happens if the dialog has no context.
        createTeamDialog.findCallback = {
            createTeamInfo = groupInfo
            createTeamDialog.context?.let { dialogContext ->
                shareAction(dialogContext)
            }
        }
        createTeamDialog.show(supportFragmentManager, "CreateTeamActivity")
        // Data is bound after show is called, with habitType so the dialog matches the chosen
        // detail route.
        createTeamDialog.bindData(groupInfo, habitType)
    }

    /**
     * Backs the interface property with the lateinit field, so it throws until createTeamInfo is
     * set.
     */
    override val groupInfo: HabitContestGroupInfo get() = createTeamInfo

    override fun getImage(isCamera: Boolean, callback: (String) -> Unit) {
        val context = this
        // The selector is looked up through the router service; if the lookup gives no
        // AlbumSelector, picking silently does nothing.
        val selector = Router.router_Service_LAMBDA.invoke("", AlbumSelector::class.java) as? AlbumSelector
        selector?.run {
            val bundle = Bundle().apply {
                if (isCamera) {
                    putBoolean("onlyCamera", true)
                }
                // Equal X and Y ratio values ask the selector for matching crop proportions.
                putInt("choiceType", 1)
                putFloat("param_photo_ratioX", 1f)
                putFloat("param_photo_ratioY", 1f)
            }

            selector(context = context, config = bundle) { results ->
                results?.getOrNull(0)?.let {
                    getPath(it)?.let { path ->
                        if (path.isNotBlank()) {
                            callback(path)
                        }
                    }
                }
            }
        }
    }

    /**
     * Only "poster" opens the team share page; every type, including null, finishes this screen.
     */
    override fun setCustomAction(type: String?) {
        if (type == "poster") {
            Router.launch(
                Router.params(
                    Router.params(
                        Router.params(Router.path("action/habit/TeamShare"), "habitId" to createTeamInfo.habitId),
                        "groupId" to createTeamInfo.groupId
                    ),
                    "habit_type" to createTeamInfo.habitType
                )
            )
        }
        finish()
    }

    fun uploadImgAndUpdateAvatar(localPath: String) {
        // Reset before the existence check, so a missing file leaves no stale local path.
        mAvatarLocalPath = ""
        val file = File(localPath)
        if (!file.exists()) {
            return
        }
        Logger.log("uploadImgAndUpdateAvatar path $localPath length ${file.length()}")
        mAvatarLocalPath = localPath
        // Written from onEach and read in onCompletion; it stays empty unless a state 1 arrives.
        var imgUrl = ""
        val upload = Router.router_Service_LAMBDA.invoke("", OssUpload::class.java) as? OssUpload
        val uploadFlow = upload?.uploadImg(
            OssUpData(localPath).apply {
                tag = localPath
            }
        )
        // Without an upload service no dialog is shown and nothing else happens.
        if (uploadFlow != null) {
            showDialog("上传中")
            uploadFlow
                .onEach {
                    // State -1 reports failure, 1 carries the final URL, and any other state is
                    // logged as progress.
                    when (it.state) {
                        -1 -> {
                            toast("上传失败")
                            Logger.info("PutObject", "上传失败 state=${it.state} msg=${it.msg}")
                        }

                        1 -> {
                            Logger.info("PutObject", "上传成功 state=${it.state} url=${it.url}")
                            imgUrl = it.url
                        }

                        else -> {
                            Logger.debug("PutObject", "onEach state=${it.state} currentSize=${it.currentSize}")
                        }
                    }
                }
                .onCompletion {
                    if (imgUrl.isNotEmpty()) {
                        // Called before mAvatarImageUrl changes. With an old URL "a" and a new URL
                        // "b", portraitUrl "b" differs from "a", so the button is enabled.
                        checkCreateEnable(imgUrl)
                        mAvatarImageUrl = imgUrl
                        // Shows the local file rather than the remote URL, with the same 10dp
                        // rounding as edit mode.
                        findViewById<ShapeImageView>(R.id.ivHabitTeamAvatar)?.let { view ->
                            view.loadRoundedSimple(
                                imageUrl = File(mAvatarLocalPath),
                                radius = ScreenUtils.dipToPxGlobal(10f).toFloat()
                            )
                        }
                    } else {
                        toast("上传失败，请重试")
                    }
                    hideDialog()
                }
                .catch {
                    Logger.info("PutObject", "catch=$it ")
                    toast("上传失败，请重试 $it")
                    hideDialog()
                }
                .launchIn(lifecycleScope)
        }
    }
}
