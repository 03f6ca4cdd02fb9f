/*
 * Shows a book detail screen: it reads a book id from the launching intent, fetches the book's top
 * details and then its introduction over the network, and fills the header views with them. A
 * two-page tab pager hosts a note list fragment and an introduction fragment, both built from the
 * same id. Pulling down the refresh layout drives a round progress ring, and releasing at full
 * travel reloads the book info and refreshes the visible page. An app bar offset listener switches
 * the title bar between a transparent expanded look and a white collapsed look that shows the book
 * title. initData relies on bookId having been read in initView.
 */
package com.youth.circle.view.activity

import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.android.base.BasePagerAdapter
import com.android.common.style.activity.AppStyleActivity
import com.android.common.style.ext.setDebouncedClickListener
import com.android.common.style.loading.UILoadingView
import com.android.common.style.refresh.SwipeRefreshLayout
import com.android.common.style.status.titlebar.TitleBar
import com.android.common.style.widget.indicator.TabIndicator
import com.android.common.ui.behavior.AppBarStateListener
import com.android.common.ui.font.FontCache
import com.android.common.ui.image.appendResizeParam
import com.android.common.ui.image.loadRounded
import com.android.common.ui.widget.RoundProgressBar
import com.android.common.utils.applyAbsoluteSize
import com.android.common.utils.parseIntOrDefault
import com.android.common.utils.toSpannableBuilder
import com.android.net.NetManner
import com.android.net.scope.launchLifecycleOwner
import com.google.android.material.appbar.AppBarLayout
import com.youth.circle.R
import com.youth.circle.model.data.CircleBookDescInfo
import com.youth.circle.model.data.CircleUserBookInfo
import com.youth.circle.view.fragment.CircleBookFriendNoteFragment
import com.youth.circle.view.fragment.CircleBookIntroduceFragment

class CircleBookActivity : AppStyleActivity() {
    private var bookId: String? = null
    private var typeface: Typeface? = null

    /**
     * Kept in a field so setAppBarListener registers only once and onDestroy can remove the same
     * instance.
     */
    private var offsetListener: AppBarLayout.OnOffsetChangedListener?=null
    /**
     * Pages in tab order; refreshItem maps the pager's current index into this list, so its order
     * must match the titles passed from initTab.
     */
    private val fragments= mutableListOf<Fragment>()

    override fun getLayoutId(): Int {
        return R.layout.circle_activity_circle_book_info
    }

    override fun initView() {
        bookId= intent.getStringExtra("bookId")
        getStatusBarConfig()?.applyTitleBar(this, findViewById(R.id.v_bar))?.setTransparent(false)?.init()
        // With no id the empty state is shown and the refresh, app bar and tab setup are skipped;
        // initData checks the same condition, so no request is sent either.
        if (bookId.isNullOrEmpty()){
            showEmpty("暂无书籍")
            return
        }
        typeface=FontCache.loadTypeface(this)
        findViewById<UILoadingView>(R.id.load_progressbar)?.visibility=View.VISIBLE
        findViewById<SwipeRefreshLayout>(R.id.refreshLayout)?.apply {
            fixZoomView = this@CircleBookActivity.findViewById(R.id.fl_book_bg);
            showHeadView(false);
            // 松手且下拉到底时刷新，拖动中显示进度
            draggingPercent = { percent, isDragging ->
                if (!isDragging) {
                    // On release the ring is always reset and hidden, however far the user pulled.
                    this@CircleBookActivity.findViewById<RoundProgressBar>(R.id.uc_progressbar)?.apply {
                        setProgress(0)
                        stopSpinning()
                        visibility = View.GONE
                    }

                    // A percent of 1 or more means full travel, e.g. releasing at 0.8 only hides
                    // the ring while 1.0 also reloads. refreshFinish runs at once, before the
                    // request returns, and the loading view stays up until hideLoadingDelayed
                    // hides it.
                    if (percent>=1){
                        this@CircleBookActivity.findViewById<UILoadingView>(R.id.load_progressbar)?.visibility=View.VISIBLE
                        this@CircleBookActivity.refreshFinish()
                        refreshItem()
                        loadBookInfo()
                    }
                } else {
                    // The ring appears once the drag passes 10 percent, and its progress is the
                    // fraction scaled to degrees: 0.5 gives 180, 1.0 gives 360.
                    if (percent >= 0.1f && View.GONE == this@CircleBookActivity.findViewById<RoundProgressBar>(R.id.uc_progressbar)?.visibility) {
                        this@CircleBookActivity.findViewById<RoundProgressBar>(R.id.uc_progressbar)?.visibility = View.VISIBLE
                    }
                    this@CircleBookActivity.findViewById<RoundProgressBar>(R.id.uc_progressbar)?.setProgress((percent * 360).toInt())
                }
            }
        }
        setAppBarListener()
        initTab()
    }

