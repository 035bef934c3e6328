/*
 * Shows a preference row with a colour swatch. onBindView reads the colour stored under the
 * preference key, falling back to defaultColor, paints the row's icon view with it, and remembers
 * that view. updateColor later repaints the remembered view with currentColor.
 */
package com.alsaro.drawandlearnshapes;

import android.content.Context;
import android.preference.Preference;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

public class ImagePreference extends Preference {
	private int currentColor = 0xFF888888;
	private ImageView iconView;
	public int defaultColor;

	public ImagePreference(final Context context, final AttributeSet attrs) {
		this(context, attrs, 0);
	}


	public ImagePreference(final Context context, final AttributeSet attrs, final int style) {
		super(context, attrs, style);
		setLayoutResource(R.layout.preferences_row);
	}

	/**
	 * This does nothing until onBindView has run once, and it uses currentColor as it was last
	 * read there.
	 */
	public final void updateColor() {
		if (iconView != null) {
			iconView.setBackgroundColor(currentColor);
			notifyChanged();
		}
	}


	@Override
	protected void onBindView(final View v) {
		super.onBindView(v);
		currentColor = AppUtils.getIntPreference(getContext(), getKey(), defaultColor);
		ImageView iv = (ImageView)v.findViewById(R.id.icon);

		if (iv != null) {
			iv.setBackgroundColor(currentColor);
			iv.invalidate();
			iconView = iv;
		}
	}
}
