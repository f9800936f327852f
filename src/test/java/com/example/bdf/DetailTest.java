/*
 * Opens DetailActivity with an id and type "2" and checks what it shows from the server: title,
 * source, views, the web page, the expert, and a list of reads that pages from 20 to 24 rows and
 * back to 20 on refresh. It also checks the consult and share intents, opening another read, one
 * like per load, an unknown id, and WebViewActivity loading its url extra.
 */
package com.example.bdf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;

import com.example.bdf.activitys.DetailActivity;
import com.example.bdf.activitys.WebViewActivity;
import com.example.bdf.adapter.DetailAdapter;
import com.example.bdfzj.R;

import java.util.HashSet;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** The detail screen and the web page screen. */
public class DetailTest extends AppTestBase {

	/**
	 * MainActivity is set up only to serve as the intent's context.
	 */
	private static DetailActivity open(String id) {
		Intent intent = new Intent(Robolectric.setupActivity(MainActivity.class), DetailActivity.class);
		intent.putExtra("id", id).putExtra("type", "2");
		return Robolectric.buildActivity(DetailActivity.class, intent).setup().get();
	}

	private static int likes(DetailActivity detail) {
		// parseInt throws on an empty text, so callers first wait until the like count has loaded.
		return Integer.parseInt(text(detail, R.id.tv_like_item));
	}

	@Test
	public void detailShowsTheContentExpertAndReads() {
		DetailActivity detail = open("116");
		ListView list = (ListView) detail.findViewById(R.id.xListView_detail);
		// The rows come from a reply on another thread, so the test waits until the first page of
		// 20 is in.
		waitFor(() -> rows(list) == 20);
		assertEquals("护理｜日常饮食宜忌", text(detail, R.id.tv_title));
		assertEquals("医院科普部", text(detail, R.id.tv_source));
		assertTrue(Integer.parseInt(text(detail, R.id.tv_eye_item)) > 100);
		String page = shadowOf((WebView) detail.findViewById(R.id.webView)).getLastLoadedUrl();
		assertTrue(page.endsWith("/page/content/116"));
		assertEquals("王建国", text(detail, R.id.tv_name));
		assertEquals("擅长进展期白癜风的综合治疗", text(detail, R.id.tv_content));

		// A footer click loads the next page; four more rows and a hidden footer mean it was the
		// last page.
		footer(list).performClick();
		waitFor(() -> rows(list) == 24);
		assertEquals(View.GONE, footer(list).getVisibility());
		Set<String> reads = new HashSet<String>();
		// Each row is built fresh with a null convertView, offset past the header; 24 distinct
		// titles show that no read repeats across the two pages.
		for (int i = 0; i < 24; i++) {
			reads.add(text(list.getAdapter().getView(list.getHeaderViewsCount() + i, null, list), R.id.tv_title_thrid));
		}
		assertEquals(24, reads.size());
		// A pull-down reloads only the first page, so the count returns to 20.
		pullDown(list);
		waitFor(() -> rows(list) == 20);

		detail.findViewById(R.id.btn_zxzx).performClick();
		assertTrue(started(detail, WebViewActivity.class).getIntent().getStringExtra("url").endsWith("/page/consult/1"));
		detail.findViewById(R.id.img_share).performClick();
		Intent share = shadowOf(detail).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, share.getAction());
		// The chooser wraps the SEND intent in EXTRA_INTENT.
		assertEquals(Intent.ACTION_SEND, ((Intent) share.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());

		// A row view that showed another read before opens the read it shows now.
		View read = list.getAdapter().getView(list.getHeaderViewsCount() + 1, null, list);
		// The view built for position 1 is passed back in as convertView for position 0, so the
		// click must follow the read now bound to it.
		read = list.getAdapter().getView(list.getHeaderViewsCount(), read, list);
		String readTitle = text(read, R.id.tv_title_thrid);
		read.performClick();
		// Opening another read finishes the current detail screen.
		assertTrue(detail.isFinishing());
		DetailActivity next = started(detail, DetailActivity.class);
		assertEquals("2", next.getIntent().getStringExtra("type"));
		// The new screen loads its title in the background, so the test waits until it matches the
		// clicked row.
		waitFor(() -> readTitle.equals(text(next, R.id.tv_title)));
		next.findViewById(R.id.tv_backfather).performClick();
		assertTrue(next.isFinishing());
	}

	@Test
	public void readWithoutPictureIsShown() throws Exception {
		JSONArray reads = new JSONArray().put(new JSONObject().put("id", "1").put("title", "无图"));
		// The adapter gets a null callback and a read without a pic key; getView is called with a
		// null parent.
		View row = new DetailAdapter(Robolectric.setupActivity(MainActivity.class), reads, null, "2").getView(0, null, null);
		assertEquals("无图", text(row, R.id.tv_title_thrid));
	}

	@Test
	public void likeCountsOncePerLoad() {
		DetailActivity detail = open("117");
		// The like count stays empty until the load completes.
		waitFor(() -> !text(detail, R.id.tv_like_item).isEmpty());
		int before = likes(detail);
		detail.findViewById(R.id.line_zan_item).performClick();
		waitFor(() -> likes(detail) == before + 1);
		// A second click in the same load must not count; 100 ms of looper time lets any handler
		// run before the check.
		detail.findViewById(R.id.line_zan_item).performClick();
		idleFor(100);
		assertEquals(before + 1, likes(detail));

		// A pull-down reload shows a dialog until it ends; the count stays the same after it, and
		// a like counts again once more.
		pullDown(detail.findViewById(R.id.xListView_detail));
		waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
		assertEquals(before + 1, likes(detail));
		detail.findViewById(R.id.line_zan_item).performClick();
		waitFor(() -> likes(detail) == before + 2);
	}

	@Test
	public void unknownContentShowsNothingAndCannotBeLiked() {
		DetailActivity detail = open("999");
		// The dialog closing marks the end of the load for an id the server has no content for.
		waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
		assertEquals("", text(detail, R.id.tv_title));
		detail.findViewById(R.id.line_zan_item).performClick();
		idleFor(100);
		assertEquals("", text(detail, R.id.tv_like_item));
		ListView list = (ListView) detail.findViewById(R.id.xListView_detail);
		assertEquals(View.GONE, footer(list).getVisibility());
	}

	@Test
	public void webViewLoadsTheUrlAndBackCloses() {
		Intent intent = new Intent(Robolectric.setupActivity(MainActivity.class), WebViewActivity.class);
		// The url is built from server.port() because the port is picked when the server starts.
		intent.putExtra("url", "http://127.0.0.1:" + server.port() + "/page/consult/1");
		WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
		assertEquals(intent.getStringExtra("url"), shadowOf((WebView) web.findViewById(R.id.webView)).getLastLoadedUrl());
		web.findViewById(R.id.tv_backfather).performClick();
		assertTrue(web.isFinishing());
	}
}
