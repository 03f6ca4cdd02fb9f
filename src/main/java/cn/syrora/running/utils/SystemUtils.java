/*
 * Device and system helpers: ROM and brand detection, battery level, free heap size and a
 * music-volume nudge. Brand checks read Build.BRAND lowercased, while the MIUI and OPPO ROM checks
 * read system properties, through getSystemProperty's reflective lookup and through
 * BuildPropReader respectively. The battery and volume helpers fetch system services from the
 * application held by RunPotion and return -1 when none is available. The volume helper keeps its
 * state in the static lastSetVolume and lastVolumeAdjustTime fields, which every caller shares.
 */
package cn.syrora.running.utils;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;
import android.media.AudioManager;
import android.os.BatteryManager;
import android.os.Build;
import android.text.TextUtils;

import cn.syrora.running.option.RunPotion;

public class SystemUtils {
    public static final String TAG = "SystemUtils";
    public static long lastVolumeAdjustTime = System.currentTimeMillis();

    public static final String MIUI_VERSION_PROP = "ro.miui.ui.version.name";
    public static final String OPPO_ROM_VERSION_PROP = "ro.build.version.opporom";

    /**
     * Last volume this class wrote to the music stream, starting at 0; while the stream still
     * reads this value, adjustStreamVolume skips the timed step-up.
     */
    public static int lastSetVolume;

    /**
     * 判断是否是oppo的V3.0版本的rom
     *
     * @return 当返回true的时候，表示为V3.0版本的rom，否则返回false
     */
    public static boolean isOppoV30() {
        // Any failure opening or reading the properties yields false, and only an exact "V3.0"
        // counts, so "V3.0.1" gives false. Once the reader is open, finally closes it on every
        // path.
        try {
            BuildPropReader propReader = BuildPropReader.open();
            try {
                String oppoRomVersion = propReader.getPropertyOrDefault(OPPO_ROM_VERSION_PROP, null);
                return oppoRomVersion != null && oppoRomVersion.equals("V3.0");
            } catch (Throwable e) {
                return false;
            } finally {
                if (propReader != null) {
                    propReader.close();
                }
            }
        } catch (Exception ignore) {

        }
        return false;
    }

    @SuppressLint("WrongConstant")
    public static int getBatteryCapacity() {
        // Returns -1 when no application is registered yet; otherwise the capacity property, which
        // BatteryManager reports as a percentage.
        Application application = RunPotion.Companion.getApplication();
        if (application == null) {
            return -1;
        }
        BatteryManager manager = (BatteryManager) application.getSystemService(Context.BATTERY_SERVICE);
        manager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY);
        return manager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY);
    }

    /**
     * Returns the volume read before any change. With auto adjust on, 3 or less jumps straight to
     * 4. Otherwise, if the volume differs from lastSetVolume and the wait has passed, 6 or less
     * goes up by one. Example: lastSetVolume 4, volume 5, wait passed: sets 6 and returns 5, and
     * the next call reading 6 matches lastSetVolume and does nothing.
     */
    public static int adjustStreamVolume(boolean autoAdjustVolumeLevel) {
        Context context = RunPotion.Companion.getApplication();
        if (context == null) {
            return -1;
        }
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        if (audioManager == null) {
            return -1;
        }
        int volume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        if (autoAdjustVolumeLevel) {
            if (volume <= 3) {
                lastSetVolume = 4;
                audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, 4, AudioManager.FLAG_PLAY_SOUND);
            } else if (volume != lastSetVolume) {
                // 1000 * 60 * 4 is 240000 ms, counted from class load at first. Math.abs also
                // treats a clock set backwards as elapsed time. The timestamp resets even when the
                // volume is above 6 and nothing is set.
                if (Math.abs(System.currentTimeMillis() - lastVolumeAdjustTime) > (1000 * 60 * 4)) {
                    lastVolumeAdjustTime = System.currentTimeMillis();
                    if (volume <= 6) {
                        lastSetVolume = volume + 1;
                        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, lastSetVolume, AudioManager.FLAG_PLAY_SOUND);
                    }
                }
            }
        }
        return volume;
    }

    /**
     * Calls the hidden framework get by reflection, and the static method ignores the receiver
     * passed to invoke. On any failure it returns an empty string, not def.
     */
    public static String getSystemProperty(String key, String def) {
        try {
            Class<?> clazz = Class.forName("android.os.SystemProperties");
            return (String) clazz
                    .getMethod("get", String.class, String.class)
                    .invoke(clazz, key, def);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    public static boolean isDoov() {
        // All brand checks lowercase Build.BRAND. The HTC, Moto, OPPO and Sony checks accept the
        // brand as a substring, and the rest need an exact match.
        return Build.BRAND != null && Build.BRAND.toLowerCase().equals("doov");
    }

    public static boolean isGoogle() {
        return Build.BRAND != null && Build.BRAND.toLowerCase().equals("google");
    }

    public static boolean isHtc() {
        return Build.BRAND != null && Build.BRAND.toLowerCase().contains("htc");
    }

    public static boolean isHuaweiOrHonor() {
        return Build.BRAND != null
                && (Build.BRAND.toLowerCase().equals("huawei") || Build.BRAND.toLowerCase().equals("honor"));
    }

    public static boolean isLetv() {
        return Build.BRAND != null && Build.BRAND.toLowerCase().equals("letv");
    }

    public static boolean isMeizu() {
        return Build.BRAND != null && Build.BRAND.toLowerCase().equals("meizu");
    }

    public static boolean isMiui() {
        // An empty result means not MIUI, including the empty string returned when the lookup
        // fails.
        return !TextUtils.isEmpty(getSystemProperty(MIUI_VERSION_PROP, "")); // miui
    }

    public static boolean isMoto() {
        return Build.BRAND != null && Build.BRAND.toLowerCase().contains("moto");
    }

    public static boolean isOnePlus() {
        return Build.BRAND != null && Build.BRAND.toLowerCase().equals("oneplus");
    }

    public static boolean isOppo() {
        return Build.BRAND != null && Build.BRAND.toLowerCase().contains("oppo");
    }

    public static boolean isSamsung() {
        return Build.BRAND != null && Build.BRAND.toLowerCase().equals("samsung");
    }

    public static boolean isSmartisan() {
        return Build.BRAND != null && Build.BRAND.toLowerCase().equals("smartisan");
    }

    public static boolean isSony() {
        return Build.BRAND != null && Build.BRAND.toLowerCase().contains("sony");
    }

    public static boolean isVivo() {
        return Build.BRAND != null && Build.BRAND.toLowerCase().equals("vivo");
    }

    public static boolean isXiaomiOrRedmi() {
        return Build.BRAND != null
                && (Build.BRAND.toLowerCase().equals("xiaomi") || Build.BRAND.toLowerCase().equals("redmi"));
    }

    /**
     * @return Free memory in app's virtual machine heap as kilobytes. Negative value indicates the
     * function caught some exception which needs to be handled.
     */
    public static double getFreeMemoryKb() {
        // -1.0 signals failure; otherwise bytes become kilobytes, e.g. 2048 bytes gives 2.0.
        long freeSize = 0L;
        try {
            freeSize = Runtime.getRuntime().freeMemory();
        } catch (Exception e) {
            return -1.0;
        }

        return (freeSize * 1.0) / 1024.0;
    }

    public static String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    public static boolean isHuaweiOreoOrLater() {
        // Build.VERSION_CODES.O is API level 26, so Huawei or Honor devices on Android 8.0 or
        // newer match.
        return isHuaweiOrHonor() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
    }
}