    private fun initTab(){
        // Titles follow the order in which tabLinkPager adds the fragments.
        tabLinkPager(mutableListOf("读书笔记","介绍"))
    }

    override fun initData() {
        if (bookId.isNullOrEmpty()) return
        loadBookInfo()
    }

    private fun loadBookInfo(){
       // Only reached after bookId was found non-empty, from initData or from a full
       // pull-to-refresh.
       launchLifecycleOwner {
            val map = HashMap<String, String>()
            map["bookId"] = bookId.toString()
            val info = with(NetManner) { getBookTopDetail<CircleUserBookInfo>(map) }.await()
           showBookInfo(info)
        }
    }

    /**
     * Receives the id returned in the book info response, not the intent's id.
     */
    private fun loadBookIntro(bookId:String?){
        launchLifecycleOwner {
            val map = HashMap<String, String>()
            map["bookId"] = bookId ?: ""
            val info = with(NetManner) { getBookIntroduction<CircleBookDescInfo>(map) }.await()
            showBookDesc(info)
        }
    }

    private fun showBookInfo(info: CircleUserBookInfo?){
        // Hiding is scheduled before the null check, so the loading view goes away even when no
        // info arrives.
        hideLoadingDelayed()
        if (info == null) return
        val cover=info.bookCover?.appendResizeParam()
        // The cover image and its preview click are set only when a cover URL exists; the preview
        // gets the same resized URL.
        cover?.apply {
            findViewById<ImageView>(R.id.img_book_bg)?.loadRounded(this,
                topLeft = 10f,
                topRight = 10f,
                bottomLeft = 10f,
                bottomRight = 10f
            )
            findViewById<ImageView>(R.id.img_book_bg)?.setDebouncedClickListener {
                net.lanrorel.mojito.api.PhotoPreview.preview(this@CircleBookActivity, it, Bundle().apply { putString("image", cover) })
            }
        }
        val id=info.bookId
        // The introduction is requested only when the response carries an id; otherwise the
        // description views keep their layout text.
        id?.apply { loadBookIntro(id) }
        findViewById<TextView>(R.id.tv_book_name)?.text = info.bookTitle ?:""
        // A missing count becomes "0". Only a positive count rewrites the first tab title, e.g. 5
        // appends "5(篇)" at absolute size 12 after the label.
        val num=(info.postingNum ?:"0").parseIntOrDefault(0)
        if (num>0) {
            findViewById<TabIndicator>(R.id.book_info_tabLayout).getTitleTextView(0)?.apply {
                text =
                    "读书笔记 ".toSpannableBuilder().append("${num}(篇)".applyAbsoluteSize(12))
            }
        }
    }

    private fun showBookDesc(info: CircleBookDescInfo?){
        // Each line is written only when its field is non-empty, so a null info or a blank field
        // leaves that view unchanged.
        if (info?.bookAuthor.isNullOrEmpty().not()){
            findViewById<TextView>(R.id.tv_book_author).text= "作　者：${info?.bookAuthor}"
        }

        if (info?.bookPress.isNullOrEmpty().not()){
            findViewById<TextView>(R.id.tv_book_public).text= "出版社：${info?.bookPress}"
        }

        if (info?.bookPublicationYear.isNullOrEmpty().not()){
            findViewById<TextView>(R.id.tv_book_public_year).text= "出版年：${info?.bookPublicationYear}"
        }

        if (info?.bookIsbn.isNullOrEmpty().not()){
            findViewById<TextView>(R.id.tv_book_public_isbn).text= "ISBN：${info?.bookIsbn}"
        }

    }

