/*
 * Shared setup and helpers for the screen tests: one ApiServer for the whole run, the phone-state
 * permission granted before every test, and helpers that drive the main looper until background
 * replies show, read texts, find rows, count list rows and send a pull-down gesture. Tests call
 * waitFor after any action whose result comes back from a request on another thread, and idleFor
 * where only looper time has to pass.
 */
package com.example.bdf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import apiserver.ApiServer;

import com.example.bdfzj.R;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Runs the app under Robolectric against the server replacement, started once on a free port.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
	/**
	 * Static so that it outlives each test instance; it is started on first use and never stopped
	 * here.
	 */
	protected static ApiServer server;

	@Before
	public void startServer() throws Exception {
		if (server == null) {
			server = ApiServer.start(0);
		}
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_PHONE_STATE);
	}

	/** Lets the main looper run until the condition holds (replies come on other threads). */
	protected static void waitFor(BooleanSupplier condition) {
		// At most 500 rounds of idling plus a 20 ms sleep, so about 10 s of real time; the
		// condition is checked after each idle so that results posted to the looper are seen.
		for (int i = 0; i < 500; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.getAsBoolean()) {
				return;
			}
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				throw new RuntimeException(e);
			}
		}
		// fail throws an AssertionError, which ends the test.
		fail("condition not met in time");
	}

	protected static void idleFor(long millis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	/** The activity that from started last, checked for its class and started itself. */
	protected static <T extends Activity> T started(Activity from, Class<T> cls) {
		// getNextStartedActivity takes the next queued intent off the queue, so two calls see two
		// different starts; with nothing queued the intent is null and the next line throws.
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertEquals(cls.getName(), intent.getComponent().getClassName());
		// The new activity is built with the same intent, so it gets the extras the caller put in.
		return Robolectric.buildActivity(cls, intent).setup().get();
	}

	protected static String text(Activity activity, int id) {
		return text(activity.getWindow().getDecorView(), id);
	}

	protected static String text(View root, int id) {
		return ((TextView) root.findViewById(id)).getText().toString();
	}

	/** The first view below root whose TextView child with id shows text. */
	protected static View rowWith(ViewGroup root, int id, String text) {
		// Only direct children of root are checked, each together with its descendants; null is
		// returned when no row matches.
		for (int i = 0; i < root.getChildCount(); i++) {
			View child = root.getChildAt(i);
			View label = child.findViewById(id);
			if (label instanceof TextView && text.equals(((TextView) label).getText().toString())) {
				return child;
			}
		}
		return null;
	}

	/** The rows of a list, leaving out its header and footer. */
	protected static int rows(ListView list) {
		// For example, an adapter count of 22 with one header and one footer gives 20 rows.
		return list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
	}

	/** The load-more footer of an XListView, laid out or not. */
	protected static View footer(ListView list) {
		// The footer is the adapter's last item; asking getView for it works even before the list
		// has laid it out.
		View footer = list.getAdapter().getView(list.getAdapter().getCount() - 1, null, list);
		return footer.findViewById(R.id.xlistview_footer_content);
	}

	/** A finger pulling the list down from its top. */
	protected static void pullDown(View list) {
		// All events share the down time t. The finger goes down at y 10, moves from y 50 to 410
		// in steps of 40 (ten moves), then lifts at y 410 at t + 500.
		long t = SystemClock.uptimeMillis();
		list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, 10, 0));
		for (int y = 50; y <= 410; y += 40) {
			list.dispatchTouchEvent(MotionEvent.obtain(t, t + y, MotionEvent.ACTION_MOVE, 50, y, 0));
		}
		list.dispatchTouchEvent(MotionEvent.obtain(t, t + 500, MotionEvent.ACTION_UP, 50, 410, 0));
	}
}
