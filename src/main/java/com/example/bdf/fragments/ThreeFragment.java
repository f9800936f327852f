/*
 * The news tab is an XListFragment for contents of ctype "3", with each page handed to ZxAdapter;
 * it has no tappable views of its own.
 */
package com.example.bdf.fragments;

import android.view.View;

import com.example.bdf.adapter.ZxAdapter;
import com.example.bdfzj.R;

import org.json.JSONArray;

/**
 * News: rows in ZxAdapter's three layouts.
 */
public class ThreeFragment extends XListFragment {
	private ZxAdapter zxAdapter;

	@Override
	protected int layoutId() {
		return R.layout.fragment_thrid;
	}

	@Override
	protected int listId() {
		return R.id.xListView_zx;
	}

	@Override
	protected String ctype() {
		return "3";
	}

	@Override
	public void initViews() {
		super.initViews();
		// Starting from an empty array binds the list before the first reply; setDate and addDate
		// then replace or extend the rows.
		zxAdapter = new ZxAdapter(getActivity(), new JSONArray());
		xListView.setAdapter(zxAdapter);
	}

	@Override
	protected void setRows(JSONArray rows) {
		zxAdapter.setDate(rows);
	}

	@Override
	protected void addRows(JSONArray rows) {
		zxAdapter.addDate(rows);
	}

	@Override
	protected void widgetClick(View v) {
	}
}
