/*
 * Checks the image preview module through its router paths. One test opens the viewer on two
 * images, loads the original on a cellular network and closes it with a tap; one opens it from a
 * view; one sets up and clears Coil's image caches; and one turns the viewer and opens it without
 * images. Each test first registers the preview module with AppStart.
 */
package net.lanrorel.mojito

import android.app.Activity
import android.graphics.Bitmap
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.TextView
import app.router.module.RouterLibPreviewModule
import coil.imageLoader
import coil.memory.MemoryCache
import com.android.api.AppStart
import com.youth.routercore.Router
import net.lanrorel.mojito.app.ImageMojitoActivity
import net.lanrorel.mojito.tools.NoScrollViewPager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

@RunWith(RobolectricTestRunner::class)
class PreviewTest {

    @Test
    fun previewRouteOpensTheViewerOnTheGivenImagesAtTheIndex() {
        AppStart.withModules(RouterLibPreviewModule.create())
        val app = RuntimeEnvironment.getApplication()
        // on mobile data the list's image shows first, with a button for the original
        val connectivity = app.getSystemService(ConnectivityManager::class.java)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, ShadowNetworkCapabilities.newInstance().also {
            shadowOf(it).addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
        })
        with(Router) {
            // The index 1 points at the second of the two images, so the pager below must have 2
            // pages and show page 1.
            path("action/YouthPreviewAction").params("images" to arrayListOf("file:///a.png?w=100", "file:///b.png")).params("index" to 1).launch()
        }
        // Idling runs what the launch posted to the main looper before the started intent is read.
        shadowOf(Looper.getMainLooper()).idle()

        val opened = shadowOf(app).nextStartedActivity
        assertEquals(ImageMojitoActivity::class.java.name, opened.component!!.className)
        // The viewer is built from the intent the route started, so it gets the same extras.
        val viewer = Robolectric.buildActivity(ImageMojitoActivity::class.java, opened).setup().get()
        val pager = viewer.findViewById<NoScrollViewPager>(R.id.viewPager)
        assertEquals(2, pager.adapter!!.count)
        assertEquals(1, pager.currentItem)
        viewer.findViewById<TextView>(R.id.seeTargetImageTv).performClick()
        // After the click the button is no longer in the view hierarchy, so looking it up again
        // gives null.
        assertNull(viewer.findViewById<TextView>(R.id.seeTargetImageTv))
        // A down (0) and an up (1) at the view's centre make a single tap, which is expected to
        // finish the viewer.
        viewer.findViewById<View>(R.id.mojitoView).let { it.dispatchTouchEvent(tap(it, 0)); it.dispatchTouchEvent(tap(it, 1)) }
        assertTrue(viewer.isFinishing)
    }

    @Test
    fun thePreviewServiceOpensTheViewerFromTheClickedView() {
        AppStart.withModules(RouterLibPreviewModule.create())
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // The viewer is started from the given activity, so the intent is read from that
        // activity's shadow, not the application's.
        net.lanrorel.mojito.api.PhotoPreview.preview(activity, View(activity), Bundle().apply { putString("image", "file:///c.png") })
        assertEquals(ImageMojitoActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun cacheRoutesSetUpAndClearTheImageCache() {
        AppStart.withModules(RouterLibPreviewModule.create())
        val app = RuntimeEnvironment.getApplication()
        Router.launch(Router.path("action/ImageLoadAction?type=init"))
        shadowOf(Looper.getMainLooper()).idle()
        // The init route is expected to give Coil a disk cache in a folder named image_cache.
        assertEquals("image_cache", app.imageLoader.diskCache!!.directory.toFile().name)

        val cache = app.imageLoader.memoryCache!!
        cache[MemoryCache.Key("k")] = MemoryCache.Value(Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888))
        Router.launch(Router.path("action/CleanPreviewAction"))
        // the action answers from the IO pool and clears as its answer arrives
        val deadline = System.currentTimeMillis() + 5000
        // Polls every 20 ms for up to 5 seconds, idling the main looper each time so work posted
        // there can run. It stops as soon as the cache is empty.
        while (cache.size > 0 && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertEquals(0, cache.size)
    }

    @Test
    fun theViewerTurnedKeepsItsImagesAndOneOpenedWithoutImagesCloses() {
        AppStart.withModules(RouterLibPreviewModule.create())
        with(Router) { path("action/YouthPreviewAction").params("images" to arrayListOf("file:///a.png", "file:///b.png")).launch() }
        shadowOf(Looper.getMainLooper()).idle()
        val viewer = Robolectric.buildActivity(ImageMojitoActivity::class.java,
            shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity).setup()
        // Recreating simulates a configuration change; the new instance must still hold both
        // images and stay open.
        viewer.recreate()
        assertFalse(viewer.get().isFinishing)
        assertEquals(2, viewer.get().findViewById<NoScrollViewPager>(R.id.viewPager).adapter!!.count)
        viewer.pause().stop().destroy()
        // as after the process was ended: nothing to show, so it closes, and closes without failing
        val empty = Robolectric.buildActivity(ImageMojitoActivity::class.java).setup()
        assertTrue(empty.get().isFinishing)
        empty.pause().stop().destroy()
    }

    /**
     * Touch event at the view's centre, with down and event times of zero.
     */
    private fun tap(view: View, action: Int) =
        android.view.MotionEvent.obtain(0, 0, action, view.width / 2f, view.height / 2f, 0)
}
