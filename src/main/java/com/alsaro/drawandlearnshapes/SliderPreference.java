/*
 * Preference that shows a difficulty level as a named label and a seek bar from a custom layout.
 * Binding reads the stored level and caches the label and bar views; setLevel then updates those
 * cached views and calls notifyChanged so the preference is rebound.
 */
package com.alsaro.drawandlearnshapes;

import android.content.Context;
import android.preference.Preference;
import android.util.AttributeSet;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

public class SliderPreference extends Preference {
	private SeekBar seekBar;
	private TextView levelText;
	private int level = 0;
	
	public SliderPreference(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}
	
	public SliderPreference(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		setLayoutResource(R.layout.preferences_slider);
	}
	
	/**
	 * Level 1 is Intermediate, 2 is Difficult, and 0 or any other value reads as Easy.
	 */
	private String levelName(){
		 if( level == 1 )
			 return "Intermediate";
		 else if( level == 2 )
			 return "Difficult";
		 else
			 return "Easy";
	}
	
	public final void setLevel( final int level )
	{
		this.level = level;
		
		// The views are null until the first bind, so a setLevel before then only stores the
		// level.
		if( this.levelText != null )
			this.levelText.setText(levelName());
		
		if( this.seekBar != null )
			this.seekBar.setProgress(this.level);
		
		this.notifyChanged();
	}

	@Override
	protected void onBindView(View view) {
		super.onBindView(view);
		
		// Each bind rereads the level through AppUtils, passing the persisted int, or 0 when none
		// is stored, as the default.
		level = AppUtils.getIntPreference(getContext(), getKey(), getPersistedInt(0));
		
		TextView tv1 = (TextView) view.findViewById(R.id.textLevel);
		SeekBar sb1 = (SeekBar) view.findViewById(R.id.seekBar);

		if( tv1 != null )
		{
			tv1.setText(levelName());
			levelText = tv1;
		}
			
		
		if( sb1 != null )
		{
			sb1.setProgress(level);
			seekBar = sb1;
			seekBar.setOnSeekBarChangeListener( new SeekBarListener(this));
		}
	}
}
