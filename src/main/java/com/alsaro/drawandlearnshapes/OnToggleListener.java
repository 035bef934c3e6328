package com.alsaro.drawandlearnshapes;

/**
 * Implemented by whatever must react when an on/off control changes state.
 */
public interface OnToggleListener {
	/**
	 * callback method when the on/off state changes
	 * 
	 * @param is_on
	 *            : the new state
	 */
	public void onToggle(boolean is_on);
}
