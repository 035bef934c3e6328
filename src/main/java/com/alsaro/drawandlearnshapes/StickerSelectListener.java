package com.alsaro.drawandlearnshapes;

/**
 * Implemented by whatever must hear of sticker selections.
 */
public interface StickerSelectListener {
}
