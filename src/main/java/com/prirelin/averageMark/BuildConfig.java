package com.prirelin.averageMark;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
