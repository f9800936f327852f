/*
 * Calls public entry points that no screen uses and checks what they do against the server.
 * ZxAdapter.sendLike adds a like that a detail reload shows, TwoDetailAdapter rows open their
 * read, PPWSingleSelect marks the chosen key, and HorizontalListViewAdapter replaces and adds
 * rows. PostThread and both RequestThread forms deliver replies through a handler or a callback.
 */
package com.example.bdf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.example.bdf.activitys.DetailActivity;
import com.example.bdf.adapter.TwoDetailAdapter;
import com.example.bdf.adapter.ZxAdapter;
import com.example.bdf.horizontalListView.HorizontalListViewAdapter;
import com.example.bdf.popwindow.PPWSingleSelect;
import com.example.bdf.thread.PostThread;
import com.example.bdf.thread.RequestThread;
import com.example.bdfzj.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;

/** Public calls that no screen makes. */
public class PublicCallsTest extends AppTestBase {

	@Test
	public void sendLikeAddsAPraiseSeenInTheDetail() throws Exception {
		// The intent has no type extra; only the id is needed to load the like count.
		Intent intent = new Intent(Robolectric.setupActivity(MainActivity.class), DetailActivity.class).putExtra("id", "118");
		DetailActivity detail = Robolectric.buildActivity(DetailActivity.class, intent).setup().get();
		waitFor(() -> !text(detail, R.id.tv_like_item).isEmpty());
		int before = Integer.parseInt(text(detail, R.id.tv_like_item));
		// A ZxAdapter with empty data is enough to send a like; its result is logged under the tag
		// like.
		new ZxAdapter(detail, new JSONArray()).sendLike(new JSONObject().put("id", "118"));
		waitFor(() -> !ShadowLog.getLogsForTag("like").isEmpty());
		assertTrue(ShadowLog.getLogsForTag("like").get(0).msg.contains("success"));
		// The open detail screen learns of the new like only when a pull-down reloads it.
		pullDown(detail.findViewById(R.id.xListView_detail));
		waitFor(() -> Integer.parseInt(text(detail, R.id.tv_like_item)) == before + 1);
	}

	@Test
	public void twoDetailAdapterShowsReadsAndOpensThem() throws Exception {
		MainActivity main = Robolectric.setupActivity(MainActivity.class);
		final List<String> calls = new ArrayList<String>();
		JSONArray rows = new JSONArray().put(new JSONObject().put("id", "120").put("title", "读物").put("created", "2026-01-02")
				.put("praiseSum", 3).put("seeSum", 40).put("pic", new JSONArray())).put(new JSONObject().put("id", "121"));
		// calls::add is the callback, and type 2 is passed on to every detail the adapter opens.
		TwoDetailAdapter adapter = new TwoDetailAdapter(main, rows, calls::add, "2");
		// Another adapter, on another screen, keeps its own screen, callback and type.
		new TwoDetailAdapter(Robolectric.setupActivity(MainActivity.class), rows, null, "9");
		// The row view of a read without a picture, shown again for the first read.
		View row = adapter.getView(0, adapter.getView(1, null, null), null);
		assertEquals("读物", text(row, R.id.tv_title_thrid));
		assertEquals("40", text(row, R.id.tv_eye_thrid));
		row.performClick();
		// The callback receives back when a row is clicked.
		assertEquals("back", calls.get(0));
		Intent opened = shadowOf(main).getNextStartedActivity();
		assertEquals("120", opened.getStringExtra("id"));
		assertEquals("2", opened.getStringExtra("type"));
	}

