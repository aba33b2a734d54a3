package com.ralreza.ckcnet.monacoyatchshow;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.ralreza.ckcnet.monacoyatchshow";
  public static final String BUILD_TYPE = "release";
  public static final String MAPS_API_KEY = "YOUR_MAPS_API_KEY";
  public static final String API_BASE_URL = "http://localhost:18080/";
  public static final int VERSION_CODE = 55;
  public static final String VERSION_NAME = "5.3.5";
}
