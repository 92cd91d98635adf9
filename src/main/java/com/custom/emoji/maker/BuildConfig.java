package com.custom.emoji.maker;

/** What the Android build would generate for this app: a release build. */
public final class BuildConfig {
    public static final boolean DEBUG = false;
}
