package cn.garsarix.power

import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.os.Bundle
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import app.router.module.RouterLibNativePowerModule
import app.router.module.RouterLibUmengModule
import cn.garsarix.power.action.INativePower
import com.android.api.AppStart
import com.android.common.album.AlbumMedia
import com.android.common.album.AlbumSelector
import com.youth.router.annotation.RouterServiceData
import com.youth.router.module.Module
import com.youth.routercore.Router
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The album as the user answers it: keeps the options it was opened with, hands back one picture. */
class PickingAlbum : AlbumSelector {
    override fun selector(context: Context, config: Bundle?, onResult: (tagetPath: List<AlbumMedia>?) -> Unit) {
        opened = config
        onResult(listOf(AlbumMedia(realPath = "/sdcard/a.jpg", compressPath = "/cache/a.jpg")))
    }

    override fun previewLocalMedia(context: Context, config: Bundle) {}
    override fun photoCrop(context: Context, fileUrl: String, config: Bundle) {}

    companion object {
        var opened: Bundle? = null
    }
}

@RunWith(RobolectricTestRunner::class)
class NativePowerTest {

    @Test
    fun nativePowersShareAWebPageToWeChatAndPickACroppedImage() {
        AppStart.withModules(RouterLibUmengModule.create(), RouterLibNativePowerModule.create(), object : Module {
            override fun getRouterClasses(): Map<String, Class<*>> = emptyMap()
            override fun getServiceClasses(): Map<String, Class<*>> = emptyMap()
            override fun getServiceData() = mapOf("AlbumSelector" to RouterServiceData(PickingAlbum::class.java, true))
        })
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        Router.launch(Router.path("action/UmInitAction"))
        shadowOf(Looper.getMainLooper()).idle()
        shadowOf(activity.packageManager).installPackage(PackageInfo().apply {
            packageName = "com.tencent.mm"
            applicationInfo = ApplicationInfo().apply { packageName = "com.tencent.mm" }
        })
        val power = Router.service<INativePower>()!!

        var shared = false
        power.shareWebPage(activity, 1, "一篇文章", "http://127.0.0.1/page/1", null, "内容", { shared = true })
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(shared)
        val sent = shadowOf(activity).nextStartedActivity
        assertEquals("com.tencent.mm", sent.`package`)
        assertEquals("http://127.0.0.1/page/1", sent.getStringExtra(Intent.EXTRA_TEXT))

        var picked: List<String>? = null
        power.getImage(activity, false, 1, true, 1f, 1f) { picked = it }
        assertEquals(true, PickingAlbum.opened!!.getBoolean("isCrop", false))
        assertEquals(listOf("/cache/a.jpg"), picked)
    }
}
