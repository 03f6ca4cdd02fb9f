package com.android.umeng_api;

public final class R {
  private R() {
  }
}
