/*
 * Adapts a JSONArray of doctor objects to a horizontal list. Each row shows the name, the first
 * accomplishment and a picture. Each row also wires three areas: call, which asks for confirmation
 * in a shared dialog and then dials the phone number; booking, which opens YyghActivity with the
 * entry's id; and online, which opens WebViewActivity at the entry's consultLink. setDate replaces
 * the backing array and addDate appends to it. setSelectIndex marks one position as selected.
 */
package com.example.bdf.horizontalListView;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.bdf.activitys.WebViewActivity;
import com.example.bdf.activitys.YyghActivity;
import com.example.bdf.imageloader.RotateImageViewAware;
import com.example.bdf.imageloader.UniversalImageLoadTool;
import com.example.bdf.utils.LogUtils;
import com.example.bdfzj.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 医生类别横向Adapter
 */
public class HorizontalListViewAdapter extends BaseAdapter {

	private String[] mIconIDs;
	private String[] mTitles;
	private Context mContext;
	private LayoutInflater mInflater;

	Bitmap iconBitmap;

	/**
	 * getCount reads its length, so it must be non-null before the list asks for a count.
	 */
	private JSONArray dateArray;

	/**
	 * Keeps the caller's array itself, so addDate later appends into that same array.
	 */
	public HorizontalListViewAdapter(Context context, JSONArray jsonarray) {
		mContext = context;
		dateArray = jsonarray;
		mInflater = (LayoutInflater) mContext
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

	}

	/**
	 * dateArray stays unset here, so setDate must be called before the list queries this adapter.
	 */
	public HorizontalListViewAdapter(Context context, String[] titles,
			String[] ids) {
		mContext = context;
		mIconIDs = ids;
		mTitles = titles;
		mInflater = (LayoutInflater) mContext
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

	}

	/**
	 * A null list becomes an empty array, so getCount returns 0 instead of failing.
	 */
	public void setDate(JSONArray dateList) {
		dateArray = dateList;
		if (dateArray == null) {
			dateArray = new JSONArray();
		}
		notifyDataSetChanged();
	}

	/**
	 * A null argument is ignored without a refresh; entries that are not objects are appended as
	 * null.
	 */
	public void addDate(JSONArray dateList) {
		if (dateList != null) {
			for (int i = 0; i < dateList.length(); i++) {
				dateArray.put(dateList.optJSONObject(i));
			}
			notifyDataSetChanged();
		}
	}

	@Override
	public int getCount() {
		return dateArray.length();
	}

	@Override
	public JSONObject getItem(int i) {
		// Returns null for an index out of range or for an entry that is not an object.
		return dateArray.optJSONObject(i);
	}

	@Override
	public long getItemId(int i) {
		return i;
	}

	/**
	 * Caches a row's child views in its tag, so findViewById runs only when a row is first
	 * inflated.
	 */
	private static class ViewHolder {
		private ImageView mImage;
		private TextView mTitle;
		private TextView mType;
		private RelativeLayout rel_yy;
		private RelativeLayout rel_call;
		private RelativeLayout rel_online;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = mInflater.inflate(R.layout.horizontal_list_item, null);
			holder.mImage = (ImageView) convertView.findViewById(R.id.img_list_item);
			holder.mTitle = (TextView) convertView.findViewById(R.id.text_list_item);
			holder.mType = (TextView) convertView.findViewById(R.id.tv_type);

			holder.rel_yy = (RelativeLayout) convertView
					.findViewById(R.id.rel_yy);
			holder.rel_call = (RelativeLayout) convertView
					.findViewById(R.id.rel_call);
			holder.rel_online = (RelativeLayout) convertView
					.findViewById(R.id.rel_online);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}


		//实现变色效果begin
		if(position == selectIndex){
			// Recycled rows may carry an earlier selected state, so both branches set it
			// explicitly.
			convertView.setSelected(true);
		}else{
			convertView.setSelected(false);
		}
		//实现变色效果end


		final String id = getItem(position).optString("id");
		String name = getItem(position).optString("name");
		// A missing name gives "" through optString, and the text is still reset so a recycled row
		// doesn't show an old name.
		if (!TextUtils.isEmpty(name)) {
			holder.mTitle.setText(name);
		} else {
			holder.mTitle.setText("");
		}

