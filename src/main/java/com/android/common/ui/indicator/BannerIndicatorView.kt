/*
 * Shows a paged banner inside an inflated layout holding a pager, a placeholder image, dot or
 * number indicators and a title bar. Data reaches dataList through setData, setDataList or
 * setDataWithTitles. refresh then builds the indicators and binds the inner BannerAdapter, which
 * asks a BannerViewCreator for each page and caches the result by data index. In loop mode the
 * adapter reports LOOP_COUNT positions and starts near the middle, and toRealPosition maps any
 * adapter position back to a data index. A main-thread Handler runs autoPlayRunnable to advance
 * pages; the scheduled flag, touch events and attach or detach start and stop it, and setters only
 * take full effect on the next refresh.
 */
package com.android.common.ui.indicator

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ImageView.ScaleType
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.Scroller
import android.widget.TextView
import androidx.annotation.IntRange
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import androidx.viewpager.widget.ViewPager.PageTransformer
import com.android.common.ui.R
import com.android.common.ui.image.loadRoundedSimple
import com.android.common.ui.indicator.transformer.DefaultPageTransformer
import com.android.common.ui.widget.ViewPager as BannerViewPager
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

/**
 * 轻量轮播：
 * 使用方法：setData() 传入数据 setBannerStyle() 设置指示器样式 refresh() 刷新
 */
class BannerIndicatorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle), ViewPager.OnPageChangeListener {

    // === 基础 UI 引用 ===
    private lateinit var viewPager: BannerViewPager               // 自定义 ViewPager（支持禁止滑动）
    private var defaultImage: ImageView? = null                   // 默认占位图
    private var titleText: TextView? = null                       // 标题文字
    private var innerNumIndicator: TextView? = null               // 数字指示器（内部）
    private var numIndicator: TextView? = null                    // 数字指示器（外部）
    private var circleIndicator: LinearLayout? = null             // 圆点指示器容器
    private var insideIndicator: LinearLayout? = null             // 内部圆点指示器容器
    private var titleLayout: LinearLayout? = null                 // 标题容器

    // === 数据 ===
    private var itemCount = 0                                   // 数据项数量
    /**
     * Logical page that initViewPager and setCurrentPage read; it is not updated while the user
     * swipes.
     */
    private var currentPage = 0                                 // 当前页索引（逻辑页）
    /**
     * Holds an adapter position, which in loop mode is far from the data index (for example 2500
     * for data item 0 when there are 3 items).
     */
    private var currentItem = -1                                  // 当前项偏移（物理页）
    private val dataList: MutableList<Any> = ArrayList()              // 数据列表
    private var titles: MutableList<String>? = ArrayList()            // 标题列表
    /**
     * Indexed by data index, not by adapter position; holes are filled with null by cachePageView.
     */
    private val pageViews: MutableList<Any?>? = ArrayList()           // 页面视图缓存
    /**
     * One dot per data item in data order; onPageSelected indexes it with real positions, so it
     * must be rebuilt whenever itemCount changes.
     */
    private val imageViews: MutableList<ImageView>? = ArrayList()     // 指示器视图缓存

    // === 适配器和监听器 ===
    private var adapter: BannerAdapter? = null                    // 适配器
    private var pageChangeListener: ViewPager.OnPageChangeListener? = null // 外部页面变化监听
    private var clickListener: OnItemClickListener? = null        // 外部点击监听
    private var imageCreator: BannerViewCreator<Any>? = null

    // === 指示器和样式 ===
    private var scaleType = 1                                    // 图片缩放类型（1 = CENTER_CROP）
    private var selectedDrawable: Drawable? = null                // 选中指示器 Drawable
    private var unselectedDrawable: Drawable? = null              // 未选中指示器 Drawable
    private var indicatorTopMargin = 0
    private var indicatorWidth = 0
    private var indicatorHeight = 0
    private var selectedIndicatorWidth = 0
    private var selectedIndicatorHeight = 0
    /**
     * Fallback dot size in px, from integer division of the screen width: 1080 px gives 1080/16 =
     * 67, then 67/5 = 13.
     */
    private val unitSize: Int = (context.resources.displayMetrics.run { widthPixels } / 16 / 5)
    private var defaultImageRes = 0                               // banner 占位资源

    // === 播放控制 ===
    private var bannerStyle = Defaults.STYLE_CIRCLE_INDICATOR    // 指示器样式
    private var delayTime = Defaults.DEFAULT_DELAY_TIME          // 自动轮播间隔(ms)
    private var scrollTime = Defaults.DEFAULT_SCROLL_TIME        // 过渡动画时长(ms)
    private var isAutoPlay = Defaults.DEFAULT_AUTO_PLAY          // 是否自动轮播
    private var scheduled = false                                // 是否已调度
    private var started = false                                  // 是否刷新完成
    private var isScroll = Defaults.DEFAULT_SCROLLABLE           // 是否允许手动滚动
    private var isLoop = Defaults.DEFAULT_LOOP                   // 是否循环

    // === 标题相关样式 ===
    private var titleHeight = Defaults.DEFAULT_TITLE_HEIGHT      // 标题高度(px)
    /**
     * When true, indicators stay visible even with a single item.
     */
    private var considerNumber = false                           // 单页时是否仍显示指示器
    private var titleBackground = Defaults.DEFAULT_TITLE_BACKGROUND // 标题背景色
    private var indicatorBgDrawable = 0
    private var titleTextColor = Defaults.DEFAULT_TITLE_TEXT_COLOR// 标题文字色
    private var titleTextSize = Defaults.DEFAULT_TITLE_TEXT_SIZE // 标题字号(px)

