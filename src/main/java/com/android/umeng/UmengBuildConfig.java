/*
 * Compile-time build constants for the share module: a debug flag, package id, build type, version
 * code and name, and string keys for the analytics and social-sharing SDKs. Every field is static
 * final, so the primitive and String values are inlined into the code that reads them at compile
 * time. Changing a value only takes effect in code that is recompiled.
 */
package com.android.umeng;

public final class UmengBuildConfig {
  public static final boolean DEBUG = false;

  public static final String APPLICATION_ID = "com.android.umeng";

  public static final String BUILD_TYPE = "release";

  public static final int VERSION_CODE = 30600;

  public static final String VERSION_NAME = "3.6.0";

  public static final String FIRST_SDK_KEY = "FIRST_SDK_KEY_PLACEHOLDER";

  public static final String SECOND_SDK_KEY = "SECOND_SDK_KEY_PLACEHOLDER";

  public static final String PLACEHOLDER_A = "xx";

  public static final String PLACEHOLDER_B = "xxx";

  public static final String UMENG_APP_KEY = "UMENG_APP_KEY_PLACEHOLDER";

  public static final String WECHAT_APP_ID = "WECHAT_APP_ID_PLACEHOLDER";

  public static final String WECHAT_APP_SECRET = "WECHAT_APP_SECRET_PLACEHOLDER";

  public static final String QQ_APP_ID = "QQ_APP_ID_PLACEHOLDER";

  public static final String WORK_WECHAT_CORP_ID = "WORK_WECHAT_CORP_ID_PLACEHOLDER";

  public static final String WORK_WECHAT_SECRET = "WORK_WECHAT_SECRET_PLACEHOLDER";

  public static final String WORK_WECHAT_AUTH_KEY = "WORK_WECHAT_AUTH_KEY_PLACEHOLDER";
}
