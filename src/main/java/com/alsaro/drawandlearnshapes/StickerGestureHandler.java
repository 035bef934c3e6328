/*
 * Tracks one gesture at a time. On the first touch it asks the callbacks for a sticker, raises it
 * and anchors. Each later move is computed from the anchored fingers and sticker state, never from
 * the previous event. A change in finger count re-anchors, so scaling and turning restart from the
 * new fingers.
 */
package com.alsaro.drawandlearnshapes;

import android.view.MotionEvent;

/**
 * Turns touches into sticker moves: one finger drags the sticker under it, two fingers scale it
 * by their distance and turn it by their angle.
 */
final class StickerGestureHandler {
	private final StickerCallbacks callbacks;
	private final TouchPointTracker start = new TouchPointTracker();
	private final TouchPointTracker current = new TouchPointTracker();
	private final StickerDrawState startState = new StickerDrawState();
	private final StickerDrawState newState = new StickerDrawState();
	/**
	 * Null means the current touch is not on a sticker.
	 */
	private Object sticker;

	StickerGestureHandler(StickerCallbacks callbacks) {
		this.callbacks = callbacks;
	}

	/**
	 * Returns whether the event belongs to a gesture on a sticker.
	 */
	final boolean onTouchEvent(MotionEvent event) {
		current.set(event);
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			sticker = callbacks.findStickerAt(current);
			if (sticker != null) {
				callbacks.bringToFront(sticker, current);
				anchor();
			}
			break;
		case MotionEvent.ACTION_POINTER_DOWN:
			// A second finger re-anchors, so the ratio starts at 1 from the new distance.
			if (sticker != null)
				anchor();
			break;
		case MotionEvent.ACTION_MOVE:
			if (sticker == null)
				break;
			// a finger went: the gesture starts again from here
			if (current.getCount() != start.getCount()) {
				anchor();
				break;
			}
			float ratio = 1f;
			float turn = 0f;
			// The distance check avoids dividing by zero when two fingers started at the same
			// point. Fingers 40 px apart that move to 80 px give a ratio of 2; turn is in radians.
			if (current.getCount() > 1 && start.getDistance() > 0) {
				ratio = current.getDistance() / start.getDistance();
				turn = current.getAngle() - start.getAngle();
			}
			StickerDrawState s = startState;
			// Position follows the finger midpoint: moving the midpoint from (640, 400) to (660,
			// 400) shifts the sticker 20 px right.
			newState.setPositionAndScale(s.x + current.getMidX() - start.getMidX(),
					s.y + current.getMidY() - start.getMidY(),
					s.updateScale, s.updateScale ? s.scale * ratio : s.scale,
					s.updateScaleXY, s.updateScaleXY ? s.scaleX * ratio : s.scaleX,
					s.updateScaleXY ? s.scaleY * ratio : s.scaleY,
					s.updateAngle, s.updateAngle ? s.angle + turn : s.angle);
			callbacks.applyTransform(sticker, newState, current);
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			// Ending reports whether the finished gesture was on a sticker, then clears it.
			boolean handled = sticker != null;
			sticker = null;
			return handled;
		}
		return sticker != null;
	}

	private void anchor() {
		start.set(current);
		callbacks.describeSticker(sticker, startState);
	}
}
