// Stand-in for XXPermissions' Permission class under its shortened name "m"; m.a is its Group
// class and m.a.a the storage group.
package com.hjq.permissions;

public final class m {
    public static final String MANAGE_EXTERNAL_STORAGE = "android.permission.MANAGE_EXTERNAL_STORAGE";
    public static final String NOTIFICATION_SERVICE = "android.permission.NOTIFICATION_SERVICE";

    private m() {
    }

    public static final class a {
        public static final String[] a = {"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};

        private a() {
        }
    }
}
