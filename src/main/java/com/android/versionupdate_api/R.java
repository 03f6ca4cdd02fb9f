package com.android.versionupdate_api;

public final class R {
    private R() {
    }
}
