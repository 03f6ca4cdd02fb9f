/*
 * Displays two side-by-side ranking panels, each with a title, a "more" link, a header and a list,
 * and restyles them according to a RecommendType. setRecommendData is the central entry point: it
 * applies per-type colors, backgrounds and click wiring, either inline or through a private bind
 * helper, and then attaches the two given adapters to the two lists. setWelfareTopList builds both
 * adapters from rank data, installs "more" callbacks that log an event and open the Flutter
 * ranking page, and then delegates with WELFARE. The panel click listeners read the two nullable
 * callback fields when the tap happens, so assigning those fields after binding still takes
 * effect.
 */
package com.youth.circle.view.widget

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.android.common.style.adapter.YzBaseAdapter
import com.android.common.style.ext.setEndDrawableTinted
import com.android.common.style.ext.setDebouncedClickListener
import com.android.common.ui.font.YzCustomTypefaceSpan
import com.android.common.ui.font.FontCache.loadTypeface
import com.android.common.utils.newSpannedText
import com.android.common.utils.setColorInPlace
import com.android.common.utils.toSpannableBuilder
import com.android.widget.view.setupLinearLayout
import com.youth.circle.R
import com.youth.circle.databinding.LayoutRecommendListBinding
import com.youth.circle.view.adapter.HotRankAdapter
import com.youth.circle.view.adapter.TimeRankAdapter
import com.youth.lib_common_bean.bean.welfare.HotRankInfo
import com.youth.lib_common_bean.bean.welfare.TimeRankInfo
import com.youth.routercore.Router
import com.android.base.R as BaseR
import com.android.common.ui.R as UiR

/***
 * 库圈 推荐模块
 */
class RecommendListLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {
    /**
     * Inflating with attachToRoot set to true adds the layout as this FrameLayout's child; every
     * bind method writes its styling through this binding.
     */
    private val mBinding = LayoutRecommendListBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Stays null until initTypeface runs, or if loading returns null; in that case the "TOP3"
     * suffix in the BOOK style falls back to a bold StyleSpan.
     */
    private var titleTypeface: Typeface? = null

    /**
     * Called by a tap on the first panel with the type of the most recent bind. Because the
     * listener reads this field at tap time, replacing it later changes the behavior without
     * rebinding.
     */
    var onBookRecommendMoreAction1: ((RecommendType) -> Unit)? = null
    /**
     * Same as the first callback, but for taps on the second panel (clTop2).
     */
    var onBookRecommendMoreAction2: ((RecommendType) -> Unit)? = null

    init {
        // Runs during construction, so the typeface is ready before bindBookRecommend can be
        // called from outside.
        initTypeface()
    }

    /**
     * Falls back to the root container itself when the index is out of range; for example, with
     * two children, an index of 5 or -1 returns clRecommendRoot, so the result is never null.
     */
    fun getRecommendChildAt(index: Int): View = if (index in 0 until mBinding.clRecommendRoot.childCount) mBinding.clRecommendRoot.getChildAt(index) else mBinding.clRecommendRoot


    /**
     * 绑定数据
     */
    fun setWelfareTopList(timeList: List<TimeRankInfo>?, hotRankList: List<HotRankInfo>?) {
        // Overwrites any callbacks a caller set before. First-panel taps open the ranking page
        // with countingType 1 and timeType 2; second-panel taps use countingType 2 and timeType 1.
        onBookRecommendMoreAction1 = {
            com.quarevo.easytrack.core.EasyTrack.trackEvent("Sensors", "S00078", "公益圈-公益时长榜-更多", "上进社区")
            launchRanking(1, 2)
        }

        onBookRecommendMoreAction2 = {
            com.quarevo.easytrack.core.EasyTrack.trackEvent("Sensors", "S00083", "公益圈-人气榜-更多", "上进社区")
            launchRanking(2, 1)
        }

        // A null list is passed to the adapter as null; otherwise toMutableList hands the adapter
        // a new list rather than the caller's.
        val timeRankAdapter = TimeRankAdapter(timeList?.toMutableList()).apply {
            // Tapping any row opens the same ranking page as the panel's "more" action; the row
            // position is not used.
            setOnItemClickListener(::onTimeRankClick)
        }

        val hotRankAdapter = HotRankAdapter(hotRankList?.toMutableList()).apply {
            setOnItemClickListener(::onHotRankClick)
        }

        // Applies the WELFARE styling and wires both adapters to their lists in one step.
        setRecommendData(
            RecommendType.WELFARE,
            timeRankAdapter, hotRankAdapter,
            "公益时长累计榜",
            "公益人气周榜"
        )
    }

