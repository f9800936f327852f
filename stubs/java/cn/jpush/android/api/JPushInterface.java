// Stand-in for the JPush Android SDK, which is not served as a usable jar: a push service is not
// rebuilt here, so the activity lifecycle calls the app makes do nothing.
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {
	/**
	 * The real SDK counts this call in its usage statistics.
	 */
	public static void onResume(Context context) {
	}

	public static void onPause(Context context) {
	}
}
