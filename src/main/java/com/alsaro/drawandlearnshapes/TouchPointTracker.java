/*
 * Copies the first two pointer positions of an event, so the gesture handler can keep a snapshot
 * and compare later events with it.
 */
package com.alsaro.drawandlearnshapes;

import android.view.MotionEvent;

/**
 * The touch now under way: the positions of its first two fingers.
 */
public final class TouchPointTracker {
	private final float[] xs = new float[2];
	private final float[] ys = new float[2];
	private int count;

	final void set(MotionEvent event) {
		// Only two fingers are kept. With one finger, slot 1 keeps its old value, so distance and
		// angle mean something only when count is 2.
		count = Math.min(event.getPointerCount(), 2);
		for (int i = 0; i < count; i++) {
			xs[i] = event.getX(i);
			ys[i] = event.getY(i);
		}
	}

	final void set(TouchPointTracker p) {
		count = p.count;
		System.arraycopy(p.xs, 0, xs, 0, 2);
		System.arraycopy(p.ys, 0, ys, 0, 2);
	}

	final int getCount() {
		return count;
	}

	public final float getX() {
		return xs[0];
	}

	public final float getY() {
		return ys[0];
	}

	final float getMidX() {
		// Fingers at (600, 400) and (680, 400) give a midpoint x of 640.
		return count > 1 ? (xs[0] + xs[1]) / 2 : xs[0];
	}

	final float getMidY() {
		return count > 1 ? (ys[0] + ys[1]) / 2 : ys[0];
	}

	final float getDistance() {
		return (float) Math.hypot(xs[1] - xs[0], ys[1] - ys[0]);
	}

	final float getAngle() {
		return (float) Math.atan2(ys[1] - ys[0], xs[1] - xs[0]);
	}
}
