/*
 * Renders the monthly like ranking, and the adapter is its own item-click listener, so a tapped
 * row opens that user's profile. convert passes each row through its helpers in order: the rank
 * badge or number, then the current-user highlight and like count, then the avatar and name, the
 * avatar background, and last the looping animation for the top row. The animation view bound at
 * position 0 is kept in lottieView, so setLottiePaused can pause or resume it outside the binding
 * pass. Rows flagged isRobot are shown as empty placeholder slots, with no avatar background and
 * no animation.
 */
package com.youth.circle.view.adapter

import android.animation.ValueAnimator
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import com.airbnb.lottie.LottieAnimationView
import com.android.common.style.adapter.BaseViewHolder
import com.android.common.style.adapter.YzBaseAdapter
import com.android.common.style.ext.hide
import com.android.common.style.ext.invisible
import com.android.common.style.ext.show
import com.android.common.ui.image.loadImage
import com.android.common.utils.log.Logger
import com.youth.circle.R
import com.youth.circle.model.data.LikeInfo
import com.youth.routercore.Router
import com.youth.user.api.UserDataSourceImpl

class MonthLikeAdapter(items: List<LikeInfo>) : YzBaseAdapter<LikeInfo>(R.layout.item_month_like, items),
    YzBaseAdapter.OnItemClickListener<LikeInfo> {
    /**
     * 第一名的点赞动画
     */
    var lottieView: com.airbnb.lottie.LottieAnimationView? = null

    init {
        setOnItemClickListener(this)
    }
    override fun convert(holder: BaseViewHolder?, info: LikeInfo?, position: Int) {
        holder?.let {
            showRankIcon(holder, info, position)

            val bgView = it.getView(R.id.bg_view)
            // The current user's row gets the highlight background. If that user has no likes yet
            // (null or 0), it shows a fixed text instead of "0赞". Other rows always show the
            // count, with null read as 0.
            if (isCurrentUser(info?.orgUserId)) {
                bgView.show()
                val likeCount = info?.likeCount
                val countText = if (likeCount == null || likeCount == 0) {
                    "继续加油"
                } else {
                    "${likeCount}赞"
                }
                it.setText2(R.id.count_tv, countText)
            } else {
                it.setText2(R.id.count_tv, "${info?.likeCount ?: 0}赞")
                bgView.hide()
            }

            showHeadImg(holder, info)
            showHeadBg(holder, info)

            showLottie(holder, info, position)
        }
    }

    /**
     * Pauses only an animation that is running and resumes only one that is stopped. While
     * lottieView is null, neither branch acts, because isAnimating == false is then not true.
     */
    fun setLottiePaused(pause: Boolean) {
        if (pause) {
            if (lottieView?.isAnimating == true) {
                Logger.d("lottieView pauseAnimation")
                lottieView?.pauseAnimation()
            }
        } else {
            if (lottieView?.isAnimating == false) {
                Logger.d("lottieView resumeAnimation")
                lottieView?.resumeAnimation()
            }
        }
    }

    /**
     * 展示榜单图标
     */
    private fun showRankIcon(holder: BaseViewHolder, info: LikeInfo?, pos: Int) {
        val topImg = holder.getImageView(R.id.top_img)
        val topTv = holder.getTextView(R.id.top_tv)
        when (pos) {
            0 -> {
                showTopIcon(topImg, R.drawable.icon_like_top1, topTv)
            }
            1 -> {
                showTopIcon(topImg, R.drawable.icon_like_top2, topTv)
            }
            2 -> {
                showTopIcon(topImg, R.drawable.icon_like_top3, topTv)
            }
            else -> showRankNumber(topImg, topTv, info)
        }
    }

    /**
     * 第一名且非占位时播放动画
     */
    private fun showLottie(holder: BaseViewHolder, info: LikeInfo?, pos: Int) {
        val lottieAnimationView = holder.getView(R.id.lottie_view) as? LottieAnimationView
        // isRobot must be exactly false, so a null flag hides the animation just as a placeholder
        // does.
        if (pos == 0 && info?.isRobot == false) {
            lottieAnimationView?.let {
                it.show()
                it.setImageAssetsFolder("lotties/liketop/images")
                it.setAnimation("lotties/liketop/liketop.json")
                it.repeatCount = ValueAnimator.INFINITE
                it.playAnimation()
            }
            // Stored here so that setLottiePaused can reach this view after binding.
            lottieView = lottieAnimationView
        } else {
            lottieAnimationView?.hide()
        }
    }

    /**
     * 展示头像背景
     */
    private fun showHeadBg(holder: BaseViewHolder, info: LikeInfo?) {
        holder.getView(R.id.head_bg_img).apply {
            if (info?.isRobot == true) {
                this.invisible()
            } else {
                this.show()
            }
        }
    }

    /**
     * 展示头像
     */
    private fun showHeadImg(holder: BaseViewHolder, info: LikeInfo?) {
        val headImg = holder.getImageView(R.id.head_img)
        // Placeholder rows get a fixed empty-position image and the placeholder name instead of
        // the entry's logo and name.
        if (info?.isRobot == true) {
            headImg.loadImage(R.drawable.icon_empty_position)
            holder.setText2(R.id.name_tv, "待冲榜")
        } else {
            headImg.loadImage(info?.userLogo)
            holder.setText2(R.id.name_tv, info?.userName)
        }
    }

    /**
     * 展示榜单图标
     */
    fun showTopIcon(imageView: ImageView, @DrawableRes iconRes: Int, textView: TextView) {
        textView.hide()
        imageView.show()
        imageView.setImageResource(iconRes)
    }

    /**
     * 展示榜单数字
     */
    fun showRankNumber(imageView: ImageView, textView: TextView, info: LikeInfo?) {
        imageView.hide()
        textView.show()
        // For example, a null rank gives "99+". A rank of 150 gives "99+" only on the current
        // user's row and "150" on anyone else's. A rank of 7 gives "7".
        val rank = info?.rank
        if (rank == null) {
            textView.text = "99+"
        } else {
            if (rank > 99 && isCurrentUser(info?.orgUserId)) {
                textView.text = "99+"
            } else {
                textView.text = rank.toString()
            }
        }
    }

    override fun onItemClick(adapter: YzBaseAdapter<LikeInfo>?, view: View?, pos: Int) {
        val likeInfo = adapter?.getItem(pos)
        // Both ids are passed as route params, so if either is null the tap does nothing.
        if (likeInfo?.orgUserId != null && likeInfo.orgId != null) {
            with(Router) {
                path("page/user/UserInfo")
                    .params("userId" to likeInfo.orgUserId.toString())
                    .params("orgId" to likeInfo.orgId.toString())
                    .launch()
            }
        }
    }

    fun isCurrentUser(orgUserId: String?): Boolean {
        // True when the logged-in user's id equals the given id.
        return UserDataSourceImpl.getUserId() == orgUserId
    }
}
