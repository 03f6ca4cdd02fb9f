/*
 * Runs album picking on top of PictureSelector: selector reads flags from a Bundle (media type,
 * single or multi choice, camera only, crop, circle crop, aspect ratio, earlier selection), then
 * either hands off to camera or builds a gallery request with Coil loading, a permission
 * interceptor, an optional UCrop crop engine, Luban compression and the style from wechatStyle.
 * Picker results arrive as LocalMedia and are copied field by field into AlbumMedia by
 * mapDataResult before reaching the caller's lambda, while mapData copies the other way for
 * preview and for restoring an earlier selection. photoCrop and previewLocalMedia open UCrop or
 * the preview screen directly. The class keeps no state, so every call builds fresh options,
 * engines and styles from its Bundle.
 */
package com.android.common.album

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import coil.Coil
import coil.request.ImageRequest
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.engine.CompressFileEngine
import com.luck.picture.lib.engine.CropFileEngine
import com.luck.picture.lib.engine.ImageEngine
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener
import com.luck.picture.lib.interfaces.OnMediaEditInterceptListener
import com.luck.picture.lib.interfaces.OnPermissionsInterceptListener
import com.luck.picture.lib.interfaces.OnRequestPermissionListener
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.luck.picture.lib.style.BottomNavBarStyle
import com.luck.picture.lib.style.PictureSelectorStyle
import com.luck.picture.lib.style.SelectMainStyle
import com.luck.picture.lib.style.TitleBarStyle
import com.luck.picture.lib.utils.ActivityCompatHelper
import com.luck.picture.lib.utils.DateUtils
import com.luck.picture.lib.utils.DensityUtil
import com.luck.picture.lib.utils.StyleUtils
import com.yalantis.ucrop.UCrop
import com.yalantis.ucrop.UCropImageEngine
import com.youth.lib_permission.permission.requestPermissions
import com.youth.router.annotation.RouterServiceImpl
import java.io.File
import top.zibin.luban.Luban
import top.zibin.luban.OnNewCompressListener

/**
 * 相册选择器实现类
 * 功能：处理相册选择、预览、拍照、裁剪和压缩等功能
 */
@RouterServiceImpl // (1) 标记为路由服务实现类
class AlbumSelectorImpl : AlbumSelector {

    /**
     * 根据Bundle参数确定要选择的媒体类型（图片、视频、音频或全部）
     * @param mBundle 包含媒体类型参数的Bundle
     * @return 对应的SelectMimeType常量值
     */
    private fun albumType(mBundle: Bundle?): Int {
        // A null Bundle, a missing key or any other string falls to the else branch, so images are
        // the default. The match is exact: "video" selects video, but "Video" selects images.
        return when (mBundle?.getString("albumType")) {
            "all" -> { // (2) 支持全部媒体类型
                SelectMimeType.ofAll()
            }
            "audio" -> { // (3) 音频媒体类型
                SelectMimeType.ofAudio()
            }
            "video" -> { // (4) 视频媒体类型
                SelectMimeType.ofVideo()
            }
            else -> { // (5) 默认选择图片类型
                SelectMimeType.ofImage()
            }
        }
    }

