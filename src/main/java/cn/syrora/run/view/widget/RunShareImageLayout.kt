/*
 * Builds a shareable summary of one run record and can render it to a bitmap. bindRecord is the
 * entry point: it fills the header and stat text views, then builds a per-kilometre list of
 * RunningKm items. It hands that list to setPaceList, which tags the fastest and slowest rows and
 * sizes a non-scrolling RecyclerView. It then draws the QR code and pushes the data card down. A
 * map view can be added into map_root separately. getBitmapFromView captures the whole scroll
 * view, with a logo shown only for the duration of the capture.
 */
package cn.syrora.run.view.widget

import android.content.Context
import android.graphics.Bitmap
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import androidx.recyclerview.widget.RecyclerView
import cn.syrora.run.R
import cn.syrora.run.model.RunningKm
import cn.syrora.run.view.adapter.PaceAdapter
import cn.syrora.running.record.RecordInfo
import com.android.common.qrcode.QrCodeGenerator
import com.android.common.ui.font.FontCache
import com.android.common.ui.image.loadImage
import com.android.common.ui.widget.YzScrollView
import com.android.common.ui.widget.setNoScroll
import com.android.common.utils.BitmapUtils
import com.android.common.utils.DateTransformUtil
import com.android.common.utils.GsonUtils
import com.android.common.utils.ScreenUtils
import com.android.common.utils.formatPrice
import com.android.common.utils.formatQuotedText
import com.android.common.utils.parseDoubleOrDefault
import com.android.common.utils.parseDoubleOrDefault
import com.android.widget.view.setupLinearLayout
import com.google.gson.reflect.TypeToken
import com.hjq.shape.layout.ShapeConstraintLayout

class RunShareImageLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {
    
    init {
        // Inflation must happen before applyTypefaces, because that method looks up the inflated
        // text views by id.
        LayoutInflater.from(context).inflate(R.layout.run_share_image_layout, this)
        applyTypefaces()
    }

    /**
     * 加载二维码
     */
    fun loadQrCode() {
        // The app icon drawable is turned into a bitmap and passed as the QR logo; if the drawable
        // is missing, the logo argument is null.
        context?.let {
            val ic = ContextCompat.getDrawable(it, com.android.base.R.mipmap.ic_splash_icon)
            val logoBitmap = ic?.toBitmap()
            val downloadUrl = "https://a.app.qq.com/o/simple.jsp?pkgname=com.example.app";
            val bitmap = QrCodeGenerator.createQrBitmapWithLogo(downloadUrl, 500, 500, logoBitmap)
            findViewById<ImageView>(R.id.run_logo_qrcode).setImageBitmap(bitmap)
        }
    }
    
    /**
     * The order matters at the end: the pace list is filled first, then the QR code is drawn, then
     * the margins are adjusted.
     */
    fun bindRecord(data: RecordInfo) {
        setUserInfo(data.userName, data.headImg)
        setCount(data.distance.formatPrice() ?: "0.00")
        setStepCount(data.totalSteps.toString())
        setEndTime(data.createTime ?: "")
        setStartTime(data.runStartTime ?: "")
        setCadence(data.stepFrequency ?: "0")
        setCountTime(data.runTime ?: "")
        setAvePace(data.spendDesc ?: "")
        setFastPace(data.fastSpendDesc ?: "")
        setSlowPace(data.slowSpendDesc ?: "")
        var list: List<RunningKm>? = null
        val rawKmList = data.runKmList
        // Each map entry is read through toString, so numeric and string JSON values are handled
        // the same way.
        if (!rawKmList.isNullOrEmpty()) {
            list = rawKmList.map { map ->
                val item = RunningKm()
                // The "km" value is truncated to an Int, so 0.65 becomes 0.
                val distance = map["km"].toString().parseDoubleOrDefault(0.0).toInt()
                item.curMeter = distance
                item.curTimeStr = map["runTime"].toString()
                val spendDesc = map["spendDesc"].toString()
                // Strips the quote marks and turns the minute mark into a decimal point, e.g.
                // 5'30'' → 5'30 → 5.30 → 5.3.
                val spendSpeed = spendDesc.replace("\"", "").replace("''", "").replace("'", ".").parseDoubleOrDefault()
                item.curSpeed = spendSpeed
                item.curSpeedStr = spendDesc
                // A row counts as the trailing partial kilometre only when ifOneKm is 0 and the
                // truncated distance is 0.
                item.isLast = map["ifOneKm"].toString().parseDoubleOrDefault(0.0).toInt() == 0 && item.curMeter < 1
                item
            }
        }
        // When runKmList gave no rows, the JSON string in pathByKm is parsed directly into
        // RunningKm objects as a fallback.
        if (list.isNullOrEmpty()) {
            val runKmListStr = data.pathByKm
            if (!runKmListStr.isNullOrEmpty()) {
                list = GsonUtils.fromJsonType(runKmListStr, object : TypeToken<List<RunningKm>>(){}.type)
            }
        }
        setPaceList(list)
        loadQrCode()
        adjustLayoutMargins()

    }