    private fun onTimeRankClick(
        adapter: YzBaseAdapter<*>,
        view: View,
        position: Int,
    ) {
        launchRanking(1, 2)
    }

    private fun onHotRankClick(
        adapter: YzBaseAdapter<*>,
        view: View,
        position: Int,
    ) {
        launchRanking(2, 1)
    }

    /**
     * 跳转 公益圈排行
     * @param countingType 计数类型 1:时长 2:人气
     * @param timeType 时间类型
     */
    private fun launchRanking(
        countingType: Int,
        timeType: Int = 1,
    ) {
        // Builds the Flutter route, adds both query values, then launches. Per the KDoc, a
        // countingType of 1 ranks by duration and 2 ranks by popularity.
        with(Router) {
            path("page/welfare/ranking@Flutter")
                .params("countingType" to countingType)
                .params("timeType" to timeType)
                .launch()
        }
    }

    private fun initTypeface() {
        titleTypeface = loadTypeface(context)
    }

    /**
     * Public, unlike the other style helpers. It replaces the panel backgrounds with gradients but
     * leaves the header and list backgrounds as earlier binds set them.
     */
    fun bindBookRecommend(title1: String, title2: String) {
        //推荐内容1
        mBinding.clTop1.shapeDrawableBuilder.apply {
            setSolidGradientColors(Color.parseColor("#FFFADD"), Color.parseColor("#E4F5EA"))
            setSolidGradientOrientation(-45).intoBackground()
        }

        //推荐内容2
        mBinding.clTop2.shapeDrawableBuilder.apply {
            setSolidGradientColors(Color.parseColor("#FDEDE5"), Color.parseColor("#E5F8F9"))
            setSolidGradientOrientation(-45).intoBackground()
        }


        // Appends a "   TOP3" suffix in a fixed accent color to the caller's title, using the
        // loaded typeface when present and bold otherwise; the second title below gets the same
        // treatment.
        mBinding.tvRecommendTitle1.text = title1
            .toSpannableBuilder()
            .append(
                "   TOP3".newSpannedText(
                        titleTypeface?.let {
                            YzCustomTypefaceSpan("", it)
                        } ?: StyleSpan(Typeface.BOLD)
                    ).setColorInPlace(Color.parseColor("#F65C15"))
            )
        mBinding.tvRecommendMore1.apply {
            setEndDrawableTinted(this, UiR.drawable.ic_right_arrow, BaseR.color.color_FF17191D)
        }

        mBinding.tvRecommendTitle2.text = title2
            .toSpannableBuilder()
            .append(
                "   TOP3".newSpannedText(
                        titleTypeface?.let {
                            YzCustomTypefaceSpan("", it)
                        } ?: StyleSpan(Typeface.BOLD)
                    ).setColorInPlace(Color.parseColor("#F65C15"))
            )
        mBinding.tvRecommendMore2.apply {
            setEndDrawableTinted(this, UiR.drawable.ic_right_arrow, BaseR.color.color_FF17191D)
        }

        // Taps report the BOOK type to whichever callbacks are assigned at that moment; if a
        // callback is null, the tap does nothing.
        mBinding.clTop1.setDebouncedClickListener {
            this.onBookRecommendMoreAction1?.invoke(RecommendType.BOOK)
        }
        mBinding.clTop2.setDebouncedClickListener {
            this.onBookRecommendMoreAction2?.invoke(RecommendType.BOOK)
        }
    }

