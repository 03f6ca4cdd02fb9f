/*
 * Builds the welfare part's recommend layout through the router service
 * "ICharitableRecommendLayout" inside a bare AppCompatActivity, then checks the title, the rows
 * parsed from the JSON passed in, and that its "more" link opens WelfareDoActivity.
 * WelfareApp.start registers the modules before each test.
 */
package com.youth.welfare

import com.youth.msg.idleUntil
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.youth.routercore.Router
import com.youth.welfare.view.activity.WelfareDoActivity
import com.youth.welfare.view.widget.CharitableRecommendLayout
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class RecommendLayoutServiceTest {

    @Before
    fun start() = WelfareApp.start()

    @Test
    fun theServiceBuildsTheHotRecommendListFromItsJsonAndMoreOpensDoWelfare() {
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        try {
            val activity = host.get()
            // The service builds the view from the activity, a Boolean and a JSON array of two
            // items; the result is cast, so a different return type fails here.
            val view = Router.routerService("ICharitableRecommendLayout")?.doRouterAction(
                "getCharitableRecommendLayout", activity, true,
                """[{"id":1,"name":"植树","regionName":"杭州","joinNumber":2},{"id":2,"name":"助老"}]"""
            ) as CharitableRecommendLayout
            activity.setContentView(view)
            // The condition never holds, so this keeps idling for as long as idleUntil allows,
            // which lets the list bind its rows.
            idleUntil { false }

            assertEquals("热门公益推荐", view.findViewById<TextView>(R.id.tv_charitable_Title).text.toString())
            val list = view.findViewById<RecyclerView>(R.id.rv_recommend)
            assertEquals(2, list.adapter?.itemCount)
            // A row shows regionName, " | ", then name, so region "杭州" and name "植树" read "杭州 |
            // 植树".
            assertEquals("杭州 | 植树", list.getChildAt(0).findViewById<TextView>(R.id.name_tv).text.toString())

            view.findViewById<TextView>(R.id.tv_charitable_more).performClick()
            // peekNextStartedActivity leaves the Intent queued, so nextStartedActivity on the next
            // line can still take it.
            idleUntil { shadowOf(activity).peekNextStartedActivity() != null }
            assertEquals(WelfareDoActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        } finally {
            // Run in finally so the host is torn down even when an assertion fails.
            host.pause().stop().destroy()
        }
    }
}
