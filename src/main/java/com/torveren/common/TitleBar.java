/*
 * TextView that styles itself as a centred title bar when inflated from XML. It uses white bold
 * 15sp text with a faint dark shadow, padding above and below, and a vertical gradient background.
 */
package com.torveren.common;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

public class TitleBar extends TextView {

	public TitleBar (Context context, AttributeSet attributeSet) {
		super (context, attributeSet);
        setTextColor (Color.WHITE);
        setGravity (Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
        Resources res = getResources();
    
        // BOTTOM_TOP puts titlebar_start at the bottom and fades to titlebar_end at the top.
        GradientDrawable g= new GradientDrawable (
        		GradientDrawable.Orientation.BOTTOM_TOP,
        				new int[] {
        					res.getColor(R.color.titlebar_start),
        					res.getColor(R.color.titlebar_end)} 
        );
        
        setBackgroundDrawable(g);
        // Padding is in raw pixels, 14 above and below, so it does not scale with screen density.
        setPadding(0, 14, 0, 14);
        setShadowLayer(1.0f, 0.0f, 1.0f, 0xFF333333);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);            
        setTypeface(null, Typeface.BOLD);
	}
}
