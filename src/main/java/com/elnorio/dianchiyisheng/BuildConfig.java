package com.elnorio.dianchiyisheng;

public final class BuildConfig {
    public static final String APPLICATION_ID = "com.elnorio.dianchiyisheng";
    public static final String BUILD_TYPE = "release";
    public static final boolean DEBUG = false;
    public static final String FLAVOR = "mkxm";
    public static final int VERSION_CODE = 136;
    public static final String VERSION_NAME = "1.3.6";
}
