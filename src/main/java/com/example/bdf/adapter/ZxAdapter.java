/*
 * Feeds a list with rows built from a JSONArray of content objects, each drawn in one of three
 * layouts chosen by its "showtype" value. getItemViewType picks the layout. getView then inflates
 * or recycles a row for that layout and fills in the title, created time, praise and view counts,
 * loading either one picture or three through UniversalImageLoadTool. Each layout's holder keeps
 * the item currently bound, so a tap on the row's root layout opens DetailActivity with that
 * item's id. setDate replaces the backing array and addDate appends to it, and both refresh the
 * list; sendLike posts a praise request for one item and only logs the reply.
 */
package com.example.bdf.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.bdf.Appl;
import com.example.bdf.activitys.DetailActivity;
import com.example.bdf.imageloader.RotateImageViewAware;
import com.example.bdf.imageloader.UniversalImageLoadTool;
import com.example.bdf.thread.PostThread;
import com.example.bdf.utils.LogUtils;
import com.example.bdfzj.R;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ZxAdapter extends BaseAdapter {
	private Context mContext;
	/**
	 * Read by getCount, getItem and getView. addDate puts into this same object, so the caller's
	 * array grows too.
	 */
	private JSONArray dateArray;
	/**
	 * Set the first time getView inflates a row and reused only there.
	 */
	private LayoutInflater inflater;
	private String TAG = "ZzAdapter";

	public ZxAdapter(Context context, JSONArray dateArray) {
		this.mContext = context;
		this.dateArray = dateArray;

	}

	public void setDate(JSONArray dateArray) {
		this.dateArray = dateArray;
		// Replacing a null argument with an empty array keeps getCount from dereferencing null.
		if (dateArray == null) {
			this.dateArray = new JSONArray();
		}
		notifyDataSetChanged();
	}

	/**
	 * Appends each entry read with optJSONObject, then refreshes. A null argument changes nothing
	 * and refreshes nothing.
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
		// Returns null for an out-of-range position or an entry that is not a JSON object.
		return dateArray.optJSONObject(position);
	}

	@Override
	public long getItemId(int i) {
		return i;
	}

	/**
	 * Maps showtype "1" to TYPE_3, "2" to TYPE_1 and "3" to TYPE_2. Any other value is shown as
	 * showtype "1", and so is a null item, because the exception is caught and showtype stays "".
	 */
	@Override
	public int getItemViewType(int position) {
		String showtype = "";
		try {
			showtype = getItem(position).optString("showtype");
		} catch (Exception e) {
			LogUtils.e(TAG, "获取用于区分的不同布局的类别 出现异常");
		}
		return (("1".equals(showtype)) ? TYPE_3 : (("2".equals(showtype)) ? TYPE_1
				: ("3".equals(showtype)) ? TYPE_2 : TYPE_3));
	}

	/**
	 * These constants must stay between 0 and getViewTypeCount() - 1. They also need constant
	 * initializers, because getView uses them as case labels.
	 */
	final int TYPE_1 = 0;
	final int TYPE_2 = 1;
	final int TYPE_3 = 2;

	// 返回view类型的总数
	@Override
	public int getViewTypeCount() {
		// Declaring three view types makes the list recycle a row only into a position of the same
		// type, which is what lets the tag casts in getView match.
		return 3;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {

		// Only the holder matching the type is assigned; the other two stay null, and the later
		// switch touches only the matching one.
		ViewHolder_One viewHolder_one = null;
		ViewHolder_Two viewHolder_two = null;
		ViewHolder_Three viewHolder_three = null;
		int type = getItemViewType(position);

		if (convertView == null) {

			inflater = LayoutInflater.from(mContext);
			switch (type) {
			case TYPE_1:
				convertView = inflater.inflate(R.layout.item_thrid_right_one,
						null);
				viewHolder_one = new ViewHolder_One(convertView, position,
						getItem(position));
				break;
			case TYPE_2:
				convertView = inflater.inflate(R.layout.item_thrid_right_two,
						null);
				viewHolder_two = new ViewHolder_Two(convertView, position,
						getItem(position));
				break;
			case TYPE_3:
				convertView = inflater.inflate(R.layout.item_thrid_right_thrid,
						null);
				viewHolder_three = new ViewHolder_Three(convertView, position,
						getItem(position));
				break;
			}

		} else {
			// Because the view types are declared, a recycled row was built for this same type,
			// and its tag holds that type's holder class.
			switch (type) {
			case TYPE_1:
				viewHolder_one = (ViewHolder_One) convertView.getTag();
				break;
			case TYPE_2:
				viewHolder_two = (ViewHolder_Two) convertView.getTag();
				break;
			case TYPE_3:
				viewHolder_three = (ViewHolder_Three) convertView.getTag();
				break;
			}

		}

		// Every field is rebound on each call, so recycled rows never keep values from the item
		// they showed before.
		switch (type) {
		case TYPE_1:
			// recycled views must open the item now shown
			viewHolder_one.jsonObject = getItem(position);
			viewHolder_one.tv_title_one.setText(getItem(position).optString(
					"title"));
			viewHolder_one.tv_time_one.setText(getItem(position).optString(
					"created"));
			viewHolder_one.tv_like_one.setText(getItem(position).optString(
					"praiseSum"));
			viewHolder_one.tv_eye_one.setText(getItem(position).optString(
					"seeSum"));
			// Only the first picture is loaded. An empty array makes get(0) throw a JSONException,
			// which is caught, so no load starts.
			JSONArray jsonArray = getItem(position).optJSONArray("pic");
			if (jsonArray != null) {
				try {
					String imagePath = (String) jsonArray.get(0);
					LogUtils.e("图片 >>>", "tupian:" + imagePath);
					UniversalImageLoadTool.disPlay(imagePath,
							new RotateImageViewAware(viewHolder_one.img_title_one,
									imagePath), R.drawable.loading);
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
			break;
		case TYPE_2:
			// The tap listener reads this field when the tap happens, so this assignment decides
			// which item opens.
			viewHolder_two.jsonObject = getItem(position);
			viewHolder_two.tv_title_two.setText(getItem(position).optString(
					"title"));
			viewHolder_two.tv_time_two.setText(getItem(position).optString(
					"created"));
			viewHolder_two.tv_like_two.setText(getItem(position).optString(
					"praiseSum"));
			viewHolder_two.tv_eye_two.setText(getItem(position).optString(
					"seeSum"));

			JSONArray jsonArray1 = getItem(position).optJSONArray("pic");

			// The defaults let the loads below run even when "pic" is missing or has fewer than
			// three entries. get() throws at the first missing index, so every later photo stays "".
			// For example, two pictures leave photo2 empty.
			String photo0 = "", photo1 = "", photo2 = "";
			if (jsonArray1 != null) {
				try {
					// The reads run in index order, so a missing index stops the ones after it.
					photo0 = (String) jsonArray1.get(0);
					photo1 = (String) jsonArray1.get(1);
					photo2 = (String) jsonArray1.get(2);
					LogUtils.e("图片 >>>", "tupian:" + photo0);
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}

			// All three loads run every time, and each takes whatever string the reads left in its
			// variable.
			UniversalImageLoadTool.disPlay(photo0, new RotateImageViewAware(
					viewHolder_two.img_first, photo0), R.drawable.loading);

			UniversalImageLoadTool.disPlay(photo1, new RotateImageViewAware(
					viewHolder_two.img_two, photo1), R.drawable.loading);
			UniversalImageLoadTool.disPlay(photo2, new RotateImageViewAware(
					viewHolder_two.img_thrid, photo2), R.drawable.loading);
			break;
		case TYPE_3:
			viewHolder_three.jsonObject = getItem(position);
			viewHolder_three.tv_title_thrid.setText(getItem(position)
					.optString("title"));
			viewHolder_three.tv_time_thrid.setText(getItem(position).optString(
					"created"));
			viewHolder_three.tv_like_thrid.setText(getItem(position).optString(
					"praiseSum"));
			viewHolder_three.tv_eye_thrid.setText(getItem(position).optString(
					"seeSum"));
			// As in TYPE_1, only the first picture is used, and an empty array skips the load
			// through the caught exception.
			JSONArray jsonArray2 = getItem(position).optJSONArray("pic");
			if (jsonArray2 != null) {
				try {
					String imagePath_three = (String) jsonArray2.get(0);
					LogUtils.e("图片imagePath_three >>>", "tupian:" + imagePath_three);
					UniversalImageLoadTool.disPlay(imagePath_three,
							new RotateImageViewAware(viewHolder_three.img_thrid,
									imagePath_three), R.drawable.loading);
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
			break;

		}

		return convertView;
	}

	/**
	 * Finds the child views of the single-picture layout once per inflated row and stores itself
	 * as the row's tag.
	 */
	class ViewHolder_One {

		ImageView img_title_one;

		TextView tv_title_one;

		TextView tv_time_one;

		LinearLayout line_zan;

		TextView tv_like_one;

		LinearLayout line_eye;

		TextView tv_eye_one;

		RelativeLayout layout_one;

		JSONObject jsonObject;

		public ViewHolder_One(View view, final int position,
				final JSONObject dateObj) {
			super();
			img_title_one = (ImageView) view.findViewById(R.id.img_title_one);
			tv_title_one = (TextView) view.findViewById(R.id.tv_title_one);
			tv_time_one = (TextView) view.findViewById(R.id.tv_time_one);
			line_zan = (LinearLayout) view.findViewById(R.id.line_zan);
			tv_like_one = (TextView) view.findViewById(R.id.tv_like_one);
			line_eye = (LinearLayout) view.findViewById(R.id.line_eye);
			tv_eye_one = (TextView) view.findViewById(R.id.tv_eye_one);
			layout_one = (RelativeLayout) view.findViewById(R.id.layout_one);

			// This starts as the item the row was built for. getView overwrites it on every bind.
			jsonObject = dateObj;

			// The listener is set once per inflated row and reads jsonObject when tapped. A null
			// item makes the tap do nothing.
			layout_one.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					if (jsonObject != null) {
						Intent intent = new Intent(mContext,
								DetailActivity.class);
						String item_id = jsonObject.optString("id");

						intent.putExtra("id", item_id);
						// Only the "id" extra is sent here, with no "type" extra as the other
						// adapter sends.
						mContext.startActivity(intent);
					}
				}
			});

			view.setTag(this);
		}
	}

	/**
	 * Holds the views of the three-picture layout, including one ImageView per picture, and
	 * registers itself as the row's tag.
	 */
	class ViewHolder_Two {

		TextView tv_title_two;

		ImageView img_first;

		ImageView img_two;

		ImageView img_thrid;

		TextView tv_time_two;

		LinearLayout line_zan_two;

		TextView tv_like_two;

		LinearLayout line_eye_two;

		TextView tv_eye_two;

		RelativeLayout layout_two;

		JSONObject jsonObject;

		public ViewHolder_Two(View view, int position, final JSONObject dateObj) {
			super();
			tv_title_two = (TextView) view.findViewById(R.id.tv_title_two);
			img_first = (ImageView) view.findViewById(R.id.img_first);
			img_two = (ImageView) view.findViewById(R.id.img_two);
			img_thrid = (ImageView) view.findViewById(R.id.img_thrid);
			tv_time_two = (TextView) view.findViewById(R.id.tv_time_two);
			line_zan_two = (LinearLayout) view.findViewById(R.id.line_zan_two);
			tv_like_two = (TextView) view.findViewById(R.id.tv_like_two);
			line_eye_two = (LinearLayout) view.findViewById(R.id.line_eye_two);
			tv_eye_two = (TextView) view.findViewById(R.id.tv_eye_two);
			layout_two = (RelativeLayout) view.findViewById(R.id.layout_two);

			jsonObject = dateObj;

			// This works as in ViewHolder_One: the tap opens whatever item getView last stored in
			// jsonObject.
			layout_two.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					if (jsonObject != null) {

						Intent intent = new Intent(mContext,
								DetailActivity.class);
						String id = jsonObject.optString("id");

						intent.putExtra("id", id);
						mContext.startActivity(intent);
					}

				}
			});
			view.setTag(this);
		}

	}

	/**
	 * Holds the views of the layout used for showtype "1" and for any unknown showtype, with one
	 * picture, and registers itself as the tag.
	 */
	class ViewHolder_Three {

		TextView tv_title_thrid;

		ImageView img_thrid;

		TextView tv_time_thrid;

		LinearLayout line_zan_three;

		TextView tv_like_thrid;

		LinearLayout line_eye_three;

		TextView tv_eye_thrid;

		LinearLayout layout_thrid;

		JSONObject jsonObject;

		public ViewHolder_Three(View view, int position,
				final JSONObject dateObj) {
			super();
			tv_title_thrid = (TextView) view.findViewById(R.id.tv_title_thrid);
			img_thrid = (ImageView) view.findViewById(R.id.img_thrid);
			tv_time_thrid = (TextView) view.findViewById(R.id.tv_time_thrid);
			line_zan_three = (LinearLayout) view
					.findViewById(R.id.line_zan_three);
			tv_like_thrid = (TextView) view.findViewById(R.id.tv_like_thrid);
			line_eye_three = (LinearLayout) view
					.findViewById(R.id.line_eye_three);
			tv_eye_thrid = (TextView) view.findViewById(R.id.tv_eye_thrid);
			layout_thrid = (LinearLayout) view.findViewById(R.id.layout_thrid);

			jsonObject = dateObj;

			// The tap opens DetailActivity with the id of the item bound most recently, as in the
			// other holders.
			layout_thrid.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					if (jsonObject != null) {

						Intent intent = new Intent(mContext,
								DetailActivity.class);
						String item_id = jsonObject.optString("id");

						intent.putExtra("id", item_id);
						mContext.startActivity(intent);
					}

				}
			});
			view.setTag(this);
		}

	}

	/**
	 * Sends a praise request for one item, keyed by its "id" and this device's id. Nothing in the
	 * list is updated afterwards, so the praiseSum shown stays as loaded until the data is set
	 * again.
	 */
	public void sendLike(final JSONObject jsonObject) {
		Map<String, Object> partmers = new HashMap<String, Object>();
		String id = jsonObject.optString("id");

		Appl appl = Appl.getAppIns();
		String device_id = appl.getDevice_id();

		// An empty id or device id is left out of the map rather than sent as an empty value.
		if (!TextUtils.isEmpty(id)) {
			partmers.put("id", id);
		}

		if (!TextUtils.isEmpty(device_id)) {
			partmers.put("imei", device_id);
		}
		// The first argument carries the API selection as query-style pairs. The map holds the
		// body parameters.
		new PostThread(
				"edition=1.0&interface=Index&api=addContentPraise", partmers,
				new PostThread.RequestResult() {

					@Override
					public void onSuccess(String postResult) {
						try {
							// The reply is parsed only so it can be logged. A reply that is not
							// JSON is caught here and printed.
							JSONObject jsonDate = new JSONObject(postResult);
							LogUtils.e("like", "like?:" + jsonDate.toString());
						} catch (JSONException e) {
							e.printStackTrace();
						}
					}

					@Override
					public void onFail() {
						LogUtils.e("like", "like?:\\");
					}
				});

	}
}
