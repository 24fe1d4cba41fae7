/*
 * Robolectric tests of the maps screens. Tile 3 opens GideonsMapsActivity, which holds a floor
 * plan list and a restaurant type list. A floor plan opens AssetViewerActivity on its asset file.
 * A restaurant type opens RestaurantsActivity, titled by the type, whose rows open a restaurant's
 * detail text with its links. DiningActivity reaches the same restaurant lists.
 */
package com.nortera.gideons;

import static com.nortera.events.common.TestFeed.home;
import static com.nortera.events.common.TestFeed.links;
import static com.nortera.events.common.TestFeed.list;
import static com.nortera.events.common.TestFeed.open;
import static com.nortera.events.common.TestFeed.shown;
import static com.nortera.events.common.TestFeed.tap;
import static com.nortera.events.common.TestFeed.text;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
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
		// Floor plan items are plain strings, not maps.
		assertEquals("Second Floor", plans.getItemAtPosition(1));
		tap(plans, 1);
		AssetViewerActivity viewer = open(maps);
		assertEquals("Second Floor", viewer.getSupportActionBar().getTitle());
		// AssetViewerActivity uses its WebView as the content view, so it is the first child of
		// android.R.id.content.
		WebView page = (WebView) ((ViewGroup) viewer.findViewById(android.R.id.content)).getChildAt(0);
		assertEquals("file:///android_asset/second_floor.png", shadowOf(page).getLastLoadedUrl());
		// read() returns the first byte or -1 at end of stream, so this checks the asset exists
		// and is not empty.
		assertTrue(viewer.getAssets().open("second_floor.png").read() >= 0);
	}

	@Test
	public void restaurantTypesByTypeOpenTheirRestaurantsByNameAndARestaurant() {
		TestFeed.load();
		GideonsMapsActivity maps = home(3);
		ListView types = (ListView) maps.findViewById(R.id.location_list);
		// Types are sorted, so Italian comes first.
		assertEquals("Italian", shown(types, 0));
		tap(types, 0);
		RestaurantsActivity italian = open(maps);
		assertEquals("Italian", italian.getSupportActionBar().getTitle());
		ListView names = list(italian);
		assertEquals(2, names.getCount());
		// Restaurants within a type are sorted by name.
		assertEquals("Antonio's", shown(names, 0));
		tap(names, 1);
		View pasta = open(italian).findViewById(R.id.text);
		assertTrue(text(pasta), text(pasta).startsWith("Pasta Place\n\nFresh pasta"));
		assertTrue(text(pasta).endsWith("1 Main St\nSpringfield, IL 62701"));
		// The website link comes first, then the map link built from the street and zip code, with
		// spaces encoded as %20.
		assertArrayEquals(new String[] {"http://pasta.example", "http://maps.google.com/?q=1%20Main%20St%2062701"},
				links(pasta));

		tap(names, 0);
		String antonio = text(open(italian).findViewById(R.id.text));
		// Antonio's detail has no text containing "http", so no website or map link is shown.
		assertFalse(antonio.contains("http"));
	}

	@Test
	public void diningTypeOpensItsRestaurants() {
		TestFeed.load();
		DiningActivity dining = Robolectric.buildActivity(DiningActivity.class).setup().get();
		ListView types = list(dining);
		assertEquals(2, types.getCount());
		// The test does not assume which type sorts to row 1; it expects one restaurant for
		// Seafood and two otherwise.
		String type = shown(types, 1);
		tap(types, 1);
		RestaurantsActivity restaurants = open(dining);
		assertEquals(type, restaurants.getSupportActionBar().getTitle());
		assertEquals(type.equals("Seafood") ? 1 : 2, list(restaurants).getCount());
	}
}
