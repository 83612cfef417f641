/*
 * Sends debug messages to logcat under one fixed tag.
 */
package com.common.sdk.util;

public class Log {

	private static final String TAG = "Print_SDK";

	public static void logcat(String msg) {
		android.util.Log.d(TAG, msg);
	}
}
