/*
 * Callback that receives the colour value a ColorPickerDialog swatch was tagged with.
 */
package com.alsaro.colordialog;

/**
 * Hears the colour that the user picked in a ColorPickerDialog.
 */
public interface ColorPickedListener {
	public void onColorPicked(int color);
}
