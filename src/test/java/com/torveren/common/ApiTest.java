/*
 * Checks GideonsApi's fetch path against a MockWebServer. Once the app's own start-up fetch has
 * failed, the api's url is pointed at the mock server. Each test then queues one response, calls
 * loadData and polls with TestFeed.waitFor, because the fetch finishes asynchronously. A good
 * fetch refreshes open screens and is cached, as a fresh GideonsApi on the same app reads it back;
 * a failed or unparsable one sets hasError and keeps both model and cache.
 */
package com.torveren.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.nortera.events.common.TestFeed;
import com.nortera.gideons.GideonsApi;
import com.nortera.gideons.GideonsApp;
import com.nortera.gideons.HighlightsActivity;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ApiTest {

	private final MockWebServer server = new MockWebServer();
	private GideonsApp app;
	private GideonsApi api;

	@Before
	public void startUp() throws Exception {
		app = (GideonsApp) RuntimeEnvironment.getApplication();
		api = app.getApi();
		// The start's fetch of the event's server fails here: the app keeps running with hasError set.
		TestFeed.waitFor(api::hasError);
		server.start();
		// Set only after the start-up fetch has failed, so that fetch never takes a queued
		// response.
		api.url = server.url("/data.json").toString();
	}

	@After
	public void shutDown() throws Exception {
		server.shutdown();
	}

	@Test
	public void loadDataFetchesRefreshesWaitingScreensAndCaches() throws Exception {
		HighlightsActivity highlights = Robolectric.buildActivity(HighlightsActivity.class).setup().get();
		assertEquals(0, highlights.listView.getCount());
		// A destroyed screen must not be refreshed, so its list stays empty after the load.
		HighlightsActivity closed = Robolectric.buildActivity(HighlightsActivity.class).setup().destroy().get();

		server.enqueue(new MockResponse().setBody(TestFeed.json()));
		api.loadData();
		TestFeed.waitFor(() -> highlights.listView.getCount() == 2);
		assertFalse(api.hasError());
		assertEquals(0, closed.listView.getCount());
		assertEquals(2, new GideonsApi(app).getElement("Highlights").size());
	}

	@Test
	public void failedFetchOrUnparsableTextKeepsTheModelAndTheCache() throws Exception {
		// Seeds the model and the cache with the two-item feed without a request, so the first
		// loadData is request one and the failures have data to keep.
		api.notifyApiUpdated(TestFeed.json());

		server.enqueue(new MockResponse().setResponseCode(500));
		api.loadData();
		// The request count is in the condition because hasError may still be true from start-up
		// and would otherwise end the wait before this fetch ran.
		TestFeed.waitFor(() -> server.getRequestCount() == 1 && api.hasError());
		assertEquals(2, api.getElement("Highlights").size());

		server.enqueue(new MockResponse().setBody("{\"Highlights\": ["));
		api.loadData();
		TestFeed.waitFor(() -> server.getRequestCount() == 2 && api.hasError());
		assertEquals(2, api.getElement("Highlights").size());
		assertEquals(2, new GideonsApi(app).getElement("Highlights").size());
	}
}
