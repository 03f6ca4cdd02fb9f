/*
 * Finds the name of the running process and uses it to decide whether this is the app's main
 * process. getProcessName tries three sources in turn: the static cache, the ActivityManager
 * process list matched by pid, and the process's cmdline file. Whatever result it reaches is
 * stored in the shared processName field for later calls, and isMainProcess relies on it.
 */
package com.youth.android.launcher;

import android.app.ActivityManager;
import android.content.Context;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.InputStreamReader;

public class ProcessUtils {
    /**
     * An empty or null value counts as not cached, so a lookup that produced nothing is tried
     * again on the next call.
     */
    public static String processName;

    /**
     * Gets the name of the current process, cached after the first lookup.
     *
     * @return null if fail to get process name
     */
    public static String getProcessName(Context context) {
        // get process name by cache
        if (!TextUtils.isEmpty(processName)) {
            return processName;
        }

        // get process name by ActivityManager
        try {
            int pid = android.os.Process.myPid();
            ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            // Any exception here, including one from iterating a null list, is caught below, and
            // the code then falls back to the cmdline file.
            for (ActivityManager.RunningAppProcessInfo process : manager.getRunningAppProcesses()) {
                if (process.pid == pid) {
                    processName = process.processName;
                    return processName;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // get process name from file /proc/{pid}/cmdline
        processName = getProcessNameFromCmdline();
        return processName;
    }

    public static String getProcessNameFromCmdline() {
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new InputStreamReader(new FileInputStream("/proc/" + android.os.Process.myPid() + "/cmdline"), "iso-8859-1"));
            int c;
            StringBuilder processName = new StringBuilder();
            // Reading stops at the first NUL byte or at end of stream (-1), so only the first
            // argument, the process name, is kept. ISO-8859-1 turns each byte into exactly one
            // char.
            while ((c = reader.read()) > 0) {
                processName.append((char) c);
            }
            return processName.toString();
        } catch (Throwable e) {
            return null;
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (Exception e) {
                }
            }
        }
    }

    public static boolean isMainProcess(Context context) {
        String processName = getProcessName(context);
        if (processName == null) {
            // When no name can be found, the process is treated as the main one.
            return true;
        }
        // A name such as "pkg:remote" contains a colon and so returns false; only a name exactly
        // equal to the package name returns true.
        return !processName.contains(":") && processName.equals(context.getPackageName());
    }
}
