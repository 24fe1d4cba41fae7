package com.nortera.events.common;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

import org.robolectric.RuntimeEnvironment;

/**
 * The shared test feed (src/test/resources/feed.json) and a bounded wait on the main looper.
 */
public final class TestFeed {

	public static String text() {
		try (InputStream in = TestFeed.class.getResourceAsStream("/feed.json")) {
			return new String(in.readAllBytes(), StandardCharsets.UTF_8);
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	/** Hands the feed to the app's api as a fetch does; returns the api. */
	public static EventApi load() {
		EventApi api = ((EventApp) RuntimeEnvironment.getApplication()).getApi();
		api.notifyApiUpdated(text());
		return api;
	}

	/** Runs the main looper until the condition holds, for ten seconds at most. */
	public static void waitFor(BooleanSupplier condition) throws InterruptedException {
		long end = System.currentTimeMillis() + 10000;
		while (true) {
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.getAsBoolean()) {
				return;
			}
			assertTrue("timed out", System.currentTimeMillis() < end);
			Thread.sleep(20);
		}
	}
}