    private fun bindDay21Recommend(
        adapter1: YzBaseAdapter<*>?,
        adapter2: YzBaseAdapter<*>?,
        title1: String,
        title2: String,
    ) {
        // Sets the title text but not its color, so a color set by an earlier WELFARE bind stays
        // white.
        mBinding.tvRecommendTitle1.text = title1
        mBinding.rvRecommend1.setBackgroundColor(Color.parseColor("#FFFFFBF1"))
        mBinding.clRecommendHead1.setBackgroundResource(R.drawable.icon_circle_day21_run)
        mBinding.tvRecommendMore1.apply {
            setEndDrawableTinted(this, UiR.drawable.ic_right_arrow, BaseR.color.color_FFD78C00)
            this.setTextColor(ContextCompat.getColor(context, BaseR.color.color_FFD78C00))
        }
        mBinding.clTop1.setDebouncedClickListener {
            this.onBookRecommendMoreAction1?.invoke(RecommendType.DAY21)
        }
        mBinding.clTop2.setDebouncedClickListener {
            this.onBookRecommendMoreAction2?.invoke(RecommendType.DAY21)
        }

        mBinding.tvRecommendTitle2.text = title2
        mBinding.rvRecommend2.setBackgroundColor(Color.parseColor("#FFF4FAFF"))
        mBinding.clRecommendHead2.setBackgroundResource(R.drawable.icon_circle_day21_read)
        mBinding.tvRecommendMore2.apply {
            setEndDrawableTinted(this, UiR.drawable.ic_right_arrow, BaseR.color.color_FF1497FC)
            this.setTextColor(ContextCompat.getColor(context, BaseR.color.color_FF1497FC))
        }
    }

    /**
     * Uses white titles and white "more" links, drawn over the welfare header images.
     */
    private fun bindWelfareRecommend(title1: String, title2: String) {
        mBinding.tvRecommendTitle1.let {
            it.text = title1
            it.setTextColor(Color.WHITE)
        }
        mBinding.rvRecommend1.setBackgroundColor(Color.parseColor("#FFECFBF7"))
        mBinding.clRecommendHead1.setBackgroundResource(R.drawable.icon_welfare_timerank_head)
        mBinding.tvRecommendMore1.apply {
            setEndDrawableTinted(this, UiR.drawable.ic_right_arrow, BaseR.color.white)
            this.setTextColor(ContextCompat.getColor(context, BaseR.color.white))
        }
        mBinding.clTop1.setDebouncedClickListener {
            this.onBookRecommendMoreAction1?.invoke(RecommendType.WELFARE)
        }
        mBinding.clTop2.setDebouncedClickListener {
            this.onBookRecommendMoreAction2?.invoke(RecommendType.WELFARE)
        }

        mBinding.tvRecommendTitle2.let {
            it.text = title2
            it.setTextColor(Color.WHITE)
        }
        mBinding.rvRecommend2.setBackgroundColor(Color.parseColor("#FFFFF9E5"))
        mBinding.clRecommendHead2.setBackgroundResource(R.drawable.icon_welfare_hotrank_head)
        mBinding.tvRecommendMore2.apply {
            setEndDrawableTinted(this, UiR.drawable.ic_right_arrow, BaseR.color.white)
            this.setTextColor(ContextCompat.getColor(context, BaseR.color.white))
        }
    }

