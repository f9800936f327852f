/*
 * Shows a paged list of content items in an XListView, fetched from the Vitiligo contents endpoint
 * with page number ps. findViews sets up the list with an empty adapter and requests page 1;
 * handler message 0 replaces the adapter with a fresh page and message 1 appends a further page.
 * Pull-to-refresh resets ps to 1, load-more increments it, and load-more is enabled only while the
 * last page held at least 20 items.
 */
package com.example.bdf.activitys;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.example.bdf.AppManager;
import com.example.bdf.Appl;
import com.example.bdf.BaseActivity;
import com.example.bdf.adapter.ZlAdapter;
import com.example.bdf.thread.RequestThread;
import com.example.bdf.utils.LogUtils;
import com.example.bdf.xlistviews.XListView;
import com.example.bdfzj.R;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ZlActivity extends BaseActivity implements XListView.IXListViewListener,
		AdapterView.OnItemClickListener {
	private TextView tv_backfather;// 返回
	private ZlActivity zzActivity;

	private XListView xListView_zz;
	private ZlAdapter zzAdapter;

	private Appl appl;

	/**
	 * Items of the latest first page; handler case 0 replaces it on each reply.
	 */
	private JSONArray arr;
	/**
	 * 1-based page number sent as "pn"; onRefresh resets it and onLoadMore increments it before
	 * requesting.
	 */
	private int ps = 1;

	private String device_id = "";// 唯一标识字符串
	private String type = "get";// 请求方式
	/**
	 * Method name used for every request that sendWeb sends.
	 */
	private String set_type = "get";// 请求方式

	@Override
	protected void findViews() {

		setContentView(R.layout.lay_zl_activity);
		zzActivity = this;
		/************************ 基本信息 设置 *****************************/
		tv_backfather = (TextView) findViewById(R.id.tv_backfather);

		/************************ 0.0初始化list控件 ********************************/
		xListView_zz = (XListView) findViewById(R.id.xListView_zl);
		xListView_zz.setPullRefreshEnable(true);
		// Load-more stays off until a first page arrives and shows whether more pages may exist.
		xListView_zz.setPullLoadEnable(false);
		xListView_zz.setXListViewListener(this);
		xListView_zz.setOnItemClickListener(this);
		// An empty adapter is set so the list is usable before the first reply.
		zzAdapter = new ZlAdapter(this, new JSONArray());
		xListView_zz.setAdapter(zzAdapter);
		appl = Appl.getAppIns();
		device_id = appl.getDevice_id();
		// Requests page 1 at once; the reply arrives as message 0.
		sendWeb(0);
	}

	/**
	 * Handles RequestThread replies on the activity's thread: what 0 is a first page or refresh,
	 * what 1 a load-more page, and msg.obj is the JSON text.
	 */
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			String strJson = (String) msg.obj;
			switch (msg.what) {
			case 0:
				// Ends both the refresh and the load-more indicators, whichever one was running.
				onLoad();
				dismissLoading();
				LogUtils.e("海派///HlActivity///////：", strJson);
				try {
					JSONObject result = new JSONObject(strJson);
					final int code = result.optInt("code");
					if (code == 200) {
						JSONObject resultobject = result.optJSONObject("data");
						if (resultobject != null) {
							arr = resultobject.optJSONArray("data");
							if (arr != null) {
								// Fewer than 20 items marks the last page: 12 items turn load-more
								// off, 20 turn it on.
								if (arr.length() < 20) {
									xListView_zz.setPullLoadEnable(false);
								} else {
									xListView_zz.setPullLoadEnable(true);
								}
								if (arr != null) {
									// A new adapter replaces the earlier rows, so a refresh shows
									// only page 1.
									zzAdapter = new ZlAdapter(context, arr);
									xListView_zz.setAdapter(zzAdapter);
								}
							} else {
								xListView_zz.setPullLoadEnable(false);
							}
						}
					} else {
						LogUtils.e("ThridRightFragment", "请求数据失败");
						xListView_zz.setPullLoadEnable(false);
					}
				} catch (Exception e) {
					e.printStackTrace();
					// A failed first-page parse leaves ps at 1, so the next load-more asks for
					// page 2.
					ps = 1;
				}
				break;
			case 1:
				onLoad();
				dismissLoading();
				try {
					JSONObject result = new JSONObject(strJson);
					final int code = result.optInt("code");
					if (code == 200) {
						JSONObject resultobject = result.optJSONObject("data");
						if (resultobject != null) {
							JSONArray addDatas = resultobject.optJSONArray("data");
							if (addDatas != null) {
								if (addDatas.length() < 20) {
									xListView_zz.setPullLoadEnable(false);
								} else {
									xListView_zz.setPullLoadEnable(true);
								}
								if (addDatas.length() > 0) {
									// Only non-empty pages are appended to the current adapter.
									zzAdapter.addDate(addDatas);
								}
							} else {
								xListView_zz.setPullLoadEnable(false);
							}
						}
					} else {
						LogUtils.e("ThridRightFragment", "请求数据失败");
						xListView_zz.setPullLoadEnable(false);
					}
				} catch (JSONException e) {
					e.printStackTrace();
					// The page was not read, so the next load-more asks for it again.
					ps--;
				}
				break;
			default:
				break;
			}
		}
	};

	@Override
	protected void init() {

	}

	// 网络请求
	private void sendWeb(int flag) {
		Map<String, Object> partmers = new HashMap<String, Object>();
		// Keeps pn out of the request if ps ever falls below 1.
		if (ps >= 1) {
			partmers.put("pn", ps);
		}
		partmers.put("show", "nothing");
		partmers.put("ctype", "8");
		partmers.put("ptype", "1");

		if (!TextUtils.isEmpty(appl.getCity())) {
			partmers.put("city", appl.getCity());
		}
		showLoading();
		// Flags 0 and 1 hit the same endpoint with the same parameters; the flag only selects
		// which handler case reads the reply.
		if (flag == 0) {
			new RequestThread(handler, "edition=1.0&interface=Vitiligo&api=contents", 0, partmers, set_type);// 首次请求
		} else if (flag == 1) {
			new RequestThread(handler, "edition=1.0&interface=Vitiligo&api=contents", 1, partmers, set_type);// 加载更多
		}
	}

	// 透明状态栏
	@SuppressLint("NewApi")
	private void setStatusBar() {
		Window window = zzActivity.getWindow();
		// 设置透明状态栏,这样才能让 ContentView 向上
		window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
		window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
		// 设置状态栏颜色
		window.setStatusBarColor(Color.TRANSPARENT);
		ViewGroup mContentView = (ViewGroup) zzActivity.findViewById(Window.ID_ANDROID_CONTENT);
		mContentView.getChildAt(0);

	}

	@Override
	protected void setListeners() {
		tv_backfather.setOnClickListener(this);
	}

	@Override
	protected void widgetClick(View v) {
		switch (v.getId()) {
		case R.id.tv_backfather:// 返回
			AppManager.getAppManager().finishActivity(this);
			break;

		default:
			break;
		}

	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id){

	}

	@Override
	public void onRefresh() {
		// Refresh always restarts at page 1, and handler case 0 replaces the list.
		ps = 1;
		sendWeb(0);
	}

	public void onLoad() {
		xListView_zz.stopLoadMore();
		xListView_zz.stopRefresh();
		xListView_zz.setRefreshTime("刚刚");
	}

	@Override
	public void onLoadMore() {
		// Incremented before the request so pn names the next page; a parse failure in handler
		// case 1 steps it back.
		ps++;
		sendWeb(1);
	}

	@Override
	protected void onPause() {
		super.onPause();
		JPushInterface.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		JPushInterface.onResume(this);
	}

}
