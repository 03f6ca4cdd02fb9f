package com.android.push_api;

public final class R {

    private R() {}
}
