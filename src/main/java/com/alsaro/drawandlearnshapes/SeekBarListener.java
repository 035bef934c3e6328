package com.alsaro.drawandlearnshapes;

import android.widget.SeekBar;

/**
 * Stores the level the user moved the bar to and shows it.
 */
final class SeekBarListener
  implements SeekBar.OnSeekBarChangeListener
{
  private final SliderPreference preference;

  SeekBarListener(SliderPreference paramSliderPreference)
  {
    this.preference = paramSliderPreference;
  }

  @Override
  public final void onProgressChanged(SeekBar paramSeekBar, int paramInt, boolean paramBoolean)
  {
    if (!paramBoolean)
      return;
    AppUtils.putIntPreference(this.preference.getContext(), this.preference.getKey(), paramInt);
    this.preference.setLevel(paramInt);
  }

  @Override
  public final void onStartTrackingTouch(SeekBar paramSeekBar)
  {
  }

  @Override
  public final void onStopTrackingTouch(SeekBar paramSeekBar)
  {
  }
}
