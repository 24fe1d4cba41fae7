/*
 * Adapter of tiles, each an image with a caption that opens an activity. addItem appends to three
 * parallel lists that share an index. getView uses that index to fill a recycled or newly inflated
 * common_image_with_text view. A tap on the text or the image calls handleClick with the index,
 * which starts the stored activity class without a transition animation. getItem and getItemId
 * carry no data.
 */
package com.torveren.common;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.TextView;

import java.util.ArrayList;

public class TextImageAdapter extends BaseAdapter implements ListAdapter {
    
	/**
	 * Parallel lists: entry i of each belongs to tile i, so they must grow only together, through
	 * addItem.
	 */
	protected ArrayList<Integer> mThumbIds = new ArrayList<Integer>();
	protected ArrayList<String> mTitles = new ArrayList<String>();
	protected ArrayList<Class<?>> mActivityClasses = new ArrayList<Class<?>>();
	
	private Activity mContext;
	
    public TextImageAdapter(Activity c) {
        mContext = c;
    }

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

    /**
     * The count comes from the thumbnail list alone, which addItem keeps the same length as the
     * other two.
     */
    public int getCount() {
        return mThumbIds.size();
    }

	/**
	 * Positions follow call order: two calls make tiles 0 and 1, and tapping tile 1 starts the
	 * second class.
	 */
	public void addItem(int thumb, String title, Class<?> activity) {
        mThumbIds.add(thumb);
        mTitles.add(title);
        mActivityClasses.add(activity);
	}

	public void handleClick (View v, int imageIndex) {
		Intent intent = new Intent(mContext, mActivityClasses.get(imageIndex));
		// This flag stops the transition animation into the new activity.
		intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        mContext.startActivity(intent);
	}
	
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
    	
    	View v;
    	// A null convertView means there is no view to recycle, so a new one is inflated.
    	if (convertView == null) { 
    		LayoutInflater li = mContext.getLayoutInflater();
    		v = li.inflate(R.layout.common_image_with_text, null);
    	}
    	else {
    		v = convertView;
    	}
        TextView tv = (TextView) v.findViewById(R.id.icon_text);
        tv.setText(mTitles.get(position));
        tv.setClickable(true);
        
        ImageView imageView = (ImageView) v.findViewById(R.id.icon_image);
        imageView.setImageResource(mThumbIds.get(position));
 
        // A new listener is attached on every call, so a recycled view fires for its current
        // position, not the one it was first built for.
        View.OnClickListener clickListener = new View.OnClickListener() {
        	@Override
			public void onClick(View v) {
        		Log.d("onClick", "position [" + position + "]");
        		handleClick (v, position);
        	}
        };
        
        tv.setOnClickListener (clickListener);
        imageView.setOnClickListener(clickListener);
        
        return v;
    }
}
