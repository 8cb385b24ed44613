package com.prilanor.rzzjnew;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