    /**
     * Each style sets only the properties it touches; switching types on the same view keeps the
     * rest, such as title text colors, from the previous bind. Titles default to empty strings.
     */
    fun setRecommendData(
        type: RecommendType,
        adapter1: YzBaseAdapter<*>?,
        adapter2: YzBaseAdapter<*>?,
        title1: String = "",
        title2: String = "",
    ) {
        // RUN and READ are styled inline; the other three types go through their bind helpers. The
        // BOOK style changes neither list background nor header image.
        when (type) {
            RecommendType.RUN -> {
                mBinding.tvRecommendTitle1.text = title1
                mBinding.tvRecommendMore1.apply {
                    setEndDrawableTinted(this, UiR.drawable.ic_right_arrow, BaseR.color.color_FF837F29)
                    this.setTextColor(ContextCompat.getColor(context, BaseR.color.color_FF837F29))
                }
                mBinding.tvRecommendTitle2.text = title2
                mBinding.tvRecommendMore2.apply {
                    setEndDrawableTinted(this, UiR.drawable.ic_right_arrow, BaseR.color.color_FFBA7900)
                    this.setTextColor(ContextCompat.getColor(context, BaseR.color.color_FFBA7900))
                }
                mBinding.clTop1.setDebouncedClickListener {
                    this.onBookRecommendMoreAction1?.invoke(RecommendType.RUN)
                }
                mBinding.clTop2.setDebouncedClickListener {
                    this.onBookRecommendMoreAction2?.invoke(RecommendType.RUN)
                }
                // The RUN style uses the run header images and light list backgrounds; the READ
                // branch mirrors this structure with book images and its own "more" colors.
                mBinding.clRecommendHead1.setBackgroundResource(R.drawable.icon_circle_rank_run_head1)
                mBinding.rvRecommend1.setBackgroundColor(Color.parseColor("#FFFDF6"))
                mBinding.rvRecommend2.setBackgroundColor(Color.parseColor("#FFFAF2"))
                mBinding.clRecommendHead2.setBackgroundResource(R.drawable.icon_circle_rank_run_head2)
            }

            RecommendType.READ -> {
                mBinding.tvRecommendTitle1.text = title1
                mBinding.clRecommendHead1.setBackgroundResource(R.drawable.icon_circle_rank_book_head1)
                mBinding.rvRecommend1.setBackgroundColor(Color.parseColor("#FFFFEE"))
                mBinding.rvRecommend2.setBackgroundColor(Color.parseColor("#F4FFF9"))
                mBinding.clRecommendHead2.setBackgroundResource(R.drawable.icon_circle_rank_book_head2)
                mBinding.clTop1.setDebouncedClickListener {
                    this.onBookRecommendMoreAction1?.invoke(RecommendType.READ)
                }
                mBinding.clTop2.setDebouncedClickListener {
                    this.onBookRecommendMoreAction2?.invoke(RecommendType.READ)
                }
                mBinding.tvRecommendMore1.apply {
                    setEndDrawableTinted(this, UiR.drawable.ic_right_arrow, BaseR.color.color_FF837F29)
                    this.setTextColor(ContextCompat.getColor(context, BaseR.color.color_FF837F29))
                }
                mBinding.tvRecommendTitle2.text = title2
                mBinding.tvRecommendMore2.apply {
                    setEndDrawableTinted(this, UiR.drawable.ic_right_arrow, BaseR.color.color_FF539C73)
                    this.setTextColor(ContextCompat.getColor(context, BaseR.color.color_FF539C73))
                }
            }

            RecommendType.BOOK -> bindBookRecommend(title1, title2)
            RecommendType.DAY21 -> bindDay21Recommend(adapter1, adapter2, title1, title2)
            RecommendType.WELFARE -> bindWelfareRecommend(title1, title2)
        }

        // The adapters are attached after the type styling for every type, and a null adapter is
        // passed through unchanged.
        mBinding.rvRecommend1.adapter = adapter1
        mBinding.rvRecommend1.setupLinearLayout()

        // The second list gets the same adapter assignment and linear layout setup as the first,
        // every time setRecommendData runs.
        mBinding.rvRecommend2.adapter = adapter2
        mBinding.rvRecommend2.setupLinearLayout()
    }
}
