/*
 * Shows a full-screen, swipeable preview of the config that Mojito.start left in Mojito.current,
 * one MojitoView page per image. onCreate reads that shared config, builds the pager and wires the
 * optional indicator and overlay. Each page is filled by bindPage, which picks the small or the
 * full image, and loadImage, which runs a Coil request and reports to the progress loader, the
 * indicator and the page. Pages call back through MojitoViewListener to lock paging while
 * dragging, hide the overlay and close the preview.
 */
package net.lanrorel.mojito.app

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import coil.load
import net.lanrorel.mojito.databinding.ActivityImageBinding
import net.lanrorel.mojito.databinding.DefaultTargetCoverLayoutBinding
import net.lanrorel.mojito.databinding.FragmentImageBinding
import net.lanrorel.mojito.interfaces.ImageLoadCallback
import net.lanrorel.mojito.interfaces.MojitoViewListener

/**
 * 全屏图片预览页：左右翻页，每页加载一张图（移动数据下先小图，可点"查看原图"）
 */
class ImageMojitoActivity : AppCompatActivity(), MojitoViewListener {
    private lateinit var binding: ActivityImageBinding
    private lateinit var config: MojitoBuilder
    private var indicator: ImageLoadCallback? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The config comes only from the shared slot Mojito.start fills; without it the page
        // closes before any view is built, leaving config and binding unset.
        config = Mojito.current ?: run {
            finish()
            return
        }
        binding = ActivityImageBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)
        // Clamps the start page into the list: position 7 with 3 images opens page 2, and -1 opens
        // page 0. The range needs at least one image, which Mojito.start checks before opening
        // this page.
        val position = config.position.coerceIn(0, config.images.size - 1)
        binding.viewPager.adapter = PageAdapter()
        binding.viewPager.currentItem = position
        // An indicator exists only when it is enabled and a factory was given; it is attached
        // before it is told the page count, because the default indicator ignores size changes
        // until it has an overlay.
        if (config.indicatorEnabled) {
            indicator = config.indicatorFactory?.create()?.also {
                it.attachOverlay(position, binding.indicatorLayout)
                it.onSizeChanged(position, config.images.size)
            }
        }
        // The overlay gets its content layout before the pager, so the page label already exists
        // when binding the pager fills it.
        config.previewOverlay?.let {
            it.addContentLayout(binding.userCustomLayout)
            it.bindViewPager(binding.viewPager)
        }
        binding.viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                indicator?.onPageChanged(position)
            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the shared config only on a final destroy, not on a rotation, where the recreated
        // page reads it again, and only if no newer preview has replaced it.
        if (::config.isInitialized && !isChangingConfigurations && Mojito.current === config) Mojito.current = null
    }

    /**
     * Only the page whose index equals the unclamped config.position zooms in; the zoom is posted
     * so the page is laid out first. If targets is shorter than images, a page uses its small
     * image as the full one. The full image loads at once when it equals the small one or the load
     * config allows it; otherwise the small one loads under a cover whose button removes the cover
     * and loads the full image.
     */
    private fun bindPage(page: FragmentImageBinding, index: Int) {
        val origin = config.images[index]
        val target = config.targets.getOrNull(index) ?: origin
        page.mojitoView.setMojitoViewListener(this)
        if (index == config.position) page.mojitoView.post { page.mojitoView.showFrom(config.sourceRect) }
        if (target == origin || config.loadConfig.autoLoadTarget(config.netWorkType)) {
            loadImage(page, index, target)
        } else {
            loadImage(page, index, origin)
            val cover = DefaultTargetCoverLayoutBinding.inflate(layoutInflater, page.imageCoverLayout, true)
            cover.seeTargetImageTv.setOnClickListener {
                page.imageCoverLayout.removeView(cover.root)
                loadImage(page, index, target)
            }
        }
    }

    /**
     * A new progress loader is made for each request, and the loading area is emptied first, so a
     * second request on a page does not stack spinners. Either outcome ends the loader and the
     * indicator's load, and imageReady gets true only on success.
     */
    private fun loadImage(page: FragmentImageBinding, index: Int, url: String) {
        val loader = config.progressLoaderFactory?.create()
        page.loadingLayout.removeAllViews()
        loader?.attach(page.loadingLayout)
        loader?.onStart()
        indicator?.onImageLoadStart(index)
        page.mojitoView.imageView.load(url) {
            if (config.placeholderMode == 1 && config.placeholderRes != 0) {
                placeholder(config.placeholderRes)
                error(config.placeholderRes)
            }
            listener(
                onSuccess = { _, _ ->
                    loader?.onFinish()
                    indicator?.onImageLoadEnd(index)
                    page.mojitoView.imageReady(true)
                },
                onError = { _, _ ->
                    loader?.onFailed()
                    indicator?.onImageLoadEnd(index)
                    page.mojitoView.imageReady(false)
                }
            )
        }
    }

    /**
     * Each page's root view is both the pager's key object and the child in the container, so
     * isViewFromObject is an identity check and destroyItem removes that same view.
     */
    private inner class PageAdapter : PagerAdapter() {
        override fun getCount(): Int = config.images.size

        override fun isViewFromObject(view: View, obj: Any): Boolean = view === obj

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val page = FragmentImageBinding.inflate(layoutInflater, container, false)
            bindPage(page, position)
            container.addView(page.root)
            return page.root
        }

        override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
            container.removeView(obj as View)
        }
    }

    override fun onTransform(parent: MojitoView, alphaX: Float, scalePercent: Float) {
    }

    /**
     * The overlay is shown only while drag progress is exactly 0: before a drag moves, or after it
     * snaps back.
     */
    override fun onDragProgress(progress: Float) {
        config.previewOverlay?.onBackgroundVisibilityChanged(progress == 0f, false)
    }

    /**
     * MojitoView calls this together with onLockChanged at the start and the end of a drag, so
     * both turn pager swiping off and then on again.
     */
    override fun setTransitionEnabled(enabled: Boolean, justDisable: Boolean) {
        binding.viewPager.isScrollable = enabled
    }

    override fun onItemReady(view: MojitoView, ready: Boolean) {
    }

    override fun onDismiss() {
        finish()
    }

    override fun onLockChanged(lock: Boolean) {
        binding.viewPager.isScrollable = !lock
    }
}
