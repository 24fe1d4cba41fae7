/*
 * Robolectric tests of the speaker screens. A speaker's page loads its description and image into
 * a WebView and lists the speaker's sessions under a header, and each session opens the agenda
 * detail. An agenda detail's speaker row opens the same speaker page. Both speaker routes end with
 * a Notes button, which notesOpens finds as the last child of the sessions block's parent.
 */
package com.nortera.gideons;

import static com.nortera.events.common.TestFeed.home;
import static com.nortera.events.common.TestFeed.list;
import static com.nortera.events.common.TestFeed.open;
import static com.nortera.events.common.TestFeed.tap;
import static com.nortera.events.common.TestFeed.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.nortera.events.common.TestFeed;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SpeakerTest {

	/** Taps the Notes button below the sessions and checks that it opens Notes. */
	private static void notesOpens(Activity speaker) {
		ViewGroup content = (ViewGroup) speaker.findViewById(R.id.wrap).getParent();
		// The Notes button is the last child of the parent that holds the sessions block.
		content.getChildAt(content.getChildCount() - 1).performClick();
		assertEquals(NotesActivity.class, open(speaker).getClass());
	}

	@Test
	public void speakersSortedOpenTheDetailWithDescriptionSessionsAndNotes() {
		TestFeed.load();
		GideonsSpeakersActivity speakers = home(5);
		// Speaker list items are plain strings sorted by name.
		assertEquals("Anna Speaker", list(speakers).getItemAtPosition(0));
		tap(list(speakers), 0);
		GideonsSpeakerActivity anna = open(speakers);
		assertEquals("Anna Speaker", text(anna.findViewById(R.id.name)));
		String page = shadowOf((WebView) anna.findViewById(R.id.speaker_text)).getLastLoadDataWithBaseURL().data;
		// The description goes in through loadDataWithBaseURL, with the image tag placed before
		// the description text.
		assertTrue(page, page.endsWith("<img src=\"http://img.example/anna.png\" /> Teaches"));

		ViewGroup sessions = (ViewGroup) anna.findViewById(R.id.wrap);
		assertEquals("Sessions", text(sessions.getChildAt(0)));
		// Child 0 is the "Sessions" header, so sessions start at child 1 and Workshop One is the
		// second.
		assertEquals("Workshop One", text(sessions.getChildAt(2)));
		sessions.getChildAt(2).performClick();
		assertEquals("Workshop One", text(((GideonsAgendaDetailActivity) open(anna)).findViewById(R.id.name)));
		notesOpens(anna);
	}

	@Test
	public void agendaSpeakerRowOpensTheSpeakerScreenWithItsSessionAndNotes() {
		TestFeed.load();
		GideonsAgendaDetailActivity opening = Robolectric.buildActivity(
				GideonsAgendaDetailActivity.class, new Intent().putExtra("id", 0)).setup().get();
		ViewGroup speakers = (ViewGroup) opening.findViewById(R.id.agenda_detail_wrap);
		// Child 0 of the wrap is the "Speakers" header, so the first speaker is child 1.
		assertEquals("Zed Speaker", text(speakers.getChildAt(1)));
		speakers.getChildAt(1).performClick();
		GideonsSpeakerActivity zed = open(opening);
		assertEquals("Zed Speaker", text(zed.findViewById(R.id.name)));
		ViewGroup sessions = (ViewGroup) zed.findViewById(R.id.wrap);
		// With only one session the header reads "Session" instead of "Sessions".
		assertEquals("Session", text(sessions.getChildAt(0)));
		assertEquals("Opening Session", text(sessions.getChildAt(1)));
		notesOpens(zed);
	}
}
