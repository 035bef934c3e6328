package com.alsaro.drawandlearnshapes;

/**
 * Implemented by whatever must hear of sticker changes.
 */
public interface StickerChangeListener {
}
