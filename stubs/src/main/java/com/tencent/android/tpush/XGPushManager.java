// Stand-in for Tencent TPNS push (com.tencent.android.tpush), a push service that can't be had
// here: it keeps the accounts bound to this device and whether push is registered and running,
// and answers each call as done.
package com.tencent.android.tpush;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public final class XGPushManager {

    /** An account bound to the device's push token (type 0: a plain account). */
    public static final class AccountInfo {
        public final int accountType;
        public final String account;

        public AccountInfo(int accountType, String account) {
            this.accountType = accountType;
            this.account = account;
        }
    }

    private static final List<AccountInfo> accounts = new ArrayList<>();
    private static boolean registered;
    private static boolean started;

    private XGPushManager() {
    }

    /** Binds [list], replacing an account of the same type. */
    public static synchronized void upsertAccounts(Context context, List<AccountInfo> list, XGIOperateCallback callback) {
        for (AccountInfo info : list) {
            accounts.removeIf(a -> a.accountType == info.accountType);
            accounts.add(info);
        }
        if (callback != null) callback.onSuccess(null, 0);
    }

    public static synchronized void clearAccounts(Context context, XGIOperateCallback callback) {
        accounts.clear();
        if (callback != null) callback.onSuccess(null, 0);
    }

    public static synchronized List<AccountInfo> getAccounts() {
        return new ArrayList<>(accounts);
    }

    public static synchronized void registerPush(Context context, XGIOperateCallback callback) {
        registered = true;
        if (callback != null) callback.onSuccess("", 0);
    }

    public static synchronized void unregisterPush(Context context) {
        registered = false;
        started = false;
    }

    public static synchronized void startPushService(Context context) {
        started = registered;
    }

    public static synchronized boolean isPushRunning() {
        return started;
    }
}
