/*
 * Opens the share sheet through the router's IShareAction service with four platforms and clicks
 * entries in its main list. It checks what each click leads to: a send intent to an installed app,
 * a clipboard copy with a message, or the platform only handed back to the caller. A second test
 * covers the error reported when the target app is missing. Outcomes arrive through three listener
 * lambdas that append to lists, and the tests compare those lists in order.
 */
package com.android.api

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import app.router.module.RouterLibUmengModule
import com.android.umeng.R
import com.youth.routercore.Router
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class ShareSheetTest {

    /**
     * Each entry holds the platform name, message and code passed to the share listener.
     */
    private val results = mutableListOf<Triple<String, String, Int>>()
    /**
     * Records the "type" of every platform the user picks, including platforms that also go on to
     * share.
     */
    private val picked = mutableListOf<Any?>()
    private val messages = mutableListOf<String>()
    // ShareBuilder keeps its listeners softly: the test holds them
    private val onShare: (String, String, Int) -> Unit = { platform, msg, code -> results += Triple(platform, msg, code) }
    private val onPick: (HashMap<String, Any?>) -> Unit = { picked += it["type"] }
    private val onMessage: (CharSequence) -> Unit = { messages += it.toString() }

    /**
     * Each call builds and shows a new sheet and takes the latest dialog. Of the four platforms,
     * the asserts expect one in the system row and three in the main list.
     */
    private fun openSheet(activity: AppCompatActivity): RecyclerView {
        Router.service<IShareAction>()!!.addPlatform(activity) {
            setPlatforms("type" to "wechat", "type" to "link", "type" to "poster", "type" to "delete")
            setExtraParams(hashMapOf("url" to "http://127.0.0.1/share/7", "title" to "一条动态", "description" to "内容"))
            setListener(onShare, onPick, onMessage)
        }.share()
        shadowOf(Looper.getMainLooper()).idle()
        val sheet = ShadowDialog.getLatestDialog()
        assertEquals(1, sheet.findViewById<RecyclerView>(R.id.rv_share_sys_list)!!.adapter!!.itemCount)
        return sheet.findViewById<RecyclerView>(R.id.rv_share_list)!!.also { assertEquals(3, it.adapter!!.itemCount) }
    }

    /**
     * measure(0, 0) passes unspecified sizes and the layout is forced to 1000×1000, so that view
     * holders exist for findViewHolderForAdapterPosition to return.
     */
    private fun RecyclerView.click(position: Int) {
        measure(0, 0)
        layout(0, 0, 1000, 1000)
        findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun theSheetHandsTheChosenPlatformToUmengShareAndCallsBack() {
        // The share module is added before the activity starts, and sharing is initialised with
        // the com.tencent.mm package installed.
        AppStart.withModules(RouterLibUmengModule.create())
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        AppStart.umengWithWeChat(activity)

        // WeChat: the link goes to the WeChat app, with start and success codes
        openSheet(activity).click(0)
        // The listener fires twice for WEIXIN: code 0 with an empty message when the share starts,
        // then code 1 with the success text.
        assertEquals(listOf(Triple("WEIXIN", "", 0), Triple("WEIXIN", "分享成功", 1)), results)
        val sent = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_SEND, sent.action)
        assertEquals("com.tencent.mm", sent.`package`)
        assertEquals("http://127.0.0.1/share/7", sent.getStringExtra(Intent.EXTRA_TEXT))

        // link: copied; poster: handed back to the caller by its type, nothing started
        openSheet(activity).click(1)
        val clip = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("http://127.0.0.1/share/7", clip.primaryClip!!.getItemAt(0).text)
        // Only the link click produces a message; the WEIXIN share added none.
        assertEquals(listOf("链接已复制"), messages)
        openSheet(activity).click(2)
        // The WEIXIN intent was already taken off the queue above, so null here means the poster
        // click started nothing.
        assertNull(shadowOf(activity).nextStartedActivity)
        // There is one type per click, in click order, including "wechat" from the first sheet.
        assertEquals(listOf("wechat", "link", "poster"), picked)
    }

    @Test
    fun aPlatformNotInstalledIsReportedAsAnError() {
        AppStart.withModules(RouterLibUmengModule.create())
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // This is the same initialisation without installing the package, so the first platform
        // counts as not installed.
        Router.launch(Router.path("action/UmInitAction"))
        shadowOf(Looper.getMainLooper()).idle()

        openSheet(activity).click(0)

        assertNull(shadowOf(activity).nextStartedActivity)
        // There is a single callback with code -1 and the error text; no start callback with code
        // 0 comes first.
        assertEquals(listOf(Triple("WEIXIN", "尚未安装微信客户端", -1)), results)
    }
}
