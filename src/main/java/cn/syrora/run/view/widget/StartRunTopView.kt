/*
 * A header view for the run start screen. Construction inflates the layout and then runs initView,
 * which pads the title bar, wires the click handlers and calls setupTitleBar. setupTitleBar in
 * turn calls checkUploadTip, so the upload tip is decided as soon as the view exists. The upload
 * tip and the run_setting button are always toggled opposite each other. When the tip is shown, it
 * hides itself again after 4800 ms. Two timestamps in PreferenceUtils limit how often the tip can
 * appear.
 */
package cn.syrora.run.view.widget

import android.app.Activity
import android.content.Context
import android.text.format.DateUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import cn.syrora.run.R
import cn.syrora.running.runproxy.RunItemView
import cn.syrora.running.utils.PreferenceUtils
import cn.syrora.running.view.ui.RunTestActivity
import cn.syrora.running.view.weiget.SignalLevelLayout
import com.android.common.constant.agreementAccepted
import com.android.common.style.ext.setDebouncedClickListener
import com.android.common.style.ext.setPaddingTop
import com.android.common.style.ext.setVisibilityIfChanged
import com.android.common.style.ext.startActivityFromContext
import com.android.common.style.status.statusbar.StatusBarHelper
import com.android.common.style.status.titlebar.TitleBar
import com.android.common.style.status.titlebar.TitleBarClickListener
import com.android.common.utils.DateTransformUtil
import com.hjq.shape.layout.ShapeConstraintLayout
import com.youth.routercore.Router

class StartRunTopView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) :
    ConstraintLayout(context, attrs, defStyleAttr), RunItemView {

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_start_run_top, this, true)
        initView()
    }

    // The upload tip is shown at most once a day, and only within 30 days of its first showing
    fun checkUploadTip() {
        // The default is the current time, so with no stored first showing the 30-day check below
        // cannot hide the tip.
        val showFirstTime =
            PreferenceUtils.getLong("RUN_UPLOAD_SHOW_FIRST_TIME", System.currentTimeMillis())
        // SECOND_IN_MILLIS is a Long of 1000, so the window is 2,592,000,000 ms and the sum does
        // not overflow; with a first showing at T the tip stays hidden once now passes T +
        // 2,592,000,000.
        if (showFirstTime + DateUtils.SECOND_IN_MILLIS * 60 * 60 * 24 * 30 < System.currentTimeMillis()) {
            setUploadTipVisible(false)
            return
        }

        val showTime =
            PreferenceUtils.getLong("RUN_UPLOAD_SHOW_TIME", 0)
        // A stored 0 means the tip was never shown, so the else branch records both the first
        // showing and the last showing.
        if (showTime > 0) {
            if (DateTransformUtil.isTimeToday(showTime)) {
                setUploadTipVisible(false)
            } else {
                setUploadTipVisible()
                // Saving the current time here makes any later call on the same day take the
                // hidden branch.
                PreferenceUtils.putLong("RUN_UPLOAD_SHOW_TIME", System.currentTimeMillis())
            }
        } else {
            setUploadTipVisible()
            PreferenceUtils.putLong("RUN_UPLOAD_SHOW_FIRST_TIME", System.currentTimeMillis())
            PreferenceUtils.putLong("RUN_UPLOAD_SHOW_TIME", System.currentTimeMillis())
        }
    }

    fun setupTitleBar() {
        findViewById<TitleBar>(R.id.toolbar).setTitle("跑步")
        findViewById<TitleBar>(R.id.toolbar)?.setOnTitleBarListener(object : TitleBarClickListener {
            override fun onLeftClick(view: View) {
                (context as? Activity)?.finish()
            }

            // The test activity opens only while agreementAccepted is false; otherwise tapping the
            // title does nothing.
            override fun onTitleClick(view: View) {
                if (!agreementAccepted) {
                    context.startActivityFromContext(RunTestActivity::class.java)
                }
            }

            override fun onRightClick(view: View) {}
        })
        // This runs after the listener is attached, and because initView calls setupTitleBar, the
        // tip is checked during construction.
        checkUploadTip()
    }

    fun initView() {
        // The top padding equals the status bar height, which keeps the title bar content below
        // the status bar.
        findViewById<TitleBar>(R.id.toolbar).setPaddingTop(context.let {
            StatusBarHelper.getStatusBarHeight(
                it
            )
        })
        findViewById<ShapeConstraintLayout>(R.id.run_setting).setDebouncedClickListener {
            startRunPermissionActivity(context)
        }
        // Tapping upload first hides the tip and restores the setting button, then routes to the
        // circle edit page with type "1" and from "running".
        findViewById<TextView>(R.id.tv_upload_run).setDebouncedClickListener {
            setUploadTipVisible(false)
            with(Router) {
                path("page/action/CircleEditAction")
                    .params("type" to "1")
                    .params("from" to "running")
                    .launch()
            }
        }
        setupTitleBar()
    }

    /**
     * Only an explicit false hides the tip; both null (the default) and true show it.
     */
    fun setUploadTipVisible(show: Boolean? = null) {
        if (show == false) {
            findViewById<TextView>(R.id.tv_upload_tip).setVisibilityIfChanged(View.GONE)
            findViewById<ShapeConstraintLayout>(R.id.run_setting).setVisibilityIfChanged(View.VISIBLE)
        } else {
            findViewById<TextView>(R.id.tv_upload_tip).setVisibilityIfChanged(View.VISIBLE)
            findViewById<ShapeConstraintLayout>(R.id.run_setting).setVisibilityIfChanged(View.GONE)
            // Each showing queues its own revert, so the tip and button return to their hidden and
            // visible states 4800 ms after every call that shows it.
            postDelayed({
                findViewById<TextView>(R.id.tv_upload_tip).setVisibilityIfChanged(View.GONE)
                findViewById<ShapeConstraintLayout>(R.id.run_setting).setVisibilityIfChanged(View.VISIBLE)
            }, 4800)
        }
    }


    /**
     * The visibility value is passed unchanged as the signal level, and the safe call skips it
     * when the layout has no such view.
     */
    override fun setRunStartVisibility(visible: Int) {
        findViewById<SignalLevelLayout>(R.id.run_preview_signal)?.setLiveLevel(visible)
    }
}
