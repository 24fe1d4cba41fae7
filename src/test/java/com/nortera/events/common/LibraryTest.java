/*
 * Robolectric tests of the exhibitor, sponsor, FAQ, local info, updates, social and extras-driven
 * list screens. detail() loads the feed with its IMAGE_URL placeholder replaced, opens a list and
 * taps a row. A URL from image() serves a PNG from the MockWebServer; an empty string tests the
 * no-image case. Remote images load in the background, so tests pump the main looper with
 * TestFeed.waitFor before checking the image view and the request the server received.
 */
package com.nortera.events.common;

import static com.nortera.events.common.TestFeed.links;
import static com.nortera.events.common.TestFeed.list;
import static com.nortera.events.common.TestFeed.open;
import static com.nortera.events.common.TestFeed.shown;
import static com.nortera.events.common.TestFeed.tap;
import static com.nortera.events.common.TestFeed.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.nortera.gideons.R;

import java.nio.file.Files;
import java.nio.file.Paths;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okio.Buffer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LibraryTest {

	/**
	 * JUnit makes a new instance per test, so each test gets its own server; url() starts it on
	 * first use.
	 */
	private final MockWebServer server = new MockWebServer();

	@After
	public void shutDown() throws Exception {
		// Frees the server's port after every test, whether or not it was started.
		server.shutdown();
	}

	/** Serves one small PNG; gives its URL. */
	private String image(String path) throws Exception {
		// The path is relative, so tests must run from the module directory that holds
		// src/main/res.
		byte[] png = Files.readAllBytes(Paths.get("src/main/res/drawable/program.png"));
		// Each call queues exactly one response, so each call covers one image request.
		server.enqueue(new MockResponse().setBody(new Buffer().write(png)));
		// The server answers any path with the next queued response; the path matters only for the
		// request the tests later check.
		return server.url(path).toString();
	}

	private static <T extends Activity> T start(Class<T> type, Intent intent) {
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	/** Loads the feed with the given image URL, opens the list and taps the row. */
	private static Activity detail(String imageUrl, Class<? extends Activity> listType, int row) {
		EventApi api = ((EventApp) RuntimeEnvironment.getApplication()).getApi();
		// The placeholder swap puts the image URL into every feed entry that uses IMAGE_URL, and
		// notifyApiUpdated hands the edited feed to the api as a fetch would.
		api.notifyApiUpdated(TestFeed.json().replace("IMAGE_URL", imageUrl));
		Activity list = start(listType, null);
		tap(list(list), row);
		return open(list);
	}

	@Test
	public void exhibitorsSortedOpenDetailWithRemoteImageNameLinkAndProfile() throws Exception {
		ExhibitorActivity alpha = (ExhibitorActivity) detail(image("/logo.png"), ExhibitorsActivity.class, 0);
		ImageView logo = (ImageView) alpha.findViewById(R.id.image);
		// The logo arrives asynchronously; waitFor pumps the looper until the drawable is set.
		TestFeed.waitFor(() -> logo.getDrawable() != null);
		// Confirms the app requested the URL exactly as given in the feed.
		assertEquals("/logo.png", server.takeRequest().getPath());
		// The name, link and profile are joined with blank lines, and trim drops surrounding
		// whitespace.
		assertEquals("Alpha Press\n\nhttp://alpha.example\n\nPrinting since 1900", text(alpha.findViewById(R.id.text)).trim());

		// An empty image URL makes the screen hide the image view instead of requesting anything.
		Activity zeta = detail("", ExhibitorsActivity.class, 1);
		assertEquals(View.GONE, zeta.findViewById(R.id.image).getVisibility());
		assertEquals("Zeta Books", text(zeta.findViewById(R.id.text)).trim());
	}

	@Test
	public void sponsorsSortedOpenDetailWithImageNameAndLink() throws Exception {
		Activity acme = detail(image("/acme.png"), SponsorsActivity.class, 0);
		ImageView logo = (ImageView) acme.findViewById(R.id.image);
		TestFeed.waitFor(() -> logo.getDrawable() != null);
		assertEquals("Acme Bibles", text(acme.findViewById(R.id.text)).trim());

		Activity zion = detail("", SponsorsActivity.class, 1);
		assertEquals(View.GONE, zion.findViewById(R.id.image).getVisibility());
		// The sponsor's link is the first URL span in the text.
		assertEquals("http://bank.example", links(zion.findViewById(R.id.text))[0]);
	}

	@Test
	public void faqsOpenQuestionAndAnswer() {
		Activity wifi = detail("", FaqsActivity.class, 1);
		assertEquals("Is there wifi?\n\nYes", text(wifi.findViewById(R.id.text)).trim());
	}

	@Test
	public void localInfoSortedDetailWithLineBreaksMapAndSiteLinks() {
		Activity zoo = detail("", LocalInfoListActivity.class, 1);
		// Line breaks in the description are kept in the shown text.
		assertTrue(text(zoo.findViewById(R.id.info_text)).startsWith("Zoo\n\nOpen daily\nFree entry"));
		String[] urls = links(zoo.findViewById(R.id.info_text));
		// The map link is the address URL-encoded after "q=", with spaces as "+" and commas as
		// "%2C".
		assertEquals("http://www.maps.google.com?q=5+Park+Ln%2C+Springfield%2C+IL+62704", urls[0]);
		assertEquals("http://zoo.example", urls[1]);
	}

	@Test
	public void updatesShowEachParsableUpdateOrNoUpdates() {
		// Started before any feed is loaded, so the screen falls back to "No Updates".
		Activity none = start(UpdatesActivity.class, null);
		assertEquals("No Updates", text(none.findViewById(R.id.info_text)).trim());
		TestFeed.load();
		Activity updates = start(UpdatesActivity.class, null);
		// Each update shows its time as a formatted header, then a blank line, then its body with
		// its own line breaks.
		assertEquals("Thursday, July 9 (6:00 PM)\n\nDoors open\nat six", text(updates.findViewById(R.id.info_text)).trim());
	}

	@Test
	public void socialShowsLoadingUntilTweetsThenRowsAndTweetOpensTheHashtag() throws Exception {
		// The loading view stays visible until updateList is given tweets.
		SocialActivity social = start(SocialActivity.class, null);
		ListView tweets = list(social);
		assertEquals(View.VISIBLE, social.findViewById(R.id.loading).getVisibility());

		String avatar = image("/avatar_normal.png");
		// Feeds a statuses array straight into updateList, so no network fetch is involved; the
		// avatar URL ends in "_normal".
		social.updateList(new JSONObject("{\"statuses\": [{\"text\": \"See you there\", \"user\": "
				+ "{\"screen_name\": \"gideons\", \"profile_image_url\": \"" + avatar + "\"}}]}").getJSONArray("statuses"));
		View row = tweets.getAdapter().getView(0, null, tweets);
		assertEquals("See you there", text(row.findViewById(R.id.text1)));
		assertEquals("@gideons", text(row.findViewById(R.id.textView1)));
		TestFeed.waitFor(() -> ((ImageView) row.findViewById(R.id.image1)).getDrawable() != null);
		// The app asks for "_bigger" in place of "_normal"; the queued PNG is served whichever
		// path is requested.
		assertEquals("/avatar_bigger.png", server.takeRequest().getPath());

		// The tweet menu item starts an ACTION_VIEW intent for a tweet carrying the event hashtag.
		shadowOf(social).clickMenuItem(R.id.tweet);
		Intent tweet = shadowOf(social).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, tweet.getAction());
		assertEquals("http://twitter.com/intent/tweet?hashtags=gideons", tweet.getDataString());
	}

	@Test
	public void listFromExtrasListsSortsAndOpensTheNamedActivityElseUsesItsDefaults() {
		TestFeed.load();
		// These extras name the element type, the shown and id fields, sorting by name, the title
		// and the activity to open on click.
		Intent extras = new Intent().putExtra("elementName", "Track").putExtra("displayField", "name")
				.putExtra("idField", "id").putExtra("sorted", true).putExtra("sortField", "name")
				.putExtra("title", "Tracks").putExtra("clickActivity", "Exhibitor");
		EventSimpleListFromExtrasActivity tracks = start(EventSimpleListFromExtrasActivity.class, extras);
		assertEquals("Tracks", tracks.getSupportActionBar().getTitle());
		assertEquals("Main Sessions", shown(list(tracks), 0));
		tap(list(tracks), 0);
		Intent next = shadowOf(tracks).getNextStartedActivity();
		assertEquals(ExhibitorActivity.class.getName(), next.getComponent().getClassName());
		// "Exhibitor" resolves to ExhibitorActivity, and the tapped track's id field goes in as
		// the long "id" extra, 7 here.
		assertEquals(7, next.getLongExtra("id", 0));

		// With an empty extras bundle the defaults apply: all six "Element" items are listed and
		// clickActivity stays "Element".
		EventSimpleListFromExtrasActivity elements = start(EventSimpleListFromExtrasActivity.class, new Intent().putExtras(new Bundle()));
		assertEquals(6, list(elements).getCount());
		assertEquals("Evening Session", shown(list(elements), 0));
		assertEquals("Element", elements.clickActivity);
	}
}