    fun applyTypefaces() {
        val typeface = FontCache.loadTypeface(context)
            findViewById<TextView>(R.id.tv_share_count).typeface = typeface
            findViewById<TextView>(R.id.tv_share_ave_pace).typeface = typeface
            findViewById<TextView>(R.id.tv_pace_ave).typeface = typeface
            findViewById<TextView>(R.id.tv_share_time).typeface = typeface
            findViewById<TextView>(R.id.tv_share_cadence).typeface = typeface
            findViewById<TextView>(R.id.tv_share_step_count).typeface = typeface
            findViewById<TextView>(R.id.tv_share_pace_slow).typeface = typeface
            findViewById<TextView>(R.id.tv_share_pace_fast).typeface = typeface
    }

    /**
     * Scans the list once with strict comparisons, so ties keep the earliest index. For example,
     * with speeds [5.3, 4.8, 6.1], index 2 gets tag 1 and index 1 gets tag 3. The items are
     * changed in place. If every speed is equal, both indices stay 0, and the fast tag written
     * second overwrites the slow tag.
     */
    fun markSpeedExtremes(data: List<RunningKm>): List<RunningKm> {
        if (data.isEmpty()) {     
            return data
        }
        var fastIdx = 0
        var slowIdx = 0

        data.forEachIndexed { index, meta ->
            if (meta.curSpeed > data[fastIdx].curSpeed)
                fastIdx = index
            if (meta.curSpeed < data[slowIdx].curSpeed)
                slowIdx = index
        }
        data[slowIdx].speedTag = 3
        data[fastIdx].speedTag = 1
        return data
    }

    /***
     * 获取视图整个高度
     */
    fun getDataHeight(): Int {
        //如果配速视图不是空的 高度就是锚点的高度加配速视图的高度
        return if (findViewById<ConstraintLayout>(R.id.cl_run_pace)?.visibility == View.VISIBLE) {
            (findViewById<ShapeConstraintLayout>(R.id.cl_run_data)?.height ?: 0) + (findViewById<ConstraintLayout>(R.id.cl_run_pace)?.height ?: 0)
        } else {// 高度就是高度就是锚点的高度
            // The heights are 0 until the views have been laid out.
            findViewById<ShapeConstraintLayout>(R.id.cl_run_data)?.height ?: 0
        }
    }

    /**
     * 调整布局边距
     */
    fun adjustLayoutMargins() {
        val screenHeight = ScreenUtils.getDisplayHeight(context)
        if (screenHeight > 0) {
            // 动态设置锚点的上边距
            val layoutParams = findViewById<ShapeConstraintLayout>(R.id.cl_run_data)?.layoutParams as ConstraintLayout.LayoutParams
            // For a display height of 2400 px, the data card's top margin becomes 1200 px.
            layoutParams.topMargin = screenHeight / 2
            findViewById<ShapeConstraintLayout>(R.id.cl_run_data).layoutParams = layoutParams
        }
        // Scrolling is turned on again once the card has been positioned.
        findViewById<YzScrollView>(R.id.scrollviewImage).setNoScroll(false)
    }

    fun addMapView(view: View) {
        val params = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        findViewById<FrameLayout>(R.id.map_root)?.addView(view, params)
    }
    
    fun setUserInfo(name: String?, avatar: String?) {
        // A null or empty name or avatar leaves the current view content unchanged.
        if (!name.isNullOrEmpty()) setName(name)
        if (!avatar.isNullOrEmpty()) setAvatar(avatar)
    }

    private fun setName(value: String?) {
        if (!TextUtils.isEmpty(value)) {
            findViewById<TextView>(R.id.tv_share_name).text = value
        }
    }
    
    private fun setCount(value: String?) {
        findViewById<TextView>(R.id.tv_share_count).text = value
    }
    
