/*
 * Fills the whole screen with a WebView, sets the title from the "title" extra when present, and
 * loads the "file" extra's URL into it.
 */
package com.torveren.common;

import android.os.Bundle;
import android.webkit.WebView;

/**
 * Shows the URL of the "file" extra, such as a floor plan under file:///android_asset/, in a
 * WebView, titled by the "title" extra when one is given.
 */
public class AssetViewerActivity extends BaseActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		WebView webView = new WebView(this);
		setContentView(webView);

		// A missing title extra leaves the title untouched.
		String title = getIntent().getStringExtra("title");
		if (title != null) {
			setTitle(title);
		}
		webView.loadUrl(getIntent().getStringExtra("file"));
	}
}
