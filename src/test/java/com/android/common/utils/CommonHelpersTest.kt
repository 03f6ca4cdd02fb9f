/*
 * Checks assorted helpers under Robolectric: relative-time and duration formatting, month
 * comparison, cancelling a bounce animation, pinyin grouping of an index list, reading and keeping
 * a device id, the MMKV store across a clear, and saving bitmaps to the gallery. `setUp`
 * initialises `MmkvHelper` before every test, because the device-id and store tests read and write
 * through it. Most tests call the helpers directly and assert on their return values. The gallery
 * test reads back what was written through the platform `MediaStore`.
 */
package com.android.common.utils

import android.Manifest
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Build
import com.android.common.dao.MmkvHelper
import com.android.common.ui.index.indexbar.bean.BaseIndexPinyinBean
import com.android.common.ui.index.indexbar.helper.IndexBarDataHelperImpl
import com.android.common.utils.date.formatRelativeTime
import com.android.common.utils.date.formatShortDuration
import com.android.common.utils.imei.DeviceIdUtil
import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.util.ReflectionHelpers

@RunWith(RobolectricTestRunner::class)
class CommonHelpersTest {

    /**
     * A getter, so the application is looked up on each use rather than held across tests.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        MmkvHelper.initialize(app)
    }

    @Test
    fun relativeTimeAndDurations() {
        val now = System.currentTimeMillis()
        // One minute ago gives the "just now" wording. The extra 5 s on the next line keeps the
        // gap just over ten minutes, so it is reported as ten minutes ago.
        assertEquals("刚刚", Date(now - 60_000).formatRelativeTime())
        assertEquals("10分钟前", Date(now - 10 * 60_000 - 5_000).formatRelativeTime())
        // Worked durations: 125 s is 2 min 5 s, 3725 s is 1 h 2 min 5 s, and 86405 s is 1 day and
        // 5 s, which adds a day field at the front. A null Long formats as "00:00".
        assertEquals("02:05", 125L.formatShortDuration())
        assertEquals("01:02:05", 3725L.formatShortDuration())
        assertEquals("01:00:00:05", 86405L.formatShortDuration())
        assertEquals("00:00", (null as Long?).formatShortDuration())
        // a post of this month a year ago is not of this month
        val lastYear = java.util.Calendar.getInstance().apply { add(java.util.Calendar.YEAR, -1) }.timeInMillis
        assertTrue(DateTransformUtil.isSameMonth(now))
        assertFalse(DateTransformUtil.isSameMonth(lastYear))
    }

    @Test
    fun aBounceCancelledWithTheOtherAnimationsLeavesItsViewEnabled() {
        val view = android.view.View(app)
        val helper = AnimationHelper()
        // While the bounce runs, the view is disabled; `cancelAllAnimators` must enable it again
        // even though the animation never reached its end.
        helper.playBounceAnimation(view)
        assertFalse(view.isEnabled)
        helper.cancelAllAnimators()
        assertTrue(view.isEnabled)
    }

    private class Person(val name: String) : BaseIndexPinyinBean() {
        override fun getPinYinTarget(): String = name
    }

    @Test
    fun pinyinGroupingSortsLargeListsWithinTheComparatorContract() {
        val names = listOf("张三", "李四", "王五", "赵六", "1号", "2号", "安安", "#井", "陈", "张三")
        // Builds 400 entries by cycling ten names and appending `it % 3` only when it is 1 or 2.
        // For example, item 0 is "张三", item 1 is "李四1" and item 2 is "王五2". The many equal keys
        // and the mix of letters, digits and "#" test that sorting a list this size keeps the
        // comparator contract, which Java's merge sort can reject with an exception when it is
        // broken.
        val people = (0 until 400).map { Person(names[it % names.size] + (it % 3).takeIf { i -> i > 0 }?.toString().orEmpty()) }
        val sorted = IndexBarDataHelperImpl.sortSourceList(people)!!
        assertEquals(people.size, sorted.size)
        val tags = sorted.map { it.getBaseIndexTag() }
        // "A" comes first (from "安安"), and entries starting with a digit or "#" are grouped under
        // "#" and placed last.
        assertEquals("A", tags.first())
        assertEquals("#", tags.last())
        assertEquals("Z", (sorted.first { (it as Person).name.startsWith("张") }).getBaseIndexTag())
        // within a letter the pinyin is in order
        val pinyins = sorted.filter { it.getBaseIndexTag() == "Z" }.map { it.getBaseIndexPinyin()!! }
        // Within the "Z" group, the pinyin values must already be in ascending order.
        assertEquals(pinyins.sorted(), pinyins)
    }

    @Test
    fun serialNumberIsReadOnlyWithPhoneStatePermission() {
        // Sets `Build.SERIAL` through reflection so the serial read has a known value.
        ReflectionHelpers.setStaticField(Build::class.java, "SERIAL", "X123")
        // Calls `getSerialNumber` on the `DeviceIdUtil` object by reflection, with the application
        // as its Context argument.
        fun serial(): String = ReflectionHelpers.callInstanceMethod(
            DeviceIdUtil, "getSerialNumber", ReflectionHelpers.ClassParameter.from(Context::class.java, app)
        )
        shadowOf(app).denyPermissions(Manifest.permission.READ_PHONE_STATE)
        // Without the phone-state permission the method returns "SERIAL" instead of the field's
        // value. With the permission it returns "X123".
        assertEquals("SERIAL", serial())
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE)
        assertEquals("X123", serial())
        // the id made from it is kept
        val id = DeviceIdUtil.getUniqueId(app)
        assertEquals(id, MmkvHelper.getDeviceId())
        assertEquals(id, DeviceIdUtil.getUniqueId(app))
    }

    @Test
    fun whatIsStoredAfterAClearIsKept() {
        MmkvHelper.setDeviceId("dev-1")
        // The clear removes the device id, and values written after it are read back normally.
        MmkvHelper.clear()
        assertEquals(null, MmkvHelper.getDeviceId())
        MmkvHelper.setAgreeUserPrivacy(true)
        MmkvHelper.setDeviceId("dev-2")
        assertTrue(MmkvHelper.getAgreeUserPrivacy())
        assertEquals("dev-2", MmkvHelper.getDeviceId())
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun base64PictureSavedLandsInTheGallery() {
        // A 40×30 red bitmap is compressed to PNG, and NO_WRAP keeps the Base64 free of line
        // breaks, so it fits in a single data URI.
        val png = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }
        val base64 = android.util.Base64.encodeToString(
            java.io.ByteArrayOutputStream().also { png.compress(Bitmap.CompressFormat.PNG, 100, it) }.toByteArray(),
            android.util.Base64.NO_WRAP
        )
        // One image is saved as PNG from the decoded data URI and another as JPEG from the bitmap,
        // so the gallery should hold one of each, in that order.
        BitmapUtils.saveBitmapToGallery(app, decodeBase64Png("data:image/png;base64,$base64")!!, Bitmap.CompressFormat.PNG, 100, false)
        BitmapUtils.saveBitmapAsJpeg(app, png)
        val images = android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        val saved = app.contentResolver.query(
            images, arrayOf(android.provider.MediaStore.MediaColumns._ID, android.provider.MediaStore.MediaColumns.DISPLAY_NAME,
                android.provider.MediaStore.MediaColumns.MIME_TYPE), null, null, null
        )!!.use { c -> generateSequence { if (c.moveToNext()) Triple(c.getLong(0), c.getString(1), c.getString(2)) else null }.toList() }
        assertEquals(listOf("image/png", "image/jpeg"), saved.map { it.third })
        // The saved PNG's display name ends in an upper-case ".PNG".
        assertTrue(saved[0].second.endsWith(".PNG"))
        val bytes = app.contentResolver.openInputStream(android.content.ContentUris.withAppendedId(images, saved[0].first))!!.use { it.readBytes() }
        // Reading the stored bytes back and finding red at (5, 5) shows the gallery entry holds
        // the real image.
        assertEquals(Color.RED, BitmapFactory.decodeByteArray(bytes, 0, bytes.size).getPixel(5, 5))
    }
}
