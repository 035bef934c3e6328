/*
 * Relays a sticker's toggle state to the compose screen, which reacts through its onStickerToggled
 * method.
 */
package com.alsaro.drawandlearnshapes;

final class ComposeToggleListener
  implements OnToggleListener
{
  private final ComposeActivity activity;

  ComposeToggleListener(ComposeActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onToggle(boolean toggled)
  {
    this.activity.onStickerToggled(toggled);
  }
}
