/*
 * Handles clicks on sticker buttons whose tag holds an Integer sticker type, telling the sticker
 * view to select that type or, when the same type is clicked again, to clear the selection.
 */
package com.alsaro.drawandlearnshapes;

import android.view.View;

final class StickerButtonClickListener
  implements View.OnClickListener
{
  private final ComposeActivity activity;

  StickerButtonClickListener(ComposeActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view)
  {
    // Unboxing fails if a button has no Integer tag.
    int stickerType = (Integer) view.getTag();
    // Clicking the already selected sticker button deselects it
    if (stickerType == this.activity.stickersView.getSelectedIndex())
    {
      // -1 means no sticker type is chosen in the sticker view.
      this.activity.stickersView.setSelectedIndex(-1);
    }
    else
    {
      this.activity.stickersView.setSelectedIndex(stickerType);
    }
  }
}
