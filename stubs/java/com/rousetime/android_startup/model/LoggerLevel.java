/*
 * Stand-in of the android-startup library (not served): how much the startup runner logs.
 */
package com.rousetime.android_startup.model;

public enum LoggerLevel {
    NONE, ERROR, DEBUG
}
