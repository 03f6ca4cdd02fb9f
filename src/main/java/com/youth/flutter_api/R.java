package com.youth.flutter_api;

public final class R {
    private R() {
    }
}
