// Stand-in for XXPermissions (com.github.getActivity:XXPermissions, not served), over Android's
// permission API: runtime permissions are asked through the activity's result registry, the
// special ones (notifications, all-files access, overlay, system settings, installs) through
// their settings pages.
package com.hjq.permissions;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;

import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class XXPermissions {
    private final Context context;
    private final List<String> permissions = new ArrayList<>();
    private IPermissionInterceptor interceptor;

    private XXPermissions(Context context) {
        this.context = context;
    }

    public static XXPermissions with(Context context) {
        return new XXPermissions(context);
    }

    public XXPermissions permission(String... permission) {
        for (String p : permission) {
            if (!permissions.contains(p)) permissions.add(p);
        }
        return this;
    }

    public XXPermissions permission(List<String> permission) {
        return permission(permission.toArray(new String[0]));
    }

    public XXPermissions interceptor(IPermissionInterceptor interceptor) {
        this.interceptor = interceptor;
        return this;
    }

    /** Skips the library's own checks of the manifest; this stand-in makes none. */
    public XXPermissions unchecked() {
        return this;
    }

    public void request(OnPermissionCallback callback) {
        Activity activity = findActivity(context);
        if (activity == null || activity.isFinishing() || activity.isDestroyed() || permissions.isEmpty()) {
            return;
        }
        IPermissionInterceptor hooks = interceptor != null ? interceptor : new IPermissionInterceptor() { };
        List<String> all = new ArrayList<>(permissions);
        if (isGranted(activity, all)) {
            hooks.grantedPermissionRequest(activity, all, all, true, callback);
            hooks.finishPermissionRequest(activity, all, true, callback);
            return;
        }
        hooks.launchPermissionRequest(activity, all, callback);
    }

    static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) return (Activity) context;
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    public static boolean isSpecial(String permission) {
        switch (permission) {
            case Permission.MANAGE_EXTERNAL_STORAGE:
            case Permission.NOTIFICATION_SERVICE:
            case "android.permission.SYSTEM_ALERT_WINDOW":
            case "android.permission.WRITE_SETTINGS":
            case "android.permission.REQUEST_INSTALL_PACKAGES":
            case "android.permission.SCHEDULE_EXACT_ALARM":
            case "android.permission.ACCESS_NOTIFICATION_POLICY":
                return true;
            default:
                return false;
        }
    }

    public static boolean isGranted(Context context, String... permissions) {
        return isGranted(context, Arrays.asList(permissions));
    }

    public static boolean isGranted(Context context, List<String> permissions) {
        for (String p : permissions) {
            if (!isGranted(context, p)) return false;
        }
        return true;
    }

    public static boolean isGranted(Context context, String permission) {
        switch (permission) {
            case Permission.NOTIFICATION_SERVICE:
                return NotificationManagerCompat.from(context).areNotificationsEnabled();
            case Permission.MANAGE_EXTERNAL_STORAGE:
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) return Environment.isExternalStorageManager();
                return isGranted(context, Permission.Group.STORAGE);
            case "android.permission.SYSTEM_ALERT_WINDOW":
                return Settings.canDrawOverlays(context);
            case "android.permission.WRITE_SETTINGS":
                return Settings.System.canWrite(context);
            case "android.permission.REQUEST_INSTALL_PACKAGES":
                return context.getPackageManager().canRequestPackageInstalls();
            default:
                // In this stub, SCHEDULE_EXACT_ALARM and ACCESS_NOTIFICATION_POLICY also land
                // here, so they are judged by checkSelfPermission. XXPermissions instead asks
                // AlarmManager whether exact alarms may be scheduled and NotificationManager
                // whether policy access is granted. Since Android treats both as non-runtime
                // permissions, this check can report them granted while the user has not allowed
                // them.
                return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
        }
    }

    public static List<String> getDenied(Context context, List<String> permissions) {
        List<String> denied = new ArrayList<>();
        for (String p : permissions) {
            if (!isGranted(context, p)) denied.add(p);
        }
        return denied;
    }

    /** The page where the given permission is granted by hand. */
    static Intent settingsIntent(Context context, String permission) {
        Uri pkg = Uri.parse("package:" + context.getPackageName());
        switch (permission) {
            case Permission.NOTIFICATION_SERVICE:
                return new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                        .putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());
            case Permission.MANAGE_EXTERNAL_STORAGE:
                return new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, pkg);
            case "android.permission.SYSTEM_ALERT_WINDOW":
                return new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, pkg);
            case "android.permission.WRITE_SETTINGS":
                return new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS, pkg);
            case "android.permission.REQUEST_INSTALL_PACKAGES":
                return new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, pkg);
            // Exact-alarm and notification-policy permissions fall through to the app's details
            // page in this stub. XXPermissions opens their own settings pages for them: the
            // exact-alarm request page and the notification-policy access page.
            default:
                return new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, pkg);
        }
    }

    public static void startPermissionActivity(Context context, List<String> permissions) {
        startPermissionActivity(context, permissions, null);
    }

    public static void startPermissionActivity(Context context, List<String> permissions, OnPermissionPageCallback callback) {
        Activity activity = findActivity(context);
        List<String> denied = getDenied(context, permissions);
        String first = denied.isEmpty() ? "" : denied.get(0);
        // one special permission has its own page; anything else is granted on the app's details page
        Intent intent = settingsIntent(context, denied.size() == 1 ? first : "");
        if (activity != null && callback != null) {
            PermissionFragment.openSettings(activity, intent, new ArrayList<>(permissions), callback);
            return;
        }
        if (activity == null) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
