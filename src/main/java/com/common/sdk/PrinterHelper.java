/*
 * Keeps one process-wide Context in a static field that callers set and later read back.
 */
package com.common.sdk;

import android.content.Context;

public class PrinterHelper {

	private static Context mContext;

	public static Context getmContext() {
		return mContext;
	}

	public static void setmContext(Context context) {
		mContext = context;
	}
}
