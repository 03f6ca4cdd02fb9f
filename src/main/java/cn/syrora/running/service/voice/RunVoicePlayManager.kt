/*
 * Builds spoken run announcements by chaining numbered sound clips, fetched through
 * VoicePlayer.getSoundUri, on one shared VoicePlayer. Each play call takes a completion lambda,
 * and the next clip starts only inside it, so clips in a sequence play one after another.
 * initPlayer must run first, because until it sets voicePlayer every method here does nothing.
 * Durations are split into hours, minutes and seconds, and each part is spoken by a helper that
 * plays a value clip followed by a fixed suffix clip.
 */
package cn.syrora.running.service.voice

import cn.syrora.running.IRunMannerImpl
import cn.syrora.running.option.RunPotion
import cn.syrora.running.utils.RunLogger

class RunVoicePlayManager {

    fun initPlayer() {
        // Null when RunPotion.getApplication() is unset; passed on as is.
        val context = RunPotion.getApplication()?.applicationContext
        // The first instance is kept, and later calls never replace it, even if context was null
        // when it was created.
        if (voicePlayer == null)
            voicePlayer = VoicePlayer.getInstance(context)
    }

    /**
     * Announces distance, then duration. For example, seconds=3725 gives hours 1, minutes 2 and
     * remainingSeconds 5, so all three parts are spoken. When km > 1, lastKm is then spoken
     * through playElapsedTime.
     */
    fun playKmAndTime(km: Int, seconds: Int, lastKm: Int) {
        RunLogger.error("playKmAndTime km=$km seconds=$seconds  lastKm=$lastKm ")
        if (km < 0 || seconds < 0)
            return
        val hours = seconds / 3600
        val minutes = (seconds % 3600) / 60  // 分
        val remainingSeconds = (seconds % 60) //秒
        // Durations of more than 100 hours produce no announcement.
        if (hours > 100) return
        IRunMannerImpl.logMessage("RunVoicePlayManager:playKmAndTime km=$km seconds=$remainingSeconds lastSc=$lastKm")
        playCountdownCue {
            playStartThenCallback {
                playNumberThenCallback(km) {
                    playFinishCue {
                        // Leading parts that are zero are skipped, but the seconds part is always
                        // spoken, even when it is 0. When hours > 0, minutes is spoken even if it
                        // is 0.
                        if (hours > 0) {
                            playKmCue(hours) {
                                playStepCue(minutes) {
                                    playKmCueThenCallback(remainingSeconds) {
                                        // The empty callback ends the chain here.
                                        if (km > 1) playElapsedTime(lastKm) {}
                                    }
                                }
                            }
                        } else if (minutes > 0) {
                            playStepCue(minutes) {
                                playKmCueThenCallback(remainingSeconds) {
                                    if (km > 1) playElapsedTime(lastKm) {}
                                }
                            }
                        } else {
                            playKmCueThenCallback(remainingSeconds) {
                                if (km > 1) playElapsedTime(lastKm) {}
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Uses the same split as playKmAndTime, with clip 1021 first and playStartCue last. The
     * callback never runs when seconds < 0 or hours > 100, so a caller waiting on it gets no
     * signal in those cases.
     */
    fun playElapsedTime(seconds: Int, callback: () -> Unit) {
        if (seconds < 0) return
        //预处理
        val hours = seconds / 3600
        val minutes = (seconds % 3600) / 60
        val remainingSeconds = seconds % 60
        if (hours > 100) return
        voicePlayer?.play(VoicePlayer.getSoundUri(1021)) {
            when {
                hours > 0 ->
                    playKmCue(hours) {
                        playStepCue(minutes) {
                            playKmCueThenCallback(remainingSeconds) {
                                playStartCue { callback() }
                            }
                        }
                    }
                minutes > 0 ->
                    playStepCue(minutes) {
                        playKmCueThenCallback(remainingSeconds) {
                            playStartCue { callback() }
                        }
                    }
                else ->
                    playKmCueThenCallback(remainingSeconds) {
                        playStartCue { callback() }
                    }
            }
        }
    }

    fun playWarningCue() {
        voicePlayer?.play(VoicePlayer.getSoundUri(1027)) {

        }
    }

    fun playStopCue() {
        voicePlayer?.play(VoicePlayer.getSoundUri(1024)) {

        }
    }

    /**
     * Plays clip index and then clip 1016. The callback runs only after both clips finish, and if
     * voicePlayer is null it never runs.
     */
    fun playKmCue(index: Int, callback: () -> Unit) {
        voicePlayer?.play(VoicePlayer.getSoundUri(index)) {
            voicePlayer?.play(VoicePlayer.getSoundUri(1016)) {
                callback()
            }
        }
    }

    fun playNumberThenCallback(index: Int, callback: () -> Unit) {
        voicePlayer?.play(VoicePlayer.getSoundUri(index)) {
            voicePlayer?.play(VoicePlayer.getSoundUri(1019)) {
                callback()
            }
        }
    }

    /**
     * Has the same shape as playKmCue with suffix clip 1028. The duration chains use it for the
     * seconds part.
     */
    fun playKmCueThenCallback(index: Int, callback: () -> Unit) {
        voicePlayer?.play(VoicePlayer.getSoundUri(index)) {
            voicePlayer?.play(VoicePlayer.getSoundUri(1028)) {
                callback()
            }
        }
    }

    fun playEncourageCue() {
        voicePlayer?.play(VoicePlayer.getSoundUri(1033)) {

        }
    }

    fun playRandomCue() {
        // random() on this inclusive range picks one of 1010, 1011 or 1012.
        val randomTrack = (1010..1012).random()
        voicePlayer?.play(VoicePlayer.getSoundUri(randomTrack)) {

        }
    }

    fun playStartCue(callback: () -> Unit) {
        voicePlayer?.play(VoicePlayer.getSoundUri(1018)) {
            callback()
        }
    }

    fun playCountdownCue(callback: () -> Unit) {
        voicePlayer?.play(VoicePlayer.getSoundUri(1029)) {
            callback()
        }
    }

    fun playStartThenCallback(callback: () -> Unit) {
        voicePlayer?.play(VoicePlayer.getSoundUri(1000)) {
            callback()
        }
    }

    /**
     * Has the same shape as playKmCue with suffix clip 1023. The duration chains use it for the
     * minutes part.
     */
    fun playStepCue(index: Int, callback: () -> Unit) {
        voicePlayer?.play(VoicePlayer.getSoundUri(index)) {
            voicePlayer?.play(VoicePlayer.getSoundUri(1023)) {
                callback()
            }
        }
    }

    /**
     * The callback is optional, and when it is null, clip 1060 plays with nothing after it.
     */
    fun playEndThenCallback(callback: (() -> Unit)? = null) {
        voicePlayer?.play(VoicePlayer.getSoundUri(1060)) {
            callback?.invoke()
        }
    }

    fun playFinishCue(callback: () -> Unit) {
        voicePlayer?.play(VoicePlayer.getSoundUri(1037)) {
            callback()
        }
    }

    fun playTickCue(index: Int) {
        // Indices above 100 are ignored, but negative values are passed through to getSoundUri.
        if (index > 100) return
        voicePlayer?.play(VoicePlayer.getSoundUri(index)) {
        }
    }

    fun releasePlayer() {
        // Delegates to stop and leaves the instance in voicePlayer.
        voicePlayer?.stop()
    }
    fun stopVoicePlayback() {
        // Calls release but keeps the reference, so a later initPlayer call will not create a new
        // player.
        voicePlayer?.release()
    }
    fun clearQueue() {
        voicePlayer?.pause()
    }

    /**
     * Only initPlayer sets this field, and nothing here resets it to null.
     */
    private var voicePlayer: VoicePlayer? = null

}