    /**
     * 构建裁剪选项(UCrop.Options)
     * @param context 上下文
     * @param selectorStyle 选择器样式
     * @param mBundle 配置参数Bundle
     * @return 配置好的UCrop.Options对象
     */
    private fun buildOptions(context: Context,selectorStyle:PictureSelectorStyle,mBundle: Bundle? = null): UCrop.Options {
        // A new Options object is built on each call, so settings from one selector call never
        // carry into the next; camera and the gallery crop engine both get their options from
        // here.
        val options = UCrop.Options()
        // 是否能调整裁剪框
        options.setFreeStyleCropEnabled(false)
        // getSandboxPath returns null when the external cache is unavailable; in that case the
        // output directory is left unset and only the other options below are applied.
        val path = getSandboxPath(context)
        if (!path.isNullOrEmpty()) {
            // 设置裁剪输出目录
            options.setCropOutputPathDir(path)
        }

        // 设置裁剪框是圆形遮罩还是带网格的矩形
        if (isCircleCut(mBundle)){
            // Circle mode hides both the rectangular frame and the grid, so only the round dimmed
            // mask shows; otherwise the frame and grid are shown and no round mask is requested.
            options.setCircleDimmedLayer(true)
            options.setShowCropFrame(false)
            options.setShowCropGrid(false)
        }else{
            options.setShowCropFrame(true)
            options.setShowCropGrid(true)
        }
        // 裁剪框的宽高比例
        options.withAspectRatio(getAspectRatioX(mBundle), getAspectRatioY(mBundle))
        options.isCropDragSmoothToCenter(false)//设置拖动时是否应将裁剪框缓慢移动到中心。
        options.isForbidSkipMultipleCrop(false)//多图裁剪时 非目标图裁剪是否可跳过
        // Bottom controls stay hidden for both gallery and camera crops; CropMediaEditInterceptor
        // turns them back on for the options it is given.
        options.setHideBottomControls(true)
        // 设置状态栏和标题栏的颜色
        // (7.1) 检查是否自定义了主题色
        if (selectorStyle.getSelectMainStyle().getStatusBarColor() != 0) { // (7.2) 如果设置了状态栏颜色
            val selectMainStyle = selectorStyle.getSelectMainStyle()
            val isDarkStatusBarBlack = selectMainStyle.isDarkStatusBarBlack
            val statusBarColor = selectMainStyle.getStatusBarColor()
            // (7.3) 设置是否使用深色状态栏
            options.isDarkStatusBarBlack(isDarkStatusBarBlack)
            // (7.4) 检查状态栏颜色是否有效
            if (StyleUtils.checkStyleValidity(statusBarColor)) {
                options.setStatusBarColor(statusBarColor)
                options.setToolbarColor(statusBarColor)
            } else {
                // (7.6) 使用默认状态栏颜色
                options.setStatusBarColor(ContextCompat.getColor(context, com.luck.picture.lib.R.color.ps_color_grey))
                options.setToolbarColor(ContextCompat.getColor(context, com.luck.picture.lib.R.color.ps_color_grey))
            }
            // The title text color becomes the toolbar widget color, so the crop screen's title
            // and icons match the selector's title bar; an invalid color falls back to white.
            val titleBarStyle = selectorStyle.getTitleBarStyle()
            // (7.7) 检查标题文字颜色是否有效
            if (StyleUtils.checkStyleValidity(titleBarStyle.getTitleTextColor())) {
                options.setToolbarWidgetColor(titleBarStyle.getTitleTextColor())
            } else {
                // (7.8) 使用默认文字颜色
                options.setToolbarWidgetColor(ContextCompat.getColor(context, com.luck.picture.lib.R.color.ps_color_white))
            }
        } else { // (7.9) 使用全局默认样式
            // (7.10) 使用默认状态栏颜色
            options.setStatusBarColor(ContextCompat.getColor(context, com.luck.picture.lib.R.color.ps_color_grey))
            options.setToolbarColor(ContextCompat.getColor(context, com.luck.picture.lib.R.color.ps_color_grey))

            // (7.12) 使用默认图标颜色
            options.setToolbarWidgetColor(ContextCompat.getColor(context, com.luck.picture.lib.R.color.ps_color_white))
        }

        // Callers wrap the returned options in CropFileEngineImpl, which applies them to every
        // crop it starts.
        return options
    }
    /**
     * 启动相机拍照功能
     * @param context 上下文
     * @param mBundle 配置参数Bundle
     * @param selectorStyle 选择器样式
     * @param selectorResult 拍照结果回调
     */
    private fun camera( context: Context,
                        mBundle: Bundle?,
                        selectorStyle: PictureSelectorStyle,
                        selectorResult: (List<AlbumMedia>?) -> Unit
    ) {
        // Camera mode always opens an image camera, whatever albumType says, and attaches the crop
        // engine whatever isCrop says, so each photo goes through the crop screen. Compression and
        // result mapping then follow the same path as the gallery.
        val forResult = PictureSelector.create(context)
            .openCamera(SelectMimeType.ofImage())// 单独拍照，也可录像或也可音频 看你传入的类型是图片or视频
            .isCameraForegroundService(true)//在启动相机的时候是否开启前台服务
            .setCropEngine(CropFileEngineImpl(buildOptions(context,selectorStyle, mBundle))) // 裁剪引擎
            .isOriginalControl(false) // 是否开启原图功能
            .setCompressEngine(getCompressFileEngine())
            .forResult(object :
                OnResultCallbackListener<LocalMedia> {
                // The result passes through mapDataResult, so a null or empty list reaches the
                // caller as null, not as an empty list.
                override fun onResult(result: ArrayList<LocalMedia>?) {
                    Log.e("ImgSelectorIml", "selector forResult=$result")
                    selectorResult(mapDataResult(result))
                }

                // Cancelling does not call selectorResult, so the caller receives nothing when the
                // user backs out.
                override fun onCancel() {
                }
            })
    }

