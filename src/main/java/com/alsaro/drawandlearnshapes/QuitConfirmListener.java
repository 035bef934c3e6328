package com.alsaro.drawandlearnshapes;

import android.content.DialogInterface;

final class QuitConfirmListener
  implements DialogInterface.OnClickListener
{
  private final MainActivity activity;

  QuitConfirmListener(MainActivity paramMainActivity)
  {
    this.activity = paramMainActivity;
  }

  @Override
  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    this.activity.finish();
  }
}
