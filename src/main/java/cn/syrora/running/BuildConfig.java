package cn.syrora.running;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "cn.syrora.running";
  public static final String BUILD_TYPE = "release";
  public static final String VERSION_NAME = "1.0.25_2023.12.11.14.45";
}