    /**
     * 获取沙盒路径：在外部缓存目录下创建 youth_sandbox 目录
     * @param context 上下文
     * @return 沙盒路径字符串，外部缓存目录不可用时返回null
     */
    private fun getSandboxPath(context: Context):String?{
        // 外部私有缓存目录(应用被卸载时会被删除)
        val externalFilesDir: File = context.getExternalCacheDir() ?: return null
        // The directory sits under the app's external cache, e.g. <externalCache>/youth_sandbox/.
        // The result of mkdirs is not checked, and the path is returned either way.
        val customFile = File(externalFilesDir.absolutePath, "youth_sandbox")
        if (!customFile.exists()) {
            customFile.mkdirs()
        }
        // The trailing separator lets a file name be appended directly; the callers here only test
        // the value for null, empty or blank.
        return customFile.absolutePath + File.separator
    }
    /**
     * 将AlbumMedia列表转换为LocalMedia列表
     * @param selectedData 需要转换的媒体数据列表
     * @return 转换后的LocalMedia列表，如果输入为null或空则返回null
     */
    private fun mapData(selectedData: ArrayList<AlbumMedia>?): List<LocalMedia?>? {
        // Null and empty input both return null, so previewLocalMedia stops early and
        // setSelectedData receives null when nothing was chosen before.
        if (selectedData.isNullOrEmpty()){
            return null
        }
        // Each AlbumMedia becomes one new LocalMedia in the same order, so a preview position
        // given for the input list points at the same item here.
        val localMediaArrayList = ArrayList<LocalMedia?>(selectedData.size)
        for (media in selectedData) {
            val localMedia = LocalMedia()
            // The copy covers 18 fields, listed by hand. A field left off this list is not carried
            // across, and the same list in mapDataResult must be changed to match.
            localMedia.setId(media.id)
            localMedia.path = media.path
            localMedia.realPath = media.realPath
            localMedia.originalPath = media.originalPath
            localMedia.compressPath = media.compressPath
            localMedia.cutPath = media.cutPath
            localMedia.watermarkPath = media.watermarkPath
            localMedia.videoThumbnailPath = media.videoThumbnailPath
            localMedia.sandboxPath = media.sandboxPath
            localMedia.duration = media.duration
            localMedia.isChecked = media.isChecked
            localMedia.isCut = media.isCut
            localMedia.position =  media.position
            localMedia.num = media.num
            localMedia.mimeType = media.mimeType
            localMedia.chooseModel = media.chooseModel
            localMedia.width = media.width
            localMedia.height = media.height
            localMediaArrayList.add(localMedia)

        }
        return localMediaArrayList
    }

    /**
     * 将LocalMedia结果列表转换为AlbumMedia列表
     * @param result 包含LocalMedia结果的ArrayList
     * @return 转换后的AlbumMedia列表，如果输入为null或空则返回null
     */
    internal fun mapDataResult(result: ArrayList<LocalMedia>?): List<AlbumMedia>? {
        // Same copy as mapData in the opposite direction. It is internal rather than private, so
        // other code in the module can call it.
        if (result.isNullOrEmpty()){
            return null
        }
        val localMediaArrayList = ArrayList<AlbumMedia>(result.size)
        for (media in result) {
            // The same 18 fields are copied as in mapData, so adding a field means changing both
            // methods to keep round trips lossless.
            val localMedia = AlbumMedia()
            localMedia.id = media.id
            localMedia.path = media.path
            localMedia.realPath = media.realPath
            localMedia.originalPath = media.originalPath
            localMedia.compressPath = media.compressPath
            localMedia.cutPath = media.cutPath
            localMedia.watermarkPath = media.watermarkPath
            localMedia.videoThumbnailPath = media.videoThumbnailPath
            localMedia.sandboxPath = media.sandboxPath
            localMedia.duration = media.duration
            localMedia.isChecked = media.isChecked
            localMedia.isCut = media.isCut
            localMedia.position =  media.position
            localMedia.num = media.num
            localMedia.mimeType = media.mimeType
            localMedia.chooseModel = media.chooseModel
            localMedia.width = media.width
            localMedia.height = media.height
            localMediaArrayList.add(localMedia)

        }
        return localMediaArrayList
    }

    /**
     * 获取压缩文件引擎（使用Luban压缩引擎）
     * @return CompressFileEngine实例
     */
    private fun getCompressFileEngine(): CompressFileEngine {
        // The engine has no fields, so a new instance per call behaves the same as a shared one.
        return LubanCompressEngine()
    }

    /**
     * Both the gallery in selector and the preview in previewLocalMedia load their images through
     * this engine.
     */
    private fun getImgLoad(): ImageEngine {
        return CoilImageEngine()
    }

    /**
     * Luban压缩引擎实现类
     * 用于图片压缩处理，只压缩大于100KB的图片
     */
    class LubanCompressEngine : CompressFileEngine {

        /**
         * The suffix comes from the last dot anywhere in the path: "/a/b/photo.PNG" keeps ".PNG"
         * with its case, "/a/b/photo" gets ".jpg", and "/a.b/photo" yields "/photo" because the
         * dot in the directory name is found.
         */
        companion object {
            /**
             * 构建重命名后的文件名
             * @param filePath 原始文件路径
             * @return 新生成的文件名
             */
            fun buildRenamedFileName(filePath: String): String {
                // 查找文件扩展名位置
                var lastIndexOf: Int = filePath.lastIndexOf(".")
                // 提取文件扩展名，默认为.jpg
                val suffix: String = if (lastIndexOf != -1) filePath.substring(lastIndexOf) else ".jpg"
                // 生成新文件名: 前缀+时间戳+扩展名
                val newFileName = DateUtils.getCreateFileName("youth_") + suffix
                Log.e("ImgSelectorIml", "setRename newName=$newFileName")
                return newFileName
            }
        }

