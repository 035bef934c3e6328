/*
 * Carries a sticker's values between the view and StickerGestureHandler; the flags say which
 * values the handler may scale or turn.
 */
package com.alsaro.drawandlearnshapes;

/**
 * A sticker's position, scale, x and y scales and angle (radians), and which of them a gesture
 * may change.
 */
public final class StickerDrawState {
	float x, y, scale, scaleX, scaleY, angle;
	/**
	 * With updateScaleXY set, Sticker.applyState uses scaleX and scaleY; otherwise it uses scale
	 * for both.
	 */
	boolean updateScale, updateScaleXY, updateAngle;

	final void set(float x, float y, float scale, float scaleX, float scaleY, float angle) {
		this.x = x;
		this.y = y;
		this.scale = scale;
		this.scaleX = scaleX;
		this.scaleY = scaleY;
		this.angle = angle;
	}

	/**
	 * Unlike set, this also stores the three flags.
	 */
	final void setPositionAndScale(float x, float y, boolean updateScale, float scale,
			boolean updateScaleXY, float scaleX, float scaleY, boolean updateAngle, float angle) {
		set(x, y, scale, scaleX, scaleY, angle);
		this.updateScale = updateScale;
		this.updateScaleXY = updateScaleXY;
		this.updateAngle = updateAngle;
	}
}
