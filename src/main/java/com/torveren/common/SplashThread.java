/*
 * Background thread that waits delay milliseconds, then finishes the splash activity and starts
 * launchClass.
 */
package com.torveren.common;

import android.app.Activity;
import android.content.Intent;

public class SplashThread extends Thread {

	protected Activity splashActivity;
	protected Class<?> launchClass;
	protected int delay;
	
	public SplashThread (Activity a, Class<?> c, int d) {
		splashActivity = a;
		launchClass = c;
		delay = d;
	}
	
	public void run() {		
	    try {
	        sleep(delay);
	    }
        catch(InterruptedException e) {
        }
        finally {
            // The finally block runs even when the sleep is interrupted, so an interrupt only
            // shortens the wait.
            splashActivity.finish();
            Intent intent = new Intent(splashActivity, launchClass);
            splashActivity.startActivity(intent);
        }
   	}

}
