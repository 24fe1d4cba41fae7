package com.nortera.gideons;

import static com.nortera.events.common.TestFeed.home;
import static com.nortera.events.common.TestFeed.open;
import static com.nortera.events.common.TestFeed.tap;
import static com.nortera.events.common.TestFeed.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.text.Spanned;
import android.text.style.URLSpan;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;
import android.widget.ListView;

import com.nortera.events.common.TestFeed;
import com.torveren.common.AssetViewerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MapsTest {

	@Test
	public void floorPlansOpenTheirFileInTheViewer() throws Exception {
		GideonsMapsActivity maps = home(3);
		ListView plans = (ListView) maps.findViewById(R.id.floor_plan_list);
		assertEquals("Second Floor", plans.getItemAtPosition(1));
		tap(plans, 1);
		AssetViewerActivity viewer = open(maps);
		assertEquals("Second Floor", viewer.getSupportActionBar().getTitle());
		WebView page = (WebView) ((ViewGroup) viewer.findViewById(android.R.id.content)).getChildAt(0);
		assertEquals("file:///android_asset/second_floor.png", shadowOf(page).getLastLoadedUrl());
		assertTrue(viewer.getAssets().open("second_floor.png").read() >= 0);
	}

	@Test
	public void restaurantTypesByTypeOpenTheirRestaurantsByNameAndARestaurant() {
		TestFeed.load();
		GideonsMapsActivity maps = home(3);
		ListView types = (ListView) maps.findViewById(R.id.location_list);
		assertEquals("Italian", text(types.getAdapter().getView(0, null, null)));
		tap(types, 0);
		RestaurantsActivity italian = open(maps);
		assertEquals("Italian", italian.getSupportActionBar().getTitle());
		ListView names = TestFeed.list(italian);
		assertEquals(2, names.getCount());
		assertEquals("Antonio's", text(names.getAdapter().getView(0, null, null)));
		tap(names, 1);
		Spanned pasta = (Spanned) ((TextView) open(italian).findViewById(R.id.text)).getText();
		assertTrue(pasta.toString(), pasta.toString().startsWith("Pasta Place\n\nFresh pasta"));
		URLSpan[] links = pasta.getSpans(0, pasta.length(), URLSpan.class);
		assertEquals("http://pasta.example", links[0].getURL());
		assertEquals("http://maps.google.com/?q=1 Main St 62701", links[1].getURL());
		assertTrue(pasta.toString().endsWith("1 Main St\nSpringfield, IL 62701"));

		tap(names, 0);
		String antonio = text(open(italian).findViewById(R.id.text));
		assertFalse(antonio.contains("http"));
	}

	@Test
	public void diningTypeOpensItsRestaurants() {
		TestFeed.load();
		DiningActivity dining = Robolectric.buildActivity(DiningActivity.class).setup().get();
		ListView types = TestFeed.list(dining);
		assertEquals(2, types.getCount());
		String type = text(types.getAdapter().getView(1, null, null));
		tap(types, 1);
		RestaurantsActivity restaurants = open(dining);
		assertEquals(type, restaurants.getSupportActionBar().getTitle());
		assertEquals(type.equals("Seafood") ? 1 : 2, TestFeed.list(restaurants).getCount());
	}
}
