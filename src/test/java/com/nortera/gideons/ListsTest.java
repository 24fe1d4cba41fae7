/*
 * Robolectric tests of the simple list screens: highlights, coming soon, prayer list, attendees,
 * More with Get Connected, and Notes. Most tests load the feed, check the first row to show the
 * list's order, then tap a row and check the detail text. detail and link read the screen or the
 * external URL that a tap starts.
 */
package com.nortera.gideons;

import static com.nortera.events.common.TestFeed.home;
import static com.nortera.events.common.TestFeed.list;
import static com.nortera.events.common.TestFeed.open;
import static com.nortera.events.common.TestFeed.shown;
import static com.nortera.events.common.TestFeed.tap;
import static com.nortera.events.common.TestFeed.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import com.nortera.events.common.TestFeed;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ListsTest {

	/** Taps the row and gives the text of the detail screen that it opens. */
	private static String detail(Activity list, int position) {
		tap(list(list), position);
		return text(open(list).findViewById(R.id.text));
	}

	private static String link(Activity from) {
		// External links start ACTION_VIEW intents, so only their data string is checked rather
		// than an opened activity.
		return shadowOf(from).getNextStartedActivity().getDataString();
	}

	@Test
	public void highlightsInFeedOrderOpenTheTappedOne() {
		TestFeed.load();
		HighlightsActivity highlights = home(1);
		// Highlights keep feed order instead of being sorted.
		assertEquals("Keynote", shown(list(highlights), 0));
		assertEquals("Concert\n\nFriday night", detail(highlights, 1).trim());
	}

	@Test
	public void comingSoonSortedShowsLocationOnlyWhenGiven() {
		TestFeed.load();
		ComingSoonActivity soon = Robolectric.buildActivity(ComingSoonActivity.class).setup().get();
		assertEquals("Alpha Camp", shown(list(soon), 0));
		// The location line sits between the name and the description only when the item has one;
		// Zion Tour has none, so it shows two parts.
		assertEquals("Alpha Camp\n\nLake Side\nIn the summer", detail(soon, 0).trim());
		assertEquals("Zion Tour\n\nNext year", detail(soon, 1).trim());
	}

	@Test
	public void prayerListSortedOpensTheRequest() {
		TestFeed.load();
		PrayerListActivity prayers = Robolectric.buildActivity(PrayerListActivity.class).setup().get();
		assertEquals("Health", shown(list(prayers), 0));
		assertEquals("Travel\n\nSafe journeys", detail(prayers, 1).trim());
	}

	@Test
	public void attendeesLastFirstByLastNameOpenTheAttendee() {
		TestFeed.load();
		AttendeesActivity attendees = Robolectric.buildActivity(AttendeesActivity.class).setup().get();
		// Rows show "Last, First" sorted by last name, while the detail shows "First Last", a
		// blank line, then the camp.
		assertEquals("Baker, Adam", shown(list(attendees), 0));
		assertEquals("Zoe Young\n\nCamp Young", detail(attendees, 1).trim());
	}

	@Test
	public void moreOpensMediaPrayersBibleAppAndNotesAndGetConnectedOpensItsLinks() {
		// No feed is loaded here, so More's rows and Get Connected's links do not come from the
		// feed.
		MoreActivity more = home(8);
		ListView rows = list(more);
		// Each tap is followed at once by reading its intent, because the recorded starts are
		// consumed in order.
		tap(rows, 1);
		assertEquals(PrayerListActivity.class, open(more).getClass());
		tap(rows, 2);
		assertEquals("https://play.google.com/store/apps/details?id=com.sirma.mobile.bible.android&hl=en", link(more));
		tap(rows, 3);
		assertEquals(NotesActivity.class, open(more).getClass());
		tap(rows, 0);
		GetConnectedActivity connected = open(more);
		tap(list(connected), 0);
		assertEquals("https://community.example", link(connected));
		tap(list(connected), 1);
		assertEquals("http://news.example/", link(connected));
	}

	@Test
	public void notesSaveKeepsTheTextAndReopeningShowsIt() {
		NotesActivity notes = Robolectric.buildActivity(NotesActivity.class).setup().get();
		EditText field = (EditText) notes.findViewById(R.id.notes);
		// A fresh Notes screen starts empty.
		assertEquals("", field.getText().toString());
		field.setText("Bring a Bible");
		((ViewGroup) field.getParent()).getChildAt(1).performClick();
		assertEquals("Notes Saved", ShadowToast.getTextOfLatestToast());
		// A new instance shows the saved text, so saving persists beyond the activity.
		NotesActivity again = Robolectric.buildActivity(NotesActivity.class).setup().get();
		assertEquals("Bring a Bible", text(again.findViewById(R.id.notes)));
	}
}
