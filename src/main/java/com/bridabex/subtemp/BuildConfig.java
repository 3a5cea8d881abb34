package com.bridabex.subtemp;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.bridabex.subtemp";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "gotemp";
  public static final int VERSION_CODE = 430;
  public static final String VERSION_NAME = "3.28.0";
  public static final String SERVER_ENV = "Prod";
  public static final String FRESHCHAT_API_KEY = "YOUR_FRESHCHAT_API_KEY";
  public static final String FRESHCHAT_API_ID = "YOUR_FRESHCHAT_API_ID";
}
