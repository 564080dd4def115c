package com.norsalia.quandajieji;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
