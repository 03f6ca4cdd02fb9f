// Stand-in for XXPermissions' headless fragment: asks the system for the runtime permissions
// (through the activity result registry) and opens the settings pages of special ones, then hands
// the granted and denied lists to the interceptor.
package com.hjq.permissions;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;

public final class PermissionFragment extends Fragment {
    private ArrayList<String> permissions = new ArrayList<>();
    private IPermissionInterceptor interceptor;
    private OnPermissionCallback callback;
    private Intent settings;
    private OnPermissionPageCallback pageCallback;
    private boolean started;

    private final ActivityResultLauncher<String[]> runtime = registerForActivityResult(
            new ActivityResultContracts.RequestMultiplePermissions(), result -> finishRequest());
    private final ActivityResultLauncher<Intent> special = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), result -> afterSpecial());

    public static void launch(Activity activity, ArrayList<String> permissions, IPermissionInterceptor interceptor,
                              OnPermissionCallback callback) {
        PermissionFragment fragment = new PermissionFragment();
        fragment.permissions = permissions;
        fragment.interceptor = interceptor != null ? interceptor : new IPermissionInterceptor() { };
        fragment.callback = callback;
        fragment.attach(activity);
    }

    static void openSettings(Activity activity, Intent intent, ArrayList<String> permissions,
                             OnPermissionPageCallback callback) {
        PermissionFragment fragment = new PermissionFragment();
        fragment.permissions = permissions;
        fragment.settings = intent;
        fragment.pageCallback = callback;
        fragment.attach(activity);
    }

    private void attach(Activity activity) {
        // With an activity that is not a FragmentActivity this stub asks for nothing. A permission
        // request gets only the permissions' current state, and a settings page opens with its
        // callback never called. XXPermissions requests permissions from any activity.
        if (!(activity instanceof FragmentActivity)) {
            // no result registry: the answer is what is granted now
            if (settings != null) {
                activity.startActivity(settings);
            } else {
                report(activity);
            }
            return;
        }
        ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction().add(this, toString()).commitAllowingStateLoss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRetainInstance(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (started) return;
        started = true;
        if (settings != null) {
            special.launch(settings);
        } else {
            afterSpecial();
        }
    }

    /** Asks for the next special permission still missing, then for the runtime ones. */
    private void afterSpecial() {
        Activity activity = requireActivity();
        if (settings != null) {
            detach();
            if (XXPermissions.isGranted(activity, permissions)) {
                pageCallback.onGranted();
            } else {
                pageCallback.onDenied();
            }
            return;
        }
        List<String> runtimeMissing = new ArrayList<>();
        for (String p : XXPermissions.getDenied(activity, permissions)) {
            if (XXPermissions.isSpecial(p)) {
                if (!askedSpecial.contains(p)) {
                    askedSpecial.add(p);
                    special.launch(XXPermissions.settingsIntent(activity, p));
                    return;
                }
            } else {
                runtimeMissing.add(p);
            }
        }
        if (runtimeMissing.isEmpty()) {
            finishRequest();
        } else {
            runtime.launch(runtimeMissing.toArray(new String[0]));
        }
    }

    private final List<String> askedSpecial = new ArrayList<>();

    private void finishRequest() {
        Activity activity = requireActivity();
        detach();
        report(activity);
    }

    private void report(Activity activity) {
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        for (String p : permissions) {
            (XXPermissions.isGranted(activity, p) ? granted : denied).add(p);
        }
        if (!granted.isEmpty()) {
            interceptor.grantedPermissionRequest(activity, permissions, granted, denied.isEmpty(), callback);
        }
        if (!denied.isEmpty()) {
            boolean never = false;
            for (String p : denied) {
                // a denied runtime permission whose rationale is no longer offered can only be granted in settings
                if (XXPermissions.isSpecial(p) || !activity.shouldShowRequestPermissionRationale(p)) {
                    never = true;
                    break;
                }
            }
            interceptor.deniedPermissionRequest(activity, permissions, denied, never, callback);
        }
        interceptor.finishPermissionRequest(activity, permissions, false, callback);
    }

    private void detach() {
        if (isAdded()) {
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
