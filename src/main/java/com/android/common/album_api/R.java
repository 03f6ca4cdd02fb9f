package com.android.common.album_api;

public final class R {
    private R() {}
}
