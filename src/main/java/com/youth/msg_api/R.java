package com.youth.msg_api;

public final class R {
    private R() {
    }
}
