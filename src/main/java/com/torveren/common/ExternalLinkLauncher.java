/*
 * Click listener that opens its URL with an ACTION_VIEW intent, so Android picks the app that
 * shows it, and can vibrate first.
 */
package com.torveren.common;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Vibrator;
import android.view.View;

/**
 * Open a webbrowser with the url specified.
 *
 */
public class ExternalLinkLauncher implements View.OnClickListener {

	private Activity activity;
	private int vibrate = 0;
	private String url;
	
	public ExternalLinkLauncher (Activity a, String u) {
		activity = a;
		url = u;
	}
	
	/**
	 * Returns this so it can be chained, e.g. new ExternalLinkLauncher(a, u).vibrate(50). A length
	 * of 0 or less means no vibration.
	 */
	public ExternalLinkLauncher vibrate (int length) {
		vibrate = length;
		return this;
	}
	
	@Override
	public void onClick(View v) {
		if (vibrate > 0) {
			// Vibrating needs the VIBRATE permission in the manifest.
			Vibrator vibrator = (Vibrator) v.getContext().getSystemService(Context.VIBRATOR_SERVICE);
			vibrator.vibrate (vibrate);
		}
		
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setData(Uri.parse(url));
		activity.startActivity(intent);   	
	}
}
