package com.youth.user_api;

public final class R {
    private R() {
    }
}
