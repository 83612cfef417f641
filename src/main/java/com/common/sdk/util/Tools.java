/*
 * Static helpers for logging bytes: a hex dump of an array, a local time stamp to the second, and
 * the concatenation of two arrays.
 */
package com.common.sdk.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class Tools {

	public static String byteToHex(byte[] bytes) {
		StringBuilder sb = new StringBuilder();
		for (byte b : bytes) {
			if (sb.length() > 0) {
				sb.append(' ');
			}
			// Masking with 0xFF keeps negative bytes at two digits, so (byte) -1 prints FF; with
			// the space added above, {0x1B, 0x40} gives "1B 40".
			sb.append(String.format("%02X", b & 0xFF));
		}
		return sb.toString();
	}

	public static String getTime() {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date());
	}

	public static byte[] mergeBytes(byte[] a, byte[] b) {
		byte[] merged = new byte[a.length + b.length];
		System.arraycopy(a, 0, merged, 0, a.length);
		System.arraycopy(b, 0, merged, a.length, b.length);
		return merged;
	}
}
