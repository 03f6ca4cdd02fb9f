package com.android.oss.upload;

public final class R {
    private R(){}
}
