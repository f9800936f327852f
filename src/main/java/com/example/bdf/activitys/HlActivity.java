/*
 * Shows a pull-to-refresh list of content items fetched from the server one page at a time.
 * findViews wires up the list and sends the first request. onRefresh resets the page counter ps to
 * 1 and asks again, while onLoadMore advances ps and asks for the next page. Replies arrive on the
 * handler, which replaces the adapter for case 0 and appends to it for case 1. It turns load-more
 * on only when a page holds 20 items, so ps is the shared state that ties each request to its
 * page.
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
import com.example.bdf.adapter.HlAdapter;
import com.example.bdf.thread.RequestThread;
import com.example.bdf.utils.LogUtils;
import com.example.bdf.xlistviews.XListView;
import com.example.bdfzj.R;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HlActivity extends BaseActivity implements XListView.IXListViewListener, AdapterView.OnItemClickListener {
	private TextView tv_backfather;
	private XListView xListView_zz;
	private JSONArray arr;
	private HlAdapter zzAdapter;
	/**
	 * Page number sent as pn. It starts at 1, goes back to 1 on refresh and rises by one before
	 * each load-more.
	 */
	private int ps = 1;

	private HlActivity zzActivity;
	private String device_id = "";

	private String type = "get";
	private String set_type = "get";
	private Appl appl;

	@Override
	protected void findViews() {
		setContentView(R.layout.lay_hl_activity);
		zzActivity = this;
		tv_backfather = (TextView) findViewById(R.id.tv_backfather);
		xListView_zz = (XListView) findViewById(R.id.xListView_hl);
		xListView_zz.setPullRefreshEnable(true);
		// Load-more stays off until a first page comes back with a full 20 items.
		xListView_zz.setPullLoadEnable(false);
		xListView_zz.setXListViewListener(this);
		xListView_zz.setOnItemClickListener(this);
		// An empty adapter lets the list draw before the first reply arrives, and the handler
		// later swaps it out.
		zzAdapter = new HlAdapter(this, new JSONArray());
		xListView_zz.setAdapter(zzAdapter);
		appl = Appl.getAppIns();
		device_id = appl.getDevice_id();
		// This must run after appl is set, because sendWeb reads the city from it. Flag 0 asks for
		// a fresh first page.
		sendWeb(0);
	}

	private void sendWeb(int flag) {
		Map<String, Object> partmers = new HashMap<String, Object>();
		if (ps >= 1) {
			partmers.put("pn", ps);
		}
		partmers.put("show", "nothing");
		partmers.put("ctype", "6");
		partmers.put("ptype", "1");
		// No city key is sent when the city is empty or null.
		if (!TextUtils.isEmpty(appl.getCity())) {
			partmers.put("city", appl.getCity());
		}
		// Both handler cases dismiss this indicator when their reply arrives.
		showLoading();
		if (flag == 0) {
			// The flag goes to RequestThread together with the handler. The handler's case 0
			// replaces the list and its case 1 appends to it.
			new RequestThread(handler, "edition=1.0&interface=Vitiligo&api=contents", 0, partmers, set_type);
		} else if (flag == 1) {
			new RequestThread(handler, "edition=1.0&interface=Vitiligo&api=contents", 1, partmers, set_type);
		}

	}

	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			String strJson = (String) msg.obj;
			JSONObject result;
			int code;
			switch (msg.what) {
			case 0:
				onLoad();
				dismissLoading();
				LogUtils.e("海派///HlActivity///////：", strJson);
				try {
					result = new JSONObject(strJson);
					code = result.optInt("code");
					if (code == 200) {
						JSONObject resultobject = result.optJSONObject("data");
						if (resultobject != null) {
							arr = resultobject.optJSONArray("data");
							if (arr != null) {
								// Fewer than 20 items counts as the last page. For example, 13
								// items turns load-more off, while exactly 20 turns it on.
								if (arr.length() < 20) {
									// 非刷新，已经到达最后一页
									xListView_zz.setPullLoadEnable(false);
								} else {
									// 还有更多数据
									xListView_zz.setPullLoadEnable(true);
								}
								if (arr != null) {
									// A new adapter replaces the old rows, so a refresh drops
									// every page loaded before it.
									zzAdapter = new HlAdapter(context, arr);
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
					// Any failure while reading a first-page reply sets paging back to page 1.
					ps = 1;
				}

				break;

			case 1:
				onLoad();
				dismissLoading();
				try {
					result = new JSONObject(strJson);
					code = result.optInt("code");
					if (code == 200) {
						JSONObject resultobject = result.optJSONObject("data");
						if (resultobject != null) {
							JSONArray addDatas = resultobject
									.optJSONArray("data");
							if (addDatas != null) {
								if (addDatas.length() < 20) {
									// 非刷新，已经到达最后一页
									xListView_zz.setPullLoadEnable(false);
								} else {
									// 还有更多数据
									xListView_zz.setPullLoadEnable(true);
								}

								// An empty page leaves the adapter as it is. Otherwise the items
								// are added after the rows already shown.
								if (addDatas.length() > 0) {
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

	@Override
	protected void widgetClick(View v) {
		switch (v.getId()) {
		case R.id.tv_backfather:
			AppManager.getAppManager().finishActivity(this);
			break;

		}
	}

	@SuppressLint("NewApi")
	private void setStatusBar() {
		Window window = zzActivity.getWindow();
		// A translucent status bar with a transparent colour lets the content draw underneath it.
		window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
		window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
		window.setStatusBarColor(Color.TRANSPARENT);
		ViewGroup mContentView = (ViewGroup) zzActivity
				.findViewById(Window.ID_ANDROID_CONTENT);
		mContentView.getChildAt(0);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {

	}

	@Override
	public void onRefresh() {
		ps = 1;
		sendWeb(0);
	}

	public void onLoad() {
		// Runs on every reply and stops both the header and footer spinners, whichever one started
		// the request.
		xListView_zz.stopLoadMore();
		xListView_zz.stopRefresh();
		xListView_zz.setRefreshTime("刚刚");
	}

	@Override
	public void onLoadMore() {
		// The page number rises before the request, so a first load-more asks for page 2 and
		// appends it after page 1.
		ps++;
		sendWeb(1);
	}

	@Override
	protected void onPause() {
		super.onPause();
		// JPush is told of each pause, paired with the resume call below.
		JPushInterface.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		JPushInterface.onResume(this);
	}

	@Override
	protected void setListeners() {
		tv_backfather.setOnClickListener(this);
	}
}
