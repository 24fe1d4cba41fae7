/*
 * Stand-in for the ignition library's RemoteImageLoader, which no registry serves: it hands the
 * download to Picasso, which fetches the image off the main thread and sets it on the ImageView.
 */
package com.github.ignition.support.images.remote;

import android.content.Context;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

public class RemoteImageLoader {

	private final Context context;

	public RemoteImageLoader(Context context) {
		this.context = context;
	}

	public void loadImage(String url, ImageView imageView) {
		Picasso.with(context).load(url).into(imageView);
	}
}
