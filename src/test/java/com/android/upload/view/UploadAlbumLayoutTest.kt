/*
 * Exercises UploadAlbumLayout from start to finish. Pictures handed out through PickingAlbum.media
 * are picked, each is uploaded to the local server, and the returned urls are collected. The
 * layout keeps them after being removed and added again. AlbumDragCallback reorders the pictures,
 * while the trailing add cell with an empty realPath stays in place.
 */
package com.android.upload.view

import android.os.Looper
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import app.router.module.RouterLibOssModule
import com.android.api.AppStart
import com.android.api.PickingAlbum
import com.android.common.album.AlbumMedia
import com.android.net.NetTestServer
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class UploadAlbumLayoutTest {

    @Test
    fun picturesArePickedReorderedAndUploaded() {
        AppStart.withModules(RouterLibOssModule.create(), PickingAlbum.module)
        NetTestServer.answer("/app/file/img/upload", """{"url":"http://127.0.0.1/img/up.png","width":8,"height":8}""")
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val album = UploadAlbumLayout(activity)
        activity.setContentView(album, FrameLayout.LayoutParams(900, 900))
        assertFalse(album.hasRealPathMedia())
        val pictures = listOf("a.png", "b.png").mapIndexed { i, name ->
            val file = File(activity.cacheDir, name).apply { writeBytes(byteArrayOf(1, 2, 3)) }
            AlbumMedia(id = i + 1L, realPath = file.path)
        }
        PickingAlbum.media = pictures
        // Requests are counted before picking because the server's record is shared across the
        // sandbox's tests; exactly two new uploads are expected, one per picture.
        val before = NetTestServer.server.received.count { it.path == "/app/file/img/upload" }

        album.selectAlbumFromAdapter()
        // The loop idles the main looper and sleeps until two urls are in or five seconds pass; on
        // a timeout the assertions below report the shortfall.
        val deadline = System.currentTimeMillis() + 5000
        while (album.getAllImg()!!.size < 2 && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }

        assertEquals(listOf("http://127.0.0.1/img/up.png", "http://127.0.0.1/img/up.png"), album.getAllImg())
        assertEquals(before + 2, NetTestServer.server.received.count { it.path == "/app/file/img/upload" })
        assertTrue(album.hasRealPathMedia())
        assertFalse(album.hasEmptyMedia())
        // taken off the screen and put back, it keeps its pictures
        activity.setContentView(FrameLayout(activity))
        activity.setContentView(album, FrameLayout.LayoutParams(900, 900))
        assertEquals(2, album.getAllImg()?.size)

        // a long-pressed picture moves past the other; the add cell stays last and can't be moved onto
        val list = album.findViewById<RecyclerView>(R.id.upalbumListView)
        val adapter = list.adapter as LocalAlbumAdapter
        // Measuring and laying out at 900 × 900 makes the RecyclerView bind its view holders, so
        // positions 0 to 2 can be found.
        list.measure(0, 0)
        list.layout(0, 0, 900, 900)
        val drag = AlbumDragCallback(adapter, adapter.data)
        // Positions 0 and 1 hold the two pictures, and position 2 holds the add cell.
        val (first, second, add) = (0..2).map { list.findViewHolderForAdapterPosition(it)!! }
        assertTrue(drag.onMove(list, first, second))
        assertEquals(listOf(pictures[1], pictures[0]), adapter.data.take(2))
        // A move onto the add cell is refused, so the last entry still has an empty realPath.
        assertFalse(drag.onMove(list, second, add))
        assertEquals("", adapter.data.last().realPath)
    }
}
