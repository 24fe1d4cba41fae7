/*
 * Robolectric tests of the agenda screens, each run against the shared feed through TestFeed. A
 * test loads the feed into the app's EventApi, reaches a list through a home tile or by building
 * the activity, taps rows and asserts the text shown on the opened detail. The row helper flattens
 * a list item's map into one string. The icon helper reads which drawable the my-schedule button
 * shows, and the schedule tests use it to follow the add and remove state through the api.
 */
package com.nortera.events.common;

import static com.nortera.events.common.TestFeed.home;
import static com.nortera.events.common.TestFeed.list;
import static com.nortera.events.common.TestFeed.open;
import static com.nortera.events.common.TestFeed.started;
import static com.nortera.events.common.TestFeed.tap;
import static com.nortera.events.common.TestFeed.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.view.menu.MenuBuilder;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.nortera.gideons.GideonsAgendaDetailActivity;
import com.nortera.gideons.NotesActivity;
import com.nortera.gideons.R;
import com.nortera.gideons.YouthActivity;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class AgendaTest {

	/**
	 * List items are maps; this joins name, day, starttime and endtime with spaces, e.g. "Opening
	 * Session 7/10/26 9:00 AM 10:30 AM".
	 */
	private static String row(ListView list, int position) {
		Map<?, ?> row = (Map<?, ?>) list.getItemAtPosition(position);
		return row.get("name") + " " + row.get("day") + " " + row.get("starttime") + " " + row.get("endtime");
	}

	private static int icon(AgendaDetailActivity detail) {
		// Index 0 of the compound drawables is the left one, and the shadow reports the resource
		// it came from, so it can be compared with add_schedule or remove_schedule.
		return shadowOf(detail.mysched.getCompoundDrawables()[0]).getCreatedFromResId();
	}

	@Test
	public void programListsParsableItemsByStartAndOpensTheTappedRow() {
		TestFeed.load();
		AgendaActivity program = home(0);
		// Three rows sorted by start, so the 9:00 AM opening session comes first.
		assertEquals(3, program.list.getCount());
		assertEquals("Opening Session 7/10/26 9:00 AM 10:30 AM", row(program.list, 0));
		assertEquals("7/10/26", text(program.list.getAdapter().getView(0, null, null).findViewById(R.id.day)));

		// Tapping position 1 (id 1) opens the evening session, which has no sponsor and no
		// speakers, so both views are expected to be GONE.
		program.list.performItemClick(null, 1, 1);
		AgendaDetailActivity detail = open(program);
		assertTrue(detail instanceof GideonsAgendaDetailActivity);
		assertEquals("Evening Session", text(detail.findViewById(R.id.name)));
		// The time line uses weekday, month name and day, then the start time in parentheses.
		assertEquals("Friday, July 10 (7:00 PM)", text(detail.findViewById(R.id.location_time)));
		assertEquals(View.GONE, detail.findViewById(R.id.sponsor).getVisibility());
		assertEquals("Main Hall", text(detail.findViewById(R.id.location_name)));
		assertEquals("Closing words", text(detail.findViewById(R.id.agenda_text)));
		assertEquals(View.GONE, detail.findViewById(R.id.agenda_detail_wrap).getVisibility());
	}

	@Test
	public void detailShowsSponsorRoomSpeakersAndTogglesMyScheduleAndOpensNotes() {
		EventApi api = TestFeed.load();
		// Extra "id" 0 selects the opening session, which has a sponsor, a room and speakers.
		Intent opening = new Intent().putExtra("id", 0);
		GideonsAgendaDetailActivity detail =
				Robolectric.buildActivity(GideonsAgendaDetailActivity.class, opening).setup().get();
		assertEquals("Sponsored By Acme Bibles", text(detail.findViewById(R.id.sponsor)));
		assertEquals("Room: Hall A", text(detail.findViewById(R.id.location_name)));
		assertEquals("Speakers", text(((ViewGroup) detail.findViewById(R.id.agenda_detail_wrap)).getChildAt(0)));

		MenuBuilder menu = new MenuBuilder(detail);
		// The my-schedule button exists only after the options menu is created, so the menu must
		// be built before icon or performClick use it.
		detail.onCreateOptionsMenu(menu);
		assertEquals(R.drawable.add_schedule, icon(detail));
		detail.mysched.performClick();
		// The click records schedule key "1" for this item in the api and flips the icon to
		// remove_schedule.
		assertTrue(api.checkMySchedule(detail, "1"));
		assertEquals(R.drawable.remove_schedule, icon(detail));

		// A new instance reads the state from the api rather than from the first activity, so it
		// starts with the remove icon and a click turns it off again.
		GideonsAgendaDetailActivity again =
				Robolectric.buildActivity(GideonsAgendaDetailActivity.class, opening).setup().get();
		again.onCreateOptionsMenu(new MenuBuilder(again));
		assertEquals(R.drawable.remove_schedule, icon(again));
		again.mysched.performClick();
		assertFalse(api.checkMySchedule(again, "1"));
		assertEquals(R.drawable.add_schedule, icon(again));

		// The menu built for the first instance still works, and its notes item starts
		// NotesActivity.
		menu.performIdentifierAction(R.id.notes, 0);
		assertEquals(NotesActivity.class.getName(), started(detail));
	}

	@Test
	public void myScheduleListsToggledItemsAndDropsOneToggledOffInItsDetail() {
		EventApi api = TestFeed.load();
		MyScheduleActivity fromTile = home(2);
		// Keys are added in the order "4", "1", yet the list shows them sorted by start.
		api.updateMySchedule(fromTile, "4", true);
		api.updateMySchedule(fromTile, "1", true);
		// The controller is kept so the list can be paused and resumed, as when the user leaves
		// for the detail and comes back.
		ActivityController<MyScheduleActivity> controller =
				Robolectric.buildActivity(MyScheduleActivity.class, fromTile.getIntent()).setup();
		MyScheduleActivity mine = controller.get();
		assertEquals(2, mine.list.getCount());
		assertEquals("Opening Session 7/10/26 9:00 AM 10:30 AM", row(mine.list, 0));
		assertEquals("Workshop One 7/11/26 1:00 PM 2:00 PM", row(mine.list, 1));

		mine.list.performItemClick(null, 0, 0);
		// Pausing before opening the detail makes the later resume run the list's reload, which
		// drops the item toggled off, taking the count from 2 to 1.
		controller.pause();
		AgendaDetailActivity detail = open(mine);
		assertEquals("Opening Session", text(detail.findViewById(R.id.name)));
		detail.onCreateOptionsMenu(new MenuBuilder(detail));
		detail.mysched.performClick();
		controller.resume();
		assertEquals(1, mine.list.getCount());
		assertEquals("Workshop One 7/11/26 1:00 PM 2:00 PM", row(mine.list, 0));
	}

	@Test
	public void youthAgendaByStartAndDetailShowsOnlyNonBlankRoomAndSponsor() {
		TestFeed.load();
		// Tile 6 opens the youth agenda, which is also sorted by start.
		AgendaActivity youth = home(6);
		assertEquals("Youth Breakfast 7/10/26 8:00 AM 9:00 AM", row(youth.list, 0));
		youth.list.performItemClick(null, 0, 0);
		String breakfast = text(((YouthActivity) open(youth)).findViewById(R.id.text));
		// Lines are Day, Start Time, End Time, then Sponsor; Room is left out because the
		// breakfast has no room.
		assertTrue(breakfast, breakfast.contains("Day: 7/10/26\nStart Time: 8:00 AM\nEnd Time: 9:00 AM\nSponsor: Pancake Co"));
		assertFalse(breakfast.contains("Room"));

		// A fresh youth list is opened before tapping the second row.
		youth = home(6);
		assertEquals(2, youth.list.getCount());
		youth.list.performItemClick(null, 1, 1);
		String games = text(((YouthActivity) open(youth)).findViewById(R.id.text));
		// Games has a room but no sponsor, so only the Room line appears.
		assertTrue(games, games.contains("Room: Gym"));
		assertFalse(games.contains("Sponsor"));
	}

	@Test
	public void tracksSortedOpenTheirSessionsWhichOpenTheDetail() {
		TestFeed.load();
		TracksActivity tracks = Robolectric.buildActivity(TracksActivity.class).setup().get();
		// Tracks are sorted, so "Main Sessions" is row 0.
		assertEquals("Main Sessions", text(list(tracks).getAdapter().getView(0, null, null)));
		tap(list(tracks), 0);
		// A track opens WorkshopsActivity, which lists that track's sessions in the same row
		// format.
		WorkshopsActivity sessions = open(tracks);
		assertEquals("Evening Session 7/10/26 7:00 PM 8:30 PM", row(sessions.list, 1));
		sessions.list.performItemClick(null, 1, 1);
		assertEquals("Evening Session", text(open(sessions).findViewById(R.id.name)));
	}
}
