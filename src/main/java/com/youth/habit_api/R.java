package com.youth.habit_api;

public final class R {
    private R() {
    }
}
