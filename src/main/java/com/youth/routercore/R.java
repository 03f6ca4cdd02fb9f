package com.youth.routercore;

public final class R {
    private R() {
    }
}
