/*
 * Animates an image in from below and back out again by giving the view a two-step translation set
 * on the UI thread. After one second the image slides up over 750 ms from one full height below
 * its place, slowing as it arrives. At twelve seconds it slides back down by one height over 750
 * ms, speeding up, and stays there.
 */
package com.torveren.common;

import android.app.Activity;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;

public class SlideBanner {

	private ImageView _image;
	
	public SlideBanner (ImageView image) {
		_image = image;
	}
	
	public void slide(Activity activity) {

    	// Views may only be touched on the UI thread, so this lets slide be called from any
    	// thread.
    	activity.runOnUiThread(new Runnable() {
    	    public void run() {    	    	
    	    	AnimationSet animations; 
    	    	TranslateAnimation initAnim;  
    	    	TranslateAnimation hideAnim;
    	    	
    	    	// false means each child keeps its own interpolator instead of sharing one.
    	    	animations = new AnimationSet(false);
    	    	animations.setFillAfter (true);
    	    	
    	    	// Y moves from 1.0 to 0.0 of the view's own height: it starts one height lower and
    	    	// ends in place.
    	    	initAnim = new TranslateAnimation (Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
        				Animation.RELATIVE_TO_SELF, 1.0f, Animation.RELATIVE_TO_SELF, 0.0f);
    	    	initAnim.setStartOffset (1000);
    	    	initAnim.setDuration(750);
        		initAnim.setFillAfter (true);
        		initAnim.setInterpolator(new DecelerateInterpolator(1.0f));
        		animations.addAnimation (initAnim);
        		
        		// Y moves from 0.0 to 1.0: from in place to one height lower.
        		hideAnim = new TranslateAnimation (Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
        				Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 1.0f);
        		// Both offsets count from the start of the set, so the hide begins at 12 s, not 12
        		// s after the slide-in.
        		hideAnim.setStartOffset(12000);
        		hideAnim.setDuration(750);
        		hideAnim.setInterpolator(new AccelerateInterpolator(1.0f));
        		// Fill-after keeps the image one height below its place once the animation ends.
        		hideAnim.setFillAfter(true);
        		

        		animations.addAnimation(hideAnim);
        		
        		// setAnimation only attaches the set; it starts when the view is next drawn.
        		_image.setAnimation(animations);	
    	    }
          });   	
	}
	
}
