/*
 * Supplies the running screen's UI pieces: the top panel, status-bar styling, a two-button dialog
 * and an optional view listing run rules. The rules come from the map returned by
 * RunConfig.getManner at the moment createRunView runs. Null is returned when the habit rule is
 * off or no rule applies.
 */
package cn.syrora.run.impl

import android.content.Context
import android.util.Log
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import cn.syrora.run.view.widget.RunRuleLayout
import cn.syrora.run.view.widget.StartRunTopView
import cn.syrora.running.RunConfig
import cn.syrora.running.runproxy.RunItemView
import cn.syrora.running.runproxy.RunViewProvider
import com.android.common.style.dialog.CommonDialog
import com.android.common.style.status.statusbar.StatusBarHelper
import com.android.common.utils.parseDoubleOrDefault

class IRunViewStyleImpl : RunViewProvider {
    override fun createRunPanel(context: Context): RunItemView {
        return StartRunTopView(context)
    }

    override fun setStatusBarStyle(context: Context, view: View?) {
        // Other contexts get no status-bar change. Without a view the title-bar step is skipped,
        // but transparency and init still run.
        if (context is AppCompatActivity) {
            val statusBar = StatusBarHelper.StatusBarImpl(context)
            view?.let {
                statusBar.applyTitleBar(context, it)
            }
            statusBar.setTransparent(true)
            statusBar.init()
        }
    }

    override fun showCommonDialog(
        context: Context,
        cancelText: CharSequence?,
        confirmText: CharSequence?,
        title: CharSequence?,
        content: CharSequence?,
        iconRes: Int,
        leftAction: (() -> Unit)?,
        rightAction: (() -> Unit)?
    ) {
        // Null callbacks are allowed; that button then runs no caller code.
        CommonDialog.Builder(context)
            .setCancelText(cancelText)
            .setConfirmText(confirmText)
            .setTitleText(title)
            .setContentText(content)
            .setIconRes(iconRes)
            .setCancelAction {
                leftAction?.invoke()
            }.setConfirmAction {
                rightAction?.invoke()
            }.show()
    }

    override fun createRunView(context: Context): View? {
        val config = RunConfig.getManner()?.runConfig
        Log.e("runSDK","---$config---")
        // Each value must be absent, null or of the cast type (hasHabitRule Boolean, the rest
        // String), since a plain as cast of another type throws. A missing hasHabitRule means
        // false.
        val hasHabitRule = config?.get("hasHabitRule") as Boolean? ?: false
        val isMorningRun = config?.get("isMorningRun") as String?
        val isShanginRun = config?.get("isShanginRun") as String?
        val maximumSpeed = config?.get("maximumSpeed") as String?
        val minimumSpeed = config?.get("minimumSpeed") as String?
        val runVolume = config?.get("runVolume") as String?
        val list = mutableListOf<String>()
        // Rules are listed in this order: volume, morning run, pace, outdoor-only. A runVolume of
        // "5" prints as ≥5.0km, because the parsed Double is interpolated.
        if (runVolume != null && runVolume.parseDoubleOrDefault() > 0.0) {
            list.add("单次跑量要求：≥${runVolume.parseDoubleOrDefault()}km")
        }
        if (isMorningRun!=null&&isMorningRun == "1") {
            list.add("跑步要求：晨跑")
        }
        if (maximumSpeed != null && maximumSpeed.parseDoubleOrDefault() > 0.0) {
            // Both speeds are truncated, so "6.8" and "9.2" give 6-9. Only maximumSpeed decides
            // whether this line appears.
            list.add("配速要求：${maximumSpeed.parseDoubleOrDefault().toInt()}-${minimumSpeed.parseDoubleOrDefault().toInt()}")
        }
        if (isShanginRun!=null&&isShanginRun == "1") {
            list.add("要求室外跑，不能上传跑步记录")
        }
        return if (hasHabitRule && list.isNotEmpty()) {
            val layout = RunRuleLayout(context)
            layout.setRules(list)
            layout
        } else {
            null
        }
    }

    fun release() {
    }
}
