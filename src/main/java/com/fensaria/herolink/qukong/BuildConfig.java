package com.fensaria.herolink.qukong;

public final class BuildConfig {
    public static final boolean DEBUG = true;
}
