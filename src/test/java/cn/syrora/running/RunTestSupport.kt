package cn.syrora.running

import android.Manifest
import android.app.Application
import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.os.Bundle
import android.os.Looper
import cn.syrora.running.database.RunRecordStore
import cn.syrora.running.database.YzDatabase
import cn.syrora.running.database.run.model.RunRecord
import cn.syrora.running.map.location.LocationHelper
import cn.syrora.running.option.RunPotion
import cn.syrora.running.record.RecordManager
import cn.syrora.running.service.RunningServiceManager
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A run's device and process state for the tests: GPS fixes in, singletons out. */
object RunTestSupport {
    val app: Application get() = RuntimeEnvironment.getApplication()

    fun setUp() {
        RunPotion.attachApplication(app)
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val lm = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
    }

    /** A GPS fix [north] metres north of the base point, as the phone reports it. */
    fun fix(north: Double, accuracy: Float = 8f): Location = Location(LocationManager.GPS_PROVIDER).apply {
        latitude = 30.0 + north / 111_195.0
        longitude = 120.0
        this.accuracy = accuracy
        time = System.currentTimeMillis()
        elapsedRealtimeNanos = android.os.SystemClock.elapsedRealtimeNanos()
        extras = Bundle().apply { putInt("satellites", 9) }
    }

    fun sendFix(location: Location) {
        val lm = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        shadowOf(lm).simulateLocation(location)
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Sends the fix [north] metres north, then lets two clock seconds pass (the client's interval). */
    fun fixThenWait(north: Double, accuracy: Float = 8f) {
        sendFix(fix(north, accuracy))
        repeat(2) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
            Thread.sleep(550)
        }
    }

    /** Waits for the database work the run does on its IO threads. */
    fun <T> await(timeoutMs: Long = 5000, read: () -> T?, ok: (T) -> Boolean): T? {
        val end = System.currentTimeMillis() + timeoutMs
        var value: T? = read()
        while ((value == null || !ok(value)) && System.currentTimeMillis() < end) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idle()
            value = read()
        }
        return value
    }

    /** Room refuses the main thread, as on a phone. */
    fun <T> offMain(block: () -> T): T = java.util.concurrent.Executors.newSingleThreadExecutor().let { ex ->
        try { ex.submit(java.util.concurrent.Callable { block() }).get() } finally { ex.shutdown() }
    }

    fun rows(): List<RunRecord> = offMain { RunRecordStore.getInstance()?.getAllRecords().orEmpty() }

    fun tearDown() {
        RunningServiceManager.release(app)
        IRunMannerImpl.saveCurIsRunning(false)
        IRunMannerImpl.saveRunPaused(false)
        IRunMannerImpl.clearCallbacks()
        RecordManager.getInstance()?.reset()
        LocationHelper.restartLocation()
        // the location client belongs to this test's application; the next test gets its own
        LocationHelper.javaClass.getDeclaredField("client").apply { isAccessible = true }.set(LocationHelper, null)
        offMain { RunRecordStore.getInstance()?.deleteAllRecords() }
        RunRecordStore.getInstance()?.database?.close()
        cn.syrora.running.utils.RunSessionState.reset()
        cn.syrora.running.utils.RunSessionState.running = false
        RunConfig.javaClass.getDeclaredField("manner").apply { isAccessible = true }.set(null, null)
        for ((owner, name) in listOf(YzDatabase.Companion to "instance", RunRecordStore.Companion to "instance", IRunMannerImpl.Companion to "instance")) {
            val field = owner.javaClass.declaringClass.getDeclaredField(name)
            field.isAccessible = true
            field.set(null, null)
        }
    }
}
