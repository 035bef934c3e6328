/*
 * Lets StickerGestureHandler find, raise, read and move stickers held as plain Objects, without
 * knowing the view's sticker type.
 */
package com.alsaro.drawandlearnshapes;

/**
 * What StickerGestureHandler asks of the view whose stickers it moves.
 */
public interface StickerCallbacks {
	public Object findStickerAt(TouchPointTracker p);

	public void bringToFront(Object sticker, TouchPointTracker p);

	public void describeSticker(Object sticker, StickerDrawState d);

	public boolean applyTransform(Object sticker, StickerDrawState d, TouchPointTracker p);
}
