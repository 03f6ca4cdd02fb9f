package com.youth.lib_common_bean;

public final class R {
    private R() {
    }
}
