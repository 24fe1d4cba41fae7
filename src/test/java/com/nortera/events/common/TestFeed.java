/*
 * Helpers shared by the test classes. json reads the test feed and load hands it to the app's api.
 * home, open, tap and started move between screens through the intents Robolectric records. open
 * and started take the next recorded intent, so each started activity can be read once, and in the
 * order the starts happened. waitFor pumps the main looper for work that finishes on background
 * threads.
 */
package com.nortera.events.common;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.nortera.gideons.MainActivity;
import com.nortera.gideons.R;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * The shared test feed (src/test/resources/feed.json), a bounded wait on the main looper, and the
 * steps a user takes between screens.
 */
public final class TestFeed {

	public static String json() {
		// A missing resource leaves the stream null; the resulting NullPointerException is caught
		// and rethrown as IllegalStateException, like any read failure.
		try (InputStream in = TestFeed.class.getResourceAsStream("/feed.json")) {
			return new String(in.readAllBytes(), StandardCharsets.UTF_8);
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	/** Hands the feed to the app's api as a fetch does; returns the api. */
	public static EventApi load() {
		// This is the application's own api instance, so the activities built later see the loaded
		// feed.
		EventApi api = ((EventApp) RuntimeEnvironment.getApplication()).getApi();
		api.notifyApiUpdated(json());
		return api;
	}

	/**
	 * Runs the main looper, moving its clock on with real time, until the condition holds; thirty
	 * seconds at most.
	 */
	public static void waitFor(BooleanSupplier condition) throws InterruptedException {
		long end = System.currentTimeMillis() + 30000;
		while (true) {
			// Each pass moves the looper clock on 20 ms and runs what is due; the real sleep below
			// lets background work such as downloads progress.
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
			if (condition.getAsBoolean()) {
				return;
			}
			// The deadline is checked only after the condition, so a condition that holds right at
			// the deadline still passes.
			assertTrue("timed out", System.currentTimeMillis() < end);
			Thread.sleep(20);
		}
	}

	/** Creates and shows the activity that the given one started last. */
	@SuppressWarnings("unchecked")
	public static <T extends Activity> T open(Activity from) {
		// This removes the intent from the recorded queue; if nothing was started it returns null
		// and the next line throws.
		Intent intent = shadowOf(from).getNextStartedActivity();
		try {
			// Only intents with an explicit component work here; external ACTION_VIEW links must
			// be read with getNextStartedActivity instead.
			Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
			return Robolectric.buildActivity(type, intent).setup().get();
		} catch (ClassNotFoundException e) {
			throw new IllegalStateException(e);
		}
	}

	/** Taps the home screen's tile and opens what it starts. */
	public static <T extends Activity> T home(int tile) {
		// Builds a new home screen on every call, so each tile tap starts from a clean main
		// activity.
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		((GridView) main.findViewById(R.id.gridView1)).getAdapter().getView(tile, null, null)
				.findViewById(R.id.icon_image).performClick();
		return open(main);
	}

	public static ListView list(Activity activity) {
		return (ListView) activity.findViewById(android.R.id.list);
	}

	public static void tap(ListView list, int position) {
		// Passes the adapter's real item id, so click listeners that read the id get the row's
		// value.
		list.performItemClick(null, position, list.getItemIdAtPosition(position));
	}

	/** The text that the list's row shows at the position. */
	public static String shown(ListView list, int position) {
		// The row view must be a TextView, because text casts it.
		return text(list.getAdapter().getView(position, null, list));
	}

	/** The URLs of the links in the text view. */
	public static String[] links(View view) {
		// The text must be Spanned, meaning it was set with link spans; plain text fails the cast.
		Spanned text = (Spanned) ((TextView) view).getText();
		URLSpan[] spans = text.getSpans(0, text.length(), URLSpan.class);
		String[] urls = new String[spans.length];
		for (int i = 0; i < spans.length; i++) {
			urls[i] = spans[i].getURL();
		}
		return urls;
	}

	/** The class name of the activity that the given one started last. */
	public static String started(Activity from) {
		return shadowOf(from).getNextStartedActivity().getComponent().getClassName();
	}

	public static String text(View view) {
		return ((TextView) view).getText().toString();
	}
}
