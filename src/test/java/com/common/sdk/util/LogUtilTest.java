/*
 * Tests LogUtil's file and logcat output under Robolectric with external storage mounted. The
 * writeFileToSDCard forms are checked for folder choice, append versus overwrite, the trailing
 * newline, empty names and unmounted storage; the forms taking a Context write to shared storage
 * below Android 10 and to the app's Documents folder otherwise. writeLog is checked against the
 * Constants switches and the Context held by PrinterHelper. The switches and that Context are
 * static, so tearDown clears them after each test.
 */
package com.common.sdk.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Build;
import android.os.Environment;

import com.common.sdk.PrinterHelper;
import com.common.sdk.constant.Constants;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class LogUtilTest {

	/**
	 * Two bytes that render as "1B 40" in the hex dump.
	 */
	private final byte[] esc = {0x1B, 0x40};
	private Context context;
	private File storage;
	private File documents;

	@Before
	public void setUp() {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		context = RuntimeEnvironment.getApplication();
		// Root used by the forms without a Context, and by the Context forms below Android 10.
		storage = Environment.getExternalStorageDirectory();
		// Folder used by the Context forms from Android 10 on.
		documents = context.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS);
	}

	@After
	public void tearDown() {
		Constants.isLog = Constants.isWriteLog = Constants.isTime = Constants.isHex = false;
		PrinterHelper.setmContext(null);
	}

	private static String read(File file) throws Exception {
		return new String(Files.readAllBytes(file.toPath()));
	}

	private static void belowAndroid10() {
		// Sets SDK_INT to Android 9 for the rest of the test, sending the Context forms down the
		// shared-storage path.
		ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", Build.VERSION_CODES.P);
	}

	@Test
	public void writesIntoStorageFolderAppendingOrOverwriting() throws Exception {
		File file = new File(storage, "dir/a.txt");
		// The fourth argument appends when true and the fifth adds a newline after the data, so
		// "one" then "two" reads "one\ntwo".
		LogUtil.writeFileToSDCard("one".getBytes(), "dir", "a.txt", true, true);
		LogUtil.writeFileToSDCard("two".getBytes(), "dir", "a.txt", true, false);
		assertEquals("one\ntwo", read(file));
		// Append false replaces the whole file.
		LogUtil.writeFileToSDCard("new".getBytes(), "dir", "a.txt", false, true);
		assertEquals("new", read(file));
	}

	@Test
	public void emptyNamesWriteSdkLogIntoStorageRoot() throws Exception {
		// An empty folder name falls back to the storage root, and an empty file name to
		// SDK_log.txt.
		LogUtil.writeFileToSDCard("x".getBytes(), "", "", true, false);
		assertEquals("x", read(new File(storage, "SDK_log.txt")));
	}

	@Test
	public void nothingIsWrittenWhenStorageIsNotMounted() {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_UNMOUNTED);
		// Both the storage form and, below Android 10, the Context form check the mount state and
		// create nothing.
		LogUtil.writeFileToSDCard("x".getBytes(), "dir", "a.txt", true, false);
		belowAndroid10();
		LogUtil.writeFileToSDCard(context, "x".getBytes(), "dir", "a.txt", true, false);
		assertFalse(new File(storage, "dir").exists());
	}

	@Test
	public void shortFormAppendsToPrintSdkLog() throws Exception {
		// The one-argument form appends without a newline into Print_SDK/SDK_log.txt, so "a" then
		// "b" reads "ab".
		LogUtil.writeFileToSDCard("a".getBytes());
		LogUtil.writeFileToSDCard("b".getBytes());
		assertEquals("ab", read(new File(storage, "Print_SDK/SDK_log.txt")));
	}

	@Test
	public void contextFormWritesSharedStorageOnlyBelowAndroid10() throws Exception {
		File log = new File(storage, "Print_SDK/SDK_log.txt");
		// At the default SDK level this form leaves shared storage untouched.
		LogUtil.writeFileToSDCard(context, "a".getBytes());
		assertFalse(log.exists());
		belowAndroid10();
		// Below Android 10 a null Context or empty data still writes nothing.
		LogUtil.writeFileToSDCard(null, "a".getBytes());
		LogUtil.writeFileToSDCard(context, new byte[0]);
		assertFalse(log.exists());
		LogUtil.writeFileToSDCard(context, "a".getBytes());
		assertEquals("a", read(log));
	}

	@Test
	public void fromAndroid10WritesIntoAppDocumentsIgnoringDirName() throws Exception {
		// The folder name is ignored: the file goes straight into Documents, and the empty name in
		// the next call becomes SDK_log.txt.
		LogUtil.writeFileToSDCard(context, "a".getBytes(), "dir", "a.txt", true, true);
		LogUtil.writeFileToSDCard(context, "b".getBytes(), "dir", "", false, false);
		assertEquals("a\n", read(new File(documents, "a.txt")));
		assertEquals("b", read(new File(documents, "SDK_log.txt")));
		assertFalse(new File(storage, "dir").exists());
	}

	@Test
	public void belowAndroid10WritesIntoStorageFolder() throws Exception {
		belowAndroid10();
		LogUtil.writeFileToSDCard(context, "a".getBytes(), "dir", "a.txt", true, true);
		assertEquals("a\n", read(new File(storage, "dir/a.txt")));
	}

	@Test
	public void writeLogSendsInfoAndHexToLogcat() {
		Constants.isLog = true;
		// With only isLog on, logcat still gets the label followed by the hex dump, and no file is
		// written.
		LogUtil.writeLog("init ", esc);
		assertTrue(ShadowLog.getLogs().stream().anyMatch(l -> l.msg.equals("init 1B 40")));
		assertFalse(new File(documents, "SDK_log.txt").exists());
	}

	@Test
	public void writeLogAppendsTimedHexLineOnceContextIsHandedOver() throws Exception {
		Constants.isWriteLog = Constants.isTime = Constants.isHex = true;
		// File switches are on but no Context is held yet, so nothing is written.
		LogUtil.writeLog("init ", esc);
		File log = new File(documents, "SDK_log.txt");
		assertFalse(log.exists());
		PrinterHelper.setmContext(context);
		LogUtil.writeLog("init ", esc);
		// Each line is time stamp, space, label, hex dump and a newline; the file's contents
		// double as the failure message.
		assertTrue(read(log), read(log).matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d init 1B 40\n"));
	}

	@Test
	public void writeLogWritesRawBytesWithoutTimeOrHex() throws Exception {
		Constants.isWriteLog = true;
		PrinterHelper.setmContext(context);
		// Without isTime and isHex the file gets the label, the raw bytes "AB", then a newline.
		LogUtil.writeLog("raw ", "AB".getBytes());
		assertEquals("raw AB\n", read(new File(documents, "SDK_log.txt")));
	}
}
