/*
 * A fragment that shows a horizontal list of doctor entries fetched from the server. onCreateView
 * inflates the layout and grabs the application object, then sendWebMy builds the request
 * parameters from the page counter `ps` and the stored city and hands them to a RequestThread
 * together with `handler`. The handler parses a `what == 2` reply and, on code 200, wraps
 * `data.expert` in a new HorizontalListViewAdapter. The loading indicator is shown before the
 * request and hidden when the reply arrives.
 */
package com.example.bdf.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.example.bdf.Appl;
import com.example.bdf.BaseFragment;
import com.example.bdf.MainActivity;
import com.example.bdf.horizontalListView.HorizontalListView;
import com.example.bdf.horizontalListView.HorizontalListViewAdapter;
import com.example.bdf.thread.RequestThread;
import com.example.bdf.utils.LogUtils;
import com.example.bdf.xlistviews.XListView;
import com.example.bdfzj.R;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class TwoFragment extends BaseFragment implements XListView.IXListViewListener, AdapterView.OnItemClickListener {
	private static final String tag = "OneFragment";
	private Intent intent;
	private View parentView;// 缓存Fragment view

	private FragmentActivity mcontext;
	private MainActivity mMainActivity;

	private Appl appl;

	private HorizontalListView hListView;
	private HorizontalListViewAdapter hListViewAdapter;

	private int ps = 1;
	private String set_type = "get";
	private JSONArray arr = null;
	private JSONObject jsonobjectdetail = null;
	/**
	 * Created with the no-argument constructor, so it is bound to the Looper of the thread that
	 * constructs the fragment, and its messages run there.
	 */
	private Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			// The cast runs before the switch, so every message's obj must be a String or null.
			String strJson = (String) msg.obj;
			switch (msg.what) {
				case 2: {
					// Hides the indicator that sendWebMy showed, whether or not the reply parses.
					dismissLoading();
					LogUtils.e("海派//医生咨询////：", strJson);
					try {
						JSONObject result = new JSONObject(strJson);
						int code = result.optInt("code");
						// A code other than 200 is only logged, and the list keeps whatever
						// adapter it already had.
						if (code == 200) {
							jsonobjectdetail = result.optJSONObject("data");
							if (jsonobjectdetail != null) {
								arr = jsonobjectdetail.optJSONArray("expert");
								if (arr != null) {
									// Each successful reply gets a fresh adapter over the new
									// array instead of updating the old one.
									hListViewAdapter = new HorizontalListViewAdapter(mcontext,arr);
									hListView.setAdapter(hListViewAdapter);
								} else {
									LogUtils.e(tag, "twofragment 暂无数据");
								}
							}
						} else {
							LogUtils.e("TwoFragment", "请求数据失败");
						}
					} catch (Exception e) {
						e.printStackTrace();
						// A malformed reply resets paging to the first page.
						ps = 1;
					}
				}
				break;
			}
		};
	};


	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// Throws ClassCastException if the host activity is not a MainActivity.
		mMainActivity = (MainActivity) activity;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		mcontext = getActivity();
		parentView = inflater.inflate(R.layout.fragment_two, null);

		hListView = (HorizontalListView) parentView.findViewById(R.id.horizon_listview);
		hListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

			}
		});

		// This must be assigned before sendWebMy runs, because sendWebMy reads the city from it.
		appl = Appl.getAppIns();

		sendWebMy(2);

		return parentView;
	}

	/**
	 * `flag` becomes the message code the reply is tagged with; only 2 and 3 start a request, and
	 * the handler above acts only on 2.
	 */
	private void sendWebMy(int flag){
		Map<String, Object> partmers = new HashMap<String, Object>();
		// `ps` starts at 1, so the first request sends pn=1.
		if (ps >= 1) {
			partmers.put("pn", ps);
		}

		// The city is sent only when one is set; an empty or null city leaves the key out.
		if (!TextUtils.isEmpty(appl.getCity())) {
			partmers.put("city", appl.getCity());
		}

		partmers.put("type", "1");

		showLoading();

		if (flag == 2) {
			new RequestThread(handler, "edition=1.0&interface=Index&api=consultation", 2, partmers, set_type);
		} else if(flag == 3){
			new RequestThread(handler, "edition=1.0&interface=Index&api=consultation", 3, partmers, set_type);
		}

	}

	@Override
	public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

	}

	@Override
	protected void widgetClick(View v) {

	}

	@Override
	public void onRefresh() {

	}

	@Override
	public void onLoadMore() {

	}

	@Override
	public void initViews() {

	}

	@Override
	public void initListeners() {

	}

	@Override
	public void initData() {

	}
}
