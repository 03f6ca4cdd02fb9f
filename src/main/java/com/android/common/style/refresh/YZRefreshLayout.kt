/*
 * Configures SmartRefreshLayout with a ClassicsRefreshHeader, an optional CustomRefreshFooter and
 * callbacks. initRefreshStyle must run first, because it installs the header that setHeaderText
 * and showHeadView later cast. The refresh and load-more listeners fall back to ending the
 * operation when no callback is supplied.
 */
package com.android.common.style.refresh

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshHeader

open class YZRefreshLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) :
    SmartRefreshLayout(context, attrs) {
    /**
     * The load-more listener reads this at trigger time rather than capturing it.
     */
    var onLoadMore: (() -> Unit)? = null
    var headView: RefreshHeader? = null

    open fun initRefreshStyle(
        onAction: (() -> Unit)? = null, styleAction: ((View?, View?) -> Unit)? = null,
        onMoving:
        ((Int, Boolean, Float, Int, Int, Int) -> Unit)? = null, needFooter: Boolean? = null
    ) {
        val refreshLayout = this
        setOnRefreshListener {
            if (onAction != null) {
                onAction.invoke()
            } else {
                // With no action the refresh ends at once.
                refreshLayout.setRefreshState(false)
            }
        }
        setEnableOverScrollBounce(false)
        // Lets the header be pulled up to twice its height.
        setHeaderMaxDragRate(2f)
        val headView = ClassicsRefreshHeader(context)
        // Forwards all six values from the header's move hook unchanged to onMoving.
        headView.refreshMoving = { headerHeight, animationView, percent, offset, bottomDepHeight, extendHeight ->
            onMoving?.invoke(
                headerHeight,
                animationView,
                percent,
                offset,
                bottomDepHeight,
                extendHeight
            )
        }
        this.headView = headView
        setRefreshHeader(headView)
        setEnableNestedScroll(false)  //禁止向下嵌套滑动
        // The header is passed only if it is a View; the second argument is always null.
        styleAction?.invoke(headView as? View, null)
        // A null needFooter counts as false, so no footer is set up.
        if (needFooter == true) {   //需要加载更多
            setEnableLoadMore(true)
            setEnableAutoLoadMore(false)
            setOnLoadMoreListener {
                val onLoadMore = this.onLoadMore
                if (onLoadMore != null) {
                    onLoadMore.invoke()
                } else {
                    refreshLayout.loadMoreFinish(false)
                }
            }
            setRefreshFooter(CustomRefreshFooter(context, "加载中"))
        }
    }

    open fun loadMoreFinish(noData: Boolean, delay: Int? = null) {
        if (noData) {
            // Passes the delay, success true and the no-more-data flag true.
            finishLoadMore(delay ?: 0, true, true)
        } else {
            // This branch ignores the delay.
            finishLoadMore()
        }
    }

    fun setHeaderText(pullText: String, loadingText: String) {
        val head = headView
        // Any other header type leaves the texts unchanged.
        if (head is ClassicsRefreshHeader) {
            head.mTextPulling = pullText
            head.mTextLoading = loadingText
        }
    }

    open fun setRefreshState(startRefresh: Boolean, delay: Int? = null) {
        if (startRefresh) {
            autoRefresh(delay ?: 0)
        } else {
            finishRefresh()
        }
    }

    fun showHeadView(status: Boolean = true) {
        if (headView is ClassicsRefreshHeader) {
            // Both branches set the header height to 10 px.
            setHeaderHeightPx(10)
            val classicsRefreshHeader = headView as? ClassicsRefreshHeader
            val imgView = classicsRefreshHeader?.imgView
            if (!status) {  //不显示头部视图
                // The image is shrunk to half its current measured height on both sides: height 80
                // gives 40 by 40. Before layout the height is 0, so both sides become 0.
                val imgHeight = imgView?.height ?: 0
                imgView?.layoutParams?.width = imgHeight / 2
                imgView?.layoutParams?.height = imgHeight / 2
                classicsRefreshHeader?.setVisibility(View.INVISIBLE)
            } else {
                classicsRefreshHeader?.visibility = View.VISIBLE
            }
        }
    }
}
