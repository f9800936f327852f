/*
 * The home tab is an XListFragment for contents of ctype "1", rendered by ShouyeAdapter. Two
 * tappable frames in its layout open HlActivity and ZlActivity.
 */
package com.example.bdf.fragments;

import android.content.Intent;
import android.view.View;

import com.example.bdf.activitys.HlActivity;
import com.example.bdf.activitys.ZlActivity;
import com.example.bdf.adapter.ShouyeAdapter;
import com.example.bdfzj.R;

import org.json.JSONArray;

/**
 * Home: entries to the care and treatment lists, and the recommended grid.
 */
public class OneFragment extends XListFragment {
	private ShouyeAdapter shouyeAdapter;

	@Override
	protected int layoutId() {
		return R.layout.fragment_one;
	}

	@Override
	protected int listId() {
		return R.id.xListView_jp;
	}

	@Override
	protected String ctype() {
		return "1";
	}

	@Override
	public void initViews() {
		// The base call must run first, since it looks up xListView, which the adapter is then set
		// on.
		super.initViews();
		// The adapter starts empty; the first reply replaces its rows through setRows.
		shouyeAdapter = new ShouyeAdapter(getActivity(), new JSONArray());
		xListView.setAdapter(shouyeAdapter);
	}

	@Override
	public void initListeners() {
		super.initListeners();
		// parentView is already inflated when initListeners runs, so both frames are found in this
		// fragment's layout.
		parentView.findViewById(R.id.frame_hl).setOnClickListener(this);
		parentView.findViewById(R.id.frame_zl).setOnClickListener(this);
	}

	@Override
	protected void setRows(JSONArray rows) {
		shouyeAdapter.setDate(rows);
	}

	@Override
	protected void addRows(JSONArray rows) {
		shouyeAdapter.addDate(rows);
	}

	@Override
	protected void widgetClick(View v) {
		switch (v.getId()) {
		case R.id.frame_hl:
			startActivity(new Intent(getActivity(), HlActivity.class));
			break;
		case R.id.frame_zl:
			startActivity(new Intent(getActivity(), ZlActivity.class));
			break;
		}
	}
}
