/*
 * Builds the default circle post layout directly inside this view, which is also returned as the
 * default group. addTypeSpecificView adds the user row, the type-dependent views, any subclass
 * extras from initExtraViews, and then the commit and fast-share views, in that order.
 * bindCircleInfo later fills whichever of these views exist and skips the null ones.
 */
package com.youth.circle.view.widget.post

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import com.youth.circle.model.data.CircleInfo
import com.youth.circle.view.widget.CircleUserView

open class CircleNormalPostView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,type:String
) : AbstractCirclePost(context, attrs, defStyleAttr,type) {
    /**
     * Stays null until initUserView runs; until then bindCircleInfo skips it.
     */
    var userView: CircleUserView? = null

    /**
     * 绑定数据
     *
     * @param circleInfo
     */
    override fun bindCircleInfo(circleInfo: CircleInfo) {
        userView?.bindCircleInfo(circleInfo)
        mHabitView?.bindHabits(circleInfo.habitInfoList)
        mCircleTextView?.bindInfo(circleInfo)
        mCircleCommitView?.bindCircleInfo(circleInfo)
        mCircleFastShareView?.setFastState(circleInfo.userInfo?.orgUserId)
        bindFastShareAction(mCircleFastShareView)
        bindSingleImage(mSingleImgLayoutView, circleInfo, imgShowItem)
        bindGridImages(mNineGridImageView, circleInfo, imgShowItem)
    }

    /**
     * 初始化用户信息视图
     *
     * @param attrs
     * @param defStyle
     */
    internal fun initUserView(attrs: AttributeSet?, defStyle: Int) {
        userView = CircleUserView(context, attrs, defStyle)
        // The !! cannot fail here, because the property was assigned on the line above.
        addPostView(userView!!)
    }

    override fun addTypeSpecificView(type: String, attrs: AttributeSet?, defStyle: Int) {
        initUserView(attrs, defStyle)
        addViewsByType(attrs, defStyle, type)
        //按类型添加的扩展视图
        initExtraViews(type, attrs, defStyle)
        addCircleCommitView(attrs, defStyle)
        addFastShareIfEnabled(attrs, defStyle, type)
    }


    //空实现
    protected open fun initExtraViews(type: String, attrs: AttributeSet?, defStyle: Int) {}

    private val viewCache = LinkedHashMap<Int, View>()
    
    override fun clearViewCache() {
        viewCache.clear()
    }
    
    /**
     * Caches only non-null findViewById results, so missing ids are searched again on each call.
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

    override fun getDefaultGroup(): ViewGroup? = this
}
