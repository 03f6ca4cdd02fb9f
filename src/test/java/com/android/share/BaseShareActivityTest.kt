/*
 * Builds a poster page on BaseShareActivity and checks two of its buttons. Sharing to WeChat
 * starts an ACTION_SEND image intent for the WeChat package. Saving inserts one media store row
 * under the DCIM relative path once storage permissions are granted.
 */
package com.android.share

import android.Manifest
import android.content.Intent
import android.graphics.Bitmap
import android.os.Looper
import android.provider.MediaStore
import android.widget.ImageView
import app.router.module.RouterLibUmengModule
import com.android.api.AppStart
import com.youth.routercore.Router
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A poster page as the running, habit and welfare parts build them: its content drawn into a bitmap. */
class PosterShareActivity : BaseShareActivity() {
    /**
     * Any layout works here; only the share buttons are needed.
     */
    override fun setContentLayout() = android.R.layout.simple_list_item_1
    /**
     * A blank 30 × 40 ARGB bitmap is enough to exercise both the share path and the save path.
     */
    override suspend fun setShareBitmap(): Bitmap? = Bitmap.createBitmap(30, 40, Bitmap.Config.ARGB_8888)
}

@RunWith(RobolectricTestRunner::class)
class BaseShareActivityTest {

    @Test
    fun thePosterIsSharedToWeChatOrSavedToTheGalleryOnceStorageIsGranted() {
        AppStart.withModules(RouterLibUmengModule.create())
        val activity = Robolectric.buildActivity(PosterShareActivity::class.java).setup().get()
        // WeChat is set up for this activity before its share button is clicked.
        AppStart.umengWithWeChat(activity)

        activity.findViewById<ImageView>(R.id.iv_share_wechat).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val sent = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_SEND, sent.action)
        assertEquals("com.tencent.mm", sent.`package`)
        assertEquals("image/*", sent.type)

        // The permissions are granted only before the save click, and the save is expected to
        // insert exactly one row.
        shadowOf(activity.application).grantPermissions(
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        activity.findViewById<ImageView>(R.id.iv_share_save).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val saved = shadowOf(activity.contentResolver).insertStatements.single()
        assertEquals("DCIM/com.youth.android", saved.contentValues.getAsString(MediaStore.Images.Media.RELATIVE_PATH))
    }
}
