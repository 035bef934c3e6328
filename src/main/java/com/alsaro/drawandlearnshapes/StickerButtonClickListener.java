package com.alsaro.drawandlearnshapes;

import android.view.View;

final class StickerButtonClickListener
  implements View.OnClickListener
{
  private final ComposeActivity activity;

  StickerButtonClickListener(ComposeActivity paramComposeActivity)
  {
    this.activity = paramComposeActivity;
  }

  @Override
  public final void onClick(View paramView)
  {
    // Every sticker button needs an Integer tag with its sticker type. A missing tag throws on
    // unboxing, and another type fails the cast.
    int i = ((Integer)paramView.getTag()).intValue();
    // Clicking the already selected sticker button deselects it
    if (i == this.activity.stickersView.getSelectedIndex())
    {
      this.activity.stickersView.setSelectedIndex(-1);
    }
    else
    {
      this.activity.stickersView.setSelectedIndex(i);
    }
  }
}
