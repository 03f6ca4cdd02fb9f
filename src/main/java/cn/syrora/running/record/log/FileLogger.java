/*
 * Appends timestamped text lines to a log file under the app's external files directory. Each time
 * a writer is opened it writes a header with device, permission and settings details. open
 * resolves the directory through getLogDir, creates the file if needed and opens a FileWriter in
 * append mode. Every line then passes through logLine or logWithTime into write, which flushes
 * after each line. closeWriter and finalize close the writer, after which writes are dropped until
 * open runs again.
 */
package cn.syrora.running.record.log;

import android.Manifest;
import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import cn.syrora.running.IRunMannerImpl;
import cn.syrora.running.permission.RunPermissionUtils;
import cn.syrora.running.utils.CommonUtils;
import cn.syrora.running.utils.RunNotifyUtils;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class FileLogger {

    /**
     * Null means no file is open; write and open both test it.
     */
    public FileWriter writer;
    /**
     * Prepended to the device-info lines so they can be picked out of the file.
     */
    public final String prefix = "runDevInfo: ";

    public FileLogger(Context ctx) {
        open(ctx);
    }

    /**
     * Each line is flushed at once, so text already written stays in the file if the process later
     * dies. Failures are printed and swallowed.
     */
    public void write(String text) {
        try {
            if (writer == null) {
                return;
            }
            writer.append(text);
            writer.append("\n");
            writer.flush();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void closeWriter() {
        try {
            if (writer != null) {
                writer.close();
            }
            // Cleared even when the writer was already null, so open can create a fresh one. If
            // close throws, the field keeps the old writer.
            writer = null;
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Writes the supported ABIs, then one combined device and build line, then permission and
     * settings states on API 23 or later. Exceptions are printed and stop the remaining lines.
     */
    public final void logDeviceInfo(Context ctx) {
        try {
            String brand = Build.BRAND;
            String model = Build.MODEL;
            String sys = Build.VERSION.RELEASE;
            int sdk = Build.VERSION.SDK_INT;
            String appVersion = CommonUtils.getVersionName(ctx);

            String[] supportAbis = Build.SUPPORTED_ABIS;
            if (supportAbis != null && supportAbis.length > 0) {
                StringBuilder arms = new StringBuilder();
                for (int i = 0; i < supportAbis.length; i++) {
                    // Each ABI is followed by a semicolon, so two ABIs produce "a;b;" with a
                    // trailing separator.
                    arms.append(supportAbis[i]).append(";");
                }
                logLine(prefix + "support arm=" + arms);
            }

            String deviceInfo = "brand=" + brand + ";" + "model=" + model +
                    ";" + "sys=" + sys + ";" + "sdk=" + sdk + ";" + "app_version=" + appVersion + ";" +
                    "sdk_version=1.0.25_2023.12.11.14.45;location_v=6.2.0;3d_v=9.5.0;search_v=9.5.0";
            logLine(prefix + deviceInfo);
            // checkSelfPermission and Settings.canDrawOverlays exist only from API 23, hence the
            // guard. The three location values are raw check results: 0 for granted and -1 for
            // denied.
            if (sdk >= Build.VERSION_CODES.M) {
                int bg = ctx.checkSelfPermission(Manifest.permission.ACCESS_BACKGROUND_LOCATION);
                int fine = ctx.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION);
                int coarse = ctx.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION);
                boolean isNo = RunNotifyUtils.isNotificationEnabled(ctx);
                boolean isPower = RunPermissionUtils.INSTANCE.isIgnoringBatteryOptimizationSafe(ctx);
                boolean isOpen = RunPermissionUtils.INSTANCE.hasActivityRecognitionPermission(ctx);
                logLine(prefix + "runType=" + IRunMannerImpl.getRunType());
                logLine(prefix + "bg_location=" + bg);                                   // background location
                logLine(prefix + "fine_location=" + fine);                               // fine location
                logLine(prefix + "coarse_location=" + coarse);                           // coarse location
                logLine(prefix + "isOpenedNotification=" + isNo);
                logLine(prefix + "isOpenSportsHealthAuthority=" + isOpen);
                logLine(prefix + "isIgnoringBatteryOptimizations=" + isPower);
                logLine(prefix + "isPowerSaveMode=" + RunPermissionUtils.INSTANCE.isPowerSaveMode(ctx));
                logLine(prefix + "canDrawOverlays=" + Settings.canDrawOverlays(ctx));
            } else {
                logLine(prefix + "app_sdk<23");
            }
            // Written on every API level, after the version-specific block.
            logLine(prefix + "isGpsOpen=" + RunPermissionUtils.INSTANCE.isFloatingPermissionGrantedFor(ctx));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Closes a writer that is still open when the object is collected; super.finalize runs first.
     */
    @Override
    public void finalize() throws Throwable {
        super.finalize();
        try {
            if (writer != null) {
                closeWriter();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void open(Context ctx) {
        try {
            String path = getLogDir(ctx);
            // Opens only when a directory was resolved and no writer is held, so repeated calls
            // neither reopen the file nor repeat the header.
            if (!TextUtils.isEmpty(path) && writer == null) {
                File logFile = new File(path, "yz_run_log.txt");
                // Append mode keeps earlier runs in the file. If createNewFile returns false,
                // writer stays null and write drops the header lines below.
                if (logFile.exists() || logFile.createNewFile()) {
                    writer = new FileWriter(logFile, true);
                }
                logLine("---------------------start----------------------\n ");
                logLine("runFileLog: init\n");
                logDeviceInfo(ctx);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static String timestamp() {
        // A new SimpleDateFormat is built on each call, since that class is not thread-safe. The
        // pattern gives date and time down to milliseconds in the default locale.
        SimpleDateFormat format =
                new SimpleDateFormat("yyyy-MM-dd-HH:mm:ss.SSS", Locale.getDefault());
        return format.format(new Date(System.currentTimeMillis()));
    }

    public static String shortTimestamp() {
        SimpleDateFormat format =
                new SimpleDateFormat("MM-dd HH:mm:ss.SSS", Locale.getDefault());
        return format.format(new Date(System.currentTimeMillis()));
    }


    public static String formatTime(long time, String format) {
        SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.getDefault());
        return sdf.format(new Date(time));
    }


    /**
     * Joins the formatted time and the text with an underscore, where logLine uses a space.
     */
    public void logWithTime(long time, String format, String text) {
        write(formatTime(time, format) + "_" + text);
    }

    public void logLine(String text) {
        write(timestamp() + " " + text);
    }


    /**
     * 获取存储日志的目录
     */
    public static String getLogDir(Context ctx) {
        // Stays empty when ctx is null or the lookup throws, and open treats an empty path as no
        // directory.
        String logDir = "";
        try {
            if (ctx == null) {
                return logDir;
            }
            // getExternalFilesDir can return null when storage is unavailable. The resulting
            // exception is caught and the empty string is returned.
            logDir = ctx.getExternalFilesDir("yzLog").getAbsolutePath();
            File file = new File(logDir, "runLog");
            if (!file.exists()) {
                file.mkdirs();
            }
            // The runLog subdirectory path is returned whether or not mkdirs succeeded.
            logDir = file.getAbsolutePath();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return logDir;
    }


}
