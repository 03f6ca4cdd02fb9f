/*
 * Shows a run summary card with a distance title, a rounded image, the time and the pace, and
 * saves a JSON record of the latest run to MMKV. initData drives the whole flow. The pace figures
 * arrive through the DateTransformUtil.calcPace callback, are stored in public fields and are then
 * displayed. The edit button only forwards taps to onEditAction.
 */
package com.youth.circle.edit.view.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.android.common.dao.MmkvHelper
import com.android.common.style.ext.setVisibilityIfChanged
import com.android.common.ui.image.loadRoundedSimple
import com.android.common.utils.DateTransformUtil
import com.android.common.utils.GsonUtils
import com.android.common.utils.flowbus.event.EventRunImageRecode
import com.android.net.NetManner
import com.android.net.scope.launchView
import com.hjq.shape.view.ShapeImageView
import com.youth.circle.edit.R

class RunEditDisplayLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {
     /**
      * These fields are filled only inside the calcPace callback of initData and stay at their
      * defaults until then.
      */
     var rate1: String = ""
    var rate2: String = ""
    var countSeconds: Int = 0
    var countHours: Float = 0f
    var rate: String = ""
    /**
     * 编辑按钮点击回调
     */
    var onEditAction: (() -> Unit)? = null

    init {
        // 加载 XML 布局
        LayoutInflater.from(context).inflate(R.layout.circle_edit_layout_run_display, this, true)
        
        // 设置点击事件监听器
        setupClickListener()
    }
    
    /**
     * 设置点击事件监听器
     */
    fun setupClickListener() {
        // onEditAction is read at click time, so assigning it after init still works; while it is
        // null, a tap does nothing.
        findViewById<TextView>(R.id.tvRunEdit).setOnClickListener {
            onEditAction?.invoke()
        }
    }

    /**
     * 展示跑步汇总信息
     * @param drawable 背景图片
     * @param runCount 跑步总里程（KM，字符串）
     * @param time 用时文本
     */
    fun initData(drawable: Drawable?, runCount: String, time: String) {
        // 1. 设置标题文本，包含总里程
        findViewById<TextView>(R.id.tv_run_total)?.text = "今日跑步 · ${runCount}KM"
        // 2. 设置圆角背景图片
        findViewById<ShapeImageView>(R.id.img_run)?.let {
            it.loadRoundedSimple(drawable, 8f)
        }

        // 3. 调用工具类，把所有结果一次性拿到
        DateTransformUtil.calcPace(runCount.toDouble(), time) { count, hours, rate1, rate2, countRate ->

            // 4. 把结果存成成员变量
             this@RunEditDisplayLayout.rate1 = rate1
             this@RunEditDisplayLayout.rate2 = rate2
            countSeconds = count
            countHours = hours
            this@RunEditDisplayLayout.rate = countRate

            // 5. 页面刷新
            findViewById<TextView>(R.id.tv_run_time)?.text = "用时\n$time"
            // No callback parameter is named rate, so this reads the field just set from
            // countRate.
            findViewById<TextView>(R.id.tv_run_speed)?.text = "配速\n$rate "
             findViewById<View>(R.id.v_time_sp)?.setVisibilityIfChanged(View.VISIBLE)
            launchView {
                // 获取服务器时间，返回值无效时使用本地时间，记录最近一次跑步图片数据
                val httpResult = with(NetManner) {
                    getFromNetBase<Long>("/app/sys/img/sysTime")
                }.await()
                // A null or non-positive server value falls back to the device clock, so data of 0
                // becomes System.currentTimeMillis().
                var activityEndTime = httpResult.data ?: 0L
                if (activityEndTime <= 0) {
                    activityEndTime = System.currentTimeMillis()
                }
                val event = EventRunImageRecode(
                    runCount,
                    "${rate1}.${rate2}",
                    "$activityEndTime"
                )
                val runImageData = GsonUtils.toJson(event)
                // Every call writes the same key, so only the latest run is kept.
                MmkvHelper.putString("RUN_IMAGE_DATA_LATELY", runImageData)
            }
        }
    }
    
    /**
     * 获取当前显示的跑步图片Drawable
     * @return 当前显示的Drawable，如果未设置则返回null
     */
    fun getRunDrawable(): Drawable? {
        // This may return null before initData has loaded a drawable.
        return findViewById<ShapeImageView>(R.id.img_run)?.drawable
    }
}