	@Test
	public void singleSelectPopupMarksTheChoiceAndHandsOnTheTapped() {
		MainActivity main = Robolectric.setupActivity(MainActivity.class);
		List<Map<String, String>> list = new ArrayList<Map<String, String>>();
		for (String[] pair : new String[][] { { "h1", "一院" }, { "h2", "二院" } }) {
			Map<String, String> map = new HashMap<String, String>();
			map.put("key", pair[0]);
			map.put("value", pair[1]);
			list.add(map);
		}
		final List<Object> chosen = new ArrayList<Object>();
		// setSelect is static, so the key h2 marked here applies to the popup built next.
		PPWSingleSelect.setSelect("h2");
		PopupWindow popup = PPWSingleSelect.getinstence().getPopupWindow(main.getLayoutInflater(), chosen::add, list, "一院");
		// The popup has to be shown before its list lays out the rows that are read below.
		popup.showAtLocation(main.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
		idleFor(10);
		ListView rows = (ListView) popup.getContentView().findViewById(R.id.lv_content);
		assertEquals("一院", text(rows.getChildAt(0), R.id.item_name));
		// Only the row whose key matches the selected key shows its indicator.
		assertEquals(View.INVISIBLE, rows.getChildAt(0).findViewById(R.id.indicate_img).getVisibility());
		assertEquals(View.VISIBLE, rows.getChildAt(1).findViewById(R.id.indicate_img).getVisibility());
		// Tapping a row hands that row's map to the callback and closes the popup.
		rows.performItemClick(rows.getChildAt(0), 0, 0);
		assertEquals(list.get(0), chosen.get(0));
		assertFalse(popup.isShowing());
	}

	@Test
	public void expertsAdapterReplacesAndAddsRows() throws Exception {
		HorizontalListViewAdapter adapter = new HorizontalListViewAdapter(Robolectric.setupActivity(MainActivity.class),
				new JSONArray().put(new JSONObject()));
		// setDate(null) empties the adapter instead of throwing.
		adapter.setDate(null);
		assertEquals(0, adapter.getCount());
		// addDate appends to the rows already there.
		adapter.addDate(new JSONArray().put(new JSONObject().put("name", "甲").put("accomplishments", new JSONArray().put("主任医师")))
				.put(new JSONObject().put("name", "乙")));
		assertEquals(2, adapter.getCount());
		assertEquals("乙", adapter.getItem(1).optString("name"));
		// A row view shown again for an expert without accomplishments keeps none of the first's.
		View row = adapter.getView(1, adapter.getView(0, null, null), null);
		assertEquals("乙", text(row, R.id.text_list_item));
		assertEquals("", text(row, R.id.tv_type));
	}

	@Test
	public void otherConstructorsPostToTheApiAddress() throws Exception {
		Robolectric.setupActivity(MainActivity.class);
		final List<String> replies = new ArrayList<String>();
		// Replies come as messages on the main looper: what is the number given to the thread, and
		// obj is the reply body.
		Handler handler = new Handler(Looper.getMainLooper()) {
			@Override
			public void handleMessage(Message msg) {
				replies.add(msg.what + ":" + msg.obj);
			}
		};
		Map<String, Object> city = new HashMap<String, Object>();
		city.put("city", "310000");
		// The constructor starts the request itself; there is no start() call.
		new PostThread(handler, "edition=1.0&interface=Index&api=consultation", 7, city);
		waitFor(() -> replies.size() == 1);
		assertTrue(replies.get(0).startsWith("7:") && replies.get(0).contains("张伟"));

		Map<String, Object> partmers = new HashMap<String, Object>();
		partmers.put("interface", "Index");
		partmers.put("api", "consultation");
		partmers.put("city", "440100");
		// This form takes a map of parameters and answers through RequestResult instead of a
		// handler.
		new RequestThread("consultation", partmers, new RequestThread.RequestResult() {
			@Override
			public void onSuccess(String result) {
				replies.add(result);
			}

			@Override
			public void onFail() {
				replies.add("fail");
			}
		});
		waitFor(() -> replies.size() == 2);
		assertTrue(replies.get(1).contains("陈静"));

		// This form posts its reply to the handler with what 8, in the same way as PostThread.
		new RequestThread(handler, "edition=1.0&interface=Index&api=consultation", 8, city, true, true);
		waitFor(() -> replies.size() == 3);
		assertTrue(replies.get(2).startsWith("8:") && replies.get(2).contains("张伟"));
	}
}
