/*
 * Robolectric tests of navigation: the home grid's tiles, the navigation drawer and the push
 * receiver. Home tiles can be clicked by image or by label. The drawer is opened from the home
 * button and by an edge swipe, each followed by settle, because the slide only moves when its
 * scroller is stepped. Push broadcasts go to the receiver class the push library reports, and only
 * an opened notification starts the app.
 */
package com.nortera.gideons;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.view.MotionEvent;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.ListView;

import static com.nortera.events.common.TestFeed.started;

import com.nortera.events.common.AgendaActivity;
import com.urbanairship.push.PushManager;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NavigationTest {

	/** Lets the drawer's slide run its frames; nothing draws under Robolectric to run them. */
	private static void settle(DrawerLayout drawer) {
		// Forty 20 ms steps give 800 ms of looper time; computeScroll advances the drawer's
		// scroller on each step.
		for (int i = 0; i < 40; i++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
			drawer.computeScroll();
		}
	}

	@Test
	public void homeTilesOpenTheirScreensByImageOrLabelAndGiveOpensTheDonationLink() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		ListAdapter tiles = ((GridView) main.findViewById(R.id.gridView1)).getAdapter();

		// Image and label both start a tile's screen: tile 0 opens the agenda and tile 8 opens
		// More.
		tiles.getView(0, null, null).findViewById(R.id.icon_image).performClick();
		assertEquals(AgendaActivity.class.getName(), started(main));
		tiles.getView(8, null, null).findViewById(R.id.icon_text).performClick();
		assertEquals(MoreActivity.class.getName(), started(main));

		// Tile 7 starts an ACTION_VIEW donation link instead of an activity.
		tiles.getView(7, null, null).findViewById(R.id.icon_text).performClick();
		Intent give = shadowOf(main).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, give.getAction());
		assertEquals("http://donate.example/event", give.getDataString());
	}

	@Test
	public void drawerListsNineEntriesOpensByHomeOrSwipeAndTapStartsTheEntry() {
		// visible() attaches the window, which the drawer's layout and touch handling need.
		NotesActivity notes = Robolectric.buildActivity(NotesActivity.class).setup().visible().get();
		DrawerLayout drawer = (DrawerLayout) notes.findViewById(R.id.drawer_layout);
		ListView entries = (ListView) notes.getSupportFragmentManager()
				.findFragmentById(R.id.navigation_drawer).getView();
		assertEquals(9, entries.getCount());
		assertEquals("Maps / Dining", entries.getItemAtPosition(3));

		// The home item reaches the fragment's onOptionsItemSelected, where the drawer toggle
		// opens the drawer.
		shadowOf(notes).clickMenuItem(android.R.id.home);
		settle(drawer);
		assertTrue(drawer.isDrawerOpen(GravityCompat.START));
		// Closing without animation means the swipe below starts from a fully closed drawer.
		drawer.closeDrawer(GravityCompat.START, false);

		long t = SystemClock.uptimeMillis();
		// The down event at x=2 sits on the left edge so the drawer can catch the drag; moves
		// follow in 20 px steps to x=400, 20 ms apart, then the finger lifts at 400.
		drawer.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 2, 200, 0));
		for (int x = 20; x <= 400; x += 20) {
			drawer.dispatchTouchEvent(MotionEvent.obtain(t, t + x, MotionEvent.ACTION_MOVE, x, 200, 0));
		}
		drawer.dispatchTouchEvent(MotionEvent.obtain(t, t + 420, MotionEvent.ACTION_UP, 400, 200, 0));
		settle(drawer);
		assertTrue(drawer.isDrawerOpen(GravityCompat.START));

		// Row 5 starts the speakers screen, and the click listener also closes the drawer, which
		// settle lets finish.
		entries.performItemClick(null, 5, 5);
		assertEquals(GideonsSpeakersActivity.class.getName(), started(notes));
		settle(drawer);
		assertFalse(drawer.isDrawerOpen(GravityCompat.START));
	}

	@Test
	public void openedNotificationStartsMainActivityAndOtherPushIntentsStartNothing() {
		GideonsApp app = (GideonsApp) RuntimeEnvironment.getApplication();
		Class<?> receiver = PushManager.shared().getIntentReceiver();

		// Delivery runs on the main looper, so idle() is needed before checking what was started.
		app.sendBroadcast(new Intent("com.urbanairship.push.PUSH_RECEIVED").setClass(app, receiver));
		shadowOf(Looper.getMainLooper()).idle();
		assertNull(shadowOf(app).getNextStartedActivity());

		app.sendBroadcast(new Intent("com.urbanairship.push.NOTIFICATION_OPENED").setClass(app, receiver));
		shadowOf(Looper.getMainLooper()).idle();
		Intent launch = shadowOf(app).getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
		// Starting an activity from the application context requires FLAG_ACTIVITY_NEW_TASK.
		assertTrue((launch.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
	}
}
