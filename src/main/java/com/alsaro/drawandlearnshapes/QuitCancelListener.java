/*
 * Dialog button handler that only cancels the dialog, so the activity stays open.
 */
package com.alsaro.drawandlearnshapes;

import android.content.DialogInterface;

final class QuitCancelListener
  implements DialogInterface.OnClickListener
{
  private final MainActivity activity;

  QuitCancelListener(MainActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which)
  {
    dialog.cancel();
  }
}