		JSONArray accomplishments = getItem(position).optJSONArray("accomplishments");

		// Only the first accomplishment is shown; without one the row shows none.
		holder.mType.setText("");
		if (accomplishments != null && accomplishments.length() > 0) {
			try {
				// A JSONException here is caught, and the type text stays at the "" set above.
				String itemaccomplishments = accomplishments.getString(0);
				if (!TextUtils.isEmpty(itemaccomplishments)) {
					holder.mType.setText(itemaccomplishments);
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}

		// 获取电话号码
		final String phone = getItem(position).optString("phone");
		// 获取网络咨询的地址
		final String consultLink = getItem(position).optString("consultLink");

		String imagePath = getItem(position).optString("pic");

		// Shows the loading drawable until the picture at `pic` is loaded into the image view.
		UniversalImageLoadTool.disPlay(imagePath,new RotateImageViewAware(holder.mImage,imagePath),R.drawable.loading);

		// 电话咨询
		holder.rel_call.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				showPhoneDialog();
			}

			// Consumes Back events with repeat count 0, so pressing Back does not close the phone
			// dialog; only Cancel or OK close it.
			DialogInterface.OnKeyListener keylistener = new DialogInterface.OnKeyListener() {
				@Override
				public boolean onKey(DialogInterface dialog, int keyCode,
						KeyEvent event) {
					if (keyCode == KeyEvent.KEYCODE_BACK
							&& event.getRepeatCount() == 0) {
						return true;
					} else {
						return false; // 默认返回 false
					}

				}
			};

			// The content view is replaced after show(), because the AlertDialog installs its own
			// content when first shown and would override a view set earlier.
			private void showPhoneDialog() {

				View view = LayoutInflater.from(mContext).inflate(
						R.layout.alertdialog_phone, null);
				AlertDialog.Builder builder = new AlertDialog.Builder(mContext);

				// One dialog field is shared by every row; each click overwrites it, and the
				// buttons dismiss whichever dialog is stored at that moment.
				phoneDialog = builder.create();
				phoneDialog.show();
				phoneDialog.setOnKeyListener(keylistener);
				phoneDialog.setCancelable(false);// 不能通过返回键退出
				phoneDialog.getWindow().setContentView(view);

				phoneDialog.getWindow().setLayout(
						ViewGroup.LayoutParams.WRAP_CONTENT,
						ViewGroup.LayoutParams.WRAP_CONTENT);

				RelativeLayout rel_ok = (RelativeLayout) view
						.findViewById(R.id.rel_ok);
				RelativeLayout rel_cancel = (RelativeLayout) view
						.findViewById(R.id.rel_cancel);

				rel_cancel.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						phoneDialog.dismiss();
					}
				});

				rel_ok.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						phoneDialog.dismiss();
						if (!TextUtils.isEmpty(phone)) {
							// ACTION_CALL dials at once without the dialer confirming, which needs
							// the CALL_PHONE permission.
							Intent intent = new Intent(Intent.ACTION_CALL, Uri
									.parse("tel:" + phone));
							mContext.startActivity(intent);
						} else {
							LogUtils.e("SwAdapter", "电话号为空");
						}
					}

				});

			}

		});

		// 预约挂号
		holder.rel_yy.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(mContext, YyghActivity.class);
				// optString gives "" when the entry has no id, so the booking screen then receives
				// an empty hosId.
				intent.putExtra("hosId", id);
				mContext.startActivity(intent);

			}
		});

		// 网络在线
		holder.rel_online.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				Intent intentUrl = new Intent(mContext, WebViewActivity.class);
				// An entry without consultLink passes "" as the URL.
				intentUrl.putExtra("url", consultLink);
				mContext.startActivity(intentUrl);

			}
		});

		return convertView;
	}

	private Dialog phoneDialog;

	/**
	 * -1 means no row is selected.
	 */
	private int selectIndex = -1;
	/**
	 * Does not call notifyDataSetChanged, so the highlight changes only on the next getView.
	 */
	public void setSelectIndex(int i){
		selectIndex = i;
	}
}
