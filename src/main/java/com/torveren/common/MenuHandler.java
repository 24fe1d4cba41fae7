/*
 * Contract for acting on a chosen menu item within a given activity; the meaning of the boolean
 * result is left to implementations.
 */
package com.torveren.common;

import android.app.Activity;
import android.view.MenuItem;

public abstract class MenuHandler {

	public abstract boolean handle(MenuItem item, Activity act);

}
