/*
 * Checks the home tab, the care list, the treatment list and the news tab against the server's
 * data. Home opens both lists and shows a grid of six recommended items. The care list pages from
 * 20 to 25 rows and refreshes back; the treatment list has one page. Failed or unreadable replies
 * leave a list empty, and news rows pick one of three layouts by showtype.
 */
package com.example.bdf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import com.example.bdf.activitys.DetailActivity;
import com.example.bdf.activitys.HlActivity;
import com.example.bdf.activitys.ZlActivity;
import com.example.bdf.adapter.ZxAdapter;
import com.example.bdf.xlistviews.XListView;
import com.example.bdfzj.R;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** Home, the care and treatment lists, and news. */
public class ListsTest extends AppTestBase {

	@Test
	public void homeOpensTheListsAndShowsTheRecommendedGrid() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		// Both home frames start their list activity right away, with no request needed.
		main.findViewById(R.id.frame_hl).performClick();
		assertEquals(HlActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
		main.findViewById(R.id.frame_zl).performClick();
		assertEquals(ZlActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

		// The grid may not exist until its fragment is attached, so null is checked before the
		// cast.
		waitFor(() -> main.findViewById(R.id.grid) != null && ((GridView) main.findViewById(R.id.grid)).getChildCount() == 6);
		GridView grid = (GridView) main.findViewById(R.id.grid);
		// The third cell shows the item with id 103, as the opened detail confirms.
		View third = grid.getChildAt(2);
		assertEquals("早发现早治疗", text(third, R.id.tv_title));
		assertEquals("21", text(third, R.id.tv_like_item));
		third.performClick();
		DetailActivity detail = started(main, DetailActivity.class);
		assertEquals("103", detail.getIntent().getStringExtra("id"));
	}

	@Test
	public void careListPagesRefreshesAndOpensDetails() {
		HlActivity hl = Robolectric.buildActivity(HlActivity.class).setup().get();
		XListView list = (XListView) hl.findViewById(R.id.xListView_hl);
		// The first page has 20 rows and shows the footer; a footer click adds 5 and hides the
		// footer, and a pull-down returns to 20 with the footer shown again.
		waitFor(() -> rows(list) == 20);
		assertEquals(View.VISIBLE, footer(list).getVisibility());

		footer(list).performClick();
		waitFor(() -> rows(list) == 25);
		assertEquals(View.GONE, footer(list).getVisibility());

		pullDown(list);
		waitFor(() -> rows(list) == 20);
		assertEquals(View.VISIBLE, footer(list).getVisibility());

		// rowWith searches only laid-out children, so the list is given looper time to lay out its
		// rows first.
		idleFor(10);
		View row = rowWith(list, R.id.tv_title, "护理｜防晒与户外活动");
		row.performClick();
		Intent opened = shadowOf(hl).getNextStartedActivity();
		assertEquals(DetailActivity.class.getName(), opened.getComponent().getClassName());
		assertEquals("2", opened.getStringExtra("type"));
		assertNotNull(opened.getStringExtra("id"));

		hl.findViewById(R.id.tv_backfather).performClick();
		assertTrue(hl.isFinishing());
	}

	@Test
	public void treatmentListHasOnePageAndOpensDetails() {
		ZlActivity zl = Robolectric.buildActivity(ZlActivity.class).setup().get();
		XListView list = (XListView) zl.findViewById(R.id.xListView_zl);
		// Eight rows fit one page, so the load-more footer stays hidden.
		waitFor(() -> rows(list) == 8);
		assertEquals(View.GONE, footer(list).getVisibility());
		idleFor(10);
		rowWith(list, R.id.tv_title, "治疗｜光疗的适应证").performClick();
		Intent opened = shadowOf(zl).getNextStartedActivity();
		assertEquals("2", opened.getStringExtra("type"));
		zl.findViewById(R.id.tv_backfather).performClick();
		assertTrue(zl.isFinishing());
	}

	@Test
	public void failedOrUnreadableRepliesLeaveTheListEmptyAndLoadMoreOff() {
		// The app sends its requests to the address in this system property; it is saved here and
		// restored in finally so later tests reach the server again.
		String address = System.getProperty("bdf.interface.url");
		try {
			// The first address reaches the server but gets a reply the app cannot read; the
			// second points at local port 1, where the server is not listening.
			for (String broken : new String[] { "http://127.0.0.1:" + server.port() + "/page/unreadable?",
					"http://127.0.0.1:1/index.php?" }) {
				System.setProperty("bdf.interface.url", broken);
				HlActivity hl = Robolectric.buildActivity(HlActivity.class).setup().get();
				XListView list = (XListView) hl.findViewById(R.id.xListView_hl);
				// The loading dialog closes whether the request fails or the reply cannot be read.
				waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
				assertEquals(0, rows(list));
				assertEquals(View.GONE, footer(list).getVisibility());
			}
		} finally {
			System.setProperty("bdf.interface.url", address);
		}
	}

	@Test
	@Config(qualifiers = "h1200dp")
	public void newsRowsUseTheLayoutOfTheirShowtype() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		((ViewGroup) main.findViewById(R.id.tab_widget)).getChildAt(2).performClick();
		idleFor(10);
		XListView list = (XListView) main.findViewById(R.id.xListView_zx);
		waitFor(() -> rows(list) == 9);
		idleFor(10);
		// Each layout has its own title view id, so each row is looked up by that id.
		View three = rowWith(list, R.id.tv_title_thrid, "医院开展公益义诊");
		View one = rowWith(list, R.id.tv_title_one, "专家团队学术交流");
		View two = rowWith(list, R.id.tv_title_two, "新版诊疗指南解读");
		assertNotNull(one);
		assertNotNull(two);
		assertNotNull(three);
		assertEquals("2026-10-10", text(two, R.id.tv_time_two));
		two.performClick();
		assertEquals("109", started(main, DetailActivity.class).getIntent().getStringExtra("id"));
	}

	@Test
	public void showtypeMapsToTheThreeLayoutsAndRowsNeedNoPicture() throws Exception {
		JSONArray rows = new JSONArray();
		// Showtypes 1, 2, 3 and 9 map to view types 2, 0, 1 and 2, so an unknown showtype falls to
		// the same layout as 1.
		for (String showtype : new String[] { "1", "2", "3", "9" }) {
			rows.put(new JSONObject().put("showtype", showtype));
		}
		ZxAdapter adapter = new ZxAdapter(Robolectric.setupActivity(MainActivity.class), rows);
		assertEquals(2, adapter.getItemViewType(0));
		assertEquals(0, adapter.getItemViewType(1));
		assertEquals(1, adapter.getItemViewType(2));
		assertEquals(2, adapter.getItemViewType(3));
		for (int i = 0; i < rows.length(); i++) {
			// Rows without any picture data must still build a view, with a null parent.
			assertNotNull(adapter.getView(i, null, null));
		}
	}
}
