/*
 * Shows circle posts as cards whose photo height follows the width and height query parameters in
 * the first image URL. That height is fitted to a two-column width and capped at 1.3 times that
 * width. The constructor works out the column width, height cap and corner radius once from the
 * screen size, and convert reads them for each bound row. Taps on the card and on the avatar and
 * name views all reach onItemClick, which uses the tapped view's id to route to either the post
 * detail or the poster's page.
 */
package com.youth.welfare.view.adapter

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.android.common.style.adapter.BaseViewHolder
import com.android.common.style.adapter.YzBaseAdapter
import com.android.common.style.action.StatusLayoutAction
import com.android.common.style.status.statuslayout.StateView
import com.android.common.ui.image.appendResizeParam
import com.android.common.ui.image.loadImage
import com.android.common.ui.image.loadRounded
import com.android.common.utils.DisplayUtils
import com.android.common.utils.log.Logger
import com.youth.circle.model.data.CircleInfo
import com.youth.routercore.Router
import com.youth.welfare.R
import com.youth.welfare.view.widget.WelfarePostLikeView

class CharitableDynamicAdapter(val context:Context,data:List<CircleInfo>?) : YzBaseAdapter<CircleInfo>(R.layout.item_charitable_dynamic,data),
    YzBaseAdapter.OnItemChildClickListener<CircleInfo>,
    YzBaseAdapter.OnItemClickListener<CircleInfo>{

    /**
     * Status view that showEmptyView and showContent install as the adapter's empty view; the safe
     * cast to View passes null if the implementation is not a View.
     */
    var stateView:StatusLayoutAction?=null
    private var imgWidth: Int = 0
    private var imgMaxHeight: Int = 0
    private var cornerRadius: Float = 0f
    init {
        setOnItemClickListener(this)
        // The avatar and name views also report taps to this adapter, and onItemClick checks for
        // exactly these two ids to choose the user page.
        setOnItemChildClickListener(R.id.siv_item_dynamic_avatar, this)

        setOnItemChildClickListener(R.id.siv_item_dynamic_name, this)
        if (stateView == null) {
           stateView = StateView(context)
        }

        val padding =15f
        val imgSpace = 5f
        val paddingPx = DisplayUtils.dpToPx(context, padding)
        val imgSpacePx = DisplayUtils.dpToPx(context, imgSpace)
        // Column width for two images side by side is the screen width less 15dp padding on each
        // side and one 5dp gap, halved with integer division; with 15dp as 45px and 5dp as 15px, a
        // 1080px screen gives (1080 - 90 - 15) / 2 = 487.
        imgWidth = (DisplayUtils.getScreenWidth() - paddingPx * 2 - imgSpacePx) / 2
        // The height cap is 1.3 times the column width, truncated, so a 487 column gives 633.
        imgMaxHeight = (imgWidth * 1.3).toInt()
        cornerRadius = DisplayUtils.dpToPx(context, 10f).toFloat()
        Logger.d(
            "WelfareListAdapter imgMaxHeight: $imgMaxHeight" +
                    "  imgWidth: $imgWidth" +
                    "  ScreenUtils.screenWidth: ${DisplayUtils.getScreenWidth()}"
        )

    }

    override fun convert(helper: BaseViewHolder?, item: CircleInfo?, position: Int) {
        helper?.run {
            val riv = getImageView(R.id.siv_item_dynamic_photo)
            val avatar=getImageView(R.id.siv_item_dynamic_avatar)
            val url = item?.imageList?.firstOrNull()
            val targetHeight = resolveImageHeight(url)

            // The computed height goes into the layout params before loading so the rounded centre
            // crop fills a box of that size; a missing URL leaves WRAP_CONTENT and loads the
            // default drawable instead.
            val params = riv.layoutParams as ConstraintLayout.LayoutParams
            params.height = targetHeight
            riv.layoutParams = params
            riv.loadRounded(
                url ?: R.drawable.ic_welfare_default_img2,
                cornerRadius,
                cornerRadius,
                placeholder = null,
                imgScaleType = android.widget.ImageView.ScaleType.CENTER_CROP
            )
            setText(R.id.tv_item_dynamic_title,item?.content)

            val likeView = getView(R.id.like_view) as WelfarePostLikeView
            item?.let {likeView.bindData(it) }
            // Name and avatar are set only when the post carries user info; otherwise these two
            // views are left untouched.
            item?.userInfo?.let {
                setText(R.id.siv_item_dynamic_name,it.userName)

                avatar.loadImage(imageUrl = it.userLogo?.appendResizeParam(3))
            }
        }
    }

    /**
     * 根据 URL 中的 w、h 参数按列宽换算图片高度，不超过最大高度
     */
    fun resolveImageHeight(url: String?): Int {
        if (url.isNullOrEmpty()) return ViewGroup.LayoutParams.WRAP_CONTENT

        // Captures each w or h query parameter that follows a ? or &; if a key repeats, the later
        // value wins because the loop overwrites it.
        val regex = Regex("[?&]([wh])=(\\d+)")
        val matches = regex.findAll(url)

        var width = -1
        var height = ViewGroup.LayoutParams.WRAP_CONTENT

        return if (matches.count() != 0) {
            matches.forEach {
                val key = it.groupValues[1]
                val value = it.groupValues[2]
                if (key == "w") width = value.toInt()
                if (key == "h") height = value.toInt()
            }

            val ratio = imgWidth.toFloat() / width.toFloat()
            // Scaling needs both dimensions positive: w=800&h=600 with a 487 column gives 600 *
            // 0.60875 = 365, while a URL with only w keeps height at the negative WRAP_CONTENT and
            // falls back to the cap.
            val scaledHeight = if (width > 0 && height > 0) (height * ratio).toInt() else imgMaxHeight

            // Tall images are clamped, so w=400&h=1000 scales to 1217 and 633 is returned instead.
            if (scaledHeight > imgMaxHeight) imgMaxHeight else scaledHeight
        } else {
            // URL 未包含有效尺寸，直接使用最大高度

            imgMaxHeight
        }
    }

    /**
     * 显示空视图
     *
     * @param text 空提示语
     */
     fun showEmptyView(text: Any? = null) {
        // 清空数据
        data.clear()
        notifyDataSetChanged()

        // stateView 显示 空布局
        setEmptyView(stateView as? View)
        stateView?.showEmpty(text ?: "一起参与公益吧~")
    }
    /**
     * 展示内容
     */
     fun showContent() {
        setEmptyView(stateView as? View)

        // Installs the same state view as the empty view and switches it to its loading layout; no
        // content layout is shown here.
        stateView?.showLoadingLayout()
    }

    override fun onItemClick(adapter: YzBaseAdapter<CircleInfo>?, view: View?, position: Int) {
        val item = adapter?.get(position)
        val id = view?.id
        // One handler serves both card taps and avatar or name taps, so the tapped view's id
        // decides the route.
        val isUserAction = id == R.id.siv_item_dynamic_avatar || id == R.id.siv_item_dynamic_name
        if (!isUserAction) {
            // Card taps open the post detail; a null item or article id is sent as the text "null"
            // because of the string template.
            Router.launch(
                Router.params(
                    Router.path("page/circle/CircleDetail"),
                    Pair("articleId", "${item?.articleId}")
                )
            )
        } else {
            item?.let {
                // Avatar or name taps open the poster's welfare page with their org user id and
                // org id, and do nothing when the item is null.
                val request = Router.path("page/welfare/my")
                val bundle = Bundle().apply {
                    putString("userId", it.userInfo?.orgUserId)
                    putString("orgId", it.userInfo?.orgId)
                }
                val params = Router.params(request, bundle)
                Router.launch(params)
            }
        }
    }
}
