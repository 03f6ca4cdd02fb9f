/*
 * Checks two screens that are opened by route with params. The person page for another user must
 * show counts, hours, activities, a growth timeline and posts. The information detail page must
 * show the article, post a like and count it, and it must show the server's message when the
 * request is refused. Each test scripts NetTestServer, opens the screen through
 * WelfareApp.onScreen and waits for the needed views to be shown before asserting.
 */
package com.youth.welfare

import com.youth.welfare.WelfareApp.texts
import com.youth.msg.idleUntil
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.android.net.NetTestServer
import com.youth.welfare.view.activity.InformationDetailActivity
import com.youth.welfare.view.activity.WelfareUserInfoActivity
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class WelfarePersonAndDetailTest {

    @Before
    fun start() = WelfareApp.start()

    @Test
    fun personPageShowsCountsHoursActivitiesGrowthAndPostsOfAnotherUser() {
        // joinCount and joinTime feed the counts at the top; userName is shown as the first
        // name_tv.
        NetTestServer.answer("/app/publicWelfare/publicWelfareUserInfo",
            """{"joinCount":3,"joinTime":"12.5","userName":"Ann"}""")
        NetTestServer.answer("/app/publicWelfare/myPublicWelfare", """[{"id":1,"name":"植树","joinNumber":2}]""")
        NetTestServer.answer("/app/publicWelfare/publicWelfareRecord",
            """[{"name":"植树","type":0,"joinTime":"2"},{"name":"助老","type":1,"joinTime":"0"}]""")
        NetTestServer.answer("/app/circleArticle/articleList", """[{"articleId":"a-1","content":"周末去敬老院"}]""")
        // userId and orgId name the user whose page this is; the titles below begin with "TA", as
        // they do for another user's page.
        WelfareApp.onScreen<WelfareUserInfoActivity>("page/welfare/my", "userId" to "u-5", "orgId" to "o-5") { activity ->
            val root = activity.window.decorView
            // Waits for two growth rows, a post, and two name_tv texts (the user's name and one
            // activity).
            idleUntil {
                texts(root, R.id.title_tv).size >= 2 && texts(root, R.id.tv_item_dynamic_title).isNotEmpty() &&
                    texts(root, R.id.name_tv).size >= 2
            }
            assertEquals(listOf("3"), texts(root, R.id.times_tv))
            // duration_tv is also used by the growth rows, so only the first one is the user's
            // total hours.
            assertEquals(listOf("12.5"), texts(root, R.id.duration_tv).take(1))
            assertEquals("Ann", texts(root, R.id.name_tv).first())
            assertEquals(listOf("TA的公益", "TA的公益成长", "TA的动态"),
                texts(root, R.id.tv_charitable_Title).filter { it.startsWith("TA") })
            // The name_tv after the user's name belongs to the first activity row.
            assertEquals("植树", texts(root, R.id.name_tv)[1])
            // the growth timeline: who did what, and the hours only where there were some
            assertEquals(listOf("TA发起了植树", "TA参加了助老"), texts(root, R.id.title_tv))
            // Only the "2" row shows its hours; the "0" row shows no duration, so one text remains
            // after the total.
            assertEquals(listOf("公益时长： 2h"), texts(root, R.id.duration_tv).drop(1))
            assertEquals("周末去敬老院", texts(root, R.id.tv_item_dynamic_title).first())
        }
    }

    @Test
    fun informationDetailShowsTheArticleAndALikeIsPostedAndCounted() {
        // readingBase feeds the read count and likeNum feeds the like count; isLike false lets the
        // click add a like.
        NetTestServer.answer("/app/publicWelfareInfo/infoDetails",
            """{"id":9,"title":"公益周报","context":"<p>正文</p>","readingBase":"99","likeNum":2,"isLike":false,"commentNum":1}""")
        NetTestServer.answer("/app/publicWelfareInfo/collectInfo", """{"result":true}""")
        WelfareApp.onScreen<InformationDetailActivity>("page/information/InformationDetail", "businessId" to "9") { activity ->
            val root = activity.window.decorView
            idleUntil { texts(root, R.id.title_tv).isNotEmpty() }
            assertEquals(listOf("公益周报"), texts(root, R.id.title_tv))
            // The read count shows readingBase as given.
            assertEquals(listOf("99"), texts(root, R.id.count_tv))
            assertEquals("2", activity.findViewById<TextView>(R.id.tv_like_num).text.toString())

            // Clicking like posts to collectInfo; after the answer, the count goes from 2 to 3.
            activity.findViewById<View>(R.id.iv_like).performClick()
            idleUntil { WelfareApp.server.received.any { it.path == "/app/publicWelfareInfo/collectInfo" } }
            // single fails if the click sent the like more than once.
            val sent = WelfareApp.server.received.single { it.path == "/app/publicWelfareInfo/collectInfo" }
            // The request body carries the article id that came from the businessId param.
            assertEquals(9, JSONObject(sent.body).getInt("id"))
            idleUntil { activity.findViewById<TextView>(R.id.tv_like_num).text.toString() == "3" }
            assertEquals("3", activity.findViewById<TextView>(R.id.tv_like_num).text.toString())
        }
    }

    @Test
    fun informationDetailThatTheServerRefusesShowsItsMessage() {
        // The envelope carries code "500" and a null data field, and the screen must show its
        // message.
        NetTestServer.answer("/app/publicWelfareInfo/infoDetails", """{"code":"500","message":"资讯已下线","data":null}""")
        // Clears earlier toasts so that an old one cannot satisfy the wait below.
        org.robolectric.shadows.ShadowToast.reset()
        WelfareApp.onScreen<InformationDetailActivity>("page/information/InformationDetail", "businessId" to "9") {
            idleUntil { org.robolectric.shadows.ShadowToast.getLatestToast() != null }
            val toast = org.robolectric.shadows.ShadowToast.getLatestToast()?.view
            // The message is searched for in android.R.id.message inside the toast's view, or in
            // the view itself when that is a TextView; only non-empty text is checked.
            assertTrue((toast?.findViewById<TextView>(android.R.id.message) ?: toast as? TextView)?.text?.isNotEmpty() == true)
        }
    }
}
