package com.youth.mine_api;

public final class R {
    private R() {
    }
}
