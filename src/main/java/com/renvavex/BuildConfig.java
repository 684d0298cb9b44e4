package com.renvavex;

public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final String APPLICATION_ID = "com.renvavex";

  public static final String BUILD_TYPE = "release";

  public static final int VERSION_CODE = 12;

  public static final String VERSION_NAME = "2.0.1";

  public static final String FLAVOR = "freeProd";

  public static final String FLAVOR_type = "free";

  public static final String FLAVOR_mode = "prod";

  public static final boolean IS_MOCK = false;

  public static final boolean IS_PAID = false;
}
