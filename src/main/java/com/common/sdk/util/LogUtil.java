/*
 * Writes byte buffers to log files on external storage, and writeLog formats SDK log entries for
 * logcat and for a file. The path-based writer builds a directory under the external storage root
 * and creates it if needed. It then either appends at the end of the file with RandomAccessFile or
 * overwrites it with FileOutputStream. The Context overloads choose the location by Android
 * version: below Android 10 the shared root, from Android 10 the app's documents directory.
 * writeLog depends on the flags in Constants and on PrinterHelper holding a Context.
 */
package com.common.sdk.util;

import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;

import com.common.sdk.PrinterHelper;
import com.common.sdk.constant.Constants;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;

public class LogUtil {

	public static void writeFileToSDCard(byte[] buffer, String dirName, String fileName, boolean fileAppend, boolean isLineFeedEnd) {
		// When external storage is not mounted, nothing is written and no error is raised.
		if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
			String path;
			if (TextUtils.isEmpty(dirName)) {
				path = Environment.getExternalStorageDirectory() + File.separator;
			} else {
				path = Environment.getExternalStorageDirectory() + File.separator + dirName + File.separator;
			}
			File dirFile = new File(path);
			if (!dirFile.exists()) {
				// If the directory cannot be created, the write is silently skipped.
				if (!dirFile.mkdirs()) {
					return;
				}
			}
			File file;
			if (TextUtils.isEmpty(fileName)) {
				file = new File(path + "SDK_log.txt");
			} else {
				file = new File(path + fileName);
			}
			FileOutputStream outStream = null;
			RandomAccessFile raf = null;
			try {
				if (fileAppend) {
					raf = new RandomAccessFile(file, "rw");
					// Seeking to the current length appends, and "rw" creates the file if it is
					// absent; a 10-byte file plus a 4-byte buffer gives 14 bytes.
					raf.seek(file.length());
					raf.write(buffer);
					if (isLineFeedEnd) {
						raf.write("\n".getBytes());
					}
				} else {
					// Non-append mode truncates any existing file.
					outStream = new FileOutputStream(file);
					outStream.write(buffer);
					outStream.flush();
				}
			} catch (IOException e) {
				// I/O failures are printed, not thrown to the caller.
				e.printStackTrace();
			} finally {
				try {
					if (raf != null) {
						raf.close();
					}
					if (outStream != null) {
						outStream.close();
					}
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}

	public static void writeFileToSDCard(byte[] buffer) {
		// Appends to Print_SDK/SDK_log.txt without a trailing newline.
		writeFileToSDCard(buffer, "Print_SDK", "SDK_log.txt", true, false);
	}

	public static void writeFileToSDCard(Context context, byte[] buffer) {
		if (context == null) {
			return;
		}
		if (buffer == null || buffer.length == 0) {
			return;
		}
		// Shared external storage is only written below Android 10
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
			writeFileToSDCard(buffer);
		}
	}

	public static void writeFileToSDCard(Context context, byte[] buffer, String dirName, String fileName, boolean fileAppend, boolean isLineFeedEnd) {
		if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
			String path;
			if (TextUtils.isEmpty(dirName)) {
				path = Environment.getExternalStorageDirectory() + File.separator;
			} else {
				path = Environment.getExternalStorageDirectory() + File.separator + dirName + File.separator;
			}
			File dirFile = new File(path);
			// From Android 10 on, use the app-specific documents directory instead
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
				// From API 29 on, the directory built from dirName above is replaced, so dirName
				// has no effect.
				dirFile =context.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS);
			}
			if (!dirFile.exists()) {
				if (!dirFile.mkdirs()) {
					return;
				}
			}
			File file;
			if (TextUtils.isEmpty(fileName)) {
				// Concatenating a File uses its path string, so this yields the directory path
				// plus the file name.
				file = new File(dirFile + "/SDK_log.txt");
			} else {
				file = new File(dirFile + "/" + fileName);
			}
			FileOutputStream outStream = null;
			RandomAccessFile raf = null;
			try {
				if (fileAppend) {
					raf = new RandomAccessFile(file, "rw");
					raf.seek(file.length());
					raf.write(buffer);
					if (isLineFeedEnd) {
						raf.write("\n".getBytes());
					}
				} else {
					outStream = new FileOutputStream(file);
					outStream.write(buffer);
					outStream.flush();
				}
			} catch (IOException e) {
				e.printStackTrace();
			} finally {
				try {
					if (raf != null) {
						raf.close();
					}
					if (outStream != null) {
						outStream.close();
					}
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}
	
	
	public static void writeLog(String info, byte[] buffer) {
		if (Constants.isLog) {
			// Logcat gets info followed by the buffer in hex, whether or not file logging is
			// enabled.
			Log.logcat(info+Tools.byteToHex(buffer));
		}
		if (Constants.isWriteLog) {
			byte[] tmp = null;
			if (Constants.isTime) {
				tmp = (Tools.getTime()+" "+info).getBytes();
			} else {
				tmp = info.getBytes();
			}
			if (Constants.isHex) {
				// isHex chooses whether the buffer follows the prefix as hex text or as raw bytes.
				tmp = Tools.mergeBytes(tmp, Tools.byteToHex(buffer).getBytes());
			} else {
				tmp = Tools.mergeBytes(tmp, buffer);
			}
			// Without a Context set in PrinterHelper, the file entry is dropped; written entries
			// end with a newline.
			if(PrinterHelper.getmContext()!=null) {
				writeFileToSDCard(PrinterHelper.getmContext(), tmp, "Print_SDK",
						"SDK_log.txt", true, true);
			}
		}
	}
	
}
