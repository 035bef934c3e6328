/*
 * Forwards a color chosen in the color dialog to the compose screen's sticker view, which applies
 * it to the selected sticker.
 */
package com.alsaro.drawandlearnshapes;

import com.alsaro.colordialog.ColorPickedListener;

final class ComposeColorListener
  implements ColorPickedListener
{
  private final ComposeActivity activity;

  ComposeColorListener(ComposeActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onColorPicked(int color)
  {
    this.activity.stickersView.setStickerColor(color);
  }
}
