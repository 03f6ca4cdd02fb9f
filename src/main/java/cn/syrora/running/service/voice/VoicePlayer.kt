package cn.syrora.running.service.voice

import android.content.Context
import android.media.MediaPlayer
import android.net.Uri

/**
 * Plays the run's voice clips one at a time. A clip id (0-100 numbers, 1000-1060 phrases) maps
 * to the raw resource "run_voice_<id>"; a clip the app doesn't carry (or one that fails to play)
 * is skipped and its completion called at once, so chained prompts go on.
 */
class VoicePlayer private constructor(private val context: Context?) {

    private var player: MediaPlayer? = null

    companion object {
        private var instance: VoicePlayer? = null
        private var appContext: Context? = null

        @JvmStatic
        fun getInstance(context: Context?): VoicePlayer {
            if (context != null) appContext = context.applicationContext
            return instance ?: VoicePlayer(appContext).also { instance = it }
        }

        @JvmStatic
        fun getSoundUri(id: Int): Uri? {
            val ctx = appContext ?: return null
            val resId = ctx.resources.getIdentifier("run_voice_$id", "raw", ctx.packageName)
            return if (resId == 0) null else Uri.parse("android.resource://${ctx.packageName}/$resId")
        }
    }

    fun play(uri: Uri?, onComplete: () -> Unit) {
        stop()
        if (uri == null || context == null) {
            onComplete()
            return
        }
        try {
            player = MediaPlayer().also { player = it }.apply {
                setDataSource(context, uri)
                setOnCompletionListener {
                    it.release()
                    if (player === it) player = null
                    onComplete()
                }
                prepare()
                start()
            }
        } catch (e: Exception) {
            player?.release()
            player = null
            onComplete()
        }
    }

    fun pause() {
        try {
            player?.pause()
        } catch (e: Exception) {
        }
    }

    fun stop() {
        try {
            player?.stop()
        } catch (e: Exception) {
        }
        player?.release()
        player = null
    }

    fun release() {
        stop()
    }
}
