/*
 * A horizontal LinearLayout that shows up to maxCount round avatars for a list of PraiseInfo
 * entries, overlapping each one by the space fraction of a child's width. initData builds the
 * children and praiseList from a full list, and addAvatar and removeAvatar change one entry at a
 * time, optionally animating animatedOffset and child alpha and scale. praiseList keeps entries
 * newest first, and child order follows it in one of two directions chosen by lastComplete.
 * lastInfo holds the one entry pushed past maxCount so that a later removal can refill the row.
 * mCallBack receives false when an add or remove begins, and true once it finishes, which is after
 * the animation when one runs.
 */
package com.android.common.ui.widget

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import coil.load
import com.android.common.ui.R
import com.android.common.ui.image.BorderedCircleTransformation
import com.android.common.utils.ScreenUtils
import com.android.common.utils.flowbus.event.PraiseInfo
import com.android.common.utils.log.Logger

/**
 * 点赞头像列表显示
 *
 */
class LikeAvatarViewList @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(
    context,
    attrs,
    defStyleAttr
) {
    /**
     * Pixel radius converted from the like_radius dp attribute (default 30); onMeasure forces
     * every child to a square of twice this size.
     */
    private var avatarRadius = 0
    /**
     * Fraction of a child's width that each avatar after the first advances: 1 places them edge to
     * edge, and 0.5 overlaps each by half.
     */
    private var space = 0f
    private var mContext: Context? = null
    private var inflater: LayoutInflater? = null
    /**
     * Number of avatars meant to be shown, computed as min(item count, maxCount) by each of
     * addAvatar, removeAvatar and initData.
     */
    private var visibleCount = 0
    /**
     * Horizontal pixel shift applied to every child in onLayout while an animator runs; it is
     * reset to 0 when the change finishes.
     */
    private var animatedOffset = 0
    private var animator: ValueAnimator? = null
    private var showAnimation = false
    private var alignRight = false
    /**
     * When false, new avatars are appended and overflow removes child 0; when true, new avatars go
     * to child 0 and overflow removes the last child.
     */
    private var lastComplete = false // 显示补位
    /**
     * The entry most recently pushed out of the visible row, either by addAvatar overflow or by
     * initData; removeAvatar re-inserts it when the newest entry is removed.
     */
    private var lastInfo: PraiseInfo? = null
    /**
     * Entries ordered newest first, matching the visible children one to one, except transiently
     * during add and remove.
     */
    private var praiseList: MutableList<PraiseInfo>? = null
    var mCallBack: ((isComplete: Boolean) -> Unit)? = null

    /**
     * Used only by findCachedViewById and clearViewCache; it is never touched by the avatar logic.
     */
    private var viewCache: MutableMap<Int, View> = LinkedHashMap()
    private var maxCount = 4
    private var borderWidth: Int = 1
    private var borderColor: Int = Color.WHITE

    init {
        initAttrs(context, attrs)
    }

    /**
     * Reads all styled attributes once from the constructor, so they are fixed before the first
     * measure; the defaults apply when attrs is null.
     */
    private fun initAttrs(context: Context, attrs: AttributeSet?) {
        this.mContext = context
        orientation = HORIZONTAL
        inflater = LayoutInflater.from(mContext)
        val typedArray =
            context.obtainStyledAttributes(attrs, R.styleable.LikeAvatarViewList)
        val radiusDp =
            typedArray.getInteger(R.styleable.LikeAvatarViewList_like_radius, 30)
        borderWidth =
            typedArray.getDimensionPixelSize(R.styleable.LikeAvatarViewList_like_avatar_border_width, 1)
        borderColor =
            typedArray.getColor(R.styleable.LikeAvatarViewList_like_avatar_border_color, Color.WHITE)
        avatarRadius = ScreenUtils.dipToPxGlobal(radiusDp.toFloat())
        space = typedArray.getFloat(R.styleable.LikeAvatarViewList_like_space, 1f)
        maxCount = typedArray.getInteger(R.styleable.LikeAvatarViewList_like_maxCount, 4)
        showAnimation =
            typedArray.getBoolean(R.styleable.LikeAvatarViewList_like_isShowAnimation, false)
        alignRight = typedArray.getBoolean(
            R.styleable.LikeAvatarViewList_like_align_right,
            false
        )
        lastComplete = typedArray.getBoolean(
            R.styleable.LikeAvatarViewList_like_isLastComplete,
            false
        )
        // The TypedArray must be recycled after the last read; reading it after this line is not
        // allowed.
        typedArray.recycle()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Super measures first, then each child is remeasured at the forced avatar size, so
        // children always end up 2 * avatarRadius square regardless of the layout file.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val heightSize = MeasureSpec.getSize(heightMeasureSpec)
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)
        val widthSize = MeasureSpec.getSize(widthMeasureSpec)
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        var totalWidth = 0
        var  viewHeight = 0
        val childCount = getChildCount()
        var child: View
        for (i in 0 until childCount) {
            child = getChildAt(i)
            val layoutParams = child.layoutParams
            layoutParams.height = avatarRadius * 2
            layoutParams.width = avatarRadius * 2
            child.layoutParams = layoutParams
            measureChild(child, widthMeasureSpec, heightMeasureSpec)
            val w = child.measuredWidth
            val h = child.measuredHeight
            // 最前面的摆放完整头像,后面的按space比例叠放
            if (i < maxCount) {
                // Worked example: w = 60 and space = 0.6 with three children gives 60, then 60 +
                // 36 = 96, then 132; children beyond maxCount add nothing to the width.
                totalWidth = if (0 == i) totalWidth + w else (totalWidth + w * space).toInt()
            }
            viewHeight = maxOf(viewHeight, h)
        }
        // Only an EXACTLY spec overrides the computed size; AT_MOST and UNSPECIFIED both use the
        // overlap width, even if it exceeds the parent's limit.
        val resultW = if (widthMode == MeasureSpec.EXACTLY) widthSize else totalWidth
        val resultH = if (heightMode == MeasureSpec.EXACTLY) heightSize else viewHeight
        setMeasuredDimension(resultW, resultH)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // Both edges start at -animatedOffset, so in left alignment the whole row slides left by
        // the offset; in right alignment the subtraction in the branches turns it into a shift to
        // the right.
        var left = -animatedOffset
        var right = -animatedOffset
        var child: View
        val childCount = getChildCount()
        for (i in 0 until childCount) {
            child = getChildAt(i)
            val w = child.measuredWidth
            val h = child.measuredHeight
            val top = 0
            val bottom = top + h
            if (alignRight) {
                if (i == 0) {
                    // Worked example with measuredWidth 132, w 60, space 0.6 and offset 0: child 0
                    // spans 72..132, child 1 spans 36..96 and child 2 spans 0..60, so later
                    // children sit further left and are drawn over earlier ones.
                    right = measuredWidth - right
                } else {
                    val offset = (i * w * space).toInt()
                    right = measuredWidth - offset - -animatedOffset
                }
                left = right - w
            } else {
                if (i == 0) {
                    // Left alignment walks rightwards; with w 60 and space 0.5, the children span
                    // 0..60, 30..90 and 60..120.
                    left = right
                    right += w
                } else {
                    val offset = (w * space).toInt()
                    left += offset
                    right = (right + w * space).toInt()
                }
            }
            child.layout(left, top, right, bottom)
        }
    }

    /**
     * Derives a radius that would fit maxCount avatars into the measured width; for example, width
     * 240, maxCount 4 and space 0.5 give 240 / 4 = 60, then 60 / 0.5 = 120, then 120 / 2 = 60.
     */
    private fun calculateAvatarRadius() {
        if (maxCount < 0) {
            return
        }
        avatarRadius = (measuredWidth / maxCount / space / 2).toInt()
        invalidate()
    }

    /**
     * Adds one entry as the newest: it inserts the view and the list entry, and when childCount
     * then exceeds maxCount it removes the oldest view and the last list entry, saving that entry
     * in lastInfo.
     */
    fun addAvatar(info: PraiseInfo?) {
        if (maxCount <= 0) {
            return
        }
        if (info == null) {
            return
        }
        mCallBack?.invoke(false)
        val view = inflater?.inflate(
            R.layout.like_avatar,
            this@LikeAvatarViewList,
            false
        ) as ImageView
        // A null or empty headImg falls back to the default head drawable, which also serves as
        // the placeholder and error image.
        val model = info.headImg.takeUnless { it.isNullOrEmpty() }
            ?: com.android.common.style.R.drawable.ic_default_head
        view.load(model){
            crossfade(true)
            placeholder(com.android.common.style.R.drawable.ic_default_head)
            error(com.android.common.style.R.drawable.ic_default_head)
            transformations(BorderedCircleTransformation(context, borderWidth, borderColor))
        }
        if (praiseList == null) {
            praiseList = ArrayList()
        }
        if (!lastComplete) {
            addView(view)
            // Both modes put the entry at list index 0; only the child position differs, so list
            // index 0 is always the newest avatar.
            praiseList?.add( 0, info)
        } else {
            addView(view, 0)
            praiseList?.add( 0, info)
        }
        val count = childCount - maxCount
        visibleCount = if (count <= 0) childCount else maxCount

        if (showAnimation) {
            // The avatar that will be dropped on overflow: child 0 in append mode, or the last
            // child when lastComplete is set.
            val childView: View = if (!lastComplete) getChildAt(0) else
                getChildAt(childCount - 1)
            val width = childView.measuredWidth
            // In append mode with overflow, the offset grows from 0 to width * space (0 to 30 for
            // w 60 and space 0.5), sliding the row left by one step; once child 0 is removed and
            // the offset reset, the layout lands in the same place. In lastComplete mode it runs
            // from one step down to 0.
            val end = if (!lastComplete) {
                if (childCount > maxCount) (width * space).toInt() else 0
            } else {
                0
            }
            val start = if (!lastComplete) 0 else (width * space).toInt()
            animator = if (!lastComplete) {
                ValueAnimator.ofInt(start, end)
            } else {
                ValueAnimator.ofInt( start, end)
            }
            animator?.setDuration(300)
            animator?.addUpdateListener { updatedAnimation ->
                animatedOffset = updatedAnimation.animatedValue as Int
                val duration = updatedAnimation.duration
                val currentPlayTime = updatedAnimation.currentPlayTime
                // The play-time fraction is clamped to 1, so the new view fades and scales in from
                // 0 while an overflowing oldest view shrinks and fades out by the same amount.
                val alpha = (currentPlayTime.toFloat() / duration).coerceAtMost(1f)
                view.alpha = alpha
                view.scaleX = alpha
                view.scaleY = alpha
                if (childCount > maxCount) {
                    childView.alpha = 1 - alpha
                    childView.scaleX = 1 - alpha
                    childView.scaleY = 1 - alpha
                }
                requestLayout()
            }
            animator?.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    try {
                        // The offset and alpha are reset before any removal so that the following
                        // layout shows the final positions at full opacity.
                        animatedOffset = 0
                        for (i in 0 until childCount) {
                            getChildAt(i).alpha = 1f
                        }
                        if (childCount > maxCount) {
                            // 删除View
                            // 如果当前累计视图个数大于最大显示值,则需要从视图中删除一个
                            // 因为后面的布局是从第0个开始布局,因此需要删除0的那个Child移除最前边那个,否则移除最末尾的
                            lastInfo = praiseList?.lastOrNull()
                            if (!lastComplete) {
                                removeViewAt(0)
                            } else {
                                removeViewAt(childCount - 1)
                            }
                            praiseList?.remove(praiseList?.lastOrNull())
                        }
                        animation.cancel()
                        mCallBack?.invoke(true)
                    } catch (ex: Exception) {
                        ex.printStackTrace()
                    }
                }
            })

            animator?.start()
        } else {
            try {
                // Same overflow handling as at the end of the animation, applied immediately
                // without any offset.
                animatedOffset = 0
                if (childCount > maxCount) {
                    // 删除View
                    // 如果当前累计视图个数大于最大显示值,则需要从视图中删除一个
                    // 因为后面的布局是从第0个开始布局,因此需要删除0的那个Child移除最前边那个,否则移除最末尾的
                    lastInfo = praiseList?.lastOrNull()
                    if (!lastComplete) {
                        removeViewAt(0)
                    } else {
                        removeViewAt(childCount - 1)
                    }
                    praiseList?.remove(praiseList?.lastOrNull())
                }
                mCallBack?.invoke(true)
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }
    }


    /**
     * Removes the avatar whose userId matches; when none matches, isContainLast decides whether
     * the last child is removed anyway. Without an animator, any lastInfo refill happens
     * immediately.
     */
    fun removeAvatar(
        userId: String?,
        isContainLast: Boolean
    ) {
        if (maxCount <= 0 || childCount <= 0) {
            return
        }
        if (userId.isNullOrEmpty()) {
            return
        }
        mCallBack?.invoke(false)
        var view: ImageView? = null
        val count = childCount - maxCount
        // visibleCount is recomputed from the current children before the removal, so it still
        // counts the avatar about to go.
        visibleCount = if (count <= 0) childCount else maxCount
        // 获取当前位置,将点赞列表中对应的信息删除
        var listPosition = -1
        var viewPosition = -1
        praiseList?.forEachIndexed { index, praiseInfo ->
            // 如果点赞信息中的userId和当前的一致,则记录其位置
            if (praiseInfo.userId?.toString() == userId) {
                // 这里寻找到真实的位置,然后再映射到显示的子View位置上
                listPosition = index
                // If several entries share the userId, the last match wins. In append mode the
                // list index is mirrored: with visibleCount 4, list index 0 maps to child 3.
                viewPosition = if (lastComplete) index else visibleCount - index - 1
            }
        }


        // 如果点赞列表中没找到,则根据isContainLast决定是否移除最后一个子View
        if (viewPosition == -1) {
            // On this path listPosition stays -1, so the view is removed but no list entry is.
            viewPosition = if (isContainLast) childCount - 1 else -1
        }
        if (viewPosition == -1) {
            // 没有找到位置直接退出
            requestLayout()
            mCallBack?.invoke(true)
            return
        }

        // 当移除的是第一个,且超过最大值
        if (listPosition == 0 && lastInfo != null) {
            // 列表中处理的结果是吧第一个移除了,后面的补到前面了,因此找到位置
            view = inflater?.inflate(R.layout.like_avatar,
                this@LikeAvatarViewList, false) as ImageView
            val model = lastInfo?.headImg.takeUnless { it.isNullOrEmpty() }
                ?: com.android.common.style.R.drawable.ic_default_head
            view.load(model){
                crossfade(true)
                placeholder(com.android.common.style.R.drawable.ic_default_head)
                error(com.android.common.style.R.drawable.ic_default_head)
                transformations(BorderedCircleTransformation(context, borderWidth, borderColor))
            }
            if (!lastComplete) {
                addView(view, 0)
            } else {
                addView(view)
            }
            praiseList?.add(lastInfo!!)
            lastInfo = null
            // 不显示补位时新头像插在最前面,位置需要向后移动一位
            if (!lastComplete) {
                // Inserting at child 0 shifts every existing child right by one, so a target at
                // index 3 becomes index 4.
                viewPosition++
            }
        }
        if (showAnimation) {
            var end = 0
            var start = 0
            val child = getChildAt(viewPosition)
            val width = child.measuredWidth
            if (!lastComplete) {
                // After a refill there are maxCount + 1 children, so the row starts shifted by one
                // step (width * space) and slides back to 0 as the target fades.
                if (childCount > maxCount) {
                    start = (width * space).toInt()
                }
                animator = ValueAnimator.ofInt(start, end)
            } else {
                // In lastComplete mode, removing the newest entry slides the offset out from 0 to
                // one step; any other removal has no slide.
                if (listPosition == 0) {
                    end = (width * space).toInt()
                } else {
                    start = 0
                    end = 0
                }
                animator = ValueAnimator.ofInt(start, end)
             }
            animator?.setDuration(300)
            animator?.addUpdateListener { updatedAnimation ->
                animatedOffset = updatedAnimation.animatedValue as Int
                val duration = updatedAnimation.duration
                val currentPlayTime = updatedAnimation.currentPlayTime
                val alpha = currentPlayTime.toFloat() / duration
                // The target shrinks and fades with play time, while a refilled view grows in by
                // the same fraction.
                child.alpha = 1 - alpha
                child.scaleX = 1 - alpha
                child.scaleY = 1 - alpha
                if (listPosition == 0 && childCount > maxCount) {
                    view?.alpha = alpha
                    view?.scaleX = alpha
                    view?.scaleY = alpha
                }
                requestLayout()
            }
            animator?.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    try {
                        animatedOffset = 0
                        for (i in 0 until childCount) {
                            getChildAt(i).alpha = 1f
                        }
                        // 移除的是第0个且超过最大值时,补位信息已用完,清空记录
                        if (listPosition == 0 && childCount > maxCount) {
                            lastInfo = null
                        }
                        // The range checks keep a stale index from throwing, and the list entry is
                        // removed only when a matching index was found.
                        if (viewPosition in 0..< childCount) {
                            // 删除View
                            removeViewAt(viewPosition)
                            if (this@LikeAvatarViewList.praiseList?.isNotEmpty() == true &&
                                listPosition >= 0 && listPosition < (praiseList?.size ?: 0)) {
                                this@LikeAvatarViewList.praiseList?.removeAt(
                                    listPosition
                                )
                            }
                        }
                        // An empty list clears every remaining child, including any that had no
                        // list entry.
                        if (this@LikeAvatarViewList.praiseList.isNullOrEmpty()) {
                            removeAllViews()
                        }
                        mCallBack?.invoke(true)
                        animation.cancel()
                    } catch (ex: Exception) {
                        ex.printStackTrace()
                    }
                }
            })
            animator?.start()

        } else {
            // Same removal steps as at the end of the animation, applied at once with no offset.
            animatedOffset = 0
            // 移除的是第0个且超过最大值时,补位信息已用完,清空记录
            if (listPosition == 0 && childCount > maxCount) {
                lastInfo = null
            }
            if (viewPosition in 0..< childCount) {
                // 删除View
                removeViewAt(viewPosition)
                if (this@LikeAvatarViewList.praiseList?.isNotEmpty() == true &&
                    listPosition >= 0 && listPosition < (praiseList?.size ?: 0)) {
                    this@LikeAvatarViewList.praiseList?.removeAt(
                        listPosition
                    )
                }
            }
            if (this@LikeAvatarViewList.praiseList.isNullOrEmpty()) {
                removeAllViews()
            }
            mCallBack?.invoke(true)
        }
    }

    /**
     * Drops every view, the list and the overflow entry, but leaves the stored tag and viewCache
     * in place.
     */
    fun clearAll() {
        this@LikeAvatarViewList.removeAllViews()
        this@LikeAvatarViewList.praiseList?.clear()
        lastInfo = null
    }

    fun initData(data: List<PraiseInfo>?) {
        // 当前控件中的TAG和列表中的数据是否一致,列表的个数和SIze个数是否一致
        val isTagSame = getTag(com.android.common.style.R.id.yz_tag_action) == data
        val isDataOK = data != null && childCount == data.size
        val b = isTagSame && isDataOK
        if (!b) {
            // 内容不一致或者个数不一致
            clearAll() // 清空列表
            if (data == null || data.isEmpty()) return // 内容为空,则退出
            // 实例化列表
            if (praiseList == null) {
                praiseList = ArrayList()
            } else {
                praiseList?.clear()
            }
            val count = data.size - maxCount
            visibleCount = if (count <= 0) data.size else maxCount

            // 根据列表数据循环填充
            var position = 0
            while (position < visibleCount) {
                val view = inflater?.inflate(
                    R.layout.like_avatar,
                    this@LikeAvatarViewList,
                    false
                ) as ImageView
                var avatarUrl: Any? = data.getOrNull(position)?.headImg
                // A null or empty URL is swapped for the default head drawable before loading.
                if ((avatarUrl as String?).isNullOrEmpty()) {
                    avatarUrl = com.android.common.style.R.drawable.ic_default_head
                }
                Logger.d("initData url $avatarUrl")
                view.load(avatarUrl){
                    placeholder(com.android.common.style.R.drawable.ic_default_head)
                    error(com.android.common.style.R.drawable.ic_default_head)
                    transformations(BorderedCircleTransformation(context, borderWidth, borderColor))
                }
                if (!lastComplete) {
                    // In append mode each view goes to index 0, so data[0] ends up as the last
                    // child; in lastComplete mode data[0] is child 0. praiseList keeps the data
                    // order either way, matching the newest-first rule.
                    addView(view, 0)
                } else {
                    addView(view)
                }
                praiseList?.add(data[position])
                position++
            }
            // The first element of data past maxCount is kept as the overflow entry, even when
            // several entries lie past maxCount.
            if (data.size > maxCount) lastInfo = data[maxCount]
        }
        // The tag is stored on every path, including empty input and a skipped rebuild, so the
        // next call compares against this list.
        setTag(com.android.common.style.R.id.yz_tag_action, data)
    }

    fun clearViewCache() {
        viewCache.clear()
    }

    /**
     * Caches a successful findViewById lookup by id; a miss is not cached and is searched again
     * next time, and a cached view stays until clearViewCache even if it is removed.
     */
    fun findCachedViewById(id: Int): View? {
        var view = viewCache[id]
        if (view == null) {
            view = findViewById(id)
            if (view != null) {
                viewCache[id] = view
            }
        }
        return view
    }
}
