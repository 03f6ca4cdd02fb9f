package com.android.oss.upload_api;

public final class R {
    private R(){}
}
