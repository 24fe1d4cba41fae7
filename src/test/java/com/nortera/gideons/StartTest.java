/*
 * Starts the app under Robolectric and checks its start-up wiring: the application object maps
 * "AgendaDetail" to its activity class and registers DefaultPushReceiver, the package's launch
 * intent resolves to MainActivity, and the launched MainActivity's grid holds nine tiles, whose
 * labels are printed rather than asserted.
 */
package com.nortera.gideons;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.urbanairship.push.PushManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

	@Test
	public void appStartsAndLauncherShowsNineTiles() {
		GideonsApp app = (GideonsApp) RuntimeEnvironment.getApplication();
		assertSame(GideonsAgendaDetailActivity.class, app.getActivityClass("AgendaDetail"));
		// PushManager is the stub here, which only stores the receiver class, so this checks what
		// the app registered at start, not that a push service was reached.
		assertSame(DefaultPushReceiver.class, PushManager.shared().getIntentReceiver());

		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());

		MainActivity main = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
		GridView grid = (GridView) main.findViewById(R.id.gridView1);
		assertEquals(9, grid.getAdapter().getCount());
		StringBuilder tiles = new StringBuilder("MainActivity tiles:");
		for (int i = 0; i < 9; i++) {
			View tile = grid.getAdapter().getView(i, null, grid);
			tiles.append(" [").append(((TextView) tile.findViewById(R.id.icon_text)).getText()).append(']');
		}
		System.out.println(tiles);
	}
}
