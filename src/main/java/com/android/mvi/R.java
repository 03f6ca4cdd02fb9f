package com.android.mvi;

public final class R {
    private R(){}
}
