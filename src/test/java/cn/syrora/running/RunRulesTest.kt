package cn.syrora.running

import android.os.Looper
import cn.syrora.running.database.RunRecordStore
import cn.syrora.running.database.run.model.RunRecord
import cn.syrora.running.service.RunningServiceManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class RunRulesTest {

    @Before
    fun setUp() = RunTestSupport.setUp()

    @After
    fun tearDown() = RunTestSupport.tearDown()


    /** Each whole km adds one split (its own time and steps); a stop adds the last partial km. */
    @Test
    fun kmSplitsComeOncePerKmAndTheRestAtStop() {
        val manager = RunningServiceManager.getInstance()!!
        val voice = manager.getVoiceRemindHandler()!!
        val recorder = manager.getRecorder()!!
        voice.start()
        assertFalse(voice.recordKilometerSplit(0, 200, 300))
        assertTrue(voice.recordKilometerSplit(1, 330, 900))
        assertFalse(voice.recordKilometerSplit(1, 340, 920))
        assertTrue(voice.recordKilometerSplit(2, 650, 1800))
        val splits = recorder.getRecordInfo()!!.allPathByKmList!!
        assertEquals(listOf("1", "2"), splits.map { it["curMeter"] })
        assertEquals(listOf("330", "320"), splits.map { it["oneKmSeconds"] })
        assertEquals(listOf("900", "900"), splits.map { it["curStep"] })

        recorder.setCalories(2500.0)
        recorder.getRecordInfo()!!.totalTime = 820
        recorder.getRecordInfo()!!.stepCount = 2300
        recorder.stop()
        val last = splits.last()
        assertEquals(true, last["isLast"])
        assertEquals("170", last["oneKmSeconds"])
        assertEquals("0.5", last["lastMeter"])
    }

    /** The latest-row statements change the given user's newest row, not another user's. */
    @Test
    fun latestRowUpdatesPickTheUsersOwnRow() {
        val store = RunRecordStore.getInstance()!!
        RunTestSupport.offMain {
            store.getRecordId(RunRecord().apply { userId = "u-1"; pathLine = "a" })
            store.getRecordId(RunRecord().apply { userId = "u-2"; pathLine = "b" })
            assertEquals(1, store.updateLatestPathLine("u-1", "a2"))
        }
        val rows = RunTestSupport.rows().associate { it.userId to it.pathLine }
        assertEquals(mapOf("u-1" to "a2", "u-2" to "b"), rows)
    }
}
