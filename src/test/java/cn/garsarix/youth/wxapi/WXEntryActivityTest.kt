/*
 * Checks how the WeChat callback activity handles a message whose extra info is an app link. With
 * no MainActivity on ActivityStack, it relaunches the launcher activity with the link under
 * wx_ext_Info and finishes. With one there, it opens nothing for an activity link and routes a
 * page link straight to its page.
 */
package cn.garsarix.youth.wxapi

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.os.Looper
import com.android.api.AppStart
import com.android.base.lifecycle.ActivityStack
import com.youth.android.main.view.MainActivity
import com.youth.mine.view.activity.SettingActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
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
        // Registers the launcher activity and its MAIN/LAUNCHER filter with Robolectric's package
        // manager, so the app's launch intent resolves to MainActivity.
        shadowOf(app.packageManager).apply {
            addActivityIfNotPresent(launcher)
            addIntentFilterForActivity(launcher, IntentFilter(Intent.ACTION_MAIN).apply {
                addCategory(Intent.CATEGORY_LAUNCHER)
            })
        }

        // create() is enough, because the relaunch is read from the entry activity's own started
        // intents right after creation.
        val controller = Robolectric.buildActivity(WXEntryActivity::class.java, messageFromWeChat("youthapp://youth.cn/page/circle/CircleDetail?id=3")).create()

        val relaunch = shadowOf(controller.get()).nextStartedActivity
        assertEquals(launcher, relaunch.component)
        assertEquals("youthapp://youth.cn/page/circle/CircleDetail?id=3", relaunch.getStringExtra("wx_ext_Info"))
        assertTrue(controller.get().isFinishing)
    }

    @Test
    fun aMessageOpensOnlyAPageRouteWhileTheMainPageIsOpen() {
        AppStart.withModules()
        val app = RuntimeEnvironment.getApplication()
        // The main page is only built, not created; the test puts it on top of ActivityStack so
        // that it counts as open.
        val main = Robolectric.buildActivity(MainActivity::class.java).get()
        ActivityStack.moveToTop(main)

        Robolectric.buildActivity(WXEntryActivity::class.java, messageFromWeChat("youthapp://youth.cn/activity/Test?a=1")).create()
        shadowOf(Looper.getMainLooper()).idle()
        // The application's queue of started intents is checked, since the entry activity is not
        // kept in a variable here.
        assertNull(shadowOf(app).nextStartedActivity)

        Robolectric.buildActivity(WXEntryActivity::class.java, messageFromWeChat("youthapp://youth.cn/page/user/Setting?a=1")).create()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(SettingActivity::class.java.name, shadowOf(app).nextStartedActivity?.component?.className)
        // Takes the main page off the shared stack so that later tests do not see it as open.
        ActivityStack.remove(main)
    }
}