    fun setAvePace(pace: String) {
        // If formatQuotedText returns null, the raw pace is used. The same text goes to both
        // average-pace views.
        val txt = pace.formatQuotedText() ?: pace
        findViewById<TextView>(R.id.tv_share_ave_pace).text = txt
        findViewById<TextView>(R.id.tv_pace_ave).text = txt
    }

    fun setRemainedTime(value: Int) {
        val txt = DateTransformUtil.formatDuration(value.toLong())
        findViewById<TextView>(R.id.tv_remained_time).text = "最后不足一公里用时${txt}"
    }

    fun setRemainedTimeStr(time: String) {
        findViewById<TextView>(R.id.tv_remained_time).text = "最后不足一公里用时${time}"
    }
    
    private fun setAvatar(value: String?) {
        findViewById<ImageView>(R.id.iv_share_avatar).loadImage(value, 200)
    }
    
    fun setCadence(cadence: String) {
        findViewById<TextView>(R.id.tv_share_cadence).text = cadence
    }
    
    fun setCountTime(time: String) {
        findViewById<TextView>(R.id.tv_share_time).text = time
    }
    
    fun setStepCount(count: String) {
        findViewById<TextView>(R.id.tv_share_step_count).text = count
    }
    
    fun setEndTime(time: String) {
        findViewById<TextView>(R.id.tv_share_end_time).text = time
    }
    
    fun setStartTime(time: String) {
        findViewById<TextView>(R.id.tv_share_start_time).text = "$time 开始统计"
    }
    
    fun setSlowPace(pace: String) {
        findViewById<TextView>(R.id.tv_share_pace_slow).text = pace.formatQuotedText() ?: pace
    }
    
    fun setFastPace(pace: String) {
        findViewById<TextView>(R.id.tv_share_pace_fast).text = pace.formatQuotedText() ?: pace
    }

    /**
     * The tally view receives every row, but the RecyclerView only gets the rows that are not the
     * trailing partial kilometre.
     */
    private fun setPaceList(data: List<RunningKm>?) {
        if (data.isNullOrEmpty()) {
            return
        }
        val data2 = mutableListOf<RunningKm>()
        for (item in data) {
            if (!item.isLast) {
                data2.add(item)
            }
        }
        // The early exits use the unfiltered list, so a single row under 1 km leaves the pace
        // block hidden.
        var totalCount = data.size
        if (totalCount < 1) {
            return
        } else if (totalCount == 1 && data[0].curMeter < 1) {
            return
        }
        findViewById<ConstraintLayout>(R.id.cl_run_pace)?.visibility = VISIBLE
        // The first trailing-partial row supplies the time for the remaining-distance line.
        data.firstOrNull { it.isLast }?.apply {
            setRemainedTimeStr(curTimeStr)
        }

        if (paceAdapter == null) {
            paceAdapter = PaceAdapter()
        }
        // Speed extremes are marked only among the full-kilometre rows.
        val paceList = markSpeedExtremes(data2)
        val paceListView = findViewById<RecyclerView>(R.id.paceList)
        paceListView.isEnabled = false
        paceListView.setHasFixedSize(true)
        // Vertical scrolling is turned off and the height is fixed below, so every row is laid out
        // and appears in the captured image.
        paceListView.setupLinearLayout(canScrollVertically = false) // 创建线性布局管理器
        paceListView.adapter = paceAdapter
        // Each row gets 23 dp, so 5 rows give a height of 5 × 23 dp.
        val height = paceList.size * ScreenUtils.dipToPxGlobal(23f).toInt()
        paceListView.layoutParams =
            FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height)
        paceAdapter?.setNewData(paceList)
    }

    fun getBitmapFromView(): Bitmap? {
        // The logo is made visible only while the scroll view is captured, then hidden again. It
        // is set to INVISIBLE rather than GONE, so the layout does not shift.
        findViewById<ImageView>(R.id.ivSjLogoText).visibility = VISIBLE
        val scrollviewImage = findViewById<YzScrollView>(R.id.scrollviewImage)
        val bitmap = BitmapUtils.captureScrollView(scrollviewImage)
        findViewById<ImageView>(R.id.ivSjLogoText).visibility = INVISIBLE
        return bitmap
    }


    fun captureScrollContainer() {
        val containerView = findViewById<ConstraintLayout>(R.id.scroll_container)
        BitmapUtils.captureViewBitmap(containerView)
    }


    /**
     * Created on the first setPaceList call and reused on later calls.
     */
    var paceAdapter: PaceAdapter? = null

}
