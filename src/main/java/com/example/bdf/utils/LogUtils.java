/*
 * Forwards to Android's log only in a debug build; String.valueOf makes a null message print as
 * "null" rather than being passed on as null.
 */
package com.example.bdf.utils;

import android.util.Log;

import com.example.bdfzj.BuildConfig;

/**
 * Log output, written only in debug builds.
 */
public class LogUtils {
	private static final boolean LOG = BuildConfig.DEBUG;

	public static void e(String tag, String msg) {
		if (LOG) {
			Log.e(tag, String.valueOf(msg));
		}
	}

	public static void i(String tag, String msg) {
		if (LOG) {
			Log.i(tag, String.valueOf(msg));
		}
	}

	public static void v(String tag, String msg) {
		if (LOG) {
			Log.v(tag, String.valueOf(msg));
		}
	}
}
