/*
 * Fills two lists from PPWLocationSelect's hot cities and provinces, showing each place's name. A
 * tap stores the name and area code in Appl and closes the screen, and back only closes it.
 */
package com.example.bdf.activitys;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import com.example.bdf.AppManager;
import com.example.bdf.Appl;
import com.example.bdf.BaseActivity;
import com.example.bdf.popwindow.PPWLocationSelect;
import com.example.bdfzj.R;

import java.util.List;
import java.util.Map;

/**
 * City choice: hot cities and provinces; a choice becomes Appl's city name and code.
 */
public class LocationActivity extends BaseActivity implements AdapterView.OnItemClickListener {
	private View tv_backfather;
	private ListView list_remen, list_shengf;

	@Override
	protected void findViews() {
		setContentView(R.layout.activity_line_location);
		tv_backfather = findViewById(R.id.tv_backfather);
		list_remen = (ListView) findViewById(R.id.list_content);
		list_shengf = (ListView) findViewById(R.id.lv_content);
	}

	@Override
	protected void init() {
		list_remen.setAdapter(adapter(PPWLocationSelect.getRemen()));
		list_shengf.setAdapter(adapter(PPWLocationSelect.getShengf()));
	}

	/**
	 * Binds only the "key" entry of each map, the place name, to the row's single text view; the
	 * code under "value" is read only when a row is tapped.
	 */
	private SimpleAdapter adapter(List<Map<String, String>> places) {
		return new SimpleAdapter(this, places, android.R.layout.simple_list_item_1, new String[] { "key" },
				new int[] { android.R.id.text1 });
	}

	@Override
	protected void setListeners() {
		tv_backfather.setOnClickListener(this);
		list_remen.setOnItemClickListener(this);
		list_shengf.setOnItemClickListener(this);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Both lists are built from toList maps, so this cast holds whichever list was tapped.
		Map<String, String> place = (Map<String, String>) parent.getItemAtPosition(position);
		Appl.getAppIns().setCityName(place.get("key"));
		Appl.getAppIns().setCity(place.get("value"));
		// Closing through AppManager also takes this screen off the shared stack.
		AppManager.getAppManager().finishActivity(this);
	}

	@Override
	protected void widgetClick(View v) {
		if (v.getId() == R.id.tv_backfather) {
			AppManager.getAppManager().finishActivity(this);
		}
	}
}
