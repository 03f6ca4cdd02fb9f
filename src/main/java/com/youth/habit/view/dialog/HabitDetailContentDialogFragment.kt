/*
 * Shows a centred, transparent-backed dialog with one habit's details, loaded from the network for
 * the habitId passed in the arguments. initView wires the close button and then calls start,
 * fetchData and getAllData in turn. getAllData awaits NetManner.habitDetails inside a coroutine
 * and hands the result to showHabitDetails. That method renders the HTML content through RichText,
 * with image and link clicks routed through Router, and fills or hides the clock-in rows depending
 * on habitType.
 */
package com.youth.habit.view.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.View
import cn.syrora.richtext.RichText
import cn.syrora.richtext.ig.DefaultImageGetter
import com.android.base.BaseDialogFragment
import com.android.common.style.ext.setDebouncedClickListener
import com.android.common.utils.DateTransformUtil
import com.android.net.NetManner
import com.android.net.scope.launchFragment
import com.youth.habit.R
import com.youth.habit.data.model.HabitDetailsInfo
import com.youth.routercore.Router
import kotlinx.android.synthetic.main.habit_fragment_habit_detail_content_dialog.*

class HabitDetailContentDialogFragment : BaseDialogFragment() {
    companion object {
        /**
         * Arguments are assigned only when args is non-null, so newInstance() with no bundle
         * leaves habitId null.
         */
        fun newInstance(args: Bundle? = null): HabitDetailContentDialogFragment {
            return HabitDetailContentDialogFragment().apply {
                if (args != null) {
                    arguments = args
                }
            }
        }
    }

    // Read once on first use. If no "habitId" was supplied, habitId.toString() in the request
    // produces the text "null".
    private val habitId by lazy {
        arguments?.getString("habitId")
    }

    override fun initView(view: View) {
        ibt_habit_content_close.setDebouncedClickListener {
            dismiss()
        }
        // The request starts as soon as the close button is wired, each time initView runs.
        start()
    }

    private fun fetchData() {
        getAllData()
    }

    override fun getLayoutRes(): Int {
        return R.layout.habit_fragment_habit_detail_content_dialog
    }

    override fun isCanceledOnTouchOutside(): Boolean {
        return true
    }

    override fun getBackgroundRes(): Int {
        return com.android.common.ui.R.drawable.bg_transparent
    }

    override fun getGravity(): Int {
        return Gravity.CENTER
    }

    private fun getAllData() {
        // The response is awaited inside the coroutine, so showHabitDetails runs only after it
        // arrives. A null response leaves the layout as inflated.
        launchFragment {
            val response = with(NetManner) {
                habitDetails<HabitDetailsInfo?>(hashMapOf("habitId" to habitId.toString()))
            }.await()
            showHabitDetails(response)
        }
    }

    private fun showHabitDetails(detail: HabitDetailsInfo?) {
        if (detail != null) {
            val habitContent = detail.habitContent
            // When habitContent is empty, the content view keeps its layout visibility.
            if (habitContent.isNotEmpty()) {
                tv_habit_detail_content?.visibility = View.VISIBLE
                RichText.fromHtml(habitContent)
                    .imageClick { images, position ->
                        openImagePreview(images, position)
                    }
                    .urlClick {
                        openRoute(it)
                    }
                    .imageGetter(DefaultImageGetter())
                    .borderRadius(50f)
                    .into(tv_habit_detail_content)
            }
            // habitType 1 hides both clock rows. Any other value, such as 2, fills the date range
            // from formatMonthDay and the target day count.
            if (detail.habitType != 1L) {
                val startTime = DateTransformUtil.formatMonthDay(detail.clockInStartTime)
                val endTime = DateTransformUtil.formatMonthDay(detail.clockInEndTime)
                tv_habit_detail_clock_time.text = "打卡时间：${startTime}-${endTime}"
                tv_habit_detail_clock_day.text = "目标天数：${detail.allClockInDay}天"
            } else {
                ll_habit_detail_clock_day.visibility = View.GONE
                ll_habit_detail_clock_time.visibility = View.GONE
            }
        }
    }

    //打开路由
    private fun openRoute(url: String): Boolean {
        // Every link goes to Router as a path. The method returns true in all cases, and that is
        // the value the urlClick callback receives.
        with(Router) {
            path(url).launch()
        }
        return true
    }

    //打开图片预览
    private fun openImagePreview(images: List<String>?, position: Int) {
        // Skips a null or empty list and any position at or past the end, so with 3 images,
        // position 3 opens nothing.
        if (images != null && images.isNotEmpty() && position < images.size) {
            with(Router) {
                // The whole list and the clicked index go to the preview action.
                path("action/YouthPreviewAction")
                    .params("images" to images)
                    .params("index" to position)
                    .launch()
            }
        }
    }

    private fun start() {
        fetchData()
    }

    // Adds nothing to the base class behaviour.
    override fun onDestroyView() {
        super.onDestroyView()
    }
}
