/*
 * Exercises the shared UI and JSON helpers through small Robolectric activities, reading their
 * effects back from views, animation matrices and started intents rather than from the helpers'
 * internals.
 */
package com.torveren.common;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Matrix;
import android.graphics.drawable.GradientDrawable;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.ImageView;
import android.widget.TextView;

import com.nortera.events.common.TestFeed;
import com.nortera.gideons.GideonsMapsActivity;
import com.nortera.gideons.MainActivity;

import java.util.ArrayList;
import java.util.Arrays;

import net.minidev.json.JSONObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HelpersTest {

	/**
	 * Samples the animation at the given time, measured from the start time the caller set, and
	 * returns the matrix's vertical translation, that is how far down the image is drawn at that
	 * moment.
	 */
	private static float dropAt(Animation slide, long time) {
		Transformation t = new Transformation();
		slide.getTransformation(time, t);
		float[] values = new float[9];
		t.getMatrix().getValues(values);
		return values[Matrix.MTRANS_Y];
	}

	private static JSONObject item(String field, String value) {
		JSONObject item = new JSONObject();
		item.put(field, value);
		return item;
	}

	@Test
	public void slideBannerSlidesTheImageInAndLaterOut() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		ImageView banner = new ImageView(activity);
		new SlideBanner(banner).slide(activity);
		Animation slide = banner.getAnimation();
		// A 100 by 40 view and parent let height-relative translations resolve: the asserts expect
		// the image 40 down (its full height) at 0.5 s, in place at 5 s, and 40 down again at 13
		// s.
		slide.initialize(100, 40, 100, 40);
		slide.setStartTime(0);
		assertEquals(40f, dropAt(slide, 500), 0.1f);
		assertEquals(0f, dropAt(slide, 5000), 0.1f);
		assertEquals(40f, dropAt(slide, 13000), 0.1f);
	}

	@Test
	public void splashThreadFinishesTheSplashAndStartsTheNextAfterTheDelay() throws Exception {
		Activity splash = Robolectric.buildActivity(Activity.class).setup().get();
		long start = System.currentTimeMillis();
		SplashThread thread = new SplashThread(splash, MainActivity.class, 200);
		thread.start();
		thread.join();
		// join has already waited for the thread, so this checks it slept at least the 200 ms
		// delay before finishing the splash and starting MainActivity.
		assertTrue(System.currentTimeMillis() - start >= 200);
		assertTrue(splash.isFinishing());
		assertEquals(MainActivity.class.getName(), TestFeed.started(splash));
	}

	@Test
	public void titleBarHeadsTheFloorPlansWithTheTitlebarGradient() {
		GideonsMapsActivity maps = Robolectric.buildActivity(GideonsMapsActivity.class).setup().get();
		// The heading is taken as the first child of the floor plan list's parent, so the test
		// depends on the layout placing the TitleBar there.
		TitleBar heading = (TitleBar) ((ViewGroup) maps.findViewById(R.id.floor_plan_list).getParent()).getChildAt(0);
		assertEquals("Floor Plans", heading.getText().toString());
		assertArrayEquals(new int[] {maps.getResources().getColor(R.color.titlebar_start),
				maps.getResources().getColor(R.color.titlebar_end)},
				((GradientDrawable) heading.getBackground()).getColors());
	}

	@Test
	public void comparatorsTrimAndTakeMissingOrUnparsableValuesAsEqualAndAdapterParsesTrimmedIds() {
		JSONFieldCompare byName = new JSONFieldCompare("name");
		// Values are trimmed first, so " b" against "a " compares "b" with "a" and is positive; a
		// field missing on either side gives 0.
		assertTrue(byName.compare(item("name", " b"), item("name", "a ")) > 0);
		assertEquals(0, byName.compare(item("name", "b"), item("other", "a")));

		JSONDateCompare byStart = new JSONDateCompare("start");
		// The later day compares greater even though its hour is earlier; a value such as "soon"
		// that can't be parsed as a date gives 0.
		assertTrue(byStart.compare(item("start", "2026-07-10 09:00:00"), item("start", "2026-07-09 23:00:00")) > 0);
		assertEquals(0, byStart.compare(item("start", "soon"), item("start", "2026-07-09 23:00:00")));

		JSONObject row = item("name", " Hall ");
		row.put("id", " 42 ");
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		JSONListAdapter adapter = new JSONListAdapter(activity, R.layout.simple_list, android.R.id.text1,
				new ArrayList<JSONObject>(Arrays.asList(row)), "name", "id");
		// The id " 42 " is trimmed before parsing, giving item id 42, and the name shown in text1
		// is trimmed to "Hall".
		assertEquals(42, adapter.getItemId(0));
		assertEquals("Hall", ((TextView) adapter.getView(0, null, null)).getText().toString());
	}
}
