/*
 * Stand-in for the ignition library's RemoteImageLoader, which no registry serves: it downloads
 * the image at a URL off the main thread and sets it on the ImageView on the main thread.
 */
package com.github.ignition.support.images.remote;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.URL;

public class RemoteImageLoader {

	private final Handler mainHandler = new Handler(Looper.getMainLooper());

	public RemoteImageLoader(Context context) {
	}

	public void loadImage(final String url, final ImageView imageView) {
		new Thread(new Runnable() {
			public void run() {
				try (InputStream in = new URL(url).openStream()) {
					final Bitmap bitmap = BitmapFactory.decodeStream(in);
					if (bitmap != null) {
						mainHandler.post(new Runnable() {
							public void run() {
								imageView.setImageBitmap(bitmap);
							}
						});
					}
				} catch (Exception e) {
					Log.e("RemoteImageLoader", "Could not load " + url + ": " + e);
				}
			}
		}).start();
	}
}