        /**
         * 开始压缩文件
         * @param context 上下文
         * @param source 需要压缩的源文件URI列表
         * @param call 压缩结果回调接口
         */
        override fun onStartCompress(
            context: Context,
            source: ArrayList<Uri>,
            call: OnKeyValueResultCallbackListener?
        ) {
            // Any exception while building or launching the Luban task is caught and only logged;
            // call then receives no result for these sources.
            try {
                // 使用Luban库进行压缩
                Luban.with(context)
                    .load(source) // 设置要压缩的文件列表
                    .ignoreBy(100) // 只压缩大于100KB的文件
                    .setRenameListener { filePath: String ->
                        buildRenamedFileName(filePath) // 使用自定义命名规则
                    }
                    .setCompressListener(object : OnNewCompressListener {
                        /**
                         * 开始压缩时的回调
                         */
                        override fun onStart() {
                        }

                        /**
                         * 压缩成功时的回调
                         * @param source 原始文件路径
                         * @param compressFile 压缩后的文件
                         */
                        override fun onSuccess(source: String, compressFile: File) {
                            // 回调结果，返回压缩后文件的绝对路径
                            call?.onCallback(source, compressFile.absolutePath)
                            // Each result is keyed by its source string, so the picker can match
                            // every compressed path to the file it came from, even when a batch
                            // finishes out of order.
                            Log.e("ImgSelectorIml", "onSuccess filePath=${compressFile.path}")
                        }

                        /**
                         * 压缩失败时的回调
                         * @param source 原始文件路径
                         * @param e 异常信息
                         */
                        override fun onError(source: String, e: Throwable) {
                            // 压缩失败回调null
                            call?.onCallback(source, null)
                            // A null value marks this source as having no compressed copy; the
                            // error itself only goes to the log and is not passed on.
                            Log.e("ImgSelectorIml", "onError e=${e.message}")
                        }
                    }).launch() // 启动压缩任务
            } catch (e: Exception) {
                // 捕获并打印压缩过程中的异常
                e.printStackTrace()
                Log.e("ImgSelectorIml", "e e=${e.message}")
            }
        }
    }

    /**
     * 图片裁剪方法
     * @param context 上下文
     * @param path 裁剪前，图片的路径：如/storage/emulated/0/Pictures/wx_camera_1675930451954.jpg
     * @param mBundle 配置参数Bundle
     */
    override fun photoCrop(context: Context, path: String,mBundle: Bundle) {
        // UCrop is started from an Activity here, so any other context makes the call return
        // without doing anything or reporting back.
        if (context !is Activity) { // (43.1) 确保上下文是Activity类型
            return
        }

        val srcFile = File(path) // (43.2) 待裁剪的文件
        val sourceUri = Uri.fromFile(srcFile) // (43.3) 源文件URI
        val destinationUri = Uri.fromFile(srcFile) // (43.4) 目标文件URI(覆盖原文件)

        // (43.5) 构建裁剪选项
        val options = UCrop.Options()
        // Unlike buildOptions, this crop ignores isCircleCut, the sandbox directory and the
        // selector style; colors are the fixed grey and white below.
        options.setHideBottomControls(true) // (43.6) 隐藏底部控制栏

        // (43.7) 设置UI主题色
        options.setStatusBarColor(ContextCompat.getColor(context, com.luck.picture.lib.R.color.ps_color_grey))
        options.setToolbarColor(ContextCompat.getColor(context, com.luck.picture.lib.R.color.ps_color_grey))
        options.setToolbarWidgetColor(ContextCompat.getColor(context, com.luck.picture.lib.R.color.ps_color_white))

        // For a non-null Bundle without the ratio keys, getFloat returns 0 and these logs show
        // 0.0, not -1.
        Log.d("AlbumSelectorImpl", "buildOptions getAspectRatioX: ${getAspectRatioX(mBundle)}")
        Log.d("AlbumSelectorImpl", "buildOptions getAspectRatioY: ${getAspectRatioY(mBundle)}")

        // (43.8) 启动裁剪Activity
        val dataSource = arrayListOf(destinationUri.path)
        // dataSource holds only the destination path. The cropped result goes back to the
        // launching Activity through its activity result, not to any callback in this class.
        val uCrop = UCrop.of(sourceUri, destinationUri,dataSource)
            .withAspectRatio(getAspectRatioX(mBundle), getAspectRatioY(mBundle))
            .withOptions(options)
            .start(context)
    }

    /**
     * 图片预览方法
     * @param context 上下文
     * @param mBundle 包含预览参数的Bundle
     */
    // (1) 显示本地图片预览
    override fun previewLocalMedia(context: Context,mBundle: Bundle) {
        // The style is built from the same wechatStyle as selector, so preview screens look the
        // same as the picker.
        val selectorStyle = wechatStyle(context,mBundle)
        // position defaults to 0 when the key is missing. It indexes imgList, which keeps the
        // order of selectedData.
        val mPosition = mBundle.getInt("position")
        val selectedData = mBundle.getParcelableArrayList<AlbumMedia>("selectedData")
        // (4) 实际使用传入的预览图片集合
        val imgList: List<LocalMedia?>? = mapData(selectedData)
        // This covers a missing key, a null list and an empty list alike, since mapData returns
        // null for all three.
        if (imgList == null || imgList.isEmpty()){
            return
        }
        // The cast to ArrayList below holds because mapData always builds an ArrayList when it
        // does not return null.
        Log.e("previewLocalMedia", "previewLocalMedia imgList=$imgList")

        // (5) 使用PictureSelector库创建并启动预览
        PictureSelector.create(context)
            .openPreview() // (5.1) 创建预览构建器
            .setImageEngine(getImgLoad()) // (5.2) 设置图片加载引擎
            .setSelectorUIStyle(selectorStyle) // (5.3) 设置UI样式
            .startActivityPreview(mPosition, false, imgList as java.util.ArrayList<LocalMedia>?) // (5.4) 启动预览Activity
    }