    // === 标签/资源/边距 ===
    private var bannerTag = "BannerIndicatorView"                // 标签
    private var selectedResId = R.drawable.indicator_point_select // 选中指示点
    private var unselectedResId = R.drawable.indicator_point_nomal// 未选中指示点
    private var indicatorMarginHor = 5                           // 指示点水平外边距
    private var indicatorBottomMargin = 10                       // 指示区域距底部距离

    /**
     * Applied only to circleIndicator, and only when it is not -1.
     */
    private var gravity = -1                                     // 指示器重力（-1 表示不设置）
    /**
     * Stores the previous adapter position (not a data index) so that onPageSelected can reset
     * exactly one dot.
     */
    private var lastPosition = 0                                 // 上一次选中位置（用于差异刷新）
    /**
     * Filled only by getCachedViewById and emptied only by clearViewCache.
     */
    private val viewCache = mutableMapOf<Int, View>()            // 视图缓存
    private val layoutRes =  R.layout.layout_banner              // 根布局资源
    private var radius = 0f                                      // 圆角半径
    private var viewPagerPaddingHor = 0                          // ViewPager 水平内边距

    // === 自动轮播调度 ===
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Runs on the main looper. Each run moves one page forward and reposts itself, so only one
     * instance should be queued; startAutoPlay's scheduled flag guards this.
     */
    private val autoPlayRunnable: Runnable = object : Runnable {
        override fun run() {
            if (itemCount > 1) {
                // Steps from the pager's live position rather than the stored field, so manual
                // swipes are taken into account.
                currentItem = viewPager.currentItem + 1
                if (isLoop) { // 无限循环
                    // Before the last adapter position (4999 with LOOP_COUNT 5000) is reached, the
                    // pager jumps without animation back to position 0.
                    if (currentItem == adapter!!.count - 1) {
                        currentItem = 0
                        viewPager.setCurrentItem(currentItem, false)
                        // Posts with no delay, so the next run at once advances from 0 to 1
                        // instead of resting on the reset page.
                        handler.post(this)
                    } else {
                        viewPager.currentItem = currentItem
                        handler.postDelayed(this, delayTime.toLong())
                    }
                } else {
                    // Without looping the adapter count equals the item count, so once the step
                    // passes the end, playback stops for good until startAutoPlay is called again.
                    if (currentItem >= adapter!!.count) {
                        stopAutoPlay()
                    } else {
                        viewPager.currentItem = currentItem
                        handler.postDelayed(this, delayTime.toLong())
                    }
                }
            } else {
                // With one item or none, the runnable does not repost; clearing the flag lets a
                // later startAutoPlay schedule it again.
                scheduled = false
            }
        }
    }

    // === 初始化 ===
    init { initView(context, attrs) }

    // === 页面切换动画配置 ===
    /** 设置页面切换动画 */
    fun setPageTransformer(transformer: Class<out PageTransformer>): BannerIndicatorView {
        // Reflective creation needs a public no-argument constructor; any failure is printed and
        // the pager keeps its current transformer.
        try {
            viewPager.setPageTransformer(true, transformer.newInstance()) // 实例化绑定
        } catch (e: Exception) { e.printStackTrace() }
        return this
    }

    // === 页面位置设置 ===
    /** 设置当前页 */
    fun setCurrentPage(@IntRange(from = 0) page: Int): BannerIndicatorView {
        currentPage = page
        // In loop mode page is mapped to an adapter position near the middle of the loop range,
        // the same way initViewPager does.
        viewPager.setCurrentItem(if (isLoop && itemCount > 1) 2500 - 2500 % itemCount + 1 + page else currentPage, false) // 立即跳转
        return this
    }

    /** 设置当前页（平滑） */
    fun setCurrentPageSmooth(@IntRange(from = 0) page: Int): BannerIndicatorView {
        currentPage = page
        viewPager.setCurrentItem(if (isLoop && itemCount > 1) 2500 - 2500 % itemCount + 1 + page else currentPage, true) // 平滑滚动
        return this
    }

    /** 初始化ViewPager */
    fun initViewPager() {
        // Calculate the correct starting position for infinite loop
        if (isLoop) {
            // A page outside 0..itemCount-1 falls back to the first item. With 3 items, 2500 % 3 =
            // 1, so the start is 2500; toRealPosition(2500) = 2502 % 3 = 0.
            currentItem = if (currentPage <= 0 || currentPage >= itemCount) {
                2500 - 2500 % itemCount + 1
            } else {
                2500 - 2500 % itemCount + 1 + currentPage
            }
            // Adapter position 1 maps to dot 0 under the loop formula in onPageSelected, so the
            // first selection resets the dot that initIndicatorViews marked.
            lastPosition = 1
        } else {
            currentItem = if (currentPage <= 0 || currentPage >= itemCount) 0 else currentPage
            lastPosition = 0
        }
        // The adapter and this listener are created only once, so repeated refresh calls do not
        // register the listener twice.
        if (adapter == null) {
            adapter = BannerAdapter()
            viewPager.addOnPageChangeListener(this) // 注册页面变化回调
        }
        // 配置内边距/裁剪，使左右邻页露出
        if (itemCount >= 1 && viewPagerPaddingHor > 0) {
            // Turning off clipping and adding equal padding and page margin lets neighbouring
            // pages show at the sides.
            viewPager.clipChildren = false
            viewPager.clipToPadding = false
            viewPager.pageMargin = viewPagerPaddingHor
            viewPager.setPadding(viewPagerPaddingHor, 0, viewPagerPaddingHor, 0)
        }
        viewPager.adapter = adapter
        // Keeps every data item's page alive on each side of the current one.
        viewPager.offscreenPageLimit = itemCount
        viewPager.currentItem = currentItem
        // Swiping is blocked when disabled with setScrollable or when there is nothing to swipe
        // to.
        viewPager.noScroll = !isScroll || itemCount <= 1 // 只有多页时才允许滑动
        // Does nothing if auto play is off or a run is already queued.
        startAutoPlay() // 启动自动轮播
    }

