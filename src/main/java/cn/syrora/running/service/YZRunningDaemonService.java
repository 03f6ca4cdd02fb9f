/*
 * Runs as an IntentService that, for each start intent, asks ServiceUtils to start the background
 * running service three times. It waits 2 and then 3 seconds between tries on the service's worker
 * thread. onStartCommand returns START_STICKY so the system may recreate the service after killing
 * it, and binding is refused with null.
 */
package cn.syrora.running.service;

import android.app.IntentService;
import android.content.Intent;
import android.os.IBinder;

import androidx.annotation.Nullable;

import cn.syrora.running.utils.RunLogger;
import cn.syrora.running.utils.ServiceUtils;

/**
 * 跑步定时守护服务
 */
public class YZRunningDaemonService extends IntentService {

    public final void startRunningService() {
        // Each attempt catches its own failure, so a throw on one try does not stop the later
        // tries.
        try {
            RunLogger.error("YZRunningDaemonService 守护进程 启动跑步服务 ");
            ServiceUtils.startBackgroundService(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public YZRunningDaemonService() {
        super("YZRunningDaemonService");
    }

    @Override
    public @Nullable IBinder onBind(@Nullable Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(@Nullable Intent intent, int flag, int startId) {
        super.onStartCommand(intent, flag, startId);
        return START_STICKY;
    }



    @Override
    public void onHandleIntent(@Nullable Intent intent) {
        startRunningService();
        try {
            // Sleeping is allowed because onHandleIntent runs off the main thread. Further intents
            // queue behind this five-second sequence.
            Thread.sleep(2000L);
        } catch (Exception e) {
            e.printStackTrace();
        }
        startRunningService();
        try {
            Thread.sleep(3000L);
        } catch (Exception e) {
            e.printStackTrace();
        }
        startRunningService();
    }


}
