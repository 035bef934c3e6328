package com.alsaro.drawandlearnshapes;

/**
 * Forwards the selected sticker's toggle state to ComposeActivity.
 */
final class ComposeToggleListener
  implements OnToggleListener
{
  private final ComposeActivity activity;

  ComposeToggleListener(ComposeActivity paramComposeActivity)
  {
    this.activity = paramComposeActivity;
  }

  @Override
  public final void onToggle(boolean paramBoolean)
  {
    this.activity.onStickerToggled(paramBoolean);
  }
}
