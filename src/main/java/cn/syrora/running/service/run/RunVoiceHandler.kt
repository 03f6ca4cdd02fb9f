package cn.syrora.running.service.run

import android.content.Context
import cn.syrora.running.record.RunRecorder
import cn.syrora.running.service.voice.RunVoicePlayManager

/**
 * Km splits and the run's voice prompts. recordKilometerSplit adds a split to the record each
 * time the distance passes a whole km (curMeter = km, curTime = run seconds, oneKmSeconds and
 * curStep of that km) and announces it; onStop/onResume switch the voice on/off.
 */
class RunVoiceHandler(context: Context?, private val recorder: RunRecorder?) {

    private val voice = RunVoicePlayManager()
    private var voiceOn = true
    private var lastKm = 0
    private var lastKmTime = 0
    private var lastKmStep = 0

    fun start() {
        voice.initPlayer()
        voiceOn = true
        lastKm = 0
        lastKmTime = 0
        lastKmStep = 0
    }

    fun stop() {
        voice.stopVoicePlayback()
    }

    fun onStop() {
        voiceOn = true
    }

    fun onResume() {
        voiceOn = false
        voice.clearQueue()
    }

    /** A restored run's last split: km and run seconds at it. */
    fun restoreSplit(curKM: Int, subs: Int) {
        if (curKM > lastKm) {
            lastKm = curKM
            lastKmTime = subs
        }
    }

    fun recordKilometerSplit(distance: Int, totalTime: Int, totalStep: Int): Boolean {
        if (distance <= lastKm) return false
        val split = HashMap<String, Any>()
        split["curMeter"] = distance.toString()
        split["curTime"] = totalTime.toString()
        split["oneKmSeconds"] = (totalTime - lastKmTime).toString()
        split["curStep"] = (totalStep - lastKmStep).toString()
        recorder?.setExtras(split)
        val kmSeconds = totalTime - lastKmTime
        lastKm = distance
        lastKmTime = totalTime
        lastKmStep = totalStep
        if (voiceOn) voice.playKmAndTime(distance, totalTime, kmSeconds)
        return true
    }

    fun playTimePrompt() = voice.playStopCue()

    fun playResumePrompt() = voice.playStartThenCallback {}

    fun playPausePrompt() = voice.playEndThenCallback()

    fun playFinishPrompt() = voice.playFinishCue {}

    fun playStartPrompt() = voice.playWarningCue()

    fun playKilometerPrompt(count: Int) = voice.playTickCue(count)
}