    /** 更新指示器样式（刷新可见性） */
    fun updateIndicatorStyle() {
        try {
            // Runs only when there is data, so the placeholder is hidden once real pages exist.
            // Any exception, such as a missing view, is printed and the rest of the update is
            // skipped.
            defaultImage!!.visibility = GONE
            when (bannerStyle) {
                Defaults.STYLE_CIRCLE_INDICATOR,
                Defaults.STYLE_INSIDE,
                Defaults.STYLE_CIRCLE_TEXT,
                Defaults.STYLE_CIRCLE_INDICATOR_TITLE -> initIndicatorViews() // 圆点类样式

                // Number indicators always start at "1/n" here; onPageSelected rewrites the text
                // when the page changes.
                Defaults.STYLE_NUM_INDICATOR -> numIndicator!!.text = "1/$itemCount"
                Defaults.STYLE_NUM_INDICATOR_TITLE -> innerNumIndicator!!.text = "1/$itemCount"
            }
        } catch (e: Exception) { e.printStackTrace() }
    }

    /** 设置指示器位置 */
    fun setIndicatorGravity(type: Int): BannerIndicatorView {
        when (type) {
            // Unknown values leave the previous gravity in place. The value is applied by the next
            // initIndicatorViews call.
            Defaults.CIRCLE_INDICATOR_TITLE_LEFT -> gravity = Gravity.LEFT or Gravity.CENTER_VERTICAL
            Defaults.CIRCLE_INDICATOR_TITLE -> gravity = Gravity.CENTER
            Defaults.CIRCLE_INDICATOR_TITLE_RIGHT -> gravity = Gravity.RIGHT or Gravity.CENTER_VERTICAL
            else -> {}
        }
        return this
    }

