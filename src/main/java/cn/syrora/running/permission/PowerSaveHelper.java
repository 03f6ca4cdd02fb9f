/*
 * Detects whether the device is in a power-saving mode, first through the platform PowerManager
 * flag and then, on Xiaomi and Huawei devices, through vendor settings. The vendor is fixed once,
 * in a static initializer, from the build manufacturer. isPowerSaveModeCompat branches on that
 * value, and for Huawei it also reads a system property through getSystemProperty.
 */
package cn.syrora.running.permission;

import android.content.Context;
import android.os.Build;
import android.os.PowerManager;
import android.provider.Settings;

import cn.syrora.running.utils.RunLogger;

public class PowerSaveHelper {
    // 0: other vendors, 1: Huawei, 2: Xiaomi
    public static final int vendorType;
    static {
        String manufacturer = Build.MANUFACTURER;
        // The comparison ignores case, so both "xiaomi" and "XIAOMI" select the Xiaomi branch.
        if (manufacturer.equalsIgnoreCase("Xiaomi")) {
            vendorType = 2;
        } else if (manufacturer.equalsIgnoreCase("Huawei")) {
            vendorType = 1;
        } else {
            vendorType = 0;
        }
    }

    /**
     * Returns true as soon as any check reports power saving. A null manager returns false before
     * any vendor setting is read, and read failures are logged and fall through to false.
     */
    public static boolean isPowerSaveModeCompat(Context context, PowerManager powerManager) {
        if (powerManager == null) {
            return false;
        }
        if (powerManager.isPowerSaveMode()) {
            return true;
        }
        if (vendorType == 0) {
            return false;
        }
        if (vendorType == 1) {
            try {
                // Settings.System.getInt without a default throws when the key is absent, which
                // lands in the catch and yields false.
                int smartModeStatus = Settings.System.getInt(context.getContentResolver(), "SmartModeStatus");
                RunLogger.error("isPowerSaveModeCompat::huawei::" + smartModeStatus);
                // A status of 4 counts as power saving on its own, and a status of 1 defers to the
                // super power save property. Any other value falls through to false.
                if (smartModeStatus == 4) {
                    return true;
                }
                if (smartModeStatus == 1) {
                    String superPowerSave = getSystemProperty("sys.super_power_save");
                    RunLogger.error("getSystemProperty=" + superPowerSave);
                    // With the literal on the left, a null property from a failed reflection call
                    // gives false instead of throwing.
                    return "true".equals(superPowerSave);
                }
            } catch (Exception e) {
                RunLogger.logException(e);
            }
        } else if (vendorType == 2) {
            try {
                int powerSaveModeOpen = Settings.System.getInt(context.getContentResolver(), "POWER_SAVE_MODE_OPEN");
                RunLogger.error("isPowerSaveModeCompat::xiaomi::" + powerSaveModeOpen);
                // Only the value 1 counts as on; 0 or any other stored value gives false.
                return powerSaveModeOpen == 1;
            } catch (Exception e) {
                RunLogger.logException(e);
            }
        }
        return false;
    }

    public static String getSystemProperty(String key) {
        try {
            // android.os.SystemProperties is not public API, so its static get(String) is reached
            // by reflection and invoked with a null receiver. Any failure returns null.
            Class<?> cls = Class.forName("android.os.SystemProperties");
            return (String) cls.getMethod("get", String.class).invoke(null, key);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
