/*
 * Checks the native-power service that the router provides once the umeng, native-power and
 * album-picking modules are registered and WeChat is set up on a host activity. Sharing a web page
 * must run its callback and send an intent to the WeChat package with the page URL as EXTRA_TEXT.
 * Picking one image with cropping must open the album with isCrop set and return the staged pick's
 * compressed path.
 */
package cn.garsarix.power

import android.content.Intent
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import app.router.module.RouterLibNativePowerModule
import app.router.module.RouterLibUmengModule
import cn.garsarix.power.action.INativePower
import com.android.api.AppStart
import com.android.api.PickingAlbum
import com.android.common.album.AlbumMedia
import com.youth.routercore.Router
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class NativePowerTest {

    @Test
    fun nativePowersShareAWebPageToWeChatAndPickACroppedImage() {
        AppStart.withModules(RouterLibUmengModule.create(), RouterLibNativePowerModule.create(), PickingAlbum.module)
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        AppStart.umengWithWeChat(activity)
        val power = Router.service<INativePower>()!!

        var shared = false
        power.shareWebPage(activity, 1, "一篇文章", "http://127.0.0.1/page/1", null, "内容", { shared = true })
        // Drains the main looper before checking the callback, so that work posted by shareWebPage
        // has run.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(shared)
        val sent = shadowOf(activity).nextStartedActivity
        assertEquals("com.tencent.mm", sent.`package`)
        assertEquals("http://127.0.0.1/page/1", sent.getStringExtra(Intent.EXTRA_TEXT))

        // Stages the album's answer; the expected result is the compressPath, not the realPath.
        PickingAlbum.media = listOf(AlbumMedia(realPath = "/sdcard/a.jpg", compressPath = "/cache/a.jpg"))
        var picked: List<String>? = null
        power.getImage(activity, false, 1, true, 1f, 1f) { picked = it }
        assertEquals(true, PickingAlbum.opened!!.getBoolean("isCrop", false))
        assertEquals(listOf("/cache/a.jpg"), picked)
    }
}
