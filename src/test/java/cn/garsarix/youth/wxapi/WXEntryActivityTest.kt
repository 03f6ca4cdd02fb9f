package cn.garsarix.youth.wxapi

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import com.android.api.AppStart
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WXEntryActivityTest {

    /** WeChat opens the callback with a message whose extra info is an app link. */
    private fun messageFromWeChat(link: String) = Intent(RuntimeEnvironment.getApplication(), WXEntryActivity::class.java)
        .putExtra("_wxapi_command_type", 4)
        .putExtra("_wxobject_message_ext", link)

    @Test
    fun aMessageRelaunchesTheAppWithItsLinkWhenTheMainPageIsNotRunning() {
        AppStart.withModules()
        val app = RuntimeEnvironment.getApplication()
        // the launcher the shell declares (MainActivity)
        val launcher = ComponentName(app.packageName, "com.youth.android.main.view.MainActivity")
        shadowOf(app.packageManager).apply {
            addActivityIfNotPresent(launcher)
            addIntentFilterForActivity(launcher, IntentFilter(Intent.ACTION_MAIN).apply {
                addCategory(Intent.CATEGORY_LAUNCHER)
            })
        }

        val controller = Robolectric.buildActivity(WXEntryActivity::class.java, messageFromWeChat("youthapp://youth.cn/page/circle/CircleDetail?id=3")).create()

        val relaunch = shadowOf(controller.get()).nextStartedActivity
        assertEquals(launcher, relaunch.component)
        assertEquals("youthapp://youth.cn/page/circle/CircleDetail?id=3", relaunch.getStringExtra("wx_ext_Info"))
        assertTrue(controller.get().isFinishing)
    }
}
