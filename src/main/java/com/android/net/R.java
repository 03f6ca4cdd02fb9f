package com.android.net;

public final class R {
    private R(){}
}
