/*
 * Shows a bottom sheet with two five-column icon grids, one for the Builder's platform items and
 * one for its system items. A tap on any item first hands it to the callback's onData, and then
 * the dialog closes. Social platforms are shared through ShareAction, using media built from the
 * data map. The Link item copies the map's "url" to the clipboard. Every way of closing the dialog
 * fires the builder's completion listener.
 */
package com.android.share

import android.app.Activity
import android.app.Dialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.WindowManager
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.android.api.ShareItem
import com.android.api.ShareUtils
import com.android.umeng.Platform
import com.android.umeng.R
import com.android.umeng.UmengManager
import com.android.umeng.UmengShare
import com.android.umeng.databinding.ShareDialogBinding
import com.android.umeng.databinding.ShareItemBinding
import com.umeng.socialize.ShareAction
import com.umeng.socialize.media.UMImage
import com.umeng.socialize.media.UMWeb
import java.io.File

/**
 * 底部分享面板：上排分享平台，下排系统操作（收藏、删除等）。点中的项先交给回调的 onData；
 * 社交平台经友盟分享，复制链接把 "url" 放进剪贴板，其余（海报、轨迹、系统操作）由调用方按 type 处理
 */
class ShareDialog private constructor(private val builder: Builder) : Dialog(builder.activity) {

    /**
     * Holds the dialog's settings. ShareDialog's constructor is private, so show() is what builds
     * the dialog, and it shows the dialog at once.
     */
    class Builder(internal val activity: Activity) {
        internal var items: List<ShareItem> = emptyList()
        internal var sysItems: List<ShareItem> = emptyList()
        internal var data: HashMap<String, Any?>? = null
        internal var callback: UmengShare.ShareCallback? = null
        internal var completeListener: (() -> Unit)? = null

        /**
         * Null lists become empty lists, and bindList hides the grid of an empty list.
         */
        fun setPlatforms(platforms: List<ShareItem>?, sysPlatforms: List<ShareItem>?) = apply {
            items = platforms.orEmpty()
            sysItems = sysPlatforms.orEmpty()
        }

        fun setShareData(data: HashMap<String, Any?>?) = apply { this.data = data }

        fun setShareCallback(callback: UmengShare.ShareCallback?) = apply { this.callback = callback }

        fun setOnCompleteListener(listener: () -> Unit) = apply { completeListener = listener }

        fun show(): ShareDialog = ShareDialog(this).also { it.show() }
    }

    /**
     * This is declared before the init block, so it is already inflated when init sets it as the
     * content view.
     */
    private val binding = ShareDialogBinding.inflate(LayoutInflater.from(context))

    init {
        setContentView(binding.root)
        // Pins the window to the bottom at full width, with its height fitted to the content.
        window?.apply {
            setGravity(Gravity.BOTTOM)
            setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        }
        bindList(binding.rvShareList, builder.items)
        bindList(binding.rvShareSysList, builder.sysItems)
        binding.tvCancel.setOnClickListener { dismiss() }
        // Fires on every dismissal, including the one after an item tap and the one from the
        // cancel button.
        setOnDismissListener { builder.completeListener?.invoke() }
    }

    private fun bindList(list: RecyclerView, items: List<ShareItem>) {
        list.visibility = if (items.isEmpty()) android.view.View.GONE else android.view.View.VISIBLE
        // Lays out five icons per row; for example, seven items make one row of five and a second
        // row of two.
        list.layoutManager = GridLayoutManager(context, 5)
        list.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun getItemCount() = items.size

            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
                object : RecyclerView.ViewHolder(
                    ShareItemBinding.inflate(LayoutInflater.from(parent.context), parent, false).root
                ) {}

            // Rebinds from the recycled item view each time, because the holder keeps no binding
            // of its own.
            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                val item = items[position]
                val itemBinding = ShareItemBinding.bind(holder.itemView)
                itemBinding.ivShareImage.setImageDrawable(item.shareIcon)
                itemBinding.tvShareText.text = item.shareName
                holder.itemView.setOnClickListener { onItemClick(item) }
            }
        }
    }

    /**
     * Fills the Link item's link from data["url"] before onData runs, so the callback already sees
     * the link; a missing or non-String url leaves it null.
     */
    private fun onItemClick(item: ShareItem) {
        val platform = item.sharePlatform as? Platform
        if (platform == Platform.Link) {
            item.link = builder.data?.get("url") as? String
        }
        builder.callback?.onData(item)
        // If sharePlatform is not a Platform, or is a non-social Platform other than Link, nothing
        // happens here beyond onData and the dismissal.
        when {
            platform != null && ShareUtils.isSocialPlatform(platform) -> share(platform)
            platform == Platform.Link -> copyLink(item.link)
        }
        dismiss()
    }

    /**
     * The type of the media decides how it is attached to the action; any other type, or null,
     * attaches nothing, and the action is still passed to UmengManager.
     */
    private fun share(platform: Platform) {
        val action = ShareAction(builder.activity)
        // A null data map is replaced by an empty one.
        when (val media = ShareUtils.createShareMedia(context, builder.data ?: HashMap())) {
            is UMWeb -> action.withMedia(media)
            is UMImage -> action.withMedia(media)
            is String -> action.withText(media)
            is File -> action.withFile(media)
        }
        UmengManager.share(builder.activity, platform, action, builder.callback)
    }

    private fun copyLink(link: String?) {
        // A blank or missing link copies nothing and shows no hint.
        if (link.isNullOrBlank()) return
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText("link", link))
        builder.callback?.onMessage(context.getString(R.string.share_platform_copy_hint))
    }
}
