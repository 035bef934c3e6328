/*
 * Canvas where stickers are placed, selected, moved, recolored and deleted by touch, drawn over a
 * background and an overlay bitmap sized to the view. The sticker list runs bottom to top: hit
 * tests walk it from the end, and bringing a sticker to front moves it to the end. Choosing a
 * sticker type with setSelectedIndex adds a new sticker and selects it; while that index is set,
 * touch moves go straight to the selected sticker, and lifting the finger clears the index. The
 * gesture handler calls back into describeSticker, applyTransform and bringToFront.
 */
package com.alsaro.drawandlearnshapes;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;

public class StickersView extends View implements StickerCallbacks {
			
	private Bitmap backBitmap;
	private Bitmap overlayBitmap;
	private Context context;
	private Paint borderPaint;
	private StickerSelectListener stickerSelectListener;	
	private Sticker selectedSticker;
    private OnToggleListener selectionListener;
    private StickerChangeListener changeListener;
    
	/**
	 * Sticker type chosen from the buttons, or -1 when none; while it is not -1, touches bypass
	 * the gesture handler.
	 */
	private int selectedIndex = -1;
	/**
	 * -1 when the last touch hit no sticker; ACTION_UP resets it.
	 */
	private int touchedIndex = -1;	//Index that is touched.
	private boolean isDragging = false;
	private StickerGestureHandler gestureHandler = new StickerGestureHandler(this); 
	private TouchPointTracker pointerTracker = new TouchPointTracker();
	private boolean isMoving = false;
	float viewWidth, viewHeight;
	
	public StickersView(Context context,AttributeSet attrs) {
		super(context,attrs);
		this.context = context;
		borderPaint = new Paint();
        borderPaint.setAlpha(0);
        borderPaint.setColor(getResources().getColor(android.R.color.black));
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeJoin(Paint.Join.BEVEL);
        borderPaint.setStrokeCap(Paint.Cap.ROUND);
        borderPaint.setColorFilter(null);
        borderPaint.setStrokeWidth(40);		
		initPaint();
		this.invalidate();		
	}
	
	public StickersView(Context context) {
		super(context);
		this.context = context;
		
		borderPaint = new Paint();
        borderPaint.setAlpha(0);
        borderPaint.setColor(getResources().getColor(android.R.color.black));
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeJoin(Paint.Join.BEVEL);
        borderPaint.setStrokeCap(Paint.Cap.ROUND);
        borderPaint.setColorFilter(null);
        borderPaint.setStrokeWidth(40);
		initPaint();
	}
	
	public final int getSelectedIndex()
	{
		return selectedIndex;
	}
	
	@Override
	public final Object findStickerAt(TouchPointTracker p) {
		final float x = p.getX();
		final float y = p.getY();
		
		// Walks from the end so the topmost sticker wins where stickers overlap; returns null when
		// none contains the point.
		for (int i = this.stickers.size() - 1; i >= 0; i--) {
			Sticker s = this.getSticker(i);
			
			if (s.contains(x, y))
				return s;
		}
		
		return null;
	}	

	public final void setSelectedIndex(int i)
	{
		this.selectedIndex = i;
		
		if( i == -1 )
			selectedSticker = null;
		else
		{
			// Each non-negative call creates a new sticker of that type, adds it on top and
			// selects it, so repeated calls stack stickers.
			Sticker s = new Sticker(this, i, context.getResources());
			this.addSticker(s);
			this.invalidate();
			this.selectSticker(s);
		}
	}
	
	public final void setChangeListener( StickerChangeListener listener )
	{
		this.changeListener = listener;
	}
	
    public final void setSelectionListener(OnToggleListener listener) 
    {
        this.selectionListener = listener;
    }
    
    @Override
    public final void bringToFront(Object f , TouchPointTracker p)
    {
    	final Sticker sticker = (Sticker)f;
    	// The pointer state is stored before the reorder.
    	pointerTracker.set(p);

		if (sticker != null) {
			// Removing and then appending makes the sticker last, so it draws on top and is hit
			// first.
			this.stickers.remove(sticker);

			this.addSticker(sticker);
		}

		this.invalidate();    	
    }    
	    