    // === 指示器资源/样式 ===
    /** 设置指示器资源（选中/未选中） */
    fun setIndicatorRes(select: Int, unSelect: Int): BannerIndicatorView {
        selectedResId = select; unselectedResId = unSelect; return this }
    /** 设置指示器 Drawable（选中/未选中） */
    fun setIndicatorDrawables(select: Drawable?, unSelect: Drawable?): BannerIndicatorView {
        selectedDrawable = select; unselectedDrawable = unSelect; return this }
    /** 设置数据与样式创建器 */
    fun setData(datas: List<Any>?, creator: BannerViewCreator<Any>?): BannerIndicatorView {
        // A null or empty list keeps the previous data and count; the creator is replaced in every
        // case. Nothing is redrawn until refresh.
        if (datas != null && datas.size > 0) { dataList.clear(); dataList.addAll(datas); pageViews?.clear(); this.itemCount = datas.size }
        this.imageCreator = creator; return this }
    /** 更新指示器可见性 */
    fun updateIndicatorVisibility() {
        // Example: with 1 item and considerNumber false the indicator is hidden; with
        // considerNumber true it is shown.
        var isVisible = itemCount > 1
        if (considerNumber) { isVisible = true }
        when (bannerStyle) {
            Defaults.STYLE_CIRCLE_INDICATOR, Defaults.STYLE_CIRCLE_TEXT -> circleIndicator!!.visibility = if (isVisible) VISIBLE else GONE
            Defaults.STYLE_NUM_INDICATOR -> numIndicator!!.visibility = if (isVisible) VISIBLE else GONE
            Defaults.STYLE_NUM_INDICATOR_TITLE -> { innerNumIndicator!!.visibility = if (isVisible) VISIBLE else GONE; updateTitle() }
            Defaults.STYLE_CIRCLE_INDICATOR_TITLE -> { circleIndicator!!.visibility = if (isVisible) VISIBLE else GONE; updateTitle() }
            Defaults.STYLE_INSIDE -> { insideIndicator!!.visibility = if (isVisible) VISIBLE else GONE; updateTitle() }
            else -> {}
        }
    }
    /** 更新标题与容器样式 */
    fun updateTitle() {
        // Titles are styled and shown only when there is exactly one title per data item;
        // otherwise the title bar keeps its previous state.
        if (titles!!.size != dataList.size) return
        // -1 marks "not set" for each title setting. Because color ints use -1 for opaque white, a
        // white background or text color counts as unset and is skipped.
        if (titleBackground != Defaults.DEFAULT_TITLE_BACKGROUND) titleLayout!!.setBackgroundColor(titleBackground)
        if (titleHeight != Defaults.DEFAULT_TITLE_HEIGHT) titleLayout!!.layoutParams = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, titleHeight)
        if (titleTextColor != Defaults.DEFAULT_TITLE_TEXT_COLOR) titleText!!.setTextColor(titleTextColor)
        if (titleTextSize != Defaults.DEFAULT_TITLE_TEXT_SIZE) titleText!!.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleTextSize.toFloat())
        // Shows the first title; onPageSelected replaces it as pages change.
        if (titles != null && titles!!.size > 0) {
            titleText!!.text = titles!![0]
            titleText!!.visibility = VISIBLE
            titleLayout!!.visibility = VISIBLE
        }
    }
    /** 刷新：有数据时初始化指示器与 ViewPager，否则显示占位图 */
    fun refresh(): BannerIndicatorView {
        // Indicator views must exist before the pager is bound, because binding can fire
        // onPageSelected, which indexes imageViews.
        if (itemCount > 0) {
            updateIndicatorVisibility()
            updateIndicatorStyle()
            initViewPager()
        } else {
            defaultImage!!.visibility = VISIBLE
        }
        // Set even when there is no data; onAttachedToWindow also checks itemCount before
        // resuming.
        started = true
        return this
    }
    /** 设置数据并刷新 */
    fun setDataList(list: List<Any>?) {
        try {
            // A null list is handled the same way as an empty one.
            val actualList = list ?: ArrayList()
            dataList.clear()
            imageViews?.clear(); pageViews?.clear()
            if (actualList.isEmpty()) {
                defaultImage!!.visibility = VISIBLE
                itemCount = 0
                adapter?.notifyDataSetChanged()
                circleIndicator?.visibility = GONE
            } else {
                dataList.addAll(actualList)
                itemCount = dataList.size
                refresh()
            }
        } catch (e: Exception) { e.printStackTrace() }
    }
    /** 数据与标题一次性设置 */
    fun setDataWithTitles(list: List<Any>?, newTitles: List<String>?) {
        // Any mismatch, including a null argument, clears the banner and shows the placeholder,
        // while the previous titles stay in place.
        if (list != null && newTitles != null && list.size == newTitles.size) {
            titles!!.clear(); titles!!.addAll(newTitles); setDataList(list) } else { setDataList(null) }
    }
    /** 切换指示器样式 */
    fun switchBannerStyle(style: Int) {
        // Hides every indicator and title view first, so that refresh shows only the views the new
        // style uses.
        circleIndicator!!.visibility = GONE; numIndicator!!.visibility = GONE; innerNumIndicator!!.visibility = GONE; insideIndicator!!.visibility = GONE; titleText!!.visibility = GONE; titleLayout!!.visibility = GONE
        bannerStyle = style; refresh()
    }
    /** 触摸事件：控制自动轮播暂停/恢复 */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // Pauses auto play while a finger is down and resumes it on release or cancel. The event
        // is still passed on, so the pager keeps receiving swipes.
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> stopAutoPlay()
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_OUTSIDE -> startAutoPlay()
            else -> {}
        }
        return super.dispatchTouchEvent(ev)
    }

    /** 页面滚动状态回调 */
    override fun onPageScrollStateChanged(state: Int) { pageChangeListener?.onPageScrollStateChanged(state) }
    /** 页面滚动回调 */
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) { pageChangeListener?.onPageScrolled(toRealPosition(position), positionOffset, positionOffsetPixels) }
    /** 页面选中回调 -> 更新指示器 */
    override fun onPageSelected(position: Int) {
        // External listeners receive the data index, while the field keeps the adapter position.
        currentItem = position
        pageChangeListener?.onPageSelected(toRealPosition(position))
        // 处理圆点指示器的变化
        if (bannerStyle == Defaults.STYLE_CIRCLE_INDICATOR || bannerStyle == Defaults.STYLE_CIRCLE_TEXT || bannerStyle == Defaults.STYLE_INSIDE || bannerStyle == Defaults.STYLE_CIRCLE_INDICATOR_TITLE) {
            if (isLoop) {
                if (selectedDrawable != null && unselectedDrawable != null) {
                    // Example in loop mode with 3 items, moving from 2500 to 2501: dot (2499 + 3)
                    // % 3 = 0 is reset and dot (2500 + 3) % 3 = 1 is selected.
                    imageViews!![(lastPosition - 1 + itemCount) % itemCount].setImageDrawable(unselectedDrawable)
                    imageViews!![(position - 1 + itemCount) % itemCount].setImageDrawable(selectedDrawable)
                } else {
                    imageViews!![(lastPosition - 1 + itemCount) % itemCount].setImageResource(unselectedResId)
                    imageViews!![(position - 1 + itemCount) % itemCount].setImageResource(selectedResId)
                }
            } else {
                if (selectedDrawable != null && unselectedDrawable != null) {
                    // Without looping, adapter positions equal data indices, so lastPosition needs
                    // no offset.
                    imageViews!![(lastPosition + itemCount) % itemCount].setImageDrawable(unselectedDrawable)
                    imageViews!![(toRealPosition(position) + itemCount) % itemCount].setImageDrawable(
                        selectedDrawable
                    )
                } else {
                    imageViews!![(lastPosition + itemCount) % itemCount].setImageResource(
                        unselectedResId
                    )
                    imageViews!![(toRealPosition(position) + itemCount) % itemCount].setImageResource(
                        selectedResId
                    )
                }
            }
            // Updated only for dot styles; number styles recompute their text from position alone.
            lastPosition = position
        }
        // Title styles index titles by the real position, so they need at least one title per data
        // item.
        when (bannerStyle) { Defaults.STYLE_NUM_INDICATOR -> numIndicator!!.text = (toRealPosition(position) + 1).toString() + "/" + itemCount ; Defaults.STYLE_NUM_INDICATOR_TITLE -> { innerNumIndicator!!.text = (toRealPosition(position) + 1).toString() + "/" + itemCount; titleText!!.text = titles!![toRealPosition(position)] } ; Defaults.STYLE_CIRCLE_INDICATOR_TITLE, Defaults.STYLE_INSIDE -> titleText!!.text = titles!![toRealPosition(position)] }
    }

    // === 自动轮播控制 ===
    /** 启动自动轮播 */
    fun startAutoPlay() { if (!isAutoPlay) return; if (scheduled) return; handler.removeCallbacks(autoPlayRunnable); handler.postDelayed(autoPlayRunnable, delayTime.toLong()); scheduled = true }
    /** 停止自动轮播 */
    fun stopAutoPlay() { if (!isAutoPlay) return; handler.removeCallbacks(autoPlayRunnable); scheduled = false }

    /** 将适配器 position 转换为真实数据索引 */
    fun toRealPosition(position: Int): Int { val realCount = itemCount; if (realCount <= 0) return 0; val mod = if (isLoop) (position - 1 + realCount) % realCount else (position + realCount) % realCount; return if (mod < 0) mod + realCount else mod }

    // === 指示器初始化/创建 ===
    /** 初始化（或重新初始化）指示器视图 */
    fun initIndicatorViews() {
        // Both dot containers are emptied before rebuilding, so switching styles does not leave
        // old dots in the other container.
        imageViews!!.clear(); circleIndicator!!.removeAllViews(); insideIndicator!!.removeAllViews(); if (itemCount <= 0) circleIndicator?.visibility = GONE
        var indicatorParams: LinearLayout.LayoutParams
        var indicator: ImageView
        for (i in 0 until itemCount) {
            indicator = ImageView(context); indicator.scaleType = ImageView.ScaleType.CENTER_CROP
            indicatorParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            indicatorParams.leftMargin = indicatorMarginHor; indicatorParams.rightMargin = indicatorMarginHor
            // The first dot starts selected. For each state a set Drawable takes priority over the
            // resource id.
            if (i == 0) { if (selectedDrawable != null) indicator.setImageDrawable(selectedDrawable) else indicator.setImageResource(selectedResId) } else { if (unselectedDrawable != null) indicator.setImageDrawable(unselectedDrawable) else indicator.setImageResource(unselectedResId) }
            imageViews!!.add(indicator)
            // Circle and circle-title styles use the outer container, the inside style uses the
            // inner one, and circle-text builds new parameters with the same margins in the outer
            // container. Other styles add no dots.
            when (bannerStyle) { Defaults.STYLE_CIRCLE_INDICATOR, Defaults.STYLE_CIRCLE_INDICATOR_TITLE -> circleIndicator!!.addView(indicator, indicatorParams) ; Defaults.STYLE_INSIDE -> insideIndicator!!.addView(indicator, indicatorParams) ; Defaults.STYLE_CIRCLE_TEXT -> { indicatorParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT); indicatorParams.leftMargin = indicatorMarginHor; indicatorParams.rightMargin = indicatorMarginHor; circleIndicator!!.addView(indicator, indicatorParams) } }
        }
        // Gravity is applied only to the outer container, even when the dots are placed in
        // insideIndicator.
        if (gravity != -1) circleIndicator!!.gravity = gravity
    }
    /** 获取指定位置的子 View */
    fun getBannerChildAt(count: Int): View? { return if (count < viewPager.childCount && count >= 0) viewPager.getChildAt(count) else null }

    // === 工具 ===
    /** 解析缩放类型常量为 ImageView.ScaleType */
    fun getScaleType(imageView: View): ImageView.ScaleType { if (imageView is ImageView) { return when (scaleType) { 0 -> ScaleType.CENTER ; 1 -> ScaleType.CENTER_CROP ; 2 -> ScaleType.CENTER_INSIDE ; 3 -> ScaleType.FIT_CENTER ; 4 -> ScaleType.FIT_END ; 5 -> ScaleType.FIT_START ; 6 -> ScaleType.FIT_XY ; 7 -> ScaleType.MATRIX ; else -> ScaleType.CENTER_CROP } } else return ScaleType.CENTER_CROP }

    /** 解析自定义属性并读取到成员变量 */
    fun initAttributes(context: Context, attrs: AttributeSet?) {
        // With no attributes, every field keeps its initializer: bottom margin 10, horizontal
        // margin 5, placeholder resource 0 and dot sizes 0.
        if (attrs == null) return
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.BannerIndicatorView)
        // The dot width and height fall back to unitSize when the attribute is missing.
        indicatorWidth = typedArray.getDimensionPixelSize(R.styleable.BannerIndicatorView_indicator_width, unitSize)
        indicatorHeight = typedArray.getDimensionPixelSize(R.styleable.BannerIndicatorView_indicator_height, unitSize)
        selectedIndicatorWidth = typedArray.getDimensionPixelSize(R.styleable.BannerIndicatorView_indicator_selected_width, unitSize)
        selectedIndicatorHeight = typedArray.getDimensionPixelSize(R.styleable.BannerIndicatorView_indicator_selected_height, unitSize)
        // A missing attribute gives DEFAULT_HEIGHT (5 px), not the field initializer of 10.
        indicatorBottomMargin = typedArray.getDimensionPixelSize(R.styleable.BannerIndicatorView_indicator_bottom_margin, Defaults.DEFAULT_HEIGHT)
        indicatorMarginHor = typedArray.getDimensionPixelSize(R.styleable.BannerIndicatorView_indicator_margin_hor, 0)
        selectedResId = typedArray.getResourceId(R.styleable.BannerIndicatorView_indicator_drawable_selected, selectedResId)
        unselectedResId = typedArray.getResourceId(R.styleable.BannerIndicatorView_indicator_drawable_unselected, unselectedResId)
        delayTime = typedArray.getInt(R.styleable.BannerIndicatorView_delay_time, Defaults.DEFAULT_DELAY_TIME)
        scrollTime = typedArray.getInt(R.styleable.BannerIndicatorView_scroll_time, Defaults.DEFAULT_SCROLL_TIME)
        isAutoPlay = typedArray.getBoolean(R.styleable.BannerIndicatorView_is_auto_play, Defaults.DEFAULT_AUTO_PLAY)
        isLoop = typedArray.getBoolean(R.styleable.BannerIndicatorView_is_loop, Defaults.DEFAULT_LOOP)
        titleBackground = typedArray.getColor(R.styleable.BannerIndicatorView_title_background, Defaults.DEFAULT_TITLE_BACKGROUND)
        titleHeight = typedArray.getDimensionPixelSize(R.styleable.BannerIndicatorView_title_height, Defaults.DEFAULT_TITLE_HEIGHT)
        titleTextColor = typedArray.getColor(R.styleable.BannerIndicatorView_title_text_color, Defaults.DEFAULT_TITLE_TEXT_COLOR)
        titleTextSize = typedArray.getDimensionPixelSize(R.styleable.BannerIndicatorView_title_text_size, Defaults.DEFAULT_TITLE_TEXT_SIZE)
        defaultImageRes = typedArray.getResourceId(R.styleable.BannerIndicatorView_banner_default_image, com.android.common.style.R.drawable.ic_book_list_bg)
        // The int is later turned into a ScaleType by getScaleType: 0 to 7 map to CENTER through
        // MATRIX, and any other value gives CENTER_CROP.
        scaleType = typedArray.getInt(R.styleable.BannerIndicatorView_image_scale_type, scaleType)
        radius = typedArray.getFloat(R.styleable.BannerIndicatorView_viewpager_image_radius, 0f)
        viewPagerPaddingHor = typedArray.getDimensionPixelSize(R.styleable.BannerIndicatorView_viewpager_padding_hor, 0)
        considerNumber = typedArray.getBoolean(R.styleable.BannerIndicatorView_consider_number, false)
        indicatorTopMargin = typedArray.getDimensionPixelSize(R.styleable.BannerIndicatorView_indicator_top_margin, 0)
        indicatorBgDrawable = typedArray.getResourceId(R.styleable.BannerIndicatorView_indicator_bg_drawable, 0)
        typedArray.recycle() // 释放
    }

    // === XML 初始化逻辑 ===
    private fun initView(context: Context, attrs: AttributeSet?) {
        // Attributes are read before inflation because the margins, indicator background and
        // placeholder image set below depend on them.
        initAttributes(context, attrs)
        // Inflates with attachToRoot true, so the returned view is this banner and the lookups
        // below search its children.
        val inflate = LayoutInflater.from(context).inflate(layoutRes, this, true)
        pageViews!!.clear()
        // 绑定基础视图引用
        defaultImage = inflate.findViewById(R.id.bannerDefaultImage)
        viewPager = inflate.findViewById<BannerViewPager>(R.id.bannerViewPager)
        titleLayout = inflate.findViewById(R.id.titleView)
        circleIndicator = inflate.findViewById(R.id.circleIndicator)
        // The cast requires MarginLayoutParams from the layout; any other kind would throw here,
        // since initView has no catch.
        var params: ViewGroup.LayoutParams? = circleIndicator?.getLayoutParams()
        params = params as ViewGroup.MarginLayoutParams
        params.bottomMargin = indicatorBottomMargin
        if (indicatorTopMargin != 0) {
            params.topMargin = indicatorTopMargin
        }
        // 应用 indicator 背景 drawable（可选）
        if (indicatorBgDrawable != 0) {
            circleIndicator?.setBackgroundResource(indicatorBgDrawable)
        }
        circleIndicator?.layoutParams = params
        insideIndicator = inflate.findViewById(R.id.indicatorInside)
        titleText = inflate.findViewById(R.id.bannerTitle)
        numIndicator = inflate.findViewById(R.id.numIndicator)
        innerNumIndicator = inflate.findViewById(R.id.numIndicatorInside)
        defaultImage?.setImageResource(defaultImageRes)
        // Must come after viewPager is bound and scrollTime has been read from the attributes.
        replaceScroller()
    }
    /** 替换 ViewPager 的 scroller 以定制滚动时长 */
    fun replaceScroller() {
        // Any failure during the swap is printed and ignored.
        try {
            // Replaces ViewPager's private scroller by reflection with a DurationScroller. Any
            // failure is printed and the pager keeps its own scroll timing. It has to run after
            // viewPager is bound.
            val declaredField = ViewPager::class.java.getDeclaredField("mScroller")
            declaredField.setAccessible(true)
            val durationScroller = DurationScroller(viewPager.getContext())
            durationScroller.setScrollDuration(scrollTime)
            declaredField.set(viewPager, durationScroller)
        } catch (e: Exception) { e.printStackTrace() }
    }

    /** 释放资源，防止内存泄漏 */
    fun release() {
        // After release, page events no longer reach this view and clicks are not reported, but
        // the adapter stays attached to the pager.
        try {
            titles?.clear()
            pageChangeListener = null
            clickListener = null
            handler.removeCallbacks(autoPlayRunnable)
            imageViews?.clear()
            pageViews?.clear()
            // Pairs with the single addOnPageChangeListener call in initViewPager.
            viewPager.removeOnPageChangeListener(this)
        } catch (e: Exception) { e.printStackTrace() }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Resumes only after refresh has run with data, so attaching an empty or unrefreshed
        // banner queues nothing.
        if (started && itemCount > 0) startAutoPlay()
    }

    override fun onDetachedFromWindow() {
        handler.removeCallbacks(autoPlayRunnable)
        // Resetting the flag is needed because startAutoPlay refuses to post while it is true.
        scheduled = false
        super.onDetachedFromWindow()
    }

    /** 设置页面切换动画及绘制顺序 */
    fun setPageTransformerReversed(reverseDrawingOrder: Boolean, transformer: PageTransformer?): BannerIndicatorView {
        // The drawing-order flag and a possibly null transformer go straight to the pager.
        viewPager.setPageTransformer(reverseDrawingOrder, transformer) // 更新变换
        return this
    }

    /** 设置是否允许滚动 */
    fun setScrollable(isUserInputEnabled: Boolean): BannerIndicatorView {
        // Takes effect on the pager at the next initViewPager, through refresh.
        isScroll = isUserInputEnabled
        return this
    }

    /** 清理视图缓存（供外部释放引用） */
    fun clearViewCache() {
        viewCache.clear()
    }

    /** 通过缓存获取子视图 */
    fun getCachedViewById(id: Int): View? {
        // Only hits are cached; an id that is not found is searched again on every call, and
        // cached views stay in the map until clearViewCache.
        var view = viewCache[id]
        if (view == null) {
            view = findViewById<View?>(id)
            if (view != null) {
                viewCache[id] = view
            }
        }
        return view
    }

    /** 返回当前缓存的页面数量 */
    fun getBannerChildCount(): Int {
        // Counts pages the pager currently holds as children, not data items.
        return viewPager.childCount
    }

    /** 获取原始数据列表 */
    fun getData(): MutableList<*> {
        // Returns the live backing list itself, so changes made through it bypass itemCount and
        // refresh.
        return dataList
    }

    // === 字段访问辅助（供外部调试或扩展） ===
    fun getBannerTag(): String = bannerTag
    /**
     * Receives real data indices, as mapped by toRealPosition.
     */
    fun setOnPageChangeListener(listener: ViewPager.OnPageChangeListener?) { pageChangeListener = listener }
    /**
     * Padding is forwarded to the inner pager instead of this frame.
     */
    override fun setPadding(left: Int, top: Int, right: Int, bottom: Int) { viewPager.setPadding(left, top, right, bottom) }
    fun setTag(value: String) { bannerTag = value }
    /**
     * Stops before clearing the flag, because stopAutoPlay does nothing once isAutoPlay is false.
     * Enabling does not start playback by itself.
     */
    fun setAutoPlay(autoPlay: Boolean): BannerIndicatorView { if (!autoPlay) stopAutoPlay(); isAutoPlay = autoPlay; return this }
    /**
     * Only stores the style; switchBannerStyle also hides the old views and refreshes.
     */
    fun setBannerStyle(bannerStyle: Int): BannerIndicatorView { this.bannerStyle = bannerStyle; return this }
    /**
     * Keeps the caller's list object, so a later setDataWithTitles clears and refills that same
     * list.
     */
    fun setTitles(titles: MutableList<String>?): BannerIndicatorView { this.titles = titles; return this }
    @Suppress("UNCHECKED_CAST")
    fun setImageCreator(creator: BannerViewCreator<*>?): BannerIndicatorView { imageCreator = creator as BannerViewCreator<Any>?; return this }
    /**
     * Read at each repost, so a new delay applies from the next scheduled step.
     */
    fun setDelayTime(delayTime: Int): BannerIndicatorView { this.delayTime = delayTime; return this }
    /**
     * Read live by the adapter count, toRealPosition and the auto-play runnable, and by
     * initViewPager for the start position.
     */
    fun setLoop(loop: Boolean): BannerIndicatorView { this.isLoop = loop; return this }
    fun setOnItemClickListener(listener: OnItemClickListener?): BannerIndicatorView { clickListener = listener; return this }
    /** 外部点击监听 */
    interface OnItemClickListener { fun onItemClick(position: Int) }

    // === Defaults 常量集合 ===
    object Defaults {
        // 指示器样式
        const val STYLE_NOT_INDICATOR: Int = 0 // 无指示器
        /**
         * Compared in the when blocks of refresh, updateIndicatorVisibility and onPageSelected.
         */
        const val STYLE_CIRCLE_INDICATOR: Int = 1 // 圆点
        const val STYLE_NUM_INDICATOR: Int = 2 // 数字指示器
        const val STYLE_NUM_INDICATOR_TITLE: Int = 3 // 数字指示器（内部）+标题
        const val STYLE_CIRCLE_INDICATOR_TITLE: Int = 4 // 圆点+标题
        const val STYLE_INSIDE: Int = 5 // 内部圆点+标题
        const val STYLE_CIRCLE_TEXT: Int = 6 // 圆点（无标题）
        // 指示器位置
        const val CIRCLE_INDICATOR_TITLE_LEFT: Int = 5 // 圆点居左
        const val CIRCLE_INDICATOR_TITLE: Int = 6 // 圆点居中
        const val CIRCLE_INDICATOR_TITLE_RIGHT: Int = 7 // 圆点居右
        // 默认值
        const val DEFAULT_HEIGHT: Int = 5
        const val DEFAULT_MARGIN: Int = 10
        const val DEFAULT_DELAY_TIME: Int = 2000
        const val DEFAULT_SCROLL_TIME: Int = 800
        const val DEFAULT_AUTO_PLAY: Boolean = true
        const val DEFAULT_LOOP: Boolean = true
        const val DEFAULT_SCROLLABLE: Boolean = true
        /**
         * -1 is the "not set" marker checked in updateTitle.
         */
        const val DEFAULT_TITLE_BACKGROUND: Int = -1
        const val DEFAULT_TITLE_HEIGHT: Int = -1
        const val DEFAULT_TITLE_TEXT_COLOR: Int = -1
        const val DEFAULT_TITLE_TEXT_SIZE: Int = -1
        const val DEFAULT_INDEX: Int = 0
    }

    /** 自定义滚动时长的 Scroller */
    inner class DurationScroller : Scroller {
        /**
         * Overwritten by replaceScroller with scrollTime right after construction.
         */
        private var scrollDuration = Defaults.DEFAULT_SCROLL_TIME // 滚动时间（毫秒）
        constructor(context: Context?) : super(context)
        /** 设置滚动时长 */
        fun setScrollDuration(duration: Int) { scrollDuration = duration }
        /** 带时长参数的 startScroll，忽略传入时长 */
        override fun startScroll(startX: Int, startY: Int, dx: Int, dy: Int, duration: Int) {
            // The requested duration is discarded, so every pager scroll, including setCurrentItem
            // with smooth scrolling, takes scrollDuration milliseconds.
            super.startScroll(startX, startY, dx, dy, scrollDuration)
        }
        /** 不带时长参数的 startScroll */
        override fun startScroll(startX: Int, startY: Int, dx: Int, dy: Int) {
            // Also routed through the fixed duration, so both overloads behave the same way.
            super.startScroll(startX, startY, dx, dy, scrollDuration)
        }
    }

    /**
     * Holds a mutable class reference that defaults to DefaultPageTransformer, in the form
     * setPageTransformer(Class) accepts.
     */
    object TransformerHolder { var transformerClass: Class<out PageTransformer?> = DefaultPageTransformer::class.java } // 默认变换类

    /** PagerAdapter 实现（内部类）-> 负责复用与调用外部 creator 创建视图 */
    inner class BannerAdapter : PagerAdapter() {
        /**
         * Counts are 0 with no data, 1 with a single item, LOOP_COUNT when looping with more
         * items, and the data size otherwise.
         */
        override fun getCount(): Int { return if (dataList.size == 1) dataList.size else if (dataList.size < 1) 0 else if (isLoop) LOOP_COUNT else dataList.size }
        override fun isViewFromObject(view: View, `object`: Any): Boolean { return view === `object` }
        /**
         * Takes a cached page for this data index when it is detached; otherwise it creates one
         * through the creator, caches it, adds it to the container and attaches click handling.
         */
        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            var payPagerView: Any? = null
            var realPosition: View? = null
            try {
                // 复用已缓存的页面
                val cachedView = pageViews?.getOrNull(toRealPosition(position)) as View?
                if (cachedView != null && cachedView.parent == null) {
                    // An unparented cached view can be reused; one still attached at another loop
                    // position cannot, so a new view is created instead.
                    realPosition = cachedView
                    payPagerView = realPosition
                } else {
                    // Falls back to the built-in ImageView page when no creator was given.
                    if (this@BannerIndicatorView.imageCreator == null) { this@BannerIndicatorView.imageCreator = ImageViewCreator() }
                    payPagerView = if (this@BannerIndicatorView.imageCreator != null) { realPosition = imageCreator!!.createView(container, container.context, toRealPosition(position), dataList[toRealPosition(position)]); realPosition } else { null }
                    // Replaces any earlier view in this data slot, so the cache holds the most
                    // recently created view for each index.
                    cachePageView(toRealPosition(position), payPagerView)
                }
                // In loop mode with few items, several adapter positions can show separate views
                // for the same data index at once.
                container.addView(realPosition)
                if (clickListener != null && payPagerView != null) {
                    // Reports the real data index and then passes the clicked view to the
                    // analytics helper. The listener is set again on every instantiation, so
                    // changing it reaches pages as they are recreated.
                    realPosition?.setOnClickListener { view -> clickListener!!.onItemClick(toRealPosition(position)); SensorsDataAutoTrackHelper.trackViewOnClick(view) }
                }
                // When no view was made, a plain Object is returned; isViewFromObject compares
                // identity, so no child matches it.
                return payPagerView ?: Object()
            } catch (e: Exception) { e.printStackTrace() }
            return payPagerView ?: Object()
        }
        /**
         * Only detaches the view; the cache still holds it, so instantiateItem can reuse it later.
         */
        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) { if (`object` is View) container.removeView(`object`) }
        private fun cachePageView(index: Int, view: Any?) {
            val cache = pageViews ?: return
            // Example: index 3 with a cache of size 1 appends nulls until the size is 4, then
            // stores the view at index 3.
            while (cache.size <= index) cache.add(null)
            cache[index] = view
        }
    }

    /** 默认实现：用 ImageView 展示 */
    inner class ImageViewCreator : BannerViewCreator<Any> {
        override fun createView(viewGroup: ViewGroup, context: Context?, realPosition: Int, data: Any): View {
            val ivPage = ImageView(context)
            var rl: RelativeLayout.LayoutParams
            // A freshly built ImageView has no layout params, so new MATCH_PARENT parameters are
            // always created.
            rl = if (ivPage.layoutParams != null) ivPage.layoutParams as RelativeLayout.LayoutParams else RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            ivPage.layoutParams = rl
            // Loads the item with the configured corner radius and the scale type resolved from
            // the scaleType attribute.
            ivPage.loadRoundedSimple(data, radius = radius, imgScaleType = getScaleType(ivPage))
            return ivPage
        }
    }

    /**
     * Loop mode starts near 2500, the middle of this range, so there is room to swipe both ways
     * before reaching an end.
     */
    companion object { const val LOOP_COUNT: Int = 5000 }
}
