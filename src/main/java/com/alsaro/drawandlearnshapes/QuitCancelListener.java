package com.alsaro.drawandlearnshapes;

import android.content.DialogInterface;

final class QuitCancelListener
  implements DialogInterface.OnClickListener
{
  private final MainActivity activity;

  QuitCancelListener(MainActivity paramMainActivity)
  {
    this.activity = paramMainActivity;
  }

  @Override
  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    paramDialogInterface.cancel();
  }
}
