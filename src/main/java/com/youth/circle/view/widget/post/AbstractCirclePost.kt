/*
 * Builds a vertical post card out of optional child views and fills them with post data. Display
 * flags are set first through setCircleFlags. The add methods then create children from substrings
 * of the type string and from those flags, and each child goes through addPostView into either the
 * given parent or getDefaultGroup. The created children are kept in the m-prefixed fields so that
 * bindCircleInfo and the bind helpers can later fill them from a CircleInfo. An image click goes
 * to a supplied callback when there is one, and otherwise to PhotoPreview with a bundle holding
 * the images list and the index.
 */
package com.youth.circle.view.widget.post

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.LinearLayoutCompat

import com.android.common.style.R
import com.android.common.style.action.ToastAction
import com.android.common.ui.image.appendResizeParam
import com.android.common.ui.image.nineimage.NineGridImageView
import com.android.common.ui.image.nineimage.NineImageListAdapter
import com.android.common.ui.image.view.SingleImgLayoutView
import com.android.common.utils.ScreenUtils
import com.hjq.shape.layout.ShapeLinearLayout
import com.youth.circle.model.data.CircleInfo
import com.youth.circle.view.widget.CircleBaseContentTextView
import com.youth.circle.view.widget.CircleCommitView
import com.youth.circle.view.widget.CircleExpandableTextView
import com.youth.circle.view.widget.CircleFastShareView
import com.youth.circle.view.widget.CircleHabitVIew
import com.youth.circle.view.widget.CircleQQTextView

import net.lanrorel.mojito.api.PhotoPreview

/**
 * Subclasses decide which children to add and in what order. Vertical order on screen follows the
 * order of the addPostView calls.
 */
