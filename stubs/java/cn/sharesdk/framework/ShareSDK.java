// Stand-in for ShareSDK, which is not served as a usable jar: a share service is not rebuilt here,
// so setting it up does nothing; OnekeyShare hands sharing to the system share sheet.
package cn.sharesdk.framework;

import android.content.Context;

public class ShareSDK {
	public static void initSDK(Context context) {
	}
}
