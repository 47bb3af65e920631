package com.selnelin.rzjft;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.sy185.rzjfz";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "sy185";
  public static final int VERSION_CODE = 68;
  public static final String VERSION_NAME = "2.03.060";
}
