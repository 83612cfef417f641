/*
 * Shows an app turning on every log switch, handing the SDK its Context, logging three printer
 * commands and then printing the log file's path and contents. External storage is marked mounted
 * first so the log can be written.
 */
package com.common.sdk;

import android.content.Context;
import android.os.Environment;

import com.common.sdk.constant.CPCLAlignEnum;
import com.common.sdk.constant.CPCLTextEnum;
import com.common.sdk.constant.Constants;
import com.common.sdk.util.LogUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.nio.file.Files;

/** An app's use of the SDK's logging; run alone with mvn -q test -Dtest=Example. */
@RunWith(RobolectricTestRunner.class)
public class Example {

	@Test
	public void logCommands() throws Exception {
		// The device's part: storage is mounted.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		Context context = RuntimeEnvironment.getApplication();
		// writeLog writes no file until a Context has been handed over here.
		PrinterHelper.setmContext(context);
		// The chained assignment sets all four switches: logcat output, file output, time stamp
		// and hex dump.
		Constants.isLog = Constants.isWriteLog = Constants.isTime = Constants.isHex = true;

		LogUtil.writeLog("init ", new byte[] {0x1B, 0x40});
		LogUtil.writeLog("align ", (CPCLAlignEnum.CENTER.getAlign() + "\r\n").getBytes());
		LogUtil.writeLog("text ", (CPCLTextEnum.TEXT.getValue() + " 4 0 0 0 Hello\r\n").getBytes());

		// With no SDK level forced below Android 10, writeLog puts SDK_log.txt in the app's
		// Documents folder.
		File log = new File(context.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS), "SDK_log.txt");
		System.out.println(log);
		System.out.print(new String(Files.readAllBytes(log.toPath())));
	}
}
