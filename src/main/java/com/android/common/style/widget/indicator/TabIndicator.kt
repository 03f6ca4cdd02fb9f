/*
 * Shows a row of tab titles with an animated indicator line and keeps it in step with a ViewPager,
 * a ViewPager2, or plain taps when no pager is given. A setup call stores the titles, registers
 * page listeners and binds a NavigatorAdapter. The adapter's change notification rebuilds the
 * inflated layout, the title views and the indicator. Page events are forwarded to the
 * CommonNavigator and the PagerIndicator, and the navigator calls back onSelected, onEnter,
 * onLeave and onDeselected, which reach the title view at that index. Every layout pass collects
 * the title bounds into positionDataList, which feeds the indicator and the horizontal scroll
 * maths, so setup must come before bounds-based scrolling can do anything.
 */
package com.android.common.style.widget.indicator

import android.animation.ValueAnimator
import android.content.Context
import android.database.DataSetObserver
import android.graphics.Color
import android.graphics.Shader
import android.os.Build
import android.util.AttributeSet
import android.util.Log
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager
import androidx.viewpager2.widget.ViewPager2
import com.android.common.style.R
import com.android.common.style.ext.setDebouncedClickListener
import kotlin.math.min

/**
 * Acts as PagerNavigator host, CommonNavigator callback and ViewPager listener at once. Both pager
 * kinds end up in the same onPageScrolled, onPageSelected and onPageScrollStateChanged methods.
 */