	@Override
	public final void describeSticker(Object f, StickerDrawState d) {
		final Sticker sticker = (Sticker) f;

		// Bit value 2 of flags chooses between passing the average scale and the separate x and y
		// scales, each with its own boolean; bit value 1 sets the angle's boolean. Example: scales
		// 1.0 and 2.0 average to 1.5.
		d.setPositionAndScale(sticker.getX(), sticker.getY(),
				(this.flags & 2) == 0,
				(sticker.getScaleX() + sticker.getScaleY()) / 2.0f,
				(this.flags & 2) != 0, sticker.getScaleX(),
				sticker.getScaleY(), (this.flags & 1) != 0,
				sticker.getAngle());
	}    

	@Override
	public final boolean applyTransform(Object f, StickerDrawState d,
			TouchPointTracker p) {
		Sticker sticker = (Sticker) f;
		pointerTracker.set(p);

		// Redraws only when the sticker reports a change.
		boolean didSomething = sticker.applyState(d);

		if (didSomething)
			this.invalidate();

		return didSomething;
	}    
	
	private ArrayList<Sticker> stickers = new ArrayList<Sticker>();
    
	private void selectSticker(Sticker sticker) {
		// Clears the selected flag on every sticker, not only the previous one, so at most one
		// stays selected.
		if (this.selectedSticker != null)
			this.selectedSticker.setSelected(false);

		if (!this.stickers.isEmpty()) {
			for (int i = 0; i < this.stickers.size(); i++) {
				Sticker s = this.stickers.get(i);
				s.setSelected(false);
			}
		}

		this.selectedSticker = sticker;

		if (this.selectedSticker != null) {
			this.selectedSticker.setSelected(true);

			// The toggle listener gets the new sticker's toggled state; clearing the selection
			// does not notify it.
			if (this.selectionListener != null)
				this.selectionListener.onToggle(this.selectedSticker.isToggled());
		}
	}
	
	public final void clearStickers() {
		// Resetting the chosen type as well makes the next touch go through the gesture handler.
		stickers.clear();
		this.selectedIndex = -1;
		this.invalidate();
	}    

	private void addSticker(Sticker s) {
		if (s != null)
			this.stickers.add(s);
	}	

	private Sticker getSticker(int i) {
		// Out-of-range indexes give null rather than an exception.
		if (this.stickers.size() <= 0 || i < 0 || i >= stickers.size())
			return null;

		return this.stickers.get(i);
	}
		
	private void removeSticker(int index) {
		// Out-of-range indexes, including -1 on an empty list, are ignored.
		if (this.stickers.size() <= 0 || index < 0 || index >= stickers.size())
			return;

		stickers.remove(index);
	}	

	public final void setStickerColor(int color) {
		// Colors the first sticker flagged as selected; nothing happens when none is.
		Sticker s = findSelectedSticker();
		if (s != null) {
			s.setColor(color);
		}
	}

	private Sticker findSelectedSticker() {
		for (int i = 0; i < stickers.size(); i++) {
			if (stickers.get(i).isSelected())
				return stickers.get(i);
		}
		return null;
	}    
	
	/**
	 * Bit flags read by describeSticker; bit value 1 is set by default.
	 */
	int flags = 1;
    
    Paint stickerPaint = new Paint();
    
	private void initPaint(){
		stickerPaint.setColor(Color.YELLOW);
		stickerPaint.setStrokeWidth(5f);
		stickerPaint.setStyle(Paint.Style.STROKE);
		stickerPaint.setAntiAlias(true);
	}    

	public final Sticker toggleSelected() {
		Sticker s = findSelectedSticker();
		if (s != null) {
			// Flips the selected sticker's toggle and returns it, or returns null when none is
			// selected.
			s.setToggled(!s.isToggled());
		}
		return s;
	}

	public final void deselectAll() {
		selectSticker(null);
	}

	public final void deleteSticker() {
		// Deletes the touched sticker if a touch hit one; otherwise deletes the topmost, last
		// sticker and clears the chosen type.
		if (this.touchedIndex != -1)
			this.removeSticker(this.touchedIndex);
		else {
			this.removeSticker(this.stickers.size() - 1);
			this.setSelectedIndex(-1);
		}
		this.invalidate();
	}    
	
