/*
 * Writes the seek bar's value into preferences under the preference's key and updates the level
 * shown. Starting and stopping tracking do nothing.
 */
package com.alsaro.drawandlearnshapes;

import android.widget.SeekBar;

/**
 * Stores the level the user moved the bar to and shows it.
 */
final class SeekBarListener
  implements SeekBar.OnSeekBarChangeListener
{
  private final SliderPreference preference;

  SeekBarListener(SliderPreference preference)
  {
    this.preference = preference;
  }

  @Override
  public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser)
  {
    // Progress set by code is ignored, so restoring a stored level never writes it back.
    if (!fromUser)
      return;
    AppUtils.putIntPreference(this.preference.getContext(), this.preference.getKey(), progress);
    this.preference.setLevel(progress);
  }

  @Override
  public final void onStartTrackingTouch(SeekBar seekBar)
  {
  }

  @Override
  public final void onStopTrackingTouch(SeekBar seekBar)
  {
  }
}
