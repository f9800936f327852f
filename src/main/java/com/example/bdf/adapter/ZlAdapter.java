/*
 * Shows a list of JSON items, one row per item with its first picture and title, and opens
 * DetailActivity when a row is tapped. setDate replaces the backing JSONArray and addDate appends
 * to it; both refresh the list. getCount, getItem and getView read that same array, so whatever is
 * in it when the list redraws decides what is shown. getView reuses each inflated row through the
 * ViewHolder stored in the row's tag, then rebinds the picture, the title and the tap target for
 * the current position.
 */
package com.example.bdf.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.bdf.activitys.DetailActivity;
import com.example.bdf.imageloader.RotateImageViewAware;
import com.example.bdf.imageloader.UniversalImageLoadTool;
import com.example.bdf.utils.LogUtils;
import com.example.bdfzj.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ZlAdapter extends BaseAdapter {
	private Context mContext;
	/**
	 * Backing data for getCount, getItem and getView. addDate puts into this same JSONArray
	 * object, so the array given to the constructor or to setDate grows in place.
	 */
	private JSONArray dateArray;
	private String TAG = "ShouyeAdapter";

	public ZlAdapter(Context context, JSONArray dateArray) {
		this.mContext = context;
		this.dateArray = dateArray;

	}

	/**
	 * A null argument becomes an empty array, so getCount returns 0 instead of failing.
	 */
	public void setDate(JSONArray dateArray) {
		this.dateArray = dateArray;
		if (dateArray == null) {
			this.dateArray = new JSONArray();
		}
		notifyDataSetChanged();
	}

	/**
	 * Each entry is read with optJSONObject before it is appended. The list is refreshed only for
	 * a non-null argument, even when that argument is empty.
	 */
	public void addDate(JSONArray dateArray) {
		if (dateArray != null) {
			for (int i = 0; i < dateArray.length(); i++) {
				this.dateArray.put(dateArray.optJSONObject(i));
			}
			notifyDataSetChanged();
		} else {
			return;
		}
	}

	@Override
	public int getCount() {
		return dateArray.length();
	}

	@Override
	public JSONObject getItem(int position) {
		// optJSONObject returns null for a position out of range or for an entry that is not a
		// JSON object.
		return dateArray.optJSONObject(position);
	}

	@Override
	public long getItemId(int i) {
		// The row id is simply its position, so ids shift when items are inserted.
		return i;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder;
		// Only a new row is inflated. A recycled row already carries its holder in its tag.
		if (convertView == null) {

			convertView = LayoutInflater.from(mContext).inflate(
					R.layout.item_zl, null);

			viewHolder = new ViewHolder(convertView, position,
					getItem(position));
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}

		// Captured as final so the click listener below opens the item bound now, not one bound
		// earlier to the same recycled row.
		final String id = getItem(position).optString("id");

		JSONArray picjosn = getItem(position).optJSONArray("pic");
		// Without a picture the row keeps this placeholder, not the picture of an earlier item.
		UniversalImageLoadTool.disPlay("", new RotateImageViewAware(viewHolder.img, ""), R.drawable.loading);
		if (picjosn != null) {
			String imagePath;
			if (picjosn.length() > 0) {
				try {
					// Only the first picture in "pic" is shown. An empty array skips the load.
					imagePath = (String) picjosn.get(0);

					if (!TextUtils.isEmpty(imagePath)) {

						UniversalImageLoadTool.disPlay(imagePath,
								new RotateImageViewAware(viewHolder.img,
										imagePath), R.drawable.loading);
					} else {
						LogUtils.e("OneAdapter", "imagePath 图片地址为空");
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}

		} else {
			LogUtils.e("OneAdapter", "imagePath 图片地址为空");
		}

		String title = getItem(position).optString("title");
		if (!TextUtils.isEmpty(title)) {
			viewHolder.tv_title.setText(title);
		} else {
			// Clearing the text keeps a recycled row from showing the previous item's title.
			viewHolder.tv_title.setText("");
		}

		// The listener is replaced on every bind, so the tap always follows the current position.
		// The "type" extra sent with it is "2".
		viewHolder.frame.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(mContext, DetailActivity.class);
				intent.putExtra("id", id);
				intent.putExtra("type", "2");
				mContext.startActivity(intent);
			}
		});

		return convertView;
	}

	/**
	 * Holds the row's child views, found once per inflated row. The position and item arguments
	 * are not stored.
	 */
	static class ViewHolder {

		ImageView img;

		TextView tv_title;

		FrameLayout frame;

		public ViewHolder(View view, final int position,
				final JSONObject dateObj) {
			super();

			img = (ImageView) view.findViewById(R.id.img);
			tv_title = (TextView) view.findViewById(R.id.tv_title);
			frame = (FrameLayout) view.findViewById(R.id.frame);

			// getView reads this tag back when the row is recycled.
			view.setTag(this);
		}

	}
}
