package com.fenrorix.layout;

public final class BuildConfig {
    public static final boolean DEBUG = false;
}
