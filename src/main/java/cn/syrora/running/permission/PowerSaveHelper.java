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
        String str = Build.MANUFACTURER;
        if (str.equalsIgnoreCase("Xiaomi")) {
            vendorType = 2;
        } else if (str.equalsIgnoreCase("Huawei")) {
            vendorType = 1;
        } else {
            vendorType = 0;
        }
    }

    /**
     * A null PowerManager gives false, and the platform flag wins first. After that only vendor
     * types 1 and 2 check their own settings. A missing setting or any other failure is logged and
     * counts as not in power save.
     */
    public static boolean isPowerSaveModeCompat(Context context, PowerManager powerManager) {
        String str;
        if (powerManager == null) {
            return false;
        }
        if (powerManager.isPowerSaveMode()) {
            return true;
        }
        boolean z = false;
        if (vendorType == 0) {
            return false;
        }
        if (vendorType == 1) {
            try {
                int i = Settings.System.getInt(context.getContentResolver(), "SmartModeStatus");
                RunLogger.error("isPowerSaveModeCompat::huawei::" + i);
                // Only 4 counts as on by itself. With 1, the answer depends on a system property
                // that must read exactly "true". Any other value falls through to false.
                if (i == 4) {
                    return true;
                }
                if (i == 1) {
                    str = getSystemProperty("sys.super_power_save");
                    RunLogger.error("getSystemProperty=" + str);
                    return "true".equals(str);
                }
            } catch (Exception e2) {
                RunLogger.logException(e2);
            }
        } else if (vendorType == 2) {
            try {
                // Only a value of exactly 1 counts as on.
                int i2 = Settings.System.getInt(context.getContentResolver(), "POWER_SAVE_MODE_OPEN");
                RunLogger.error("isPowerSaveModeCompat::xiaomi::" + i2);
                if (i2 == 1) {
                    z = true;
                }
                return z;
            } catch (Exception e3) {
                RunLogger.logException(e3);
            }
        }
        return false;
    }

    /**
     * Reads a hidden platform property through reflection. Returns null if the class or method
     * cannot be reached or the call throws.
     */
    public static String getSystemProperty(String str) {
        String str2 = null;
        try {
            Class<?> cls = Class.forName("android.os.SystemProperties");
            str2 = (String) cls.getMethod("get", String.class).invoke(null, str);
            return str2;
        } catch (Exception e2) {
            e2.printStackTrace();
            return str2;
        }
    }
}
