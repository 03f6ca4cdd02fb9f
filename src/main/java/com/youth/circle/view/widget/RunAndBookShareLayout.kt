/*
 * Builds a shareable running or reading report poster. bindPosterData fills the title, totals,
 * background and ranking from a RunPoster or a BookPoster, then loads a QR code and schedules a
 * scroll check. The ranking goes either into a RecyclerView inflated from behindStub or into three
 * avatar views inflated from top3Stub, chosen by showType. updateScrollListener keeps tvScrollTip
 * visible only while the poster can scroll and sits at the top.
 */
package com.youth.circle.view.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Typeface
import android.os.Build
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources
import com.android.common.qrcode.QrCodeGenerator
import com.android.common.style.ext.show
import com.android.common.utils.applyAbsoluteSize
import com.android.common.utils.date.TimestampFormatter
import com.android.common.utils.setSpanInPlace
import com.android.common.utils.toSpannableBuilder
import com.android.widget.view.setupLinearLayout
import com.youth.circle.R
import com.youth.circle.databinding.RunBookPosterBinding
import com.youth.circle.databinding.ViewCircleShareTop3Binding
import com.youth.circle.databinding.ViewCircleShareTopBehindBinding
import com.youth.circle.model.data.BasePoster
import com.youth.circle.model.data.BookPoster
import com.youth.circle.model.data.RankInfoList
import com.youth.circle.model.data.RunPoster
import com.youth.circle.view.adapter.RankAdapter
import com.youth.mine.data.model.MineUserInfo

internal class RunAndBookShareLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {
    private val binding = RunBookPosterBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Only one of these two bindings is assigned in a bindPosterData call, depending on showType.
     * Reading the other one throws UninitializedPropertyAccessException.
     */
    lateinit var top3Binding: ViewCircleShareTop3Binding
    lateinit var behindBinding: ViewCircleShareTopBehindBinding

    init {
        initLayout()
    }

    /**
     * Sets the background on the scrolling content, not on this frame.
     */
    private fun setRootBg(@DrawableRes bgId: Int) {
        binding.scrollContentLayout.background = AppCompatResources.getDrawable(context, bgId)
    }

    fun initLayout() {

    }