    private fun tabLinkPager(keyList: MutableList<String>){
        // Both fragments receive the numeric form of bookId.
        val id=bookId.parseIntOrDefault()
        val manager = supportFragmentManager
        val adapter = BasePagerAdapter<Fragment>(manager)
        val bookFriendFragment = CircleBookFriendNoteFragment.newInstance(id)
        val bookIntroduceFragment = CircleBookIntroduceFragment.newInstance(id)
        fragments.add(bookFriendFragment)
        fragments.add(bookIntroduceFragment)
        adapter.setFragments(fragments)
        findViewById<ViewPager>(R.id.bookViewPager)?.adapter=adapter
        findViewById<TabIndicator>(R.id.book_info_tabLayout)?.apply {
            setupWithCustomTitles(keyList, this@CircleBookActivity.findViewById(R.id.bookViewPager), 17f, 17f, selectBold = true, unSelectBold = true)
        }
        //缓存页数与fragment数量一致
        val limit = fragments.size
        // With the limit equal to the page count, neither fragment is destroyed when the user
        // switches tabs.
        findViewById<ViewPager>(R.id.bookViewPager)?.offscreenPageLimit = limit
        findViewById<ViewPager>(R.id.bookViewPager)?.currentItem=0
    }

    private fun refreshItem(){
        val currentItem = findViewById<ViewPager>(R.id.bookViewPager)?.currentItem ?:0
        // getOrNull yields null for an index outside the list, and any other fragment type falls
        // to the empty branch, so nothing is refreshed.
        val fragment=fragments.getOrNull(currentItem)
        when(fragment){
            is CircleBookFriendNoteFragment-> fragment.requestRefresh()
            is CircleBookIntroduceFragment-> fragment.requestRefresh()
            else->{}
        }
    }

    private fun hideLoadingDelayed() {
        // Delays hiding by 500 ms after the info response is handled.
        postDelayed({
            hideLoading()
        }, 500L)
    }

    private fun hideLoading() {
        findViewById<UILoadingView>(R.id.load_progressbar)?.stopAnimation()
        findViewById<UILoadingView>(R.id.load_progressbar)?.visibility=View.GONE
    }

    private fun setAppBarListener() {
        if (offsetListener == null) {
            // EXPANDED and COLLAPSED restore full opacity and swap colours; IDLE sets the toolbar
            // alpha to the reported percent, so the bar fades between the two states.
            offsetListener=AppBarStateListener { state, percent ->
                when (state) {
                    "EXPANDED" -> {
                        findViewById<TitleBar>(R.id.appToolbar)?.apply {
                            setLeftTitle("")
                            setDividerVisible(false)
                            setBackgroundColor(Color.TRANSPARENT);
                            setLeftArrow(Color.WHITE)
                            alpha = 1f
                        }
                        getStatusBarConfig()?.setTransparent(false)?.init()
                    }

                    "COLLAPSED" -> {
                        findViewById<TitleBar>(R.id.appToolbar)?.apply {
                            // Copies the title that showBookInfo set, so it reflects the loaded
                            // book name.
                            setLeftTitle(this@CircleBookActivity.findViewById<TextView>(R.id.tv_book_name)?.text.toString())
                            setDividerVisible(true)
                            setBackgroundColor(Color.WHITE)
                            setLeftArrow(Color.BLACK)
                            alpha = 1f
                        }
                        // The status bar is set transparent when collapsed and non-transparent
                        // when expanded, matching the call made in initView.
                        getStatusBarConfig()?.setTransparent(true)?.init()
                    }

                    "IDLE" -> {
                        findViewById<TitleBar>(R.id.appToolbar)?.alpha = percent
                    }
                }
            }
            findViewById<AppBarLayout>(R.id.app_barLayout)?.addOnOffsetChangedListener(offsetListener)
        }
    }

    override fun onDestroy() {
        // The listener is removed and cleared before super.onDestroy, and the pager adapter is
        // detached afterwards.
        offsetListener?.let {findViewById<AppBarLayout>(R.id.app_barLayout)?.removeOnOffsetChangedListener(it) }
        offsetListener=null
        super.onDestroy()
        findViewById<ViewPager>(R.id.bookViewPager)?.adapter=null
    }
}
