/*
 * Shows the idle view before a run starts: a start button and a container for a tips view supplied
 * from outside. A click reads runStartAction at the moment it happens, so the callback can be
 * assigned after the view is built. Start button visibility is changed through
 * CommonUtils.setVisibilityIfChanged.
 */
package cn.syrora.running.view.weiget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.RelativeLayout
import cn.syrora.running.R
import cn.syrora.running.utils.CommonUtils

/**
 * 没运动时候，展示的视图
 */
class RunPreviewLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    private var runStartButton: View? = null
    private var tipsContainer: FrameLayout? = null

    var runStartAction: (() -> Unit)? = null

    init {
        // Inflating with this view as root attaches the layout to it.
        LayoutInflater.from(context).inflate(R.layout.run_run_preview_layout, this).apply {
            runStartButton = findViewById(R.id.mRunStartButton)
            tipsContainer = findViewById(R.id.mRunStartTips)
            runStartButton?.setOnClickListener {
                runStartAction?.invoke()
            }
        }
    }

    fun setRunStartVisibility(visibility: Int) {
        runStartButton?.let {
            CommonUtils.setVisibilityIfChanged(it, visibility)
        }
    }

    fun setTipsView(tipsView: View?) {
        tipsView ?: return
        // A null view is ignored, and each non-null call adds one more child, so repeated calls
        // leave several tips views in the container.
        tipsContainer?.addView(tipsView)
    }
}
