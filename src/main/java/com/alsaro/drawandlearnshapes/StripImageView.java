/*
 * ImageView that draws its normal content and then, when a strip bitmap is set, draws that bitmap
 * at the top-left corner on top of it.
 */
package com.alsaro.drawandlearnshapes;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.ImageView;

public class StripImageView extends ImageView {
	
	private Context context;
	private Bitmap stripBitmap;
		
	public StripImageView(Context context) {
		super(context);
		this.context = context;

	}

	public StripImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
	}

	public StripImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
	}	

	@Override
	protected void onDraw(Canvas canvas)
	{		
		super.onDraw(canvas);
		
		// Skipped in the layout editor preview and while no strip bitmap is set.
		if( !this.isInEditMode() && stripBitmap != null )
		{
			// Drawn after super.onDraw, so the strip covers the image from its origin, unscaled.
			canvas.drawBitmap(stripBitmap, 0, 0, null);
		}
	}
}
