/*
 * Test screen for run voice playback, with three buttons driving a RunVoicePlayManager. The player
 * is created only once storage-write permission is held, either right away in initView or later in
 * onRequestPermissionsResult, and both paths use request code 1. Denying the permission closes the
 * screen, and onDestroy stops any playback that was started.
 */
package cn.syrora.running.view.ui;

import android.Manifest;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import cn.syrora.running.R;
import cn.syrora.running.service.voice.RunVoicePlayManager;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class MediaPlayerActivity extends RunToolbarActivity implements View.OnClickListener {

    public RunVoicePlayManager playManager;

    public final void initPlayManager() {
        playManager = new RunVoicePlayManager();
        playManager.initPlayer();
    }

    @Override
    public void initView() {
        super.initView();
        setCenterTitle("跑步语音测试");
        Button listenButton = findViewById(R.id.btnPlay);
        Button stopButton = findViewById(R.id.btnPause);
        Button closeButton = findViewById(R.id.btnStop);

        listenButton.setOnClickListener(this);
        stopButton.setOnClickListener(this);
        closeButton.setOnClickListener(this);
        // When the permission is already granted the player is set up now; otherwise setup waits
        // for the permission callback.
        if (ContextCompat.checkSelfPermission(MediaPlayerActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            // Permission not granted yet, ask for it
            ActivityCompat.requestPermissions(MediaPlayerActivity.this, new String[]{ Manifest.permission.WRITE_EXTERNAL_STORAGE }, 1);
        } else {
            initPlayManager();
        }
    }

    @Override
    public int setContentLayoutId() {
        return R.layout.layout_media_test;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // playManager stays null if permission was denied or never answered, hence the check.
        if (playManager != null) {
            playManager.stopVoicePlayback();
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        final int id = v.getId();
        if (id == R.id.btnPlay) {
            // Queues a sample announcement with the fixed values 3, 8869 and 2000.
            playManager.playKmAndTime(3, 8869, 2000);
        } else if (id == R.id.btnPause) {
            playManager.clearQueue();
        } else if (id == R.id.btnStop) {
            playManager.releasePlayer();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 1 from initView is handled, and an empty result array, as when the
        // dialog is cancelled, counts as a denial.
        switch (requestCode) {
            case 1: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    initPlayManager();
                } else {
                    Toast.makeText(this, "拒绝权限，将无法使用程序。", Toast.LENGTH_LONG).show();
                    finish();
                }
                break;
            }
        }
    }

}
