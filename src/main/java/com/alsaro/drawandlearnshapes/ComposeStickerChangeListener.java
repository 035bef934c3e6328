/*
 * Keeps a reference to the compose screen so it can be registered where a sticker change listener
 * is expected.
 */
package com.alsaro.drawandlearnshapes;

final class ComposeStickerChangeListener
  implements StickerChangeListener
{
  private final ComposeActivity activity;

  ComposeStickerChangeListener(ComposeActivity activity)
  {
    this.activity = activity;
  }
}
