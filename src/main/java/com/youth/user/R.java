package com.youth.user;

public final class R {
    private R() {
    }
}
