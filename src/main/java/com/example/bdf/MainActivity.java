/*
 * Main screen that switches between three content fragments from a tab widget and shows a title
 * for the current page. It also starts continuous location updates, whose results go to
 * LocationUtils. After a delay, it reads a city name from Appl, looks up that city's code in two
 * lists from PPWLocationSelect, and falls back to a fixed default when no name is set. onResume
 * reapplies the saved tab and repeats the city lookup. onDestroy stops location updates, drops
 * pending lookups and releases the static reference.
 */
package com.example.bdf;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.example.bdf.activitys.LocationActivity;
import com.example.bdf.fragments.OneFragment;
import com.example.bdf.fragments.ThreeFragment;
import com.example.bdf.fragments.TwoFragment;
import com.example.bdf.popwindow.PPWLocationSelect;
import com.example.bdf.utils.LocationUtils;
import com.example.bdf.utils.LogUtils;
import com.example.bdf.utils.ToastUtil;
import com.example.bdf.views.MyTabWidget;
import com.example.bdfzj.R;

import java.util.List;
import java.util.Map;

public class MainActivity extends FragmentActivity implements
		MyTabWidget.OnTabSelectedListener, View.OnClickListener {
	/**
	 * Set in onCreate and read by setStatusBar. onDestroy clears it only while it still points to
	 * the instance being destroyed.
	 */
	public static MainActivity mainactivity;
	private String tag = "MainActivity";
	private MyTabWidget mTabWidget;
	/**
	 * Index of the visible tab (0 to 2). It is saved under the key "index" and reapplied in every
	 * onResume.
	 */
	private int mIndex = 0;
	private FragmentManager mFragmentManager;

	/**
	 * Each fragment is created on its first selection and then kept. Switching tabs hides and
	 * shows fragments instead of removing them, so their state survives.
	 */
	private OneFragment oneFragment;
	private TwoFragment twoFragment;
	private ThreeFragment thridFragment;
	private TextView tv_location, tv_page;
	private RelativeLayout rel_phone, rel_location;
	private AMapLocationClient locationClient = null;
	/**
	 * One option object, filled in by getDefaultOption and handed to the location client.
	 */
	private AMapLocationClientOption mOption = new AMapLocationClientOption();
	/**
	 * Created during activity construction on the main thread, so posted runnables run there and
	 * may update views.
	 */
	private Handler handler = new Handler();
	private String cityName;
	private Appl appl;
	private String locationName;
	private Context mContext;
	private Appl date;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		mContext = this;
		mainactivity = this;
		appl = Appl.getAppIns();
		// Location updates start before the delayed city lookup is scheduled below.
		initLocation();

		TelephonyManager tm = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
		appl.setDevice_id(tm.getDeviceId());

		AppManager.getAppManager().addActivity(this);
		mFragmentManager = getSupportFragmentManager();
		rel_phone = (RelativeLayout) findViewById(R.id.rel_phone);
		rel_location = (RelativeLayout) findViewById(R.id.rel_location);
		tv_location = (TextView) findViewById(R.id.tv_location);
		tv_page = (TextView) findViewById(R.id.tv_page);

		rel_location.setOnClickListener(this);
		rel_phone.setOnClickListener(this);

		mTabWidget = (MyTabWidget) findViewById(R.id.tab_widget);
		mTabWidget.setOnTabSelectedListener(this);
		// Shows the first tab at once. onResume later selects mIndex again, which re-shows the
		// same fragment without adding a second one.
		onTabSelected(0);

		// After 4 seconds, shows the city name and stores its code in Appl. If the name is null or
		// empty, the Beijing label and the default code are used instead.
		handler.postDelayed(new Runnable() {

			@Override
			public void run() {
				cityName = appl.getCityName();
				if (!TextUtils.isEmpty(cityName)) {
					tv_location.setText(cityName);

					List<Map<String, String>> remenlist = PPWLocationSelect
							.getRemen();
					// The loops do not stop at a match, and the province list is scanned second. A
					// name found in both lists therefore ends with the code from getShengf.
					for (int i = 0; i < remenlist.size(); i++) {
						Map<String, String> itemmap = remenlist.get(i);
						String strname = itemmap.get("key");

						if (strname.equals(cityName)) {
							// 获取城市名code码
							appl.setCity(itemmap.get("value"));
							tv_location.setText(cityName);
						}
					}
					List<Map<String, String>> shenglist = PPWLocationSelect
							.getShengf();
					for (int i = 0; i < shenglist.size(); i++) {
						Map<String, String> itemmaps = shenglist.get(i);
						String strnames = itemmaps.get("key");
						if (strnames.equals(cityName)) {
							appl.setCity(itemmaps.get("value"));
							tv_location.setText(cityName);
						}
					}

				} else {
					tv_location.setText("北京市");
					appl.setCity("110000");
				}
			}
		}, 4 * 1000);
	}

	@SuppressLint("NewApi")
	private void setStatusBar() {
		Window window = mainactivity.getWindow();
		window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
		window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
		window.setStatusBarColor(Color.TRANSPARENT);
		ViewGroup mContentView = (ViewGroup) mainactivity
				.findViewById(Window.ID_ANDROID_CONTENT);
		View mChildView = mContentView.getChildAt(0);
	}

	/**
	 * Called at each update interval because single-shot mode is off. A null result is only
	 * logged.
	 */
	AMapLocationListener locationListener = new AMapLocationListener() {

		@Override
		public void onLocationChanged(AMapLocation loc) {
			if (null != loc) {
				LocationUtils.getLocationStr(loc);

			} else {
				LogUtils.e("AMapLocation error", "定位失败，loc is null");
			}
		}
	};

	/**
	 * 初始化定位
	 *
	 */
	private void initLocation() {
		// 初始化client
		locationClient = new AMapLocationClient(this.getApplicationContext());
		// 设置定位参数
		locationClient.setLocationOption(getDefaultOption());
		// 设置定位监听
		locationClient.setLocationListener(locationListener);
		// 启动定位
		locationClient.startLocation();
	}

	/**
	 * 默认的定位参数
	 */
	private AMapLocationClientOption getDefaultOption() {
		// High-accuracy mode with address lookup, a fix every 2000 ms, and a 30000 ms network
		// timeout.
		mOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);// 可选，设置定位模式
		mOption.setGpsFirst(false);// 可选，设置是否gps优先
		mOption.setHttpTimeOut(30000);// 可选，设置网络请求超时时间
		mOption.setInterval(2000);// 可选，设置定位间隔
		mOption.setNeedAddress(true);// 可选，设置是否返回逆地理地址信息
		mOption.setOnceLocation(false);// 可选，设置是否单次定位
		mOption.setOnceLocationLatest(false);// 可选，设置是否等待wifi刷新
		return mOption;
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		// Only the tab index is saved; fragments and the city label are rebuilt from it.
		outState.putInt("index", mIndex);
	}

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		// Runs before onResume, which then selects this index.
		mIndex = savedInstanceState.getInt("index");
	}

	@Override
	public void onTabSelected(int index) {
		FragmentTransaction transaction = mFragmentManager
				.beginTransaction();
		// Every existing fragment is hidden first, so only the one chosen below is visible after
		// the commit.
		hideFragments(transaction);

		// 模拟tabhost
		switch (index) {
		// Example: the first selection of 1 adds a new TwoFragment; a later selection of 0 just
		// shows the oneFragment that already exists.
		case 0:
			if (oneFragment == null) {
				oneFragment = new OneFragment();
				transaction.add(R.id.content_frame, oneFragment);
			} else {
				transaction.show(oneFragment);
			}
			tv_page.setText("白癜风专家");
			break;
		case 1:
			if (twoFragment == null) {
				twoFragment = new TwoFragment();
				transaction.add(R.id.content_frame, twoFragment);
			} else {
				transaction.show(twoFragment);
			}
			tv_page.setText("专家");

			break;
		case 2:
			if (thridFragment == null) {
				thridFragment = new ThreeFragment();
				transaction.add(R.id.content_frame, thridFragment);
			} else {
				transaction.show(thridFragment);
			}
			tv_page.setText("资讯");

			break;
		}
		// Recorded before commit so that onSaveInstanceState and onResume see the latest choice.
		mIndex = index;
		// This call is also reached from onResume and from tab clicks; allowing state loss keeps
		// the commit from throwing if state was already saved.
		transaction.commitAllowingStateLoss();
	}

	private void hideFragments(FragmentTransaction transaction) {
		if (oneFragment != null) {
			transaction.hide(oneFragment);
		}
		if (twoFragment != null) {
			transaction.hide(twoFragment);
		}
		if (thridFragment != null) {
			transaction.hide(thridFragment);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		onTabSelected(mIndex);
		// Keeps the tab widget's highlight in step with mIndex after a restore.
		mTabWidget.setTabsDisplay(this, mIndex);

		// Read now rather than inside the runnable, so a city chosen in the next 2 seconds is not
		// seen until the next resume.
		cityName = Appl.getAppIns().getCityName();
		// Same matching and default as in onCreate, but after 2 seconds. onCreate's 4-second run
		// finishes afterwards and may overwrite this result.
		handler.postDelayed(new Runnable() {

			@Override
			public void run() {
				if (!TextUtils.isEmpty(cityName)) {
					tv_location.setText(cityName);

					List<Map<String, String>> remenlist = PPWLocationSelect
							.getRemen();
					for (int i = 0; i < remenlist.size(); i++) {
						Map<String, String> itemmap = remenlist.get(i);
						String strname = itemmap.get("key");

						if (strname.equals(cityName)) {
							// 获取城市名code码
							appl.setCity(itemmap.get("value"));
							tv_location.setText(cityName);
						}
					}
					List<Map<String, String>> shenglist = PPWLocationSelect
							.getShengf();
					for (int i = 0; i < shenglist.size(); i++) {
						Map<String, String> itemmaps = shenglist.get(i);
						String strnames = itemmaps.get("key");
						if (strnames.equals(cityName)) {
							appl.setCity(itemmaps.get("value"));
							tv_location.setText(cityName);
						}
					}

				} else {
					tv_location.setText("北京市");
					appl.setCity("110000");
				}
			}
		}, 2 * 1000);

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// 停止并销毁定位; the pending city updates and the static reference go with the screen.
		locationClient.stopLocation();
		locationClient.onDestroy();
		handler.removeCallbacksAndMessages(null);
		// Only this instance's own reference is cleared, so a newer MainActivity that already
		// replaced it is left in place.
		if (mainactivity == this) {
			mainactivity = null;
		}
	}

	@Override
	public void onClick(View v) {
		// Tapping the location row opens LocationActivity to choose a city; onResume then picks up
		// the new name. Tapping the phone row only shows a toast.
		switch (v.getId()) {
		case R.id.rel_location:
			Intent intent = new Intent(mContext, LocationActivity.class);
			startActivity(intent);
			break;
		case R.id.rel_phone: 
			ToastUtil.show(mContext,"电话");
			break;
		}
	}

}
