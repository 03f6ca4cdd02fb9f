/*
 * Signs a user in with one organisation, opens the ranking poster through its route and checks
 * what it shows, then taps the WeChat share icon and checks the intent it sends. Before the test,
 * start brings up the app and router modules and initializes MMKV before the user info is saved.
 * runBlocking holds the test until that save has finished.
 */
package com.youth.welfare

import com.youth.msg.idleUntil
import android.content.Intent
import android.widget.ImageView
import android.widget.TextView
import app.router.module.RouterLibUmengModule
import app.router.module.RouterModuleUserinfoModule
import com.android.api.AppStart
import com.android.common.dao.MmkvHelper
import com.youth.user.api.UserDataSourceImpl
import com.youth.user.datasource.response.OrgInfo
import com.youth.user.datasource.response.YouthUserInfo
import com.youth.welfare.view.activity.WelfareRankingActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WelfareRankingTest {

    @Before
    fun start() {
        WelfareApp.start()
        AppStart.withModules(RouterModuleUserinfoModule.create(), RouterLibUmengModule.create())
        MmkvHelper.initialize(RuntimeEnvironment.getApplication())
        // Its id "o-1" is the one passed as the last argument to saveYouthUserInfo, and its "安安"
        // field is what the poster's greeting shows.
        val org = OrgInfo("o-1", null, "Org", null, "安安", "1", "d-1", false)
        runBlocking { UserDataSourceImpl.saveYouthUserInfo(YouthUserInfo(true, "u-1", "1", "t", null, "Ann", "0", listOf(org), false), true, "o-1") }
    }

    @Test
    fun rankingPosterShowsTheMonthsRankWithItsQrCodeAndIsSharedAsAPicture() {
        // With these parameters the poster reads as a monthly rank: a rank of "0" is shown as
        // "99+" and the time "12" as "12h".
        WelfareApp.onScreen<WelfareRankingActivity>("page/welfare/RankingPoster",
            "counting_type" to "1", "time_type" to "1", "welfare_no" to "0", "welfare_time" to "12") { activity ->
            val rank = activity.findViewById<android.view.View>(R.id.include_rank_info)
            assertEquals("本月排名", rank.findViewById<TextView>(R.id.tvDayRankTitle).text.toString())
            assertEquals("99+", rank.findViewById<TextView>(R.id.tvDayRankNo).text.toString())
            assertEquals("公益时长", rank.findViewById<TextView>(R.id.tvTimeTitle).text.toString())
            assertEquals("12h", rank.findViewById<TextView>(R.id.tvTimeHour).text.toString())
            // The greeting takes the organisation's "安安", not the user name "Ann".
            assertEquals("谢谢你 , 安安", activity.findViewById<TextView>(R.id.tv_name).text.toString())
            val share = activity.findViewById<android.view.View>(R.id.includeShareItem)
            assertNotNull(share.findViewById<ImageView>(com.android.common.style.R.id.habit_share_code).drawable)

            AppStart.umengWithWeChat(activity)
            activity.findViewById<ImageView>(com.android.share.R.id.iv_share_wechat).performClick()
            // idleUntil keeps idling until an activity has been started, so the intent is read
            // only once the share has sent it.
            idleUntil { shadowOf(activity).peekNextStartedActivity() != null }
            val sent = shadowOf(activity).nextStartedActivity
            assertEquals(Intent.ACTION_SEND, sent.action)
            assertEquals("com.tencent.mm", sent.`package`)
            assertEquals("image/*", sent.type)
        }
    }
}
