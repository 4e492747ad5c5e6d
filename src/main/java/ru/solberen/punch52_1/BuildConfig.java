package ru.solberen.punch52_1;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