    /**
     * All flags are read first. Camera-only mode returns early; otherwise one gallery builder is
     * configured step by step and launched by forResult at the end, so every engine and the style
     * must be set on it before that call.
     */
    override fun selector(
        context: Context,
        params: Bundle?,
        selectorResult: (List<AlbumMedia>?) -> Unit
    ) {
        val selectorStyle = wechatStyle(context,params)
        val albumType = albumType(params)
        val choiceType = choiceType(params)//是否多选：0为多选，1为单选。默认多选
        val onlyCamera = onlyCamera(params)//是否只显示拍照：0为否，1为是，默认为否
        val isCrop = isCrop(params)//是否裁剪
        // In camera-only mode none of the gallery settings below apply: no max count, no
        // permission interceptor, no selected-data restore, and isCrop is not consulted.
        if (onlyCamera) {
            camera(context, params,selectorStyle,selectorResult)
            return
        }
// 1. 构建基础选择器实例
        val pictureSelector = PictureSelector.create(context)
            // 2. 选择相册模式（如图片/视频/混合模式）
            // 参数 albumType：SelectMimeType.ofImage()（仅图片）/ ofVideo()（仅视频）/ ofAll()（全部）
            .openGallery(albumType)

            // 3. 最大可选数量
            // 设置最多可选9个文件
            .setMaxSelectNum(9)

            // 4. 相机前台服务
            // 使用相机时是否开启前台服务
            .isCameraForegroundService(true)

            // 5. 图片加载引擎
            .setImageEngine(getImgLoad())

            // 6. 权限处理拦截器
            // 自定义权限申请逻辑
            // (46.1) 设置权限处理拦截器
            .setPermissionsInterceptListener(object : OnPermissionsInterceptListener {
                // (46.7) 检查是否已有权限 - 这里总是返回false，强制每次都请求权限
                override fun hasPermissions(fragment: Fragment?, permissionArray: Array<String?>?): Boolean {
                    return false
                }

                // (46.9) 请求权限的具体实现
                override fun requestPermission(
                    fragment: Fragment?,
                    permissionArray: Array<out String>?,
                    call: OnRequestPermissionListener?
                ) {
                    // (46.10) 确保fragment不为null且已附加到Context
                    (fragment?.getContext()?.let {
                        // Both branches hand back the requested permissionArray itself, not the
                        // granted or denied subset. A null array becomes an empty request list. If
                        // the fragment has no context, no request is made and call is never
                        // answered. requestPermissions reports a denial to this first action too,
                        // with a null list and its doNotAskAgain flag, so only a list counts as
                        // granted.
                        it.requestPermissions(
                            permissionArray?.toList() ?: listOf(),
                            { grantedPermissions, grantedAll ->
                                // (46.11) 权限全部授予成功的回调
                                call?.onCall(permissionArray, grantedPermissions != null && grantedAll)
                            },
                            { deniedPermissions, noPermission ->
                                // (46.12) 权限被拒绝的回调
                                call?.onCall(permissionArray, false)
                            }
                        )
                    })
                }
            })
            .isMaxSelectEnabledMask(true) // 选择数到了最大阀值列表是否启用蒙层效果
        // Crop setup needs a non-blank sandbox path, the isCrop flag and image-only mode together;
        // e.g. albumType "all" with isCrop true sets no crop engine, and neither does a device
        // with no external cache. buildOptions still runs whenever the path exists.
        val sandboxPath = getSandboxPath(context);
        if (!sandboxPath.isNullOrBlank()) {
            val options = buildOptions(context, selectorStyle, params)
            // 9. 自定义裁剪引擎（仅图片模式且需要裁剪时）
            if (isCrop&&SelectMimeType.ofImage() == albumType){
                // isCrop defaults to true, so a Bundle without the key still gets image cropping
                // in the gallery.
                pictureSelector.setCropEngine(CropFileEngineImpl(options))
            }

        }
// 10. 自定义压缩引擎（处理选中文件时触发）
        pictureSelector.setCompressEngine(getCompressFileEngine())

// 11. 选择模式（单选/多选）
        pictureSelector.setSelectionMode(choiceType)


        // 12. 设置已选媒体（回显用户之前的选择）
        // 从 mBundle 中恢复之前已选的媒体列表
        if (1 != choiceType){
            //当是多选模式才会设置之前选中的数据 方便数据预加载
            pictureSelector.setSelectedData(mapData(selectedData(params)))

            }


        // 13. 应用UI样式
        // 自定义样式：选择背景色、文字颜色、按钮状态等
        pictureSelector.setSelectorUIStyle(selectorStyle)
        // 14. 设置选择结果监听
        // 输出结果回调：onResult 返回数据 /onCancel取消
        pictureSelector.forResult(object : OnResultCallbackListener<LocalMedia> {
            // (36.2) 选择成功回调
            override fun onResult(result: ArrayList<LocalMedia>?) {
                // Gallery results go through mapDataResult just like camera results, so both paths
                // hand the caller an AlbumMedia list or null; an empty onCancel means a cancelled
                // pick reports nothing.
                Log.e("ImgSelectorIml", "selector forResult=$result")
                selectorResult(mapDataResult(result))
            }

            // (36.4) 选择取消回调
            override fun onCancel() {
            }
        })

    }

