/*
 * Drives one paged list. onCreateView inflates the subclass layout and runs initViews,
 * initListeners and initData, and initData asks for the first page. Pull-to-refresh sets the page
 * number ps back to 1 and load-more advances it. Each request's reply comes back to handler with
 * what set to 0 or 1. The handler stops the list's spinners and hands good rows to setRows or
 * addRows. A reply without code 200 or without rows turns load-more off.
 */
package com.example.bdf.fragments;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.example.bdf.Appl;
import com.example.bdf.BaseFragment;
import com.example.bdf.thread.RequestThread;
import com.example.bdf.utils.LogUtils;
import com.example.bdf.xlistviews.XListView;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * A tab holding one paged list of contents of one ctype, fed by RequestThread: reply 0 fills the
 * first page, reply 1 appends the next; a page of fewer than 20 rows turns load-more off.
 */
abstract class XListFragment extends BaseFragment implements XListView.IXListViewListener {
	protected View parentView;
	protected XListView xListView;
	/**
	 * Page number sent as "pn"; it starts at 1 and moves with refresh and load-more.
	 */
	private int ps = 1;

	protected abstract int layoutId();

	protected abstract int listId();

	protected abstract String ctype();

	/** Shows the rows of a first page. */
	protected abstract void setRows(JSONArray rows);

	/** Adds the rows of a further page. */
	protected abstract void addRows(JSONArray rows);

	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			onLoad();
			dismissLoading();
			try {
				JSONObject result = new JSONObject((String) msg.obj);
				JSONObject data = result.optJSONObject("data");
				JSONArray rows = data == null ? null : data.optJSONArray("data");
				if (result.optInt("code") != 200 || rows == null) {
					LogUtils.e("XListFragment", "请求数据失败");
					xListView.setPullLoadEnable(false);
					return;
				}
				// A full page keeps load-more on: 20 rows enables it, while 12 rows means no
				// further page is asked for.
				xListView.setPullLoadEnable(rows.length() >= 20);
				if (msg.what == 0) {
					setRows(rows);
				} else {
					addRows(rows);
				}
			} catch (Exception e) {
				e.printStackTrace();
				// When the reply cannot be parsed, the page number is rolled back: a first page
				// resets to 1, and a further page undoes the increment from onLoadMore.
				if (msg.what == 0) {
					ps = 1;
				} else {
					ps--;
				}
			}
		}
	};

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		parentView = inflater.inflate(layoutId(), null);
		initViews();
		initListeners();
		initData();
		return parentView;
	}

	@Override
	public void initViews() {
		xListView = (XListView) parentView.findViewById(listId());
		xListView.setPullRefreshEnable(true);
		xListView.setPullLoadEnable(false);
	}

	@Override
	public void initListeners() {
		xListView.setXListViewListener(this);
	}

	@Override
	public void initData() {
		sendWeb(0);
	}

	private void sendWeb(int flag) {
		Map<String, Object> partmers = new HashMap<String, Object>();
		partmers.put("pn", ps);
		partmers.put("ctype", ctype());
		partmers.put("ptype", "1");
		// The city is sent only once one has been chosen.
		if (!TextUtils.isEmpty(Appl.getAppIns().getCity())) {
			partmers.put("city", Appl.getAppIns().getCity());
		}
		showLoading();
		new RequestThread(handler, "edition=1.0&interface=Vitiligo&api=contents", flag, partmers, "get");
	}

	private void onLoad() {
		xListView.stopLoadMore();
		xListView.stopRefresh();
		xListView.setRefreshTime("刚刚");
	}

	@Override
	public void onRefresh() {
		ps = 1;
		sendWeb(0);
	}

	@Override
	public void onLoadMore() {
		ps++;
		sendWeb(1);
	}
}
