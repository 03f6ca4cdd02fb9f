package com.android.net_api;

public final class R {
    private R(){}
}
