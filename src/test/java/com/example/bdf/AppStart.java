/*
 * Starts the API server on a free port, builds MainActivity under Robolectric and prints every
 * visible text in its window for each of the three tabs. Each tab gets about four seconds of
 * looper time and about two seconds of real time before it is printed, so replies from background
 * threads can arrive. The server is stopped after all three tabs have been printed.
 */
package com.example.bdf;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import apiserver.ApiServer;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start (not a test): the server replacement on a local port, MainActivity under Robolectric
 * pointed at it, and what each tab shows printed.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
	@Test
	public void start() throws Exception {
		// Port 0 lets the server pick any free port.
		ApiServer server = ApiServer.start(0);
		Application app = RuntimeEnvironment.getApplication();
		// The permission is granted before the activity is built, so its setup already runs with
		// it.
		shadowOf(app).grantPermissions(android.Manifest.permission.READ_PHONE_STATE);
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		for (int tab = 0; tab < 3; tab++) {
			// Tab 0 is shown right after setup, so only tabs 1 and 2 need a click on their child
			// of the tab widget.
			if (tab > 0) {
				((ViewGroup) main.findViewById(com.example.bdfzj.R.id.tab_widget)).getChildAt(tab).performClick();
			}
			// 40 rounds of 100 ms move the looper clock 4 s ahead, while the 50 ms sleeps give
			// other threads about 2 s of real time.
			for (int i = 0; i < 40; i++) {
				shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
				Thread.sleep(50);
			}
			StringBuilder screen = new StringBuilder();
			texts(main.getWindow().getDecorView(), screen);
			System.out.println("=== tab " + tab + ":" + screen);
		}
		server.stop();
	}

	/**
	 * Walks the tree depth-first and appends each non-empty text on its own indented line; a view
	 * that is not VISIBLE or has zero height is skipped together with all its children, so hidden
	 * tabs add nothing.
	 */
	static void texts(View view, StringBuilder out) {
		if (view.getVisibility() != View.VISIBLE || view.getHeight() == 0) {
			return;
		}
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			out.append("\n  ").append(((TextView) view).getText());
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				texts(((ViewGroup) view).getChildAt(i), out);
			}
		}
	}
}