    @Override
    protected void onDraw(Canvas canvas)
    {
          super.onDraw(canvas);

          // Background, then overlay, then stickers in list order, so later stickers cover earlier
          // ones; the bitmaps exist once onSizeChanged has run.
          canvas.drawBitmap(this.backBitmap, 0, 0, null);
          canvas.drawBitmap(this.overlayBitmap, 0, 0, null);                   
          
          for (int i = 0, n = this.stickers.size(); i < n; i++)
          {
               final Sticker s = this.getSticker(i);
               s.draw(canvas);
          }          
    }
    
    @Override
    protected void onSizeChanged(int w, int h, int oldW, int oldH)
    {
          super.onSizeChanged(w, h, oldW, oldH);
          
          viewWidth = w;
          viewHeight = h;
        
          // Existing bitmaps are stretched to the new size, keeping their contents; otherwise
          // blank, transparent ARGB bitmaps are created.
          if(backBitmap != null) {
          	backBitmap = Bitmap.createScaledBitmap(backBitmap, (int)viewWidth, (int)viewHeight, false);
          } else {
          	backBitmap = Bitmap.createBitmap((int)viewWidth, (int)viewHeight, Bitmap.Config.ARGB_8888);
          }  
          
          if(overlayBitmap != null) {
          	overlayBitmap = Bitmap.createScaledBitmap(overlayBitmap, (int)viewWidth, (int)viewHeight, false);
          } else {
          	overlayBitmap = Bitmap.createBitmap((int)viewWidth, (int)viewHeight, Bitmap.Config.ARGB_8888);
          }                  
          
          this.invalidate();
    }
          
    
    @Override
    public  boolean onTouchEvent(MotionEvent event)
    {        
		float x = event.getX();
		float y = event.getY();
		// With no sticker type chosen, the gesture handler processes the event and its answer is
		// returned; otherwise the event is claimed and handled only by the cases below.
		boolean consumed = (this.selectedIndex == -1) ? this.gestureHandler.onTouchEvent(event) : true;
		
        switch( event.getAction() )
        {
        case MotionEvent.ACTION_DOWN:
	    		boolean foundSticker = false;
	
	    		// Like findStickerAt this searches from the top, so the visible overlapping
	    		// sticker is picked.
	    		for (int i = this.stickers.size() - 1; i >= 0; i--)
	    		{			
	    			if (this.getSticker(i).contains(x, y))
	    			{
	    				touchedIndex = i;
	    				this.selectSticker(this.getSticker(i));
	    				
	    				foundSticker = true;
	    				break;
	    			}
	    		}
	
	    		
	    		// Touching empty space clears the selection.
	    		if (foundSticker) {
	    			isDragging = true;
	    		} else {
	    			this.selectSticker(null);
	    		}       	
        	break;
        case MotionEvent.ACTION_UP:        
	    		if (isDragging)
	    			isDragging = false;
	    		// A selected sticker dropped outside the view is deleted
	    		boolean outsideImageArea = (selectedSticker != null) ? ((x < 0 || x > getWidth() || y
	    					< 0 || y > getHeight())) : false;
	    					
	    			// x and y are view coordinates, so a value below 0 or beyond the width or
	    			// height lies outside the view.
	    			if (outsideImageArea)
	    				deleteSticker();
	    			touchedIndex = -1;
	    			// Every finger lift clears the chosen type, so the next touch goes back
	    			// through the gesture handler.
	    			setSelectedIndex(-1);
	    			
        	break;
        case MotionEvent.ACTION_MOVE:
        		// Direct moves happen only while a sticker type is chosen; otherwise the gesture
        		// handler does the moving.
        		if (selectedIndex == -1) break;
        		
	    		if (selectedSticker != null) {
	    			StickerDrawState state = new StickerDrawState();
	    			// Builds a state at the touch point with fixed remaining values and applies it
	    			// to the selected sticker.
	    			state.set(x, y, 1f, 1f, 1f, 0f);
	    			selectedSticker.applyState(state);
	    			selectedSticker.refresh();
	    			this.invalidate();
	    		}
	
	    		this.invalidate();        	
        	break;
        }
        
        return consumed;
    }


}
