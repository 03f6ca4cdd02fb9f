/*
 * Extends the normal post with run data. initExtraViews, called from the parent's
 * addTypeSpecificView, creates either a run view or an outdoor view depending on the type string.
 * bindCircleInfo first binds the inherited views and then passes the run fields to whichever run
 * view exists. This class keeps its own view cache map, separate from the parent's private one.
 */
package com.youth.circle.view.widget.post

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.youth.circle.model.data.CircleInfo
import com.youth.circle.view.widget.CircleRunOutDoorView
import com.youth.circle.view.widget.CircleRunView

open class CircleRunPostViewView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    type: String
) : CircleNormalPostView(context, attrs, defStyleAttr, type) {
    private var runView: CircleRunView? = null
    private var runOutDoorView: CircleRunOutDoorView? = null

    /**
     * 绑定数据
     *
     * @param circleInfo
     */
    override fun bindCircleInfo(circleInfo: CircleInfo) {
        super.bindCircleInfo(circleInfo)
        // At most one of the two run views is created, so the null-safe call skips the other one.
        runView?.bindRunInfo(circleInfo.runInfo)
        runOutDoorView?.bindRunOutdoorsInfo(circleInfo)
    }

    // 实现或覆盖父类中添加额外视图的方法
    override fun initExtraViews(type: String, attrs: AttributeSet?, defStyle: Int) {
        // The first match wins. A type containing both, such as "run_upload|run_outdoor", gets
        // only the run view, and a type containing neither adds nothing.
        when {
            type.contains("run_upload") -> {
                initRunView(attrs, defStyle)
            }

            type.contains("run_outdoor") -> {
                initRunOutDoorView(attrs, defStyle)
            }
        }
    }


    /**
     * 初始化户外信息
     */
    internal fun initRunOutDoorView(attrs: AttributeSet?, defStyle: Int) {
        runOutDoorView = CircleRunOutDoorView(context, attrs, defStyle)
        addPostView(runOutDoorView!!)
    }

    /**
     * 初始化运动信息视图
     *
     * @param attrs
     * @param defStyle
     */
    internal fun initRunView(attrs: AttributeSet?, defStyle: Int) {
        runView = CircleRunView(context, attrs, defStyle)
        addPostView(runView!!)
    }

    private val viewCache = LinkedHashMap<Int, View>()
    
    override fun clearViewCache() {
        viewCache.clear()
    }
    
    /**
     * Because this overrides the parent's methods, calls to getCachedView and clearViewCache use
     * this class's map, not the one in CircleNormalPostView.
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
