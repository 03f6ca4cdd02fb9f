/*
 * Draws a pull-to-refresh header for SmartRefreshLayout. The layout calls onStateChanged to swap
 * the title text, the arrow and the loading view, calls onMoving while the header is dragged, and
 * calls onFinish when refreshing ends. onMoving scales imgView by the drag percent and passes the
 * drag values on to refreshMoving. Every child view is reached through findCachedViewById, which
 * keeps each found view in viewCache so repeated state changes skip the tree search. scaleComplete
 * links onMoving and onFinish, so the full scale is written only once per pull.
 */
package com.android.common.style.refresh

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatTextView
import com.android.common.style.R
import com.android.common.style.loading.UILoadingView
import com.scwang.smart.refresh.layout.api.RefreshHeader
import com.scwang.smart.refresh.layout.api.RefreshKernel
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.scwang.smart.refresh.layout.constant.SpinnerStyle

class ClassicsRefreshHeader @JvmOverloads constructor(
    context: Context?,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : RelativeLayout(context, attrs, defStyleAttr), RefreshHeader {

    /** 缓存查找过的view */
    protected val viewCache = mutableMapOf<Int, View>()

    /**
     * Shown in PullDownToRefresh, while mTextLoading is shown in ReleaseToRefresh; callers can
     * replace both.
     */
    var mTextPulling = "下拉刷新"
    var mTextLoading = "释放刷新"
    private val refreshingText = "正在刷新"
    private val finishText = "加载完成"

    var imgView: View? = null
        private set
    /**缩放是否完成*/
    private var scaleComplete: Boolean = false

    /**
     * Called at the start of each onMoving with the constant 2 as its first argument, followed by
     * the layout's drag values.
     */
    var refreshMoving: ((headerHeight: Int, isDragging: Boolean, percent: Float, offset: Int, height: Int, maxDragHeight: Int) -> Unit)? = null

    init {
        // Inflated with attachToRoot true, so the layout's children become children of this header
        // and lookups on this view find them.
        LayoutInflater.from(context).inflate(R.layout.widget_classics_refresh_header, this, true).run {
            // The loading view starts hidden and stopped; the !! throws if the layout lacks this
            // id, as it does in every lookup below.
            findCachedViewById<UILoadingView>(R.id.mLoadingView)!!.run {
                visibility = GONE
                stopAnimation()
            }
            imgView = findCachedViewById<View>(R.id.v_fresh)
        }
    }

    /** 获取刷新头的真实视图（可以是自定义视图也可以是第三方库提供的） */
    override fun getView(): View {
        return this
    }

    /** 获取样式 */
    override fun getSpinnerStyle(): SpinnerStyle {
        // Translate makes the header move along with the content as it is pulled.
        return SpinnerStyle.Translate
    }

    /** 设置颜色 */
    override fun setPrimaryColors(vararg colors: Int) {
    }

    /** 开始动画 */
    override fun onStartAnimator(layout: RefreshLayout, height: Int, maxDragHeight: Int) {
    }

    /** 完成刷新 */
    override fun onFinish(layout: RefreshLayout, success: Boolean): Int {
        findCachedViewById<UILoadingView>(R.id.mLoadingView)!!.run {
            visibility = GONE
            stopAnimation()
        }
        scaleComplete = false
        // 0 asks the layout for no extra delay before it closes the header.
        return 0
    }

    /** 当状态改变 */
    override fun onStateChanged(refreshLayout: RefreshLayout, oldState: RefreshState, newState: RefreshState) {
        // States not listed below leave the views as they are.
        when (newState) {
            RefreshState.None -> {
                findCachedViewById<AppCompatTextView>(R.id.mTitleText)!!.text = finishText
                findCachedViewById<ImageView>(R.id.arrowView)!!.run {
                    animate().rotation(0f)
                }
                findCachedViewById<UILoadingView>(R.id.mLoadingView)!!.run {
                    visibility = GONE
                    stopAnimation()
                }
            }
            RefreshState.PullDownToRefresh -> {
                findCachedViewById<ImageView>(R.id.arrowView)!!.run {
                    visibility = VISIBLE
                }
                findCachedViewById<UILoadingView>(R.id.mLoadingView)!!.run {
                    visibility = GONE
                    stopAnimation()
                }
                findCachedViewById<AppCompatTextView>(R.id.mTitleText)!!.text = mTextPulling
                findCachedViewById<ImageView>(R.id.arrowView)!!.run {
                    animate().rotation(0f)
                }
            }

            RefreshState.Refreshing -> {
                findCachedViewById<AppCompatTextView>(R.id.mTitleText)!!.text = refreshingText
                findCachedViewById<ImageView>(R.id.arrowView)!!.run {
                    // INVISIBLE keeps the arrow's space in the layout while it is hidden.
                    visibility = INVISIBLE
                }
                findCachedViewById<UILoadingView>(R.id.mLoadingView)!!.run {
                    visibility = VISIBLE
                }
            }

            RefreshState.ReleaseToRefresh -> {
                findCachedViewById<AppCompatTextView>(R.id.mTitleText)!!.text = mTextLoading
                findCachedViewById<ImageView>(R.id.arrowView)!!.run {
                    visibility = VISIBLE
                    // Turns the arrow half a turn to signal that releasing now starts a refresh;
                    // None and PullDownToRefresh turn it back to 0.
                    animate().rotation(180f)
                }
            }

            else -> {
            }
        }
    }

    /**
     * 拖动中 刷新中状态
     * @param isDragging          是否在拖出
     * @param percent             下拉百分比 0-1 刷新头完全展开percent=1
     * @param offset              下拉的像素偏移量（最小0）
     * @param headerHeight        HeaderHeight
     * @param maxDragHeight       下拉的最大像素拖动偏移量
     */
    override fun onMoving(isDragging: Boolean, percent: Float, offset: Int, headerHeight: Int, maxDragHeight: Int) {
        refreshMoving?.invoke(2, isDragging, percent, offset, headerHeight, maxDragHeight)
        // Below full extension the image scales with the pull, for example percent 0.4 gives scale
        // 0.4; a negative percent matches neither branch and leaves the scale unchanged.
        if (percent >= 0f && percent < 1f) {
            imgView?.scaleY = percent
            imgView?.scaleX = percent
            if (scaleComplete) scaleComplete = false
        }
        if (percent >= 1f) {
            // At or past full extension the scale is set to 1 only on the first such move, so
            // further dragging beyond the header height does not rewrite it until percent drops
            // below 1 again.
            if (!scaleComplete) {
                imgView?.scaleY = 1f
                imgView?.scaleX = 1f
                scaleComplete = true
            }
        }
    }

    /**
     * 释放时
     * @param height              释放的高度
     * @param maxDragHeight       下拉的最大像素拖动偏移量
     */
    override fun onReleased(refreshLayout: RefreshLayout, height: Int, maxDragHeight: Int) {
    }

    /** 初始化尺寸 */
    override fun onInitialized(kernel: RefreshKernel, height: Int, maxDragHeight: Int) {
    }

    /** 是否支持水平拖动 */
    override fun isSupportHorizontalDrag(): Boolean {
        return false
    }

    /** 水平拖动 */
    override fun onHorizontalDrag(percentX: Float, offsetX: Int, offsetMax: Int) {
    }

    /**
     * Checks viewCache first and searches the tree only on a miss; a search that finds nothing is
     * not stored, so it runs again next time. T is erased, so a view of another type is not caught
     * by the cast here but where the caller uses it.
     */
    protected fun <T : View> findCachedViewById(resId: Int): T? {
        var cacheView = viewCache[resId]
        if (cacheView == null) {
            cacheView = findViewById(resId)
            if (cacheView != null) viewCache[resId] = cacheView
        }
        return cacheView as? T?
    }

    fun clearCache() {
        // Later lookups search the view tree again and refill the cache.
        viewCache.clear()
    }

    // RefreshComponent of SmartRefreshLayout 3 asks this; false leaves the opening to the layout,
    // as the library's own components do.
    override fun autoOpen(duration: Int, dragRate: Float, animationOnly: Boolean): Boolean = false
}
