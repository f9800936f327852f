/*
 * Builds a popup that lists each map's "value" and marks one row as selected; a tap closes it and
 * passes the tapped map to Do_Confirm_Do.doConfirm. When selectKey is set, the mark goes to rows
 * whose "key" equals it. Otherwise it goes to rows whose "value" equals selectName. The key is
 * shared by all popups and stays until setSelect changes it.
 */
package com.example.bdf.popwindow;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.example.bdf.interfaces.Do_Confirm_Do;
import com.example.bdfzj.R;

import java.util.List;
import java.util.Map;

/**
 * A popup list of {"key", "value"} maps: the selected one is marked, and a tap hands the tapped map
 * to the callback and closes the popup.
 */
public class PPWSingleSelect {
	private static PPWSingleSelect instence;
	/**
	 * Static, so a key set once applies to every later popup until setSelect(null) brings back the
	 * selectName match.
	 */
	private static String selectKey;

	public static PPWSingleSelect getinstence() {
		if (instence == null) {
			instence = new PPWSingleSelect();
		}
		return instence;
	}

	public static void setSelect(String key) {
		selectKey = key;
	}

	public PopupWindow getPopupWindow(final LayoutInflater inflater, final Do_Confirm_Do confirm,
			final List<Map<String, String>> list, final String selectName) {
		View view = inflater.inflate(R.layout.pop_single_select, null);
		final PopupWindow popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT, true);
		popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		ListView listView = (ListView) view.findViewById(R.id.lv_content);
		listView.setAdapter(new BaseAdapter() {
			@Override
			public int getCount() {
				return list.size();
			}

			@Override
			public Map<String, String> getItem(int position) {
				return list.get(position);
			}

			@Override
			public long getItemId(int position) {
				return position;
			}

			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				// A row handed back by the list is reused; only new rows are inflated.
				if (convertView == null) {
					convertView = inflater.inflate(R.layout.item_pop_single_select, null);
				}
				Map<String, String> item = getItem(position);
				((TextView) convertView.findViewById(R.id.item_name)).setText(item.get("value"));
				// With selectKey "a", the row whose "key" is "a" shows the mark even if selectName
				// names another row.
				boolean selected = selectKey != null ? selectKey.equals(item.get("key"))
						: item.get("value").equals(selectName);
				convertView.findViewById(R.id.indicate_img).setVisibility(selected ? View.VISIBLE : View.INVISIBLE);
				return convertView;
			}
		});
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
				popupWindow.dismiss();
				confirm.doConfirm(list.get(position));
			}
		});
		return popupWindow;
	}
}
