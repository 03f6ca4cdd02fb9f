package com.youth.circle.edit

import com.android.common.ui.edit.RichEditText
import com.android.net.NetTestServer
import com.youth.circle.edit.view.activity.CircleEditActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import androidx.appcompat.widget.AppCompatTextView

@RunWith(RobolectricTestRunner::class)
class CircleEditTest {

    private val routes = CircleEditRoutes()

    @After
    fun close() = routes.close()

    private fun editor(vararg params: Pair<String, Any?>): CircleEditActivity {
        NetTestServer.answer("/app/topic/getTopicList", """[{"id":"t-1","name":"晨跑","orgId":"0"}]""")
        val intent = routes.route("page/action/CircleEditAction", *params)
        assertEquals(CircleEditActivity::class.java.name, intent.component?.className)
        return routes.open(CircleEditActivity::class.java, intent)
    }

    private fun CircleEditActivity.type(text: String) =
        findViewById<RichEditText>(R.id.emojiEdit).setText(text)

    private fun CircleEditActivity.send() = findViewById<AppCompatTextView>(R.id.sendBtn).performClick()

    @Test
    fun normalPostIsCheckedThenPublishedToTheOnlyTab() {
        NetTestServer.answer("/app/sys/validContext", """{"result":true}""")
        NetTestServer.answer("/app/circleTab/circleTabList", """[{"circleTabId":7,"tabName":"上进社区","type":0}]""")
        NetTestServer.answer("/app/circleArticle/pubNormalArticle", """{"result":true,"articleId":"a-1"}""")
        val page = editor("type" to "0")
        page.type("今天跑了五公里")
        page.send()

        routes.idleUntil { page.isFinishing }
        assertEquals("今天跑了五公里", routes.posted("/app/sys/validContext")?.getString("context"))
        val body = routes.posted("/app/circleArticle/pubNormalArticle")!!
        assertEquals("0", body.getString("pubArticleType"))
        assertEquals(7, body.getInt("circleTabId"))
        assertEquals("上进社区", body.getString("circleTabName"))
        assertEquals("今天跑了五公里", body.getString("content"))
        assertFalse(body.has("imageList"))
        assertTrue(page.isFinishing)
    }

    @Test
    fun emptyTextIsRefusedBeforeTheCheck() {
        val page = editor("type" to "0")
        page.send()
        routes.idleUntil { routes.lastToast() != null }
        assertEquals("最少输入1个字~", routes.lastToast())
        assertNull(routes.posted("/app/sys/validContext"))
        assertFalse(page.isFinishing)
    }
}
