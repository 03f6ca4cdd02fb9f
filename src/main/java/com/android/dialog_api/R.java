package com.android.dialog_api;

public final class R {
    private R(){}
}
