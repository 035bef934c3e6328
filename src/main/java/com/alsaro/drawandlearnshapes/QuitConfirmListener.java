/*
 * Dialog button handler that finishes the given MainActivity, whichever button was pressed.
 */
package com.alsaro.drawandlearnshapes;

import android.content.DialogInterface;

final class QuitConfirmListener
  implements DialogInterface.OnClickListener
{
  private final MainActivity activity;

  QuitConfirmListener(MainActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which)
  {
    this.activity.finish();
  }
}