    /**
     * Example: choiceType 1 gives SINGLE; 0, 2, a missing key or a null Bundle give MULTIPLE.
     * selector restores earlier selections only for MULTIPLE.
     */
    private fun choiceType(mBundle: Bundle?): Int {
        //参数内容为choiceType 是否多选：0为多选，1为单选。默认多选
        return if( 1 != (mBundle?.getInt("choiceType")?:0)){SelectModeConfig.MULTIPLE}else{SelectModeConfig.SINGLE}
    }

    /**
     * 获取裁剪宽高比例的X轴值
     * @param mBundle 配置参数Bundle
     * @return X轴比例值，默认-1
     */
    private fun getAspectRatioX(mBundle: Bundle?):Float{
        // Bundle.getFloat returns 0 for a missing key, so -1 appears only when the Bundle itself
        // is null; the value goes unchanged to withAspectRatio in buildOptions and photoCrop.
        return mBundle?.getFloat("param_photo_ratioX")?:-1f
    }

    /**
     * 获取裁剪宽高比例的Y轴值
     * @param mBundle 配置参数Bundle
     * @return Y轴比例值，默认-1
     */
    private fun getAspectRatioY(mBundle: Bundle?):Float{
        // Follows the same rules as the X value; e.g. param_photo_ratioX 16 and param_photo_ratioY
        // 9 request a 16:9 crop box.
        return mBundle?.getFloat("param_photo_ratioY")?:-1f
    }

    /**
     * 判断是否需要裁剪
     * @param mBundle 配置参数Bundle
     * @return true表示需要裁剪，false表示不需要
     */
    private fun isCrop(mBundle: Bundle?): Boolean {
        // True both for a missing key and for a null Bundle, so a caller has to pass false
        // explicitly to turn gallery cropping off.
        return mBundle?.getBoolean("isCrop",true)?: true
    }

    /**
     * 判断是否需要圆形裁剪
     * @param mBundle 配置参数Bundle
     * @return true表示需要圆形裁剪，false表示不需要
     */
    private fun isCircleCut(mBundle: Bundle?): Boolean {
        // False for a missing key or a null Bundle, so the rectangular frame with grid is the
        // default.
        return mBundle?.getBoolean("isCircleCut")?: false
    }

    /**
     * 获取已选媒体数据
     * @param mBundle 配置参数Bundle
     * @return 已选的AlbumMedia列表，可能为null
     */
    private fun selectedData(mBundle: Bundle?): ArrayList<AlbumMedia>? {
        // Returns null when the key is missing; selector passes the list to mapData only in
        // multi-select mode.
        return mBundle?.getParcelableArrayList("selectedData")
    }

    /**
     * 判断是否只显示拍照功能
     * @param mBundle 配置参数Bundle
     * @return true表示只显示拍照，false表示显示完整功能
     */
    private fun onlyCamera(mBundle: Bundle?): Boolean {
        // A missing key and a null Bundle both mean the full gallery.
        return mBundle?.getBoolean("onlyCamera")?: false
    }

