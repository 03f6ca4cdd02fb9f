package com.youth.circle_api;

public final class R {
    private R() {
    }
}
