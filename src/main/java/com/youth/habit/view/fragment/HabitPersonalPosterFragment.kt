/*
 * Builds a shareable personal habit poster. On lazy load it fetches the clock-in calendar for the
 * habit id in the fragment arguments. It then fills the header, stats, slogan and QR code, and
 * groups the returned dates into per-month entries for the calendar list. initView must run before
 * binding, since it creates the adapter and attaches it to the list that bindCalendarInfo fills.
 * After binding, a delayed layout check decides whether the scroll tip shows, and capturePoster
 * renders the root layout into a cached white-backed bitmap.
 */
package com.youth.habit.view.fragment

import android.graphics.Bitmap
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.text.style.StyleSpan
import android.view.View
import com.android.common.qrcode.QrCodeGenerator
import com.android.common.style.ext.FragmentBindingDelegate
import com.android.common.style.fragment.AppStyleFragment
import com.android.common.ui.font.FontCache
import com.android.common.ui.image.loadImage
import com.android.common.utils.BitmapUtils
import com.android.common.utils.DateTransformUtil
import com.android.common.utils.applyAbsoluteSize
import com.android.common.utils.attachSpan
import com.android.common.utils.newSpannedText
import com.android.common.utils.toSpannableBuilder
import com.android.net.NetManner
import com.android.net.scope.launchFragment
import com.android.widget.view.setupLinearLayout
import com.youth.habit.R
import com.youth.habit.data.model.ClockInCalendarInfo
import com.youth.habit.data.model.HabitClockCalendarDate
import com.youth.habit.databinding.PersonalPosterLastBinding
import com.youth.habit.view.adapter.ClockCalendarAdapter
import com.youth.user.api.UserDataSourceImpl
import org.joda.time.LocalDate

class HabitPersonalPosterFragment : AppStyleFragment() {

    /**
     * Read from the arguments once, on first access; null when newInstance got no bundle or the
     * key is absent.
     */
    protected val habitId: String? by lazy {
        arguments?.getString("habitId")
    }
    protected val groupId: String? by lazy {
        arguments?.getString("groupId")
    }
    /**
     * Created in initView; the safe call before setNewData skips the update if it is still null.
     */
    private var adapter: ClockCalendarAdapter? = null

    private val bindingDelegate = FragmentBindingDelegate<PersonalPosterLastBinding>(PersonalPosterLastBinding::class.java)
    val mBinding: PersonalPosterLastBinding by bindingDelegate

    private var typeface: Typeface? = null
    private var shareUrl = ""
    /**
     * Holds the last rendered poster; capturePoster decides when it is rebuilt.
     */
    private var cachedBitmap: Bitmap? = null

    override fun initView() {
        typeface = FontCache.loadTypeface(this.context)
        adapter = ClockCalendarAdapter()
        mBinding.rvClockCalendar.setupLinearLayout()
        mBinding.rvClockCalendar.adapter = adapter
    }

    override fun getLayoutId() = R.layout.habit_fragment_personal_poster_last

    override fun lazyLoad() {
        loadClockInCalendar()
    }

