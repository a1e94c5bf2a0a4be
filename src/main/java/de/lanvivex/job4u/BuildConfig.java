package de.lanvivex.job4u;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "de.lanvivex.job4u";
  public static final String BUILD_TYPE = "release";
  public static final String BASE_URL = "https://portal.example/";
  public static final int VERSION_CODE = 232;
  public static final String VERSION_NAME = "1.0.18";
}
