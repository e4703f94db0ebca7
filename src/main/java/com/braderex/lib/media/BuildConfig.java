package com.braderex.lib.media;

public final class BuildConfig {

  public static final boolean DEBUG = false;

  public static final String APPLICATION_ID = "com.braderex.lib.media";

  public static final String BUILD_TYPE = "release";

  public static final boolean RELEASE = true;

  public static final boolean LOG_DEBUG = BuildConfig.DEBUG;

  public static final String FLAVOR = "";

  public static final int VERSION_CODE = 1;

  public static final String VERSION_NAME = "1.0";

  public static final boolean USE_CANARY = false;
}
