/*
 * Plays a bundled raw audio resource over and over while holding a partial wake lock, and restarts
 * the background service each time playback completes. The constructor stores the context, builds
 * an android.resource URI for the same resource and calls prepare. prepare creates the MediaPlayer
 * and installs the prepared, error and completion listeners. On completion the player is reset to
 * the URI and prepared asynchronously, and the prepared callback starts it again. On error the
 * player is released and cleared.
 */
package cn.syrora.running.service;

import android.app.Application;
import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.PowerManager;

import cn.syrora.running.IRunMannerImpl;
import cn.syrora.running.R;
import cn.syrora.running.option.RunPotion;
import cn.syrora.running.utils.ServiceUtils;

import java.io.IOException;

/**
 * 后台音乐 播放
 */
public class MusicControl {

    public Context context;
    /**
     * 播放资源
     */
    public Uri uri;
    public MediaPlayer player;


    public MusicControl(Context context) {
        // With a null context every field stays null and no player is created.
        if (context == null) {
            return;
        }
        this.context = context;
        this.uri = buildUri();
        prepare();
    }

    /**
     * 构建播放资源
     */
    public final Uri buildUri() {
        try {
            Application application = RunPotion.Companion.getApplication();
            if (application != null) {
                return Uri.parse("android.resource://" + application.getPackageName() + "/" + R.raw.keep_run);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public void logPosition() {
        // -1 marks that no player exists.
        log("RunningMusicControl:MediaPlayer getMusicPosition  p=" + (player != null ? player.getCurrentPosition() : -1));
    }

    public final void prepare() {
        if (context == null) {
            return;
        }
        try {
            // MediaPlayer.create returns an already prepared player, or null on failure, so the
            // listeners are attached only when one was made.
            player = MediaPlayer.create(context.getApplicationContext(), R.raw.keep_run);
            if (player != null) {
                AudioManager audioManager = (AudioManager)
                        context.getSystemService(Context.AUDIO_SERVICE);
                // Raises the music stream to 4 when it is at 3 or lower; higher volumes are left
                // alone.
                if (audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) <= 3) {
                    audioManager.setStreamVolume(
                            AudioManager.STREAM_MUSIC, 4,
                            AudioManager.FLAG_PLAY_SOUND);
                }
                // Keeps the CPU awake during playback, which needs the WAKE_LOCK permission.
                player.setWakeMode(context.getApplicationContext(), PowerManager.PARTIAL_WAKE_LOCK);
                player.setOnPreparedListener(new PreparedListener());
                player.setOnErrorListener(new ErrorListener());
                player.setOnCompletionListener(new CompletionListener());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public class PreparedListener implements MediaPlayer.OnPreparedListener {
        @Override
        public void onPrepared(MediaPlayer mediaPlayer) {
            onPrepared2();
        }
    }

    public class CompletionListener implements MediaPlayer.OnCompletionListener {
        @Override
        public void onCompletion(MediaPlayer mediaPlayer) {
            try {
                log("RunningMusicControl:MediaPlayer onCompletion");
                // The background service is started again on every completion, before the replay
                // is set up.
                ServiceUtils.startBackgroundService(context);
                if (context != null) {
                    if (player != null) {
                        // Replay the same resource from the start
                        player.reset();
                        // reset returns the player to the idle state, so setDataSource and
                        // prepareAsync must follow in this order. A missing stored URI is rebuilt.
                        player.setDataSource(context, uri != null ? uri : buildUri());
                        player.prepareAsync();
                        // A fresh prepared listener is installed, and its callback calls
                        // onPrepared2 to start playback.
                        player.setOnPreparedListener(new PreparedListener());
                    } else {
                        prepare();
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }


    public class ErrorListener implements MediaPlayer.OnErrorListener {
        @Override
        public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
            // Releases first, so player is null before logging. Returning false marks the error as
            // not handled.
            release();
            log("RunningMusicControl:MediaPlayer onError  i2=" + what + " i3=" + extra);
            return false;
        }
    }

    public void onPrepared2() {
        if (player != null) {
            player.start();
        }
        log("runningMusicControl:MediaPlayer onPrepared  start=" + (player != null));
    }

    public void release() {
        if (player != null) {
            // Stop and then release free the native player. Clearing the field lets onPrepared2,
            // logPosition and later release calls see that no player exists.
            player.stop();
            player.release();
            player = null;
        }
    }

    public void log(String log) {
        IRunMannerImpl.Companion.logMessage(log);
    }
}