    /**
     * Compares content height with viewport height after layout. Taller content lets the scroll
     * position drive the tip, but only on API 23 and above; below that nothing changes. Content
     * that fits calls setFooterVisible(true).
     */
    private fun updateScrollState() {
        if (mBinding.clRoot.getHeight() > mBinding.svRoot.getHeight()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // Any scroll away from the top calls setFooterVisible(true); returning to scrollY
                // 0 calls it with false.
                mBinding.svRoot.setOnScrollChangeListener { view: View?, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int ->
                    setFooterVisible(scrollY != 0)
                }
                setFooterVisible(false)
            }
        } else {
            setFooterVisible(true)
        }
    }

    /**
     * false makes the tip VISIBLE. true makes it INVISIBLE only if it is currently shown, and
     * otherwise leaves it as it is.
     */
    fun setFooterVisible(visible: Boolean) {
        if (!visible || mBinding.tvScrollTip.isShown) {
            mBinding.tvScrollTip.setVisibility(if (visible) View.INVISIBLE else View.VISIBLE)
        }
    }


    private fun loadClockInCalendar() {
        launchFragment {
            val map = hashMapOf<String, String>()
            // A null habitId sends an empty query map.
            habitId?.let { map["habitId"] = it }
            val response = with(NetManner) {
                getFromNetBase<ClockInCalendarInfo>("/app/habitClockIn/habitClockInCalendar", map)
            }.await()
            // Non-null data is bound; otherwise the server message goes to the empty state.
            if (response.data != null) {
                bindCalendarInfo(response.data!!)
            } else {
                showEmpty(response.message)
            }
        }
    }


    private fun bindCalendarInfo(info: ClockInCalendarInfo) = with(mBinding) {

        val user = UserDataSourceImpl.getUserInfo()
        val userId = UserDataSourceImpl.getUserId()

        DateTransformUtil.splitCurrentDate { year, month, day ->
            tvPersonalPosterTotalMouth.text = "$year.$month"
            tvPersonalPosterDay.text = day
        }

        val institution = UserDataSourceImpl.getCurInstitution()
        // The institution value wins unless it is null or empty. An empty institution name, for
        // example, falls back to the user's own name.
        val userLogoNow = institution?.userLogo?.takeIf { it.isNotEmpty() } ?: user?.userLogo
        val userNameNow = institution?.userName?.takeIf { it.isNotEmpty() } ?: user?.userName
        ivPersonalPosterAvatar.loadImage(userLogoNow)
        sbtPersonalPosterName.text = userNameNow

        // habitType 1 hides the whole percentage row, whatever completion holds.
        if (info.habitType == 1L) {
            llHabitPersonalPosterPercent.visibility = View.GONE
        }

        // Zero clock-in days shows dashes in all three stats instead of numbers.
        if (info.clockInDay == 0) {
            tvPersonalPosterTotalDay.text = "-"
            tvPersonalPosterPercent.text = "-"
            tvPersonalPosterRanking.text = "-"
        } else {
            // Each stat is a bold number with a small 10-size unit suffix; 12 days becomes a bold
            // "12" followed by a small " 天".
            tvPersonalPosterTotalDay.text =
                    info.clockInDay
                        .toString()
                        .newSpannedText(StyleSpan(Typeface.BOLD))
                        .toSpannableBuilder()
                        .append(" 天".applyAbsoluteSize(10))
            tvPersonalPosterPercent.text =
                    info.completion
                        .toString()
                        .newSpannedText(StyleSpan(Typeface.BOLD))
                        .toSpannableBuilder()
                        .append(" %".applyAbsoluteSize(10))

            tvPersonalPosterRanking.text =
                    info.userRank
                        .toString()
                        .newSpannedText(StyleSpan(Typeface.BOLD))
                        .toSpannableBuilder()
        }

        // type 0 selects the running texts and type 1 the reading texts. Any other value leaves
        // these views with their layout defaults.
        if (info.type == 0) {
            tvPersonalPosterTipType.text = "跟我一起来坚持跑步，养成自律习惯吧！"
            tvPersonalPosterTitle.text = "那些跑破的鞋，滴落在尘土里的汗水，\n最终都成为了属于我的荣耀"

            tvPersonalPosterSlogan.text =
                    ("我已经在晨光坚持跑步 ".toSpannableBuilder())
                        .append(info.businessDay.toString().applyAbsoluteSize(16).attachSpan(StyleSpan(Typeface.BOLD)))
                        .append(" 天了，\n我很期待你和我一起，培养跑步的好习惯！")
        } else if (info.type == 1) {
            tvPersonalPosterTipType.text = "跟我一起来坚持读书，养成自律习惯吧！"
            tvPersonalPosterTitle.text = "那些为读书熬的夜，翻烂的书籍\n最终都成为了属于我的宝藏"

            tvPersonalPosterSlogan.text =
                    ("我已经在晨光坚持读书 ".toSpannableBuilder())
                        .append(info.businessDay.toString().applyAbsoluteSize(16).attachSpan(StyleSpan(Typeface.BOLD)))
                        .append(" 天了，\n我很期待你和我一起，培养读书的好习惯！")
        }

        showQrCode(user?.orgUserId, userId)

        val clockInDateList = info.clockInDateListList
        var monthList: MutableList<String> = mutableListOf()
        // Collects distinct year-month keys in order of first appearance, skipping dates after
        // today. Keys are not zero-padded, so March ends in "-3", not "-03".
        for (clockInDate in clockInDateList) {
            val localDate = LocalDate(clockInDate.date)
            if (!localDate.isAfter(LocalDate.now())) {
                if (!monthList.contains("${localDate.year}-${localDate.monthOfYear}")) {
                    monthList.add("${localDate.year}-${localDate.monthOfYear}")
                }
            }
        }
        val finalMonthList: MutableList<HabitClockCalendarDate> = mutableListOf()

        monthList.forEachIndexed { _, month ->
            val mapMonth: MutableMap<LocalDate, Boolean> = mutableMapOf()

            // This pass does not check for future dates, so later days of an included month are
            // also mapped. If a date repeats, the later entry's isClockIn wins.
            for (clockInDate in clockInDateList) {
                val localDate = LocalDate(clockInDate.date)
                if ("${localDate.year}-${localDate.monthOfYear}" == month) {
                    mapMonth[localDate] = clockInDate.isClockIn
                }
            }
            finalMonthList.add(
                HabitClockCalendarDate(
                    mouth = month,
                    runSlotList = mapMonth
                )
            )
        }
        // Replaces the list contents with one entry per month key, in the order built above.
        adapter?.setNewData(finalMonthList)
        // 等布局完成后再判断是否需要滚动提示
        postDelayed({
            updateScrollState()
        }, 100)
    }

    fun showQrCode(orgUserId: String?, userId: String?) {
        context?.let {

            this.shareUrl = "http://poster-download.example/app"
            context?.let {
                // Encodes shareUrl into a 550 by 550 QR bitmap with a logo and shows it on the
                // poster.
                val bitmap = QrCodeGenerator.createQrBitmapWithLogo(shareUrl, 550, 550)
                mBinding.habitShareCode.setImageBitmap(bitmap)
            }
        }
    }

    fun capturePoster(): Bitmap? {
        // Rebuilds only when there is no bitmap or it was recycled. Otherwise the same bitmap is
        // returned, even if the views changed since it was drawn.
        if (cachedBitmap == null || cachedBitmap!!.isRecycled) {
            cachedBitmap = null
            cachedBitmap = BitmapUtils.createBitmapFromView(mBinding.clRoot, android.graphics.Color.WHITE)
        }
        return cachedBitmap
    }

    companion object {
        @JvmStatic
        fun newInstance(bundle: Bundle? = null) =
                HabitPersonalPosterFragment().apply {
                    // A null bundle leaves arguments unset, so habitId and groupId both read as
                    // null.
                    if (bundle != null) {
                        arguments = bundle
                    }
                }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
