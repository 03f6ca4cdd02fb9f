/*
 * Runs the rich-text init route and checks that the helper is initialized. It then renders HTML
 * with a paragraph, two images and a link into a TextView, the way the book introduction does.
 * Clicking the second image must report the whole image list with index 1, and clicking the link
 * must report its href.
 */
package cn.syrora.richtext

import android.os.Looper
import android.text.Spanned
import android.text.style.ClickableSpan
import android.widget.TextView
import app.router.module.RouterLibRichtextModule
import cn.syrora.richtext.ig.DefaultImageGetter
import com.youth.routercore.Router
import com.android.api.AppStart
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class RichTextTest {

    @Test
    fun initRouteSetsUpRichTextAndABookIntroductionRenders() {
        AppStart.withModules(RouterLibRichtextModule.create())
        Router.launch(Router.path("action/RichTextInitAction"))
        // Drains the main looper so that work posted by the init route has run.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(RichTextHelper.isInitialized)

        val textView = TextView(RuntimeEnvironment.getApplication())
        val opened = mutableListOf<Any>()
        // as the book introduction calls it (CircleBookIntroduceFragment.showIntroduce)
        RichText.fromHtml("<p>一本好书</p><img src=\"file:///a.png\"/><img src=\"file:///b.png\"/>" +
                "<a href=\"youthapp://youth.cn/page/circle/CircleDetail\">详情</a>")
            .imageClick { images, index -> opened.add(images); opened.add(index) }
            .urlClick { opened.add(it); true }
            .imageGetter(DefaultImageGetter())
            .into(textView)

        val text = textView.text as Spanned
        assertTrue(text.toString().startsWith("一本好书"))
        // Spans are sorted by start, whatever order getSpans returns, so index 1 is the second
        // image and index 2 is the link.
        val spans = text.getSpans(0, text.length, ClickableSpan::class.java).sortedBy { text.getSpanStart(it) }
        assertEquals(3, spans.size)
        spans[1].onClick(textView)
        spans[2].onClick(textView)
        assertEquals(listOf(listOf("file:///a.png", "file:///b.png"), 1,
            "youthapp://youth.cn/page/circle/CircleDetail"), opened)
    }
}