    /**
     * 创建微信风格的选择器样式
     * @param context 上下文
     * @param mBundle 配置参数Bundle
     * @return 配置好的PictureSelectorStyle对象
     */
    private fun wechatStyle(context: Context, mBundle: Bundle?): PictureSelectorStyle{
        // Builds the style from scratch on each call: main, title bar and bottom bar parts are
        // filled separately and attached at the end. mBundle is accepted but not read, so every
        // caller gets the same look.
        val selectorStyle = PictureSelectorStyle()
        // (8.1) 主要UI元素样式配置
        val selectMainStyle = SelectMainStyle()
        // (8.2) 选择按钮显示模式
        selectMainStyle.isSelectNumberStyle = true // (8.3) 使用数字显示选择顺序而非勾选框
        selectMainStyle.isPreviewSelectNumberStyle = false // (8.4) 预览页不显示数字
        selectMainStyle.isPreviewDisplaySelectGallery = true // (8.5) 预览页显示已选图片缩略图

        // (8.6) 选择按钮背景
        selectMainStyle.selectBackground = R.drawable.ps_box_selector // (8.7) 主界面选择按钮背景
        selectMainStyle.previewSelectBackground = R.drawable.s_preview_checkbox_selector // (8.8) 预览页选择按钮背景

        // 完成按钮静态样式
        selectMainStyle.setSelectNormalBackgroundResources(R.drawable.s_select_complete_normal_bg)
            selectMainStyle.setSelectNormalTextColor(
                ContextCompat.getColor(
                    context,
                    com.luck.picture.lib.R.color.ps_color_53575e
                )
        )

        selectMainStyle.selectNormalText = context.getString(com.luck.picture.lib.R.string.ps_send) // (8.13) 未选中时按钮文字

        // (8.14) 相机入口样式
        selectMainStyle.adapterPreviewGalleryFrameResource = R.drawable.s_preview_gallery_frame // (8.15) 缩略图框架
        selectMainStyle.setAdapterCameraText("拍摄照片") // (8.17) 相机按钮文字
        selectMainStyle.setAdapterCameraDrawableTop( R.drawable.ic_camera_w) // (8.18) 相机图标
        // dip2px turns 52dp into pixels for the current density, e.g. about 156px at density 3.
        selectMainStyle.adapterPreviewGalleryItemSize = DensityUtil.dip2px(context, 52f) // (8.19) 缩略图大小

        // (8.20) 预览页选择按钮样式
        selectMainStyle.setPreviewSelectText(context.getString(com.luck.picture.lib.R.string.ps_select)) // (8.21) 按钮文字
        selectMainStyle.setPreviewSelectTextSize(14) // (8.22) 文字大小
        // (8.23) 文字颜色
        selectMainStyle.setPreviewSelectTextColor(
            ContextCompat.getColor(
                context,
                com.luck.picture.lib.R.color.ps_color_white
            )
        )
        // (8.24) 按钮边距
        selectMainStyle.setPreviewSelectMarginRight(
            DensityUtil.dip2px(
                context,
                6f
            )
        )
        // (8.205) 主界面完成按钮样式
        selectMainStyle.setSelectBackgroundResources(R.drawable.s_select_complete_bg) // (8.26) 背景
        // (8.27) 按钮文字格式
        selectMainStyle.selectText = context.getString(com.luck.picture.lib.R.string.ps_send_num)
        // (8.28) 按钮文字颜色
        selectMainStyle.setSelectTextColor(
            ContextCompat.getColor(
                context,
                com.luck.picture.lib.R.color.ps_color_white
            )
        )

        // (8.29) 主界面背景色（黑色）
        selectMainStyle.mainListBackgroundColor = ContextCompat.getColor(context, com.luck.picture.lib.R.color.ps_color_black)
        // (8.30) 按钮相对位置调整
        selectMainStyle.isCompleteSelectRelativeTop = true // (8.31) 完成按钮靠上对齐
        selectMainStyle.isPreviewSelectRelativeBottom = true // (8.32) 预览选择按钮靠底部对齐
        // (8.33) 网格边距
        selectMainStyle.isAdapterItemIncludeEdge = false // (8.34) 第一列左右无边距

        // (8.35) 标题栏样式配置
        val titleBarStyle = TitleBarStyle()
        // (8.36) 隐藏标题栏取消按钮
        titleBarStyle.isHideCancelButton = true
        // (8.37) 相册切换按钮在标题栏左侧
        titleBarStyle.isAlbumTitleRelativeLeft = true
        // (8.38) 相册按钮背景
        titleBarStyle.setTitleAlbumBackgroundResource(com.luck.picture.lib.R.drawable.ps_album_bg)
        // (8.39) 相册按钮图标
        titleBarStyle.setTitleDrawableRightResource(com.luck.picture.lib.R.drawable.ps_ic_grey_arrow)
        // (8.40) 预览页返回按钮样式
        titleBarStyle.setPreviewTitleLeftBackResource(com.luck.picture.lib.R.drawable.ps_ic_normal_back)

        // (8.41) 底部导航栏样式配置
        val bottomNavBarStyle = BottomNavBarStyle()
        // (8.42) 底部栏背景色
        bottomNavBarStyle.bottomPreviewNarBarBackgroundColor = ContextCompat.getColor(
            context, com.luck.picture.lib.R.color.ps_color_half_grey)
        bottomNavBarStyle.bottomPreviewNormalText = context.getString(com.luck.picture.lib.R.string.ps_preview) // (8.43) 预览文字
        // (8.44) 预览文字颜色
        bottomNavBarStyle.bottomPreviewNormalTextColor = ContextCompat.getColor(
            context, com.luck.picture.lib.R.color.ps_color_9b)
        bottomNavBarStyle.bottomPreviewNormalTextSize = 16 // (8.46) 字体大小
        bottomNavBarStyle.isCompleteCountTips = false // (8.47) 不显示完成计数提示
        bottomNavBarStyle.bottomPreviewSelectText = context.getString(com.luck.picture.lib.R.string.ps_preview_num) // (8.48) 预览选择文字
        bottomNavBarStyle.bottomPreviewSelectTextColor = ContextCompat.getColor(context, com.luck.picture.lib.R.color.ps_color_white)

        // (8.49) 应用所有样式组件
        selectorStyle.setTitleBarStyle(titleBarStyle)
        selectorStyle.setBottomBarStyle(bottomNavBarStyle)
        selectorStyle.setSelectMainStyle(selectMainStyle)
        return selectorStyle

    }

