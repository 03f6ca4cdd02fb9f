/*
 * Base class for optional file logging; a subclass supplies a file-name prefix, and the
 * constructor opens a FileLogger only when logging is enabled. log forwards text to
 * FileLogger.logLine while enabled and open. close releases the writer and drops the FileLogger,
 * so later log calls are ignored until init runs again. getProcessName looks up and caches the
 * current process name.
 */
package cn.syrora.running.record.log;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import cn.syrora.running.option.RunPotion;

import java.io.File;

/**
 * 日志文件记录
 */
public abstract class AbstractFileLogger {

    public FileLogger fileLogger;
    public String processName;
    public boolean enabled;

    public abstract String getFilePrefix();

    /**
     * Matches names that start with the subclass prefix and end in .txt. Its (File, String) shape
     * is the one FilenameFilter uses.
     */
    public boolean accept(File dir, String name) {
        return name.startsWith(getFilePrefix()) && name.endsWith(".txt");
    }

    public AbstractFileLogger(boolean enable) {
        this.enabled = enable;
        // init needs the application from RunPotion; if that is null, fileLogger stays null and
        // log does nothing.
        if (enable) {
            init();
        }
    }

    public void log(String text) {
        if (!enabled || fileLogger == null) {
            return;
        }
        fileLogger.logLine(text);
    }


    public void close() {
        if (fileLogger != null) {
            fileLogger.closeWriter();
        }
        this.fileLogger = null;
    }


    public String getProcessName() {
        // A cached non-empty name is returned without querying the system.
        if (!TextUtils.isEmpty(processName)) {
            return processName;
        } else {
            try {
                Application mApplication = RunPotion.Companion.getApplication();
                if (mApplication == null) {
                    return "";
                }
                int pid = android.os.Process.myPid();
                ActivityManager mActivityManager = (ActivityManager) mApplication.getSystemService
                        (Context.ACTIVITY_SERVICE);

                // Scans the running processes for the one whose pid matches this process. If none
                // matches or the lookup throws, the cached field is returned, which may still be
                // null.
                for (ActivityManager.RunningAppProcessInfo appProcess : mActivityManager.getRunningAppProcesses()) {
                    if (appProcess.pid == pid) {
                        processName = appProcess.processName;
                        return processName;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return processName;
    }


    public void init() {
        Application mApplication = RunPotion.Companion.getApplication();
        if (mApplication == null) {
            return;
        }
        // An existing FileLogger is reused. A new one already opens the file in its constructor,
        // and the open call below does nothing while a writer is held, because open checks writer
        // == null.
        if (fileLogger == null) {
            fileLogger = new FileLogger(mApplication);
        }
        fileLogger.open(mApplication);
    }

}