class TabIndicator @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), PagerNavigator, CommonNavigator.Callback,
    ViewPager.OnPageChangeListener {

    /**
     * The adapter currently observed through dataSetObserver. Most event handlers do nothing while
     * it is null.
     */
    private var adapter: NavigatorAdapter? = null
    private var currentPosition = 0
    /**
     * Titles read live by the adapters' getCount and by setTextStyle, so replacing it and calling
     * notifyDataSetChanged changes the tab count.
     */
    var dataList: List<CharSequence>? = null
        private set
    private var navigator: CommonNavigator? = null
    private var titleContainer: LinearLayout? = null
    private var indicatorContainer: LinearLayout? = null
    private var pagerIndicator: PagerIndicator? = null
    private var scrollView: HorizontalScrollView? = null
    /**
     * Mirrors the flag last pushed to navigator.skimOver through setisSkimOver. Pager taps set it
     * false; taps with no pager set it true.
     */
    private var isSkimOver = false

    /**
     * Invoked last in onPageSelected with the new position. bindDataList only replaces it when a
     * non-null callback is passed, so passing null keeps the previous one.
     */
    var selCurrentItemHelper: ((Int) -> Unit)? = null
    /**
     * Runs at the end of getIndicator, after all presets, so anything it sets on the
     * TabLinePagerIndicator wins.
     */
    var styleIndicatorHelper: ((TabLinePagerIndicator) -> Unit)? = null
    /**
     * Holds the short animation started by a tap when no pager is bound. Each new tap cancels and
     * replaces it.
     */
    var valueAnimator: ValueAnimator? = null

    //是否重新设置指示器位置 默认重置
    private var needReSetIndicator = true

    /**
     * Used only when followTouch is false: the deselect-time scroll then centres on scrollPivotX
     * instead of just bringing the tab edge into view.
     */
    var enablePivotScroll = false
    /**
     * Entries may be null and duplicates are kept. All of them run first in onPageSelected, before
     * the navigator is updated.
     */
    private val onPageSelectedListeners = mutableListOf<((Int) -> Unit)?>()
    /**
     * Fraction of the scroll view width where the current tab's centre is placed. With 0.5 and a
     * 1080 px wide view, a tab centred at 800 gives scrollX 800 - 540 = 260.
     */
    var scrollPivotX = 0.5f
    var smoothScroll = true
    /**
     * When true, onPageScrolled scrolls the row on every scroll frame. When false, scrolling
     * happens only in onDeselected.
     */
    var followTouch = true // 如果跟随页面滚动就会受到手指位置影响
    var topPadding = 10
    var bottomPadding = 10
    /**
     * When true, each layout pass with an idle navigator replays onPageSelected and onPageScrolled
     * for the current index, which also fires the selection listeners and selCurrentItemHelper
     * again.
     */
    var reselectWhenLayout = true
    /**
     * A style resource id, or -1 to skip setTextAppearance. The init block maps the attribute
     * values 0, 1 and 2 to it.
     */
    var tabTextStyle: Int = -1
    /**
     * When true, init brings the indicator container to the front of its parent so the line draws
     * over the titles.
     */
    var indicatorOnTop = false
    /**
     * Lets a ViewPager2 feed the same handlers as a ViewPager. bindDataList unregisters it before
     * registering so one pager never holds it twice.
     */
    val listener: ViewPager2.OnPageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            Log.e("滑动", "-----")
            this@TabIndicator.onPageSelected(position)
        }

        override fun onPageScrollStateChanged(state: Int) {
            this@TabIndicator.onPageScrollStateChanged(state)
        }

        override fun onPageScrolled(
            position: Int, positionOffset: Float, positionOffsetPixels: Int
        ) {
            this@TabIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels)
        }
    }

    /**
     * Passed to TabLinePagerIndicator.setMode only below 4 in setupWithCustomTitles and below 3 in
     * setupWithColorTitles; other values leave the indicator's own mode.
     */
    var indicatorMode: Int = 0

    var tabSelectorBg: Int = 0

    var leftTabSelectorBg: Int = 0

    var rightTabSelectorBg: Int = 0

    var tabUnSelectorBg: Int = 0

    var leftTabUnSelectorBg: Int = 0

    var rightTabUnSelectorBg: Int = 0

    var tabIndicatorWidth: Int = 0
    var tabIndicatorHeight: Int = 0
    var tabIndicatorRoundRadius: Int = 0

    var tabUnSelectedTextColor: Int = 0

    var tabSelectedTextColor: Int = 0

    var tabIndicatorColor: Int = 0

    var titleContainerColor: Int = 0

    //是否平分空间
    private var adjustMode: Boolean = false
    /**
     * True only for a single title with a left drawable. initTitlesAndIndicator then centres that
     * title without a layout weight.
     */
    private var singleDrawable: Boolean = false
    /**
     * Hides the indicator container after every rebuild, whatever the item count.
     */
    private var hideLine = false
    /**
     * With hideLine false and exactly one title, hides the indicator container.
     */
    private var singleNoLine = false
    /**
     * Outer margins of each title view. Default values of these dimension attributes are raw
     * pixels, not dp.
     */
    var rightPadding = 0
    var leftPadding = 0
    /**
     * Minimum width of each title, applied only in the scrolling (non-adjustMode) layout. 0 means
     * none.
     */
    var titleMinWidth = 0
    var tvRightPadding = 0
    var tvLeftPadding = 0
    var tvTopPadding = 0
    var tvBottomPadding = 0

    init {
        // All attributes are read before initNavigator, because adjustMode chooses which layout
        // gets inflated.
        val a = context.obtainStyledAttributes(attrs, R.styleable.TabIndicator, defStyleAttr, 0)
        val titleStyle = a.getInt(R.styleable.TabIndicator_tabText_style, -1)
        indicatorMode =
            a.getInteger(R.styleable.TabIndicator_tabIndicator_mode, 0)

        // A 0 here later makes setTextStyle fall back to ibtn_selector for the title background.
        tabSelectorBg = a.getResourceId(R.styleable.TabIndicator_tab_selector_bg, R.drawable.ibtn_selector)
        leftTabSelectorBg = a.getResourceId(R.styleable.TabIndicator_left_tab_selector_bg, R.drawable.ibtn_selector)
        rightTabSelectorBg = a.getResourceId(R.styleable.TabIndicator_right_tab_selector_bg, 0)
        tabUnSelectorBg = a.getResourceId(R.styleable.TabIndicator_tab_un_selector_bg, R.drawable.ibtn_selector)
        leftTabUnSelectorBg = a.getResourceId(R.styleable.TabIndicator_left_tab_un_selector_bg, 0)
        rightTabUnSelectorBg = a.getResourceId(R.styleable.TabIndicator_right_tab_un_selector_bg, R.drawable.ibtn_selector)
        // 0 keeps the indicator's own width, because getIndicator only calls setLineWidth for a
        // positive value.
        tabIndicatorWidth = a.getDimensionPixelSize(R.styleable.TabIndicator_tabIndicator_width, 0)
        tabIndicatorHeight = a.getDimensionPixelSize(
            R.styleable.TabIndicator_tabIndicator_height, CommonNavigator.dip2px(
                context, 2.0
            )
        )
        tabIndicatorRoundRadius = a.getDimensionPixelSize(
            R.styleable.TabIndicator_tabIndicator_roundRadius, CommonNavigator.dip2px(
                context, 5.0
            )
        )
        //0,1,2分别是内容，标题，模块标题
        val unSelectedText = Color.parseColor("#000000")
        tabUnSelectedTextColor =
            a.getColor(R.styleable.TabIndicator_tabUnSelectedText_color, unSelectedText)
        val tabSelectedText = Color.parseColor("#F65C15")
        tabSelectedTextColor =
            a.getColor(R.styleable.TabIndicator_tabSelectedText_color, tabSelectedText)
        val indicatorColor = Color.parseColor("#F65C15")
        tabIndicatorColor = a.getColor(R.styleable.TabIndicator_tabIndicator_color, indicatorColor)
        titleContainerColor = a.getColor(
            R.styleable.TabIndicator_title_container_color,
            ContextCompat.getColor(context, com.android.base.R.color.transparent)
        )
        adjustMode = a.getBoolean(R.styleable.TabIndicator_tabIndicator_adjustMode, false)

        hideLine = a.getBoolean(R.styleable.TabIndicator_tabIndicator_hide_line, false)
        singleNoLine = a.getBoolean(R.styleable.TabIndicator_tabIndicator_single_no_line, false)
        rightPadding = a.getDimensionPixelSize(R.styleable.TabIndicator_tabIndicator_rightPadding, 26)
        leftPadding = a.getDimensionPixelSize(R.styleable.TabIndicator_tabIndicator_leftPadding, 26)
        titleMinWidth = a.getDimensionPixelSize(R.styleable.TabIndicator_tabIndicator_titleMinWidth, 0)
        topPadding = a.getDimensionPixelSize(R.styleable.TabIndicator_tabIndicator_topPadding, 10)
        bottomPadding = a.getDimensionPixelSize(R.styleable.TabIndicator_tabIndicator_bottomPadding, 10)

        tvRightPadding = a.getDimensionPixelSize(R.styleable.TabIndicator_tabIndicator_tvRightPadding, 0)
        tvLeftPadding = a.getDimensionPixelSize(R.styleable.TabIndicator_tabIndicator_tvLeftPadding, 0)
        tvTopPadding = a.getDimensionPixelSize(R.styleable.TabIndicator_tabIndicator_tvTopPadding, 0)
        tvBottomPadding = a.getDimensionPixelSize(R.styleable.TabIndicator_tabIndicator_tvBottomPadding, 0)

        // Any other attribute value, including the missing-attribute default of -1, leaves
        // tabTextStyle at -1, so no text appearance is applied.
        tabTextStyle = when (titleStyle) {
            0 -> R.style.Text_TextContent
            1 -> R.style.Text_TextTitle
            2 -> R.style.Text_ModuleTitle
            else -> -1
        }
        a.recycle()
        // Inflates the layout and creates the navigator once. Later rebuilds go through init().
        initNavigator()
    }

    /**
     * Only notifies an adapter that is already bound. Without one, the list is stored and shown at
     * the next bind.
     */
    fun setNewsDataList(mDataList: List<CharSequence>) {
        this.dataList = mDataList
        notifyDataSetChanged()
    }

    /**
     * Keeps the local flag and the navigator's skimOver field equal.
     */
    fun setisSkimOver(isSkimOver: Boolean) {
        this@TabIndicator.isSkimOver = isSkimOver
        navigator?.skimOver = isSkimOver
    }

    /**
     * Declared after the init block, so under Kotlin's top-to-bottom initialisation it, like
     * dataSetObserver, is still null while the constructor's init block runs.
     */
    private val positionDataList = ArrayList<PositionData>()

    /**
     * Binding a different adapter moves the observer from the old adapter to the new one. A new
     * adapter's notifyDataSetChanged then reaches dataSetObserver, which calls init() to rebuild.
     */
    private fun bindAdapter(adapter: NavigatorAdapter?) {
        // Each setupWith* call creates a new anonymous adapter, so this early return only applies
        // when the same instance is passed again.
        if (this.adapter == adapter) return
        this.adapter?.unregisterDataSetObserver(dataSetObserver)
        this.adapter = adapter
        if (adapter != null) {
            adapter.registerDataSetObserver(dataSetObserver)
            navigator?.totalCount = adapter.count
            // The forced notify is what builds the title views for the new adapter. It is skipped
            // when the layout has no title container.
            if (titleContainer != null) {
                adapter.notifyDataSetChanged()
            }
        } else {
            // No adapter means no tabs: the count is cleared and init() empties the containers.
            navigator?.totalCount = 0
            init()
        }
    }

    /**
     * Keeps positionDataList index-aligned with the navigator count. A missing child still adds a
     * default PositionData so indexes do not shift.
     */
    private fun updatePositionData() {
        if (titleContainer == null) return
        positionDataList.clear()
        // Reads the navigator's count, not titleContainer.childCount, so the two must agree for
        // the bounds to be right.
        val totalCount: Int = navigator?.totalCount ?: 0
        for (i in 0 until totalCount) {
            val data = PositionData()
            val childTitleView = titleContainer?.getChildAt(i)
            // Bounds are in titleContainer coordinates, which the scroll code compares directly
            // with scrollX.
            if (childTitleView != null) {
                data.left = childTitleView.left
                data.top = childTitleView.top
                data.right = childTitleView.right
                data.bottom = childTitleView.bottom
                if (childTitleView is MeasurablePagerTitleView) {
                    // 设置内容位置
                    val view = childTitleView
                    data.contentLeft = view.getContentLeft()
                    data.contentTop = view.getContentTop()
                    data.contentRight = view.getContentRight()
                    data.contentBottom = view.getContentBottom()
                } else {
                    // 未实现 MeasurablePagerTitleView 接口，选默认值
                    data.contentLeft = data.left
                    data.contentTop = data.top
                    data.contentRight = data.right
                    data.contentBottom = data.bottom
                }
            }
            // Added even when the child is null, keeping one entry per position.
            positionDataList.add(data)
        }
    }

    /**
     * A null needReSetIndicator keeps the previous setting. Removing before adding keeps a pager
     * from holding this listener twice across repeated calls.
     */
    fun setupWithViewPager(
        adapter: NavigatorAdapter,
        viewPager: ViewPager?,
        needReSetIndicator: Boolean? = null
    ) {
        needReSetIndicator?.let {
            this.needReSetIndicator = it
        }
        viewPager?.removeOnPageChangeListener(this)
        viewPager?.addOnPageChangeListener(this)
        bindAdapter(adapter)
    }

    /**
     * Full rebuild: drops all child views, inflates a fresh layout, refreshes the container
     * references and recreates every title and the indicator from the adapter. Runs on each
     * adapter data change.
     */
    private fun init() {
        // Without this the inflate below would stack a second copy of the layout inside the
        // FrameLayout.
        removeAllViews()
        val root = if (adjustMode)
            LayoutInflater.from(context).inflate(R.layout.tab_indicator_layout_no_scroll, this)
        else LayoutInflater.from(context).inflate(R.layout.tab_indicator_layout, this)

        scrollView = root.findViewById<HorizontalScrollView>(R.id.scroll_view)
        titleContainer = root.findViewById<LinearLayout>(R.id.title_container)?.apply {
            setPadding(0, 0, 0, 0)
        }
        indicatorContainer = root.findViewById<LinearLayout>(R.id.indicator_container)

        // bringChildToFront reorders the container among its siblings so it draws after, and
        // therefore above, the titles.
        if (indicatorOnTop && indicatorContainer != null) {
            indicatorContainer!!.parent?.bringChildToFront(indicatorContainer)
        }
        initTitlesAndIndicator()

        // When true, every rebuild moves the navigator back to index 0, so a data change returns
        // to the first tab.
        if (needReSetIndicator) {
            navigator?.initCurrentIndex(0)
        }
        updateIndicatorVisibility()
        updateTitleContainerColor()
    }

    /**
     * With more than one title and hideLine false, the container keeps the visibility of the
     * freshly inflated layout.
     */
    private fun updateIndicatorVisibility() {
        if (hideLine) {
            setIndicatorContainerVisible(false)
        } else {
            // Exactly one title: the line shows unless singleNoLine is set.
            if (dataList?.size == 1) {
                setIndicatorContainerVisible(!singleNoLine)
            }
        }
    }

    // 设置标题样式
    private fun setTextStyle(
        viewPager: ViewGroup?, simplePagerTitleView: TabSimplePagerTitleView, position: Int, size: Int
    ) {
        // Sets the initial background of each title, before the selected and unselected background
        // ids below are handed over.
        if (tabSelectorBg != 0) {
            simplePagerTitleView.setBackgroundResource(tabSelectorBg)
        } else {
            simplePagerTitleView.setBackgroundResource(R.drawable.ibtn_selector)
        }

        // setTextAppearance(Int) exists only from API 23; older versions need the deprecated
        // overload that takes a Context.
        if (tabTextStyle != -1) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                simplePagerTitleView.setTextAppearance(tabTextStyle)
            } else {
                @Suppress("DEPRECATION")
                simplePagerTitleView.setTextAppearance(context, tabTextStyle)
            }
        }

        simplePagerTitleView.setNormalColor(tabUnSelectedTextColor)
        simplePagerTitleView.setSelectedColor(tabSelectedTextColor)

        simplePagerTitleView.setSelectedBgColor(tabSelectorBg)
        simplePagerTitleView.setLeftSelectedBgColor(leftTabSelectorBg)
        simplePagerTitleView.setRightSelectedBgColor(rightTabSelectorBg)
        simplePagerTitleView.setUnSelectedBgColor(tabUnSelectorBg)
        simplePagerTitleView.setLeftUnSelectedBgColor(leftTabUnSelectorBg)
        simplePagerTitleView.setRightUnSelectedBgColor(rightTabUnSelectorBg)

        // The tab count passed here is what the title view receives for position-dependent
        // styling, such as the left and right background ids.
        simplePagerTitleView.setTabSize(size)
        val title = dataList?.get(position)
        simplePagerTitleView.text = title
        // A ViewPager or ViewPager2 tap changes the page, and the pager's own callbacks then move
        // the indicator. With neither, the tap selects directly and plays a short synthetic
        // scroll.
        simplePagerTitleView.setDebouncedClickListener {
            (viewPager as? ViewPager)?.run {
                this@TabIndicator.setisSkimOver(false)
                setCurrentItem(position, true)
            } ?: (viewPager as? ViewPager2)?.run {
                this@TabIndicator.setisSkimOver(false)
                setCurrentItem(position, true)
            } ?: run {
                // -1 means no valid current index. Tapping the already current tab with no pager
                // does nothing.
                val currentPosition = navigator?.getCurrentIndex() ?: -1
                if (currentPosition >= 0 && currentPosition != position) {
                    onPageSelected(position)
                    this@TabIndicator.setisSkimOver(true)
                    startIndicatorAnimation(currentPosition, position)
                }
            }
        }
    }

    private fun updateTitleContainerColor() {
        if (titleContainerColor != 0) {
            titleContainer?.setBackgroundColor(titleContainerColor)
        }
    }

    /**
     * Only stores titles and listeners. The caller must bind an adapter or notify afterwards for
     * views to change. The ViewPager branch registers this class; the ViewPager2 branch registers
     * the forwarding listener.
     */
    fun bindDataList(
        dataList: List<CharSequence>?,
        viewPager: ViewGroup?,
        selCurrentItem: ((Int) -> Unit)? = null
    ) {
        // A null callback leaves the existing selCurrentItemHelper in place.
        selCurrentItem?.let {
            selCurrentItemHelper = it
        }
        when (viewPager) {
            is ViewPager -> {
                viewPager.removeOnPageChangeListener(this)
                viewPager.addOnPageChangeListener(this)
            }
            is ViewPager2 -> {
                viewPager.unregisterOnPageChangeCallback(listener)
                viewPager.registerOnPageChangeCallback(listener)
            }
            else -> {

            }
        }
        // Assigned after listener registration but before any adapter bind by the setupWith*
        // callers, so getCount sees the new list.
        this.dataList = dataList
    }

    /**
     * Titles are stored before bindAdapter so the rebuild triggered by binding already sees them.
     */
    fun setupWithViewPagerAndTitles(
        titles: List<CharSequence>?, viewPager: ViewPager?, adapter: NavigatorAdapter
    ) {
        viewPager?.removeOnPageChangeListener(this)
        viewPager?.addOnPageChangeListener(this)
        this.dataList = titles
        bindAdapter(adapter)
    }


    /**
     * Builds scaling and colour-transition titles with optional drawables, sizes and backgrounds,
     * plus an optional gradient indicator. Every call installs a new adapter, which triggers a
     * full rebuild.
     */
    fun setupWithCustomTitles(
        dataList: List<CharSequence>,
        viewPager: ViewGroup?,
        startTextSize: Float = 0f,
        endTextSize: Float = 0f,
        needTextScaleAnim: Boolean = false,
        selectBold: Boolean = false,//选中状态-是否粗体显示
        unSelectBold: Boolean = false,//未选中状态-是否粗体显示
        drawableLeft: Int = 0,//左侧图标资源ID
        drawableRight: Int = 0,//右侧图标资源ID
        defaultIndex: Int? = null,//默认有图标的position
        showIndicator: Boolean? = true,
        needBoldTitle: Boolean? = true,
        needTranslationY: Boolean = true,
        gradientShader: Shader? = null,
        textSize: Float? = null,
        selectedBgColor: Int? = null,
        unSelectedBgColor: Int? = null,
        tag: String? = "",
        selCurrentItem: ((Int) -> Unit)? = null
    ) {
        Log.e(tag, selCurrentItem.hashCode().toString())
        bindDataList(dataList, viewPager, selCurrentItem)
        // Must run before bindAdapter, because the rebuild reads singleDrawable when choosing
        // layout params.
        updateSingleDrawable(dataList, drawableLeft)
        // Each factory method below reads the closure's parameters every time init() rebuilds, so
        // they keep applying after later data changes.
        bindAdapter(object : NavigatorAdapter() {
            override fun getIndicator(context: Context): PagerIndicator? {
                // Returning null leaves pagerIndicator null, so indicator events are skipped and
                // nothing is added to the indicator container.
                if (showIndicator == false) {
                    return null
                }
                val indicator = TabLinePagerIndicator(context)
                // The offset given to setYOffset below is a float passed as-is.
                if (indicatorMode < 4) {
                    indicator.setMode(indicatorMode)
                }
                indicator.setLineHeight(tabIndicatorHeight.toFloat())
                if (tabIndicatorWidth > 0) {
                    indicator.setLineWidth(tabIndicatorWidth.toFloat())
                }
                indicator.setRoundRadius(tabIndicatorRoundRadius.toFloat())
                indicator.setStartInterpolator(AccelerateInterpolator())
                indicator.setEndInterpolator(DecelerateInterpolator(2.0f))
                indicator.setYOffset(15.0f)
                indicator.setColors(tabIndicatorColor)
                gradientShader?.let {
                    indicator.setGradientColor(it)
                }
                // Called last so callers can override mode, width, colour or gradient.
                styleIndicatorHelper?.invoke(indicator)
                return indicator
            }

            // Called once per position on every rebuild, so each title view is new and earlier
            // per-view changes are lost.
            override fun getTitleView(context: Context, position: Int): PagerTitleView {
                val simplePagerTitleView = TabColorAndSizeTransitionPagerTitleView(
                    context, needTextScaleAnim, selectBold,
                    tvRightPadding, tvLeftPadding, tvTopPadding, tvBottomPadding, unSelectBold,
                    needBoldTitle, needTranslationY
                )
                simplePagerTitleView.layoutParams =
                    LinearLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT).apply {
                        this.gravity = Gravity.CENTER_HORIZONTAL
                    }
                // Both sizes must be non-zero; otherwise the title view keeps its own start and
                // end sizes.
                if (startTextSize != 0f && endTextSize != 0f) {
                    simplePagerTitleView.startTextSize = startTextSize
                    simplePagerTitleView.endTextSize = endTextSize
                }
                Log.e(
                    "defaultIndex", "defaultIndex->>" + defaultIndex.toString() + " drawableLeft->>>>"
                            + drawableLeft.toString() + " drawableRight->>>" + drawableRight.toString()
                )
                // Only the defaultIndex title gets icons. A left icon alone uses setDrawableLefts.
                // Both icons use setBothDrawables. A right icon with no left icon is ignored.
                if (defaultIndex != null && position == defaultIndex) {
                    if (drawableLeft != 0 && drawableRight == 0) {
                        simplePagerTitleView.setDrawableLefts(drawableLeft)
                    }
                }
                if (defaultIndex != null && position == defaultIndex) {
                    if (drawableLeft != 0 && drawableRight != 0) {
                        simplePagerTitleView.setBothDrawables(drawableLeft, drawableRight)
                    }
                }
                // Applied before setTextStyle, which then sets the selected and unselected
                // background ids from the class fields on the same view.
                selectedBgColor?.let {
                    simplePagerTitleView.setSelectedBgColor(it)
                }
                unSelectedBgColor?.let {
                    simplePagerTitleView.setUnSelectedBgColor(it)
                }
                // Size comes from the class field, the same list that getCount reads.
                setTextStyle(viewPager, simplePagerTitleView, position, this@TabIndicator.dataList?.size ?: 0)
                // Applied after setTextStyle, so it overrides any size set by the text appearance.
                // The unit is sp.
                textSize?.let {
                    simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, it)
                }
                return simplePagerTitleView
            }

            // Reads the field at call time; with no list the count is 0 and no tabs are built.
            override fun getCount(): Int {
                return this@TabIndicator.dataList?.size ?: 0
            }
        })
    }

    /**
     * Like setupWithCustomTitles but with plain colour-transition titles and no gradient, icon or
     * size options. The indicator is always created here.
     */
    fun setupWithColorTitles(
        dataList: List<CharSequence>?,
        viewPager: ViewGroup?,
        selCurrentItem: ((Int) -> Unit)? = null
    ) {
        bindDataList(dataList, viewPager, selCurrentItem)

        bindAdapter(object : NavigatorAdapter() {
            override fun getIndicator(context: Context): PagerIndicator {
                val indicator = TabLinePagerIndicator(context)
                // Only modes 0 to 2 are forwarded here, one fewer than in setupWithCustomTitles.
                if (indicatorMode < 3) {
                    indicator.setMode(indicatorMode)
                }
                indicator.setLineHeight(tabIndicatorHeight.toFloat())
                if (tabIndicatorWidth > 0) {
                    indicator.setLineWidth(tabIndicatorWidth.toFloat())
                }
                indicator.setRoundRadius(tabIndicatorRoundRadius.toFloat())
                indicator.setStartInterpolator(AccelerateInterpolator())
                indicator.setEndInterpolator(DecelerateInterpolator(2.0f))
                indicator.setYOffset(15.0f)
                indicator.setColors(tabIndicatorColor)
                styleIndicatorHelper?.invoke(indicator)
                return indicator
            }

            override fun getTitleView(context: Context, position: Int): PagerTitleView {
                val simplePagerTitleView = TabColorTransitionPagerTitleView(
                    context, tvRightPadding, tvLeftPadding, tvTopPadding, tvBottomPadding
                )
                // Here dataList is the parameter of setupWithColorTitles, captured at call time,
                // not the class field that getCount uses.
                setTextStyle(viewPager, simplePagerTitleView, position, dataList?.size ?: 0)
                return simplePagerTitleView
            }

            override fun getCount(): Int {
                return this@TabIndicator.dataList?.size ?: 0
            }
        })
    }

    /**
     * Plays 80 ms of fake onPageScrolled calls so a tap without a pager still moves the indicator
     * and the scroll. Forward moves animate 0 to 1, backward moves 1 to 0.
     */
    fun startIndicatorAnimation(currentPosition: Int, endPosition: Int) {
        valueAnimator?.run {
            // Listeners are removed before cancel so the old animation cannot push another frame
            // for its stale positions.
            removeAllUpdateListeners()
            cancel()
            valueAnimator = null
        }
        // Equal positions take the backward branch. The click handler never calls it with equal
        // positions.
        if (currentPosition < endPosition) {
            valueAnimator = ValueAnimator.ofFloat(0f, 1f)
        } else {
            valueAnimator = ValueAnimator.ofFloat(1f, 0f)
        }
        valueAnimator?.run {
            addUpdateListener {
                updateScrollByAnimation(currentPosition, endPosition, this@TabIndicator, it)
            }
            // The duration is fixed and the animator's default interpolator applies.
            setDuration(80L)
            start()
        }
    }

    /**
     * Turns one animated value into an onPageScrolled call. The pixel offset argument is the value
     * times 1000.
     */
    private fun updateScrollByAnimation(
        currentPosition: Int,
        endPosition: Int,
        vp: TabIndicator,
        it: ValueAnimator
    ) {
        val value = it.animatedValue as Float
        // Forward example, 1 to 2: value 0.5 gives onPageScrolled(1, 0.5, 500). The final value 1
        // lands exactly on onPageScrolled(2, 0, 0). Since onPageScrolled interpolates toward
        // position + 1, moves of more than one tab slide toward the neighbour and then land on
        // endPosition.
        if (currentPosition < endPosition) {
            if (value >= 0 && value < 1) {
                vp.onPageScrolled(currentPosition, value, (1000 * value).toInt())
            } else {
                vp.onPageScrolled(endPosition, 0f, 0)
            }
        } else {
            // Backward example, 3 to 2: value 1 gives onPageScrolled(2, 1, 1000), the same spot as
            // tab 3, and value 0 ends at tab 2 with offset 0.
            vp.onPageScrolled(endPosition, value, (1000 * value).toInt())
        }
    }

    /**
     * The adapter's observer then rebuilds everything through init().
     */
    override fun notifyDataSetChanged() {
        adapter?.notifyDataSetChanged()
    }

    /**
     * The CommonNavigator reaches this when attached, and it performs the same full rebuild as a
     * data change.
     */
    override fun onAttachToIndicator() {
        init()
    }

    override fun onDetachFromIndicator() {
    }

    /**
     * Index guard: the navigator may report positions the current title container does not hold,
     * for example during a rebuild.
     */
    override fun onSelected(index: Int, totalCount: Int) {
        if (titleContainer != null && index < titleContainer!!.childCount) {
            val childTitleView = titleContainer!!.getChildAt(index)
            if (childTitleView is PagerTitleView) {
                childTitleView.onSelected(index, totalCount)
            }
        }
    }

    override fun onLeave(
        index: Int, totalCount: Int, leavePercent: Float, leftToRight: Boolean
    ) {
        if (titleContainer != null && index < titleContainer!!.childCount) {
            val childTitleView = titleContainer!!.getChildAt(index)
            if (childTitleView is PagerTitleView) {
                childTitleView.onLeave(index, totalCount, leavePercent, leftToRight)
            }
        }
    }

    /**
     * Besides updating the title, this is where the row scrolls when followTouch is false; with
     * followTouch true, onPageScrolled scrolls instead.
     */
    override fun onDeselected(index: Int, totalCount: Int) {
        if (titleContainer != null && index < titleContainer!!.childCount) {
            val childTitleView = titleContainer!!.getChildAt(index)
            if (childTitleView is PagerTitleView) {
                childTitleView.onDeselected(index, totalCount)
            }
            // adjustMode layouts have no scrolling, and scrolling needs the bounds gathered by the
            // last layout pass.
            if (!adjustMode && !followTouch && scrollView != null && positionDataList.isNotEmpty()) {
                // Prefers the navigator's current index and falls back to the deselected index
                // when it is negative, then clamps to the last known bounds so a stale index
                // cannot overflow the list.
                val currentIndex = min(positionDataList.size - 1, navigator?.getCurrentIndex()?.takeIf { it >= 0 } ?: index)
                val current = positionDataList[currentIndex]
                // Pivot mode places the tab centre at scrollPivotX of the scroll view width, the
                // same formula onPageScrolled uses.
                if (enablePivotScroll) {
                    val pivotX = positionDataList[currentIndex].horizontalCenter() - (scrollView?.width
                        ?: 0) * scrollPivotX
                    if (smoothScroll) {
                        scrollView?.smoothScrollTo(pivotX.toInt(), 0)
                    } else {
                        scrollView!!.scrollTo(pivotX.toInt(), 0)
                    }
                } else {
                    // Edge mode scrolls only when the tab is cut off. Example: scrollX 0, width
                    // 1000, tab right edge 1200 scrolls to 200. A tab whose left edge sits left of
                    // scrollX is aligned to its left edge. The right-side check uses this view's
                    // width, not the scroll view's.
                    if ((scrollView?.scrollX ?: 0) > current.left) {
                        if (smoothScroll) {
                            scrollView?.smoothScrollTo(current.left, 0)
                        } else {
                            scrollView?.scrollTo(current.left, 0)
                        }
                    } else if ((scrollView?.scrollX ?: 0) + width < current.right) {
                        if (smoothScroll) {
                            scrollView?.smoothScrollTo(current.right - width, 0)
                        } else {
                            scrollView?.scrollTo(current.right - width, 0)
                        }
                    }
                }
            }
        }
    }

    override fun onEnter(
        index: Int,
        totalCount: Int,
        enterPercent: Float,
        leftToRight: Boolean
    ) {
        if (titleContainer != null && index < titleContainer!!.childCount) {
            val childTitleView = titleContainer!!.getChildAt(index)
            if (childTitleView is PagerTitleView) {
                childTitleView.onEnter(index, totalCount, enterPercent, leftToRight)
            }
        }
    }

    /**
     * Bounds exist only after layout, so positionDataList and the indicator's position data are
     * refreshed here on every pass. Any exception is printed and swallowed so a layout pass cannot
     * crash.
     */
    override fun onLayout(
        changed: Boolean, l: Int, t: Int, r: Int, b: Int
    ) {
        super.onLayout(changed, l, t, r, b)
        try {
            if (adapter != null) {
                // Must run before onPreparePositionData, which receives this same list.
                updatePositionData()
                pagerIndicator?.onPreparePositionData(positionDataList)
                val navigator: CommonNavigator? = navigator
                // Only when the navigator reports scroll state 0; otherwise the replay would fight
                // an ongoing scroll.
                if (reselectWhenLayout && navigator != null && navigator.getScrollState() == 0) {
                    onPageSelected(navigator.getCurrentIndex())
                    onPageScrolled(navigator.getCurrentIndex(), 0.0f, 0)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Exceptions are printed and swallowed, as in onPageSelected and onLayout.
     */
    override fun onPageScrollStateChanged(state: Int) {
        try {
            if (adapter != null) {
                navigator?.onPageScrollStateChanged(state)
                pagerIndicator?.onPageScrollStateChanged(state)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Shared by ViewPager, ViewPager2 and the synthetic tap animation. Unlike the neighbouring
     * handlers it has no try/catch.
     */
    override fun onPageScrolled(
        position: Int, positionOffset: Float, positionOffsetPixels: Int
    ) {
        if (adapter != null) {
            navigator?.onPageScrolled(position, positionOffset, positionOffsetPixels)
            pagerIndicator?.onPageScrolled(
                position, positionOffset, positionOffsetPixels
            )
            // position must index the bounds list, so events before the first layout pass, or past
            // the last tab, skip scrolling.
            if (scrollView != null && positionDataList.isNotEmpty() && position >= 0 && position < positionDataList.size && followTouch) {
                // On the last tab current and next clamp to the same entry, so positionOffset
                // cannot move the row past it.
                val currentPosition =
                    min(positionDataList.size - 1, position)
                val nextPosition =
                    min(positionDataList.size - 1, position + 1)
                val current = positionDataList[currentPosition]
                val next = positionDataList[nextPosition]
                // Linear interpolation between the pivot scroll values of the current and next
                // tab. Example: centres 300 and 500, scroll width 800, pivot 0.5 give -100 and
                // 100, so offset 0.25 scrolls to -50.
                val scrollTo =
                    current.horizontalCenter() - (scrollView?.width
                        ?: 0) * scrollPivotX + (next.horizontalCenter() - (scrollView?.width
                        ?: 0) * scrollPivotX - (current.horizontalCenter() - (scrollView?.width
                        ?: 0) * scrollPivotX)) * positionOffset
                scrollView?.scrollTo(scrollTo.toInt(), 0)
            }
        }
    }

    /**
     * Order matters: external listeners run first, then the navigator and indicator, then
     * currentPosition and selCurrentItemHelper. Any exception stops the remaining steps and is
     * only printed.
     */
    override fun onPageSelected(position: Int) {
        try {
            // Runs even without an adapter, so listeners are still told about the selection.
            onPageSelectedListeners.forEach {
                it?.invoke(position)
            }
            if (adapter != null) {
                navigator?.onPageSelected(position)
                pagerIndicator?.onPageSelected(position)
            }
            currentPosition = position
            selCurrentItemHelper?.invoke(position)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Returns null when the index is out of range or that child is not a PagerIndicator.
     */
    fun getIndicatorAt(position: Int): PagerIndicator? {
        return indicatorContainer?.getChildAt(position) as? PagerIndicator
    }

    /**
     * Returns 0 when no navigator exists, the same value as the first tab.
     */
    fun getCurrentIndex(): Int {
        return navigator?.getCurrentIndex() ?: 0
    }

    /**
     * Builds one title view per navigator position, then one indicator, using the containers that
     * init() just inflated.
     */
    private fun initTitlesAndIndicator() {
        for (i in 0 until (navigator?.totalCount ?: 0)) {
            // A title that is not a View is skipped and no child is added for that position.
            val v = (adapter?.getTitleView(context, i) as? View) ?: continue
            // adjustMode lays titles out with weights and centre gravity so they share the width.
            // A single title with a left drawable gets no weight so it stays centred at its own
            // size.
            val lp = if (adjustMode) {
                if (singleDrawable) {
                    LinearLayout.LayoutParams(WRAP_CONTENT, MATCH_PARENT).apply {
                        gravity = Gravity.CENTER
                    }
                } else {
                    LinearLayout.LayoutParams(WRAP_CONTENT, MATCH_PARENT).apply {
                        weight = adapter?.getTitleWeight(context, i) ?: 0f
                        gravity = Gravity.CENTER
                    }
                }
            } else {
                // The minimum width applies only to scrolling layouts; with weights the width
                // comes from the shared space.
                if (titleMinWidth != 0) {
                    v.minimumWidth = titleMinWidth
                }
                LinearLayout.LayoutParams(WRAP_CONTENT, MATCH_PARENT)
            }
            Log.e(
                "initTitlesAndIndicator",
                "view->>" + v.toString() + " isAdjustMode->>" + adjustMode.toString() + " singleDrawable->>" + singleDrawable.toString()
            )
            // The title paddings become layout margins, so they widen each tab's bounds in
            // positionDataList.
            lp.setMargins(leftPadding, topPadding, rightPadding, bottomPadding)
            titleContainer?.addView(v, lp)
        }
        // pagerIndicator is kept even when it is not a View, so it still receives page events
        // without being shown.
        if (adapter != null) {
            pagerIndicator = adapter?.getIndicator(context)
            // An indicator that is not a View, or a null one, adds nothing to the indicator
            // container.
            if (pagerIndicator is View) {
                val v = pagerIndicator as View
                val lp = LinearLayout.LayoutParams(WRAP_CONTENT, MATCH_PARENT)
                indicatorContainer?.addView(v, lp)
            }
        }
    }

    /**
     * First-time setup from the constructor. It inflates without removeAllViews and creates the
     * CommonNavigator, which init() later reuses.
     */
    private fun initNavigator() {
        val root = if (adjustMode)
            LayoutInflater.from(context).inflate(R.layout.tab_indicator_layout_no_scroll, this)
        else LayoutInflater.from(context).inflate(R.layout.tab_indicator_layout, this)

        scrollView = root.findViewById<HorizontalScrollView>(R.id.scroll_view)
        titleContainer = root.findViewById<LinearLayout>(R.id.title_container)?.apply {
            setPadding(0, 0, 0, 0)
        }
        indicatorContainer = root.findViewById<LinearLayout>(R.id.indicator_container)
        // attachToIndicator runs inside apply, so the navigator field is still null during that
        // call.
        navigator = CommonNavigator().apply {
            attachToIndicator(this@TabIndicator)
        }

        updateIndicatorVisibility()
        updateTitleContainerColor()
    }

    /**
     * GONE removes the container from layout as well as hiding it.
     */
    private fun setIndicatorContainerVisible(visible: Boolean) {
        indicatorContainer?.visibility = if (visible) VISIBLE else GONE
    }

    /**
     * Computed from the list and icon passed to setupWithCustomTitles, not from the stored field.
     */
    private fun updateSingleDrawable(dataList: List<CharSequence>, drawableLeft: Int) {
        singleDrawable = dataList.size == 1 && drawableLeft != 0
    }

    /**
     * Declared after the init block, so it is only initialised once the constructor's init block
     * has finished.
     */
    private val dataSetObserver = object : DataSetObserver() {
        override fun onChanged() {
            // Syncs the navigator count to the adapter before rebuilding, because
            // initTitlesAndIndicator loops over navigator.totalCount.
            navigator?.setTotalCount(adapter?.count ?: 0)
            init()
        }

        override fun onInvalidated() {

        }
    }

    /**
     * Null entries are accepted and ignored when invoked. Listeners run in the order they were
     * added.
     */
    fun addOnPageSelectedListener(listener: ((Int) -> Unit)?) {
        onPageSelectedListeners.add(listener)
    }

    /**
     * Returns null for an index outside the title container or a child that is not a TextView.
     */
    fun getTitleTextView(position: Int): TextView? {
        return titleContainer?.getChildAt(position) as? TextView
    }
}
