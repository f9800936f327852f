/*
 * Runs the app's update flow under Robolectric. UpdateManager shows a version notice, and its OK
 * button opens a download dialog. The test then watches the saved file, that dialog and the
 * toasts. One test downloads from the local test server, whose /page/ paths answer with a small
 * HTML page rather than an APK. The other test points at a closed port.
 */
package com.example.bdf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.widget.ProgressBar;

import com.example.bdf.thread.UpdateManager;
import com.example.bdfzj.R;

import java.io.File;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class UpdateTest extends AppTestBase {

	@Test
	public void updateDownloadsThenRefusesAFileNotSignedLikeTheApp() throws Exception {
		MainActivity main = Robolectric.setupActivity(MainActivity.class);
		// The update is saved where the code names the device's storage: /sdcard/object/.
		new File("/sdcard").mkdir();
		File apk = new File("/sdcard/object/android_version.apk");
		// Removes any file left by an earlier run, so the size checks below see only this
		// download.
		apk.delete();
		JSONObject version = new JSONObject().put("version", "1.1").put("url",
				"http://127.0.0.1:" + server.port() + "/page/android_version.apk");
		new UpdateManager(main).checkUpdateInfo(version);
		Dialog notice = ShadowDialog.getLatestDialog();
		assertEquals("版本:v1.1", text(notice.getWindow().getDecorView(), R.id.tv_version));
		notice.getWindow().getDecorView().findViewById(R.id.bt_ok).performClick();
		assertFalse(notice.isShowing());

		Dialog download = ShadowDialog.getLatestDialog();
		// Polls up to 250 × 20 ms, about 5 s, for the download to pass 40 bytes; the page served
		// for /page/android_version.apk is
		// "<html><body><h1>android_version.apk</h1></body></html>", 54 bytes.
		for (int i = 0; i < 250 && apk.length() < 40; i++) {
			Thread.sleep(20);
		}
		assertTrue(apk.length() > 40);
		// The downloaded HTML being deleted is how the refusal shows, since it cannot be an APK
		// signed like the app.
		waitFor(() -> !apk.exists());
		assertFalse(download.isShowing());
		ProgressBar progress = (ProgressBar) download.getWindow().getDecorView().findViewById(R.id.progress);
		// A high progress value shows the download ran through before the file was refused.
		assertTrue(progress.getProgress() > 90);
		assertTrue(text(download.getWindow().getDecorView(), R.id.tv_speed).endsWith("MB"));
		// No install screen or other activity was started for the refused file.
		assertNull(shadowOf(main).getNextStartedActivity());
	}

	@Test
	public void failedDownloadClosesItsDialogAndSaysSo() throws Exception {
		MainActivity main = Robolectric.setupActivity(MainActivity.class);
		// Nothing normally listens on port 1 of the loopback address, so the connection fails at
		// once.
		new UpdateManager(main).checkUpdateInfo(new JSONObject().put("version", "1.1").put("url", "http://127.0.0.1:1/android_version.apk"));
		ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewById(R.id.bt_ok).performClick();
		Dialog download = ShadowDialog.getLatestDialog();
		waitFor(() -> !download.isShowing());
		assertEquals("下载失败", ShadowToast.getTextOfLatestToast());
	}
}
