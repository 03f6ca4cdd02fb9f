/*
 * Shows thumbs items in a wrapping grid that grows page by page and opens a detail page when an
 * item is tapped. bindData stores the user and org ids, then either replaces the list or appends a
 * page. The click handler built in setupRecycler reads those ids only when an item is tapped, so
 * each tap uses the ids from the latest bindData call.
 */
package com.youth.mine.view.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import com.android.widget.view.RecyclerView
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.youth.mine.R
import com.youth.mine.data.model.MineThumbsInfo
import com.youth.mine.view.adapter.ThumbsAdapter
import com.youth.routercore.Router

class MineThumbsView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {
    private var adapter: ThumbsAdapter? = null
    private var userId: String? = null
    private var orgId: String? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_habulous_hor, this)
        setupRecycler()
    }

    fun bindData(
        initData: Boolean, info: List<MineThumbsInfo>, mUserId: String, mOrgId: String
    ) {
        this.userId = mUserId
        this.orgId = mOrgId
        // An initial load with no items hides the whole view; a later page with no items tells the
        // adapter there is nothing more to load, and the view stays visible.
        if (initData){
            if (info.isNotEmpty()) {
                setVisibility(View.VISIBLE)
                adapter?.setNewData(info)
            } else setVisibility(View.GONE)
        }else{
            if (info.isNotEmpty()) {
                adapter?.addData(info)
            } else adapter?.loadMoreEnd()
        }

    }


    private fun setupRecycler() {
        // Created in init, before any bindData call can happen, so the null-safe adapter calls in
        // bindData find it.
        adapter = ThumbsAdapter(false).apply {
            itemClickListener = {
                with(Router) {
                    // it is the tapped MineThumbsInfo; its labelId is passed as text, and the ids
                    // are taken from the fields at this moment.
                    path("page/like/ThumbsDetail")
                        .params("thumbs_labelId" to it.labelId.toString())
                        .params("userId" to this@MineThumbsView.userId)
                        .params("orgId" to this@MineThumbsView.orgId)
                        .launch()
                }
            }
        }

        // Items flow left to right, wrap onto new lines when a row is full and pack toward the
        // start of each row.
        val layoutManager = FlexboxLayoutManager(getContext()).apply {
            setFlexDirection(FlexDirection.ROW)
            setFlexWrap(FlexWrap.WRAP)
            setJustifyContent(JustifyContent.FLEX_START)
        }

        findViewById<RecyclerView>(R.id.recycler_mine_thumbs).run {
            setLayoutManager(layoutManager)
            setAdapter(this@MineThumbsView.adapter)
        }
    }
}
