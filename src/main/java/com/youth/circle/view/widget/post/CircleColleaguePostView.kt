/*
 * Builds a colleague-style circle post: a title row, text content, images and a source row go into
 * the binding's llLikeCaraRoot container, while the commit and fast-share views go into rootAlias.
 * addTypeSpecificView creates the child views and must run before bindCircleInfo, which passes one
 * CircleInfo to each of them. Views looked up by resource id are kept in a per-instance map.
 */
package com.youth.circle.view.widget.post

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.android.base.R
import com.android.common.utils.ScreenUtils
import com.example.lib_circle_post.databinding.ItemCircleColleagueBinding
import com.youth.circle.model.data.CircleInfo
import com.youth.circle.view.widget.CircleColleagueFromView
import com.youth.circle.view.widget.CircleColleagueTitleView

/**
 *
 * 描述：增加了头部布局、底部发表
 *
 */
class CircleColleaguePostView constructor(
    context: Context, attrs: AttributeSet?, defStyleAttr: Int, type: String
) : AbstractCirclePost(context, attrs, defStyleAttr, type) {
    /**
     * Both lateinit views are assigned only in addTypeSpecificView; using them before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mColleagueTitle: CircleColleagueTitleView
    private lateinit var mColleagueFrom: CircleColleagueFromView

    // 使用ViewBinding加载布局
    private val binding = ItemCircleColleagueBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * 绑定数据
     *
     * @param circleInfo
     */
    override fun bindCircleInfo(circleInfo: CircleInfo) {
        mColleagueTitle.bindCircleInfo(circleInfo)
        mCircleTextView?.bindInfo(circleInfo)
        bindSingleImage(mSingleImgLayoutView, circleInfo, imgShowItem)
        bindGridImages(mNineGridImageView, circleInfo, imgShowItem)
        bindFastShareAction(mCircleFastShareView)
        mCircleFastShareView?.setFastState(circleInfo.userInfo?.orgUserId)
        mColleagueFrom.bindData(circleInfo)
        mCircleCommitView?.bindCircleInfo(circleInfo)
    }

    // 在子类中实现的方法
    override fun addTypeSpecificView(type: String, attrs: AttributeSet?, defStyle: Int) {
        mColleagueTitle = CircleColleagueTitleView(context, attrs, defStyle)
        mColleagueFrom = CircleColleagueFromView(context, attrs, defStyle)

        val container = binding.llLikeCaraRoot
        setLikeCaraRootBg(container)
        // The order of addView calls sets the child order: title first, then content and images,
        // then the source row.
        container.addView(mColleagueTitle)
        // Content gets the color_8D3200 colour, and images get 16dp converted to pixels.
        addContentByType(attrs, defStyle, type, container.context.getColor(R.color.color_8D3200))
        addImageByType(attrs, defStyle, type, ScreenUtils.dpToPxGlobal(16f))
        container.addView(mColleagueFrom)
        addCircleCommitView(attrs, defStyle, binding.rootAlias)
        addFastShareIfEnabled(attrs, defStyle, type, binding.rootAlias)
    }

    override fun getDefaultGroup(): ViewGroup = binding.llLikeCaraRoot

    private val viewCache = LinkedHashMap<Int, View>()
    
    override fun clearViewCache() {
        viewCache.clear()
    }
    
    /**
     * Only found views are stored. A found id is served from the map on the next call, but an id
     * that findViewById cannot resolve is searched again every time.
     */
    override fun getCachedView(resId: Int): View? {
        var view = viewCache[resId]
        if (view == null) {
            view = findViewById(resId)
            if (view != null) {
                viewCache[resId] = view
            }
        }
        return view
    }

}