    /**
     * 自定义媒体编辑拦截器 - 支持裁剪操作
     * @param cropOutputPath 裁剪后文件的保存路径
     * @param cropOptions UCrop裁剪选项配置
     */
    class CropMediaEditInterceptor(
        val cropOutputPath: String,
        val cropOptions: UCrop.Options
    ) : OnMediaEditInterceptListener {

        /**
         * 开始媒体编辑回调方法
         * @param fragment 当前Fragment
         * @param currentLocalMedia 当前编辑的媒体文件
         * @param requestCode 请求码
         */
        override fun onStartMediaEdit(
            fragment: Fragment,
            currentLocalMedia: LocalMedia,
            requestCode: Int
        ) {
            // (3) 获取可用的媒体路径
            val availablePath = currentLocalMedia.getAvailablePath()

            // (4) 创建裁剪目标文件
            val crop = UCrop.of(
                if (PictureMimeType.isContent(availablePath)) {
                    // Strings that PictureMimeType.isContent accepts are parsed as they are; any
                    // other string is treated as a file path and wrapped with Uri.fromFile. Each
                    // edit writes a new CROP_ .jpeg file under cropOutputPath.
                    Uri.parse(availablePath) // 处理content://类型的URI
                } else {
                    Uri.fromFile(File(availablePath)) // 处理文件路径
                },
                Uri.fromFile(
                    File(
                        cropOutputPath,
                        DateUtils.getCreateFileName("CROP_") + ".jpeg"
                    )
                )
            )

            // (5) 应用裁剪配置
            cropOptions.setHideBottomControls(false) // 显示底部控制栏
            // This changes the cropOptions object passed to the constructor itself, so any other
            // holder of the same Options also sees the bottom controls turned on.
            crop.withOptions(cropOptions)

            // (6) 启动裁剪编辑
            fragment.context?.let {
                // A detached fragment has no context, so no edit starts and no result arrives for
                // requestCode.
                crop.startEdit(it, fragment, requestCode)
            }
        }

    }

    /**
     * 自定义裁剪文件引擎实现
     * @param options UCrop裁剪选项配置
     */
    class CropFileEngineImpl(
        val options: UCrop.Options
    ) : CropFileEngine { // (3) 实现CropFileEngine接口

        /**
         * Called by PictureSelector for each image to crop. The options from buildOptions are
         * applied unchanged, and a Coil-backed loader is attached for the images shown inside the
         * crop screen.
         */
        override fun onStartCrop(
            fragment: Fragment,           // (4) 当前Fragment实例
            srcUri: Uri,                  // (5) 裁剪源文件URI
            destinationUri: Uri,          // (6) 裁剪结果URI
            dataSource: ArrayList<String>, // (7) 待裁剪数据源列表
            requestCode: Int             // (8) 请求码
        ) {
            // (9) 创建UCrop实例并配置
            val crop = UCrop.of(srcUri, destinationUri, dataSource)

            crop.withOptions(options) // (10) 应用预设的裁剪选项
            // (11) 自定义图片加载引擎
            crop.setImageEngine(object : UCropImageEngine {
                // (12) 加载图片到ImageView（限制尺寸）
                override fun loadImage(context: Context, url: String, imageView: ImageView) {
                    // When assertValidRequest rejects the context, the call returns and the
                    // ImageView is left as it was.
                    if (!ActivityCompatHelper.assertValidRequest(context)) {
                        return // (13) 验证上下文有效性
                    }
                    val imageRequest = ImageRequest.Builder(context)
                        .size(180, 180) // (15) 缩略图尺寸：180x180像素
                        .data(url) // (16) 图片URL
                        .target(imageView) // (17) 目标ImageView
                        .build()
                    // enqueue returns at once; Coil decodes in the background at the size limit
                    // above and sets the image on the target view.
                    Coil.imageLoader(context).enqueue(imageRequest)
                }

                // (18) 加载图片并回调Bitmap（此处为空实现）
                override fun loadImage(
                    context: Context,
                    url: Uri,
                    maxWidth: Int,
                    maxHeight: Int,
                    call: UCropImageEngine.OnCallbackListener<Bitmap>
                ) {
                }
            })

            Log.d("ImgSelectorIml", "loadImage: =======fragment.context?")
            // (19) 启动裁剪Activity
            fragment.context?.let {
                Log.d("ImgSelectorIml", "loadImage: =======fragment.context")
                // This only runs when the fragment still has a context; otherwise no crop starts
                // and PictureSelector gets no result for this requestCode.
                crop.start(it, fragment, requestCode)
            }
        }

    }
}