    fun updateScrollListener() {
        // If the view can scroll neither down (1) nor up (-1), the content fits and the tip is
        // hidden. Otherwise the tip starts visible.
        if (!binding.scrollviewImage.canScrollVertically(1) && !binding.scrollviewImage.canScrollVertically(-1)) {
            setBottomVisible(true)
        } else {
            setBottomVisible(false)
            // View.setOnScrollChangeListener exists only from API 23. On earlier versions no
            // listener is set and the tip stays visible.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                binding.scrollviewImage.setOnScrollChangeListener(
                    OnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
                        setBottomVisible(scrollY != 0)
                    }
                )
            }
        }
    }

    private var qrBitmap: Bitmap? = null

    fun loadQrCode() {
        // The bitmap is reused across calls and re-encoded only when it is missing or has been
        // recycled.
        if (qrBitmap == null || qrBitmap?.isRecycled == true) {
            qrBitmap = QrCodeGenerator.createQrBitmapWithLogo("http://app-share.example/download", 100, 100)
        }
        binding.ivQrCode.setImageBitmap(qrBitmap)
    }

    @SuppressLint("SetTextI18n")
    public fun bindPosterData(
        userInfo: MineUserInfo?, data: BasePoster, type: String?, dateType: String?, time: String?, rank: String?
    ) {
        // dateType "1" gives a month label, "2" a year label, and any other value, including null,
        // gives the cumulative label. The month value goes through toInt before the 月 suffix is
        // added.
        val periodLabel = when (dateType) {
            "1" -> "${TimestampFormatter.formatMonth(time)?.toInt()}月"
            "2" -> "${TimestampFormatter.formatYear(time)}年"
            else -> "累计"
        }
        // type "2" selects the reading title and any other value selects the running one. The
        // description set next is overwritten inside the when below, so the poster's class decides
        // the final text.
        binding.titleTv.text = "我的${periodLabel}${if (type == "2") "读书" else "跑步"}报告"
        binding.desTv.text =
            if (type == "2") "一起读书，成为更好的自己！" else "跑起来，成为更好的自己！"

        val rankList = mutableListOf<RankInfoList>()
        // Computed from the poster's class, not from type, and passed on to the ranking views.
        val isRun = data is RunPoster
        when (data) {
            is BookPoster -> {
                binding.desTv.text = "一起读书，成为更好的自己！"
                binding.countView.totalTitleTv1.text = "累计读书"
                binding.countView.totalTitleTv2.text = "累计读书笔记"
                when (dateType) {
                    "1" -> {
                        setRootBg(R.drawable.bg_poster_share_book_month)
                    }

                    "2" -> {
                        setRootBg(R.drawable.bg_poster_share_book_year)
                    }

                    else -> {
                        setRootBg(R.drawable.bg_poster_share_book_all)
                    }
                }

                // Each total is drawn as the number in bold at absolute size 16, followed by a
                // plain unit suffix.
                binding.countView.total1Tv.text = "".toSpannableBuilder()
                    .append(data.day.toString().applyAbsoluteSize(16).setSpanInPlace(StyleSpan(Typeface.BOLD)))
                    .append("天")

                binding.countView.total2Tv.text = "".toSpannableBuilder()
                    .append(data.readCount.toString().applyAbsoluteSize(16).setSpanInPlace(StyleSpan(Typeface.BOLD)))
                    .append("篇")


                val list = data.bookInfoList
                if (!list.isNullOrEmpty()) {
                    // Null entries are dropped.
                    list.forEach {
                        if (it != null) {
                            rankList += it
                        }
                    }
                }
                // The third column, book count, is shown only for yearly and cumulative posters.
                // Monthly posters leave it in its layout state.
                if (dateType != "1") {
                    binding.countView.lineSv.show()
                    binding.countView.countLl3.show()
                    binding.countView.total3Tv.text = "".toSpannableBuilder()
                        .append(data.bookCount.toString().applyAbsoluteSize(16).setSpanInPlace(StyleSpan(Typeface.BOLD)))
                        .append("本")
                }
            }

            is RunPoster -> {
                binding.desTv.text = "跑起来，成为更好的自己！"
                binding.countView.totalTitleTv1.text = "累计跑步"
                binding.countView.totalTitleTv2.text = "累计跑量"
                when (dateType) {
                    "1" -> {
                        setRootBg(R.drawable.bg_poster_share_run_month)
                        // Only monthly running posters switch the title and description text
                        // colors.
                        binding.titleTv.setTextColor(Color.parseColor("#FF17191D"))
                        binding.desTv.setTextColor(Color.parseColor("#FF17191D"))
                    }

                    "2" -> {
                        setRootBg(R.drawable.bg_poster_share_run_year)
                    }

                    else -> {
                        setRootBg(R.drawable.bg_poster_share_run_all)
                    }
                }
                binding.countView.total1Tv.text = "".toSpannableBuilder()
                    .append(data.day.toString().applyAbsoluteSize(16).setSpanInPlace(StyleSpan(Typeface.BOLD)))
                    .append("天")

                // Running distance is shown as runTotal followed by KM.
                binding.countView.total2Tv.text = "".toSpannableBuilder()
                    .append(
                        data.runTotal.toString().applyAbsoluteSize(16).setSpanInPlace(StyleSpan(Typeface.BOLD))
                    )
                    .append("KM")

                val list = data.runInfoList
                if (!list.isNullOrEmpty()) {
                    list.forEach {
                        if (it != null) {
                            rankList += it
                        }
                    }
                }
            }
        }


        // Reuses the period label, so a yearly poster's subtitle is the year label followed by
        // 排名:.
        binding.subTitleTv.text = "${periodLabel}排名:"

        userInfo?.let {
            binding.posterUser.bindMineUserInfo(it)
        }

        // Pad the ranking with placeholder entries so that at least three are shown
        val startRank = rankList.size
        // Example: with two real entries, startRank is 2 and the loop runs once with i = 0, adding
        // a placeholder with rank 3. An empty list gets ranks 1, 2 and 3. This guarantees that the
        // indices 0 to 2 read in the podium branch exist.
        if (rankList.size < 3) {
            for (i in 0 until (3 - rankList.size)) {
                rankList += RankInfoList(null, null, i + startRank + 1, null, null, null, null, null, true)
            }
        }

        // showType 1 fills the three podium avatars. Any other value shows the whole list in a
        // RecyclerView.
        if (data.showType != 1) {
            behindBinding = ViewCircleShareTopBehindBinding.bind(binding.behindStub.inflate())
            behindBinding.behindRv.setupLinearLayout()
            behindBinding.behindRv.adapter = RankAdapter(rankList, isRun, rank)
        } else {
            top3Binding = ViewCircleShareTop3Binding.bind(binding.top3Stub.inflate())
            top3Binding.avatarTop1.setRankInfo(rankList[0], 1, isRun, rank)
            top3Binding.avatarTop2.setRankInfo(rankList[1], 2, isRun, rank)
            top3Binding.avatarTop3.setRankInfo(rankList[2], 3, isRun, rank)
        }
        loadQrCode()
        // The delay lets the scroll view lay out the new content before canScrollVertically is
        // checked.
        postDelayed(::updateScrollListener, 100)
    }

    /**
     * The flag controls the tip in reverse: true makes tvScrollTip INVISIBLE and false makes it
     * VISIBLE. INVISIBLE keeps the tip's space, so the layout does not shift.
     */
    private fun setBottomVisible(visible: Boolean) {
        binding.tvScrollTip.visibility = if (visible) {
            INVISIBLE
        } else {
            VISIBLE
        }
    }

    private val viewCache = mutableMapOf<Int, View>()

    fun clearViewCache() {
        viewCache.clear()
    }

    fun getCachedView(id: Int): View? {
        // Only views that were found are cached, so a missing id is searched again on each call.
        var cachedView = viewCache[id]
        if (cachedView == null) {
            cachedView = findViewById(id)
            cachedView?.let {
                viewCache[id] = it
            }
        }
        return cachedView
    }
}
