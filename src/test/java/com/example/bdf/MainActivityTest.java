/*
 * Checks MainActivity: the title and tabs at start, switching tabs and restoring the shown tab
 * from saved state, and showing the located city with its code. It also covers city lookup for hot
 * cities, provinces and unknown names, a failed location, choosing a city on LocationActivity, the
 * phone row and the options menu. The city name and code live on the shared application object
 * returned by Appl.getAppIns().
 */
package com.example.bdf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.example.bdf.activitys.LocationActivity;
import com.example.bdf.horizontalListView.HorizontalListView;
import com.example.bdf.utils.LocationUtils;
import com.example.bdfzj.R;

import java.lang.reflect.Field;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowToast;

public class MainActivityTest extends AppTestBase {

	/** The id of the list or row view that the shown tab holds. */
	private static int shown(MainActivity main) {
		// The frame holds a view for every tab created so far; the visible one is known by which
		// list it contains, and the result is 0 if none is visible.
		ViewGroup frame = (ViewGroup) main.findViewById(R.id.content_frame);
		int shown = 0;
		for (int i = 0; i < frame.getChildCount(); i++) {
			View tab = frame.getChildAt(i);
			if (tab.getVisibility() == View.VISIBLE) {
				shown = tab.findViewById(R.id.xListView_jp) != null ? R.id.xListView_jp
						: tab.findViewById(R.id.horizon_listview) != null ? R.id.horizon_listview : R.id.xListView_zx;
			}
		}
		return shown;
	}

	private static void tab(MainActivity main, int index) {
		((ViewGroup) main.findViewById(R.id.tab_widget)).getChildAt(index).performClick();
		// The tab switch completes on the looper, so 10 ms of idling comes before any check.
		idleFor(10);
	}

	@Test
	public void startShowsTitleTabsAndHome() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		assertEquals("白癜风专家", text(main, R.id.tv_page));
		ViewGroup tabs = (ViewGroup) main.findViewById(R.id.tab_widget);
		assertEquals(3, tabs.getChildCount());
		assertEquals("首页", text(tabs.getChildAt(0), R.id.tv_main_word));
		assertTrue(tabs.getChildAt(0).isSelected());
		assertEquals(R.id.xListView_jp, shown(main));
	}

	@Test
	public void tabsSwitchFragmentsAndSurviveSavedState() {
		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
		MainActivity main = controller.get();
		tab(main, 1);
		assertEquals(R.id.horizon_listview, shown(main));
		assertEquals("专家", text(main, R.id.tv_page));
		tab(main, 2);
		assertEquals(R.id.xListView_zx, shown(main));
		assertEquals("资讯", text(main, R.id.tv_page));
		tab(main, 0);
		assertEquals(R.id.xListView_jp, shown(main));
		tab(main, 2);

		Bundle state = new Bundle();
		// The shown tab is saved under index, and setup(state) recreates the activity on that tab.
		controller.saveInstanceState(state);
		assertEquals(2, state.getInt("index"));
		MainActivity restored = Robolectric.buildActivity(MainActivity.class).setup(state).get();
		assertEquals("资讯", text(restored, R.id.tv_page));
		assertTrue(((ViewGroup) restored.findViewById(R.id.tab_widget)).getChildAt(2).isSelected());
	}

	@Test
	public void locatedCityIsShownWithItsCodeAndLocatingEndsWithTheScreen() throws Exception {
		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
		MainActivity main = controller.get();
		AMapLocation located = new AMapLocation("lbs");
		located.setCity("上海市");
		// The listener field is called directly, so no real location fix is needed.
		main.locationListener.onLocationChanged(located);
		// Four seconds of looper time let the city lookup finish before the texts are read.
		idleFor(4000);
		assertEquals("上海市", text(main, R.id.tv_location));
		assertEquals("310000", Appl.getAppIns().getCity());

		// locationClient is private, so reflection is used to read it.
		Field field = MainActivity.class.getDeclaredField("locationClient");
		field.setAccessible(true);
		AMapLocationClient client = (AMapLocationClient) field.get(main);
		assertTrue(client.isStarted());
		// Destroying the activity stops the client; the test waits because the stop may not happen
		// at once.
		controller.pause().stop().destroy();
		waitFor(() -> !client.isStarted());
	}

	@Test
	public void cityLookupCoversHotCitiesProvincesAndFallsBackToBeijing() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		// With no city name set, the fallback name and its code are shown.
		idleFor(4000);
		assertEquals("北京市", text(main, R.id.tv_location));
		assertEquals("110000", Appl.getAppIns().getCity());

		// The name is set on the shared application object before a new activity is built, which
		// then looks it up as a province.
		Appl.getAppIns().setCityName("湖南省");
		main = Robolectric.buildActivity(MainActivity.class).setup().get();
		idleFor(4000);
		assertEquals("湖南省", text(main, R.id.tv_location));
		assertEquals("430000", Appl.getAppIns().getCity());

		// A name in neither list is shown, and the code stays as it was.
		Appl.getAppIns().setCityName("拉萨市");
		main = Robolectric.buildActivity(MainActivity.class).setup().get();
		idleFor(4000);
		assertEquals("拉萨市", text(main, R.id.tv_location));
		assertEquals("430000", Appl.getAppIns().getCity());
	}

	@Test
	public void failedLocationLeavesTheCityName() {
		AMapLocation failed = new AMapLocation("lbs");
		failed.setCity("上海市");
		failed.setErrorCode(AMapLocation.ERROR_CODE_FAILURE_LOCATION);
		// A location with an error code gives null and stores no city name.
		assertNull(LocationUtils.getLocationStr(failed));
		assertNull(Appl.getAppIns().getCityName());
	}

	@Test
	public void chosenCityIsShownOnReturnAndSentWithRequests() {
		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
		MainActivity main = controller.get();
		main.findViewById(R.id.rel_location).performClick();
		LocationActivity location = started(main, LocationActivity.class);
		ListView provinces = (ListView) location.findViewById(R.id.lv_content);
		// Row 15 of the province list is checked by its key before it is clicked.
		int guangdong = 15;
		assertEquals("广东省", ((java.util.Map<?, ?>) provinces.getItemAtPosition(guangdong)).get("key"));
		provinces.performItemClick(null, guangdong, guangdong);
		assertTrue(location.isFinishing());

		// Pausing and resuming MainActivity makes it pick up the city chosen on the other screen.
		controller.pause().resume();
		idleFor(2000);
		assertEquals("广东省", text(main, R.id.tv_location));
		assertEquals("440000", Appl.getAppIns().getCity());
		tab(main, 1);
		final HorizontalListView experts = (HorizontalListView) main.findViewById(R.id.horizon_listview);
		// The experts request now carries the chosen city's code, and the server returns one
		// expert for it.
		waitFor(() -> experts.getChildCount() > 0);
		assertEquals(1, experts.getChildCount());
		assertEquals("陈静", text(experts.getChildAt(0), R.id.text_list_item));
	}

	@Test
	public void phoneRowToastsAndMenuInflates() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		main.findViewById(R.id.rel_phone).performClick();
		// The phone row only shows a toast.
		assertEquals("电话", ShadowToast.getTextOfLatestToast());
		// RoboMenu gives onCreateOptionsMenu a menu to inflate into without a real window.
		Menu menu = new RoboMenu(main);
		assertTrue(main.onCreateOptionsMenu(menu));
		assertEquals("设置", menu.findItem(R.id.action_settings).getTitle().toString());
	}
}
