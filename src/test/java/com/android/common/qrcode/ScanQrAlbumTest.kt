/*
 * Tests the QR scanner's album path and the router's album service, both backed by the picture
 * selector library. Tapping the scanner's photo button opens the picker for one picture without
 * cropping. A picked picture holding a QR code finishes the scanner with the decoded text, while a
 * blank picture leaves it open. The third test checks how the album service maps its Bundle
 * options onto the picker config and converts picked media back. In every test, picker results are
 * injected by calling the config's result listener, not by driving the picker's screen.
 */
package com.android.common.qrcode

import com.youth.msg.idleUntil
import android.Manifest
import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.os.Looper
import android.view.View
import app.router.module.RouterLibQrcodeModule
import app.router.module.RouterLibSelectorModule
import com.android.common.album.AlbumMedia
import com.android.common.album.AlbumSelector
import com.android.common.album.AlbumSelectorImpl
import com.android.common.utils.BitmapUtils
import com.king.zxing.CameraScan
import com.luck.picture.lib.basic.PictureSelectorSupporterActivity
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.config.SelectorProviders
import com.luck.picture.lib.entity.LocalMedia
import com.youth.routercore.Router
import com.youth.routercore.RouterCore
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.util.ReflectionHelpers
import com.luck.picture.lib.utils.DoubleUtils

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ScanQrAlbumTest {

    /**
     * Both router modules are registered before each test so the scan route and the album service
     * resolve.
     */
    @Before
    fun addModules() {
        // as YouthApp.onCreate does
        RouterCore.addModule(RouterLibQrcodeModule.create())
        RouterCore.addModule(RouterLibSelectorModule.create())
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** The picker ignores a request within 600 ms of the previous one (kept across tests). */
    private fun waitPastDoubleClick() {
        // The timestamp is static and survives across tests in one process, so it is zeroed.
        // Moving the looper clock on a second then puts the next open clear of the window.
        ReflectionHelpers.setStaticField(DoubleUtils::class.java, "lastClickTime", 0L)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    }

    /** What the picker hands back after the user picked [paths]. */
    private fun pick(vararg paths: String) {
        // Reads the config from the latest picker open; calling its result listener does what the
        // picker does when the user confirms.
        val config = SelectorProviders.getInstance().selectorConfig
        // Each path becomes a LocalMedia of type image/png with realPath set, which is the field
        // the assertions and the scanner read.
        config.onResultCallListener.onResult(ArrayList(paths.map { LocalMedia.generateLocalMedia(it, "image/png").apply { realPath = it } }))
    }

    @Test
    fun aQrPictureFromTheAlbumComesBackAsTheScanResult() {
        // Checks that the "activity/ScanQr" route resolves to this activity class.
        assertEquals(ScanQrActivity::class.java.name, RouterCore.queryRouterPath("activity/ScanQr").className)
        // Camera permission is granted before the scan screen is built.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        val scan = Robolectric.buildActivity(ScanQrActivity::class.java).setup().get()

        waitPastDoubleClick()
        scan.findViewById<View>(R.id.tv_photo).performClick()
        idle()
        // the album opens for one picture, without cropping
        assertEquals(PictureSelectorSupporterActivity::class.java.name, shadowOf(scan).nextStartedActivity.component?.className)
        val config = SelectorProviders.getInstance().selectorConfig
        assertEquals(SelectModeConfig.SINGLE, config.selectionMode)
        assertNull(config.cropFileEngine)

        // The QR bitmap is saved to the cache so the picker result can carry a real file path to
        // decode.
        val qr = QrCodeGenerator.createSizedQrBitmap("youthapp://youth.cn/habit/join?id=7", 400, 400)
        val file = BitmapUtils.saveBitmapToCache(qr, scan)!!
        pick(file.absolutePath)
        // Decoding is awaited by condition, for up to ten seconds, until the scanner is finishing.
        idleUntil(10_000) { scan.isFinishing }
        // The result is RESULT_OK with the decoded text under CameraScan.SCAN_RESULT.
        assertEquals(Activity.RESULT_OK, shadowOf(scan).resultCode)
        assertEquals("youthapp://youth.cn/habit/join?id=7", shadowOf(scan).resultIntent.getStringExtra(CameraScan.SCAN_RESULT))
    }

    @Test
    fun aPictureWithoutQrCodeKeepsTheScanScreenOpen() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        val scan = Robolectric.buildActivity(ScanQrActivity::class.java).setup().get()

        waitPastDoubleClick()
        scan.findViewById<View>(R.id.tv_photo).performClick()
        idle()
        val blank = Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.WHITE) }
        val file = BitmapUtils.saveBitmapToCache(blank, scan)!!
        pick(file.absolutePath)
        // This three-second wait is expected to run out; the assertion after it is the real check.
        idleUntil(3_000) { scan.isFinishing }
        // nothing was read: no result goes back and the user can pick again or scan
        assertFalse(scan.isFinishing)
    }

    @Test
    fun theAlbumServiceTakesItsOptionsAndReturnsTheChosenMedia() {
        val host = Robolectric.buildActivity(androidx.appcompat.app.AppCompatActivity::class.java).setup().get()
        // Asks the router for the album service by interface with an empty name; the next line
        // checks that the library-backed implementation came back.
        val selector = Router.router_Service_LAMBDA("", AlbumSelector::class.java) as AlbumSelector
        assertTrue(selector is AlbumSelectorImpl)

        waitPastDoubleClick()
        var chosen: List<AlbumMedia>? = null
        val preselected = arrayListOf(AlbumMedia(id = 3, path = "/sdcard/DCIM/a.jpg", realPath = "/sdcard/DCIM/a.jpg"))
        // choiceType 0 should give MULTIPLE with a maximum of 9, isCrop true a crop engine, and
        // selectedData the preselected items, as the asserts below check.
        selector.selector(host, Bundle().apply {
            putInt("choiceType", 0)
            putBoolean("isCrop", true)
            putParcelableArrayList("selectedData", preselected)
        }) { chosen = it }
        idle()
        val config = SelectorProviders.getInstance().selectorConfig
        assertEquals(SelectModeConfig.MULTIPLE, config.selectionMode)
        assertEquals(9, config.maxSelectNum)
        assertNotNull(config.cropFileEngine)
        assertNotNull(config.compressFileEngine)
        // The preselected AlbumMedia becomes the picker's only selected result, with its realPath
        // kept.
        assertEquals("/sdcard/DCIM/a.jpg", config.selectedResult.single().realPath)

        // No idling happens between the pick and the check, so the conversion to AlbumMedia and
        // the callback run synchronously inside the result listener.
        pick("/sdcard/DCIM/b.png", "/sdcard/DCIM/c.png")
        assertEquals(listOf("/sdcard/DCIM/b.png", "/sdcard/DCIM/c.png"), chosen!!.map { it.realPath })
        // The mime type given to LocalMedia is carried into AlbumMedia.
        assertEquals("image/png", chosen!!.first().mimeType)
    }
}
