package com.youth.login_api;

public final class R {
    private R() {
    }
}