abstract class AbstractCirclePost @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    type: String
) : LinearLayoutCompat(context, attrs, defStyleAttr), ToastAction {


    /**
     * Called with the item string on each click in the fast share view, once bindFastShareAction
     * has wired that view.
     */
    var fastShareItem: ((String) -> Unit)? = null
    var imgShowItem: ((Int, List<Any>, String, String) -> Unit)? = null
    private var needFastShare: Boolean = false
    /**
     * The nullable flags are passed unchanged to the child view constructors; none of them is read
     * directly in this class.
     */
    private var needCommit: Boolean? = null
    private var needLike: Boolean? = null
    private var needExpend: Boolean? = null
    private var contract: Boolean? = null
    /**
     * When true, addCircleTextView builds a CircleExpandableTextView instead of a
     * CircleQQTextView.
     */
    private var needCopyContent = false
    /**
     * When true, addCircleCommitView adds nothing and setLikeCaraRootBg repaints the given
     * parent's background.
     */
    private var noNeedCommitView = false
    var mCircleTextView: CircleBaseContentTextView? = null
    var mCircleFastShareView: CircleFastShareView? = null
    var mCircleCommitView: CircleCommitView? = null
    var mHabitView: CircleHabitVIew? = null
    /**
     * 15dp converted to pixels, used as the left, top and right padding of both image views; their
     * bottom padding is 0.
     */
    private val padding = ScreenUtils.dpToPxGlobal(15F)

    var mSingleImgLayoutView: SingleImgLayoutView? = null
    var mNineGridImageView: NineGridImageView? = null
    private var bitmap: Bitmap? = null

    init {
        orientation = VERTICAL
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
    }


    /**
     * 子视图默认添加到的容器
     */
    open fun getDefaultGroup(): ViewGroup? = this

    abstract fun addTypeSpecificView(type: String, attrs: AttributeSet?, defStyleAttr: Int)

    /**
     * Flags are read only when child views are created, so this must run before the add methods to
     * affect them; later calls leave views that were already added unchanged.
     */
    fun setCircleFlags(
        needCommit: Boolean?,
        needLike: Boolean?,
        needExpend: Boolean?,
        contract: Boolean?,
        needFastShare: Boolean,
        needCopyContent: Boolean,
        noNeedCommitView: Boolean
    ) {
        this.needCommit = needCommit
        this.needLike = needLike
        this.needExpend = needExpend
        this.contract = contract
        this.needFastShare = needFastShare
        this.needCopyContent = needCopyContent
        this.noNeedCommitView = noNeedCommitView
    }

    /**
     * 添加内容组件
     */
    protected fun addViewsByType(attrs: AttributeSet?, defStyleAttr: Int, type: String) {
        // The order of these calls sets the vertical order: for type "habit_text_single", the
        // habit view comes first, then the text, then the single image.
        addHabitByType(attrs, defStyleAttr, type)
        addContentByType(attrs, defStyleAttr, type)
        addImageByType(attrs, defStyleAttr, type)
    }


    fun addContentByType(
        attrs: AttributeSet?,
        defStyleAttr: Int,
        type: String,
        textColor: Int = -1
    ) {
        // This is a substring match, so any type containing "text" gets the text view, whatever
        // else the type string holds.
        if (type.contains("text")) {
            addCircleTextView(attrs, defStyleAttr, textColor)
        }
    }


    fun addImageByType(
        attrs: AttributeSet?,
        defStyleAttr: Int,
        type: String,
        marginHor: Int? = 0
    ) {
        // "single" is checked first, so a type containing both "single" and "gird" gets only the
        // single image view.
        if (type.contains("single")) {
            addSingleImgLayoutView(attrs, defStyleAttr,marginHor)
        } else if (type.contains("gird")) {
            addNineGridImageView(attrs, defStyleAttr)
        }
    }

    fun addHabitByType(
        attrs: AttributeSet?,
        defStyleAttr: Int,
        type: String,
    ) {
        if (type.contains("habit")) {
            addHabitView(attrs, defStyleAttr)
        }
    }


    fun addFastShareIfEnabled(
        attrs: AttributeSet?,
        defStyleAttr: Int,
        type: String,
        parentView: ViewGroup? = null
    ) {
        // When needFastShare is false the share view is never created and mCircleFastShareView
        // stays null.
        if (needFastShare) {
            addFastShare(attrs, defStyleAttr, type, parentView)
        }
    }


    /**
     * 添加单张图片
     */
    fun addSingleImgLayoutView(
        attrs: AttributeSet?,
        defStyleAttr: Int,
        marginHor: Int? = 0
    ) {
        val view = SingleImgLayoutView(context, attrs, defStyleAttr, marginHor)
        view.setPadding(
            padding,
            padding,
            padding,
            0
        )
        mSingleImgLayoutView = view.apply {
            addPostView(this)
        }
    }

    /**
     * 添加网格图片
     */
    fun addNineGridImageView(attrs: AttributeSet?, defStyleAttr: Int, ) {
        val view = NineGridImageView(context, attrs, defStyleAttr)
        view.setPadding(
            padding,
            padding,
            padding,
            0
        )
        mNineGridImageView = view.apply {
            addPostView(this)
        }
    }

    /**
     * 添加习惯打卡
     */
    private fun addHabitView(attrs: AttributeSet?, defStyleAttr: Int) {
        mHabitView = CircleHabitVIew(context, attrs, defStyleAttr, contract).apply {
            addPostView(this)
        }
    }

    /**
     * 添加文本内容
     */
    open fun addCircleTextView(attrs: AttributeSet?, defStyleAttr: Int, textColor: Int = -1) {
        // In the copy-content case the expandable view is always given true where the other branch
        // passes needExpend.
        mCircleTextView = if (needCopyContent) CircleExpandableTextView(
            context,
            attrs,
            defStyleAttr,
            true,
            contract,
            textColor
        ) else CircleQQTextView(
            context,
            attrs,
            defStyleAttr,
            needExpend,
            contract,
            textColor
        )
        addPostView(mCircleTextView)
    }

    fun setLikeCaraRootBg(parentView: ShapeLinearLayout? = null) {
        // Both conditions are required; with a null parent, or while the commit view is shown, the
        // background is left as it is.
        if (noNeedCommitView && parentView != null) {
            parentView.shapeDrawableBuilder?.apply {
                setSolidColor(Color.parseColor("#FFFFFF"))
                intoBackground()
            }
        }
    }

    /**
     * 添加功能操作
     */
    open fun addCircleCommitView(
        attrs: AttributeSet?,
        defStyleAttr: Int,
        parentView: ViewGroup? = null
    ) {
        // When skipped, mCircleCommitView keeps whatever it held before, which is null if it was
        // never set.
        if (!noNeedCommitView) {
            mCircleCommitView =
                CircleCommitView(
                    context,
                    attrs,
                    defStyleAttr,
                    needCommit,
                    needLike,
                    needFastShare
                )
            addPostView(mCircleCommitView, parentView)
        }
    }

    open fun addFastShare(
        attrs: AttributeSet?,
        defStyleAttr: Int,
        type: String,
        parentView: ViewGroup? = null
    ) {
        val view =
            CircleFastShareView(
                context,
                attrs,
                defStyleAttr,
                type.contains("run_outdoor")
            )
        mCircleFastShareView = view
        // Both branches reach the same container, because addPostView already falls back to
        // getDefaultGroup when parentView is null.
        if (parentView != null) addPostView(view, parentView) else addPostView(view)

    }

    /**
     * Adds the view to parentView when one is given, else to getDefaultGroup(); if that also
     * returns null, the view is silently not added. Overriding getDefaultGroup redirects every
     * child that is added without an explicit parent.
     */
    protected fun addPostView(
        view: View?,
        parentView: ViewGroup? = null
    ) {
        ((parentView ?: getDefaultGroup() ?: return)).addView(view)
    }

    fun bindSingleImage(
        layout: SingleImgLayoutView?, data: CircleInfo, imgShowAction: ((position: Int, data: List<Any>, url: String, extra: String) -> Unit)? = null
    ) {
        layout?.apply {
            // Only the first image is set; the value is null when imageList is null or empty.
            setImgUrl(data.imageList?.getOrNull(0))
            withOnItemImgClickListener { position, _, view, imageList ->
                if (imageList == null || position >= imageList.size) return@withOnItemImgClickListener
                val context = this.context
                // The preview URLs get the resize parameter, but the currentImgUrl passed to the
                // callback is the raw item, or "" when that item isn't a String.
                val imageUrls = imageList.map { it.toString().appendResizeParam() }
                val currentImgUrl = imageList.getOrNull(position) as? String ?: ""
                if (imgShowAction != null) imgShowAction(position, imageUrls, currentImgUrl, "") else {
                    // Without a callback, the preview opens only when the layout's context is an
                    // AppCompatActivity; otherwise the click does nothing.
                    if (context is AppCompatActivity) {
                        val bundle = Bundle()
                        bundle.putStringArrayList("images", ArrayList(imageUrls))
                        bundle.putInt("index", position)
                        PhotoPreview.preview(this@AbstractCirclePost.context!!, view, bundle)
                    }
                }
            }
        }
    }
    fun bindGridImages(
        nineGridImageView: NineGridImageView?, data: CircleInfo, imgShowAction: ((position: Int, data: List<Any>, currentImgUrl: String, extra: String) -> Unit)? = null) {
        if (data.imageList.isNullOrEmpty() || nineGridImageView == null) return
        val mContext = nineGridImageView.context
        // The tag holds the last bound image list. When an equal list is bound again, the adapter
        // and click listener are kept instead of being rebuilt.
        val currentAction = nineGridImageView.getTag(R.id.yz_tag_action)
        if (currentAction != data.imageList) {
            // The grid adapter gets URLs with appendResizeParam(2), while a click passes
            // imageList's items on as plain strings with no resize parameter added.
            val imageUrlList = data.imageList?.map { it.appendResizeParam(2) }
            val imageLister = NineImageListAdapter(mContext, imageUrlList)
            nineGridImageView.setAdapter(imageLister)
            nineGridImageView.setOnItemClickListener { position, _, _, imageList ->
                if (imageList == null || position >= imageList.size) return@setOnItemClickListener

                val imageUrls = imageList.map { it.toString() }

                val currentImgUrl = imageList.getOrNull(position) as? String ?: ""
                if (imgShowAction != null) imgShowAction(position, imageUrls, currentImgUrl, "") else {
                    val bundle = Bundle()
                    bundle.putStringArrayList("images", ArrayList(imageUrls))
                    bundle.putInt("index", position)
                    PhotoPreview.preview(context!!, nineGridImageView, bundle)
                }
            }
        }
        // Stored after every bind that has a non-empty list, so the next bind can compare against
        // it.
        nineGridImageView.setTag(R.id.yz_tag_action, data.imageList)

    }

    fun bindFastShareAction(cv: CircleFastShareView?) {
        if (cv == null) return

        // fastShareItem is read at click time, so it can be assigned after this call and still
        // receive clicks.
        cv.mItemClickListener = { item ->
            fastShareItem?.invoke(item)
        }
    }

    abstract fun bindCircleInfo(data: CircleInfo)

    /**
     * The defaults do nothing: no cache is cleared, and getCachedView returns null for every
     * resId.
     */
    open fun clearViewCache() {}

    open fun getCachedView(resId: Int): View? = null
}
