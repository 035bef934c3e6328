/*
 * Saves the picked colour under the key of the row last clicked and repaints that row.
 */
package com.alsaro.drawandlearnshapes;

import com.alsaro.colordialog.ColorPickedListener;

/**
 * Stores the picked colour under the clicked row's key and shows it in that row.
 */
final class ColorDialogCallback
  implements ColorPickedListener
{
  private final Preferences activity;

  ColorDialogCallback(Preferences activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onColorPicked(int color)
  {
    // clickedPreference is set by PreferenceClickListener before the dialog shows, and it must be
    // an ImagePreference for the cast to work.
    AppUtils.putIntPreference(this.activity, this.activity.clickedPreference.getKey(), color);
    ((ImagePreference)this.activity.clickedPreference).updateColor();
  }
}
