package com.alsaro.drawandlearnshapes;

import android.preference.Preference;

/**
 * Keeps the clicked colour row and opens the colour dialog for it.
 */
final class PreferenceClickListener
  implements Preference.OnPreferenceClickListener
{
  private final Preferences activity;

  PreferenceClickListener(Preferences paramPreferences)
  {
    this.activity = paramPreferences;
  }

  @Override
  public final boolean onPreferenceClick(Preference paramPreference)
  {
    this.activity.hintPreference = paramPreference;
    this.activity.colorDialog.show();
    return true;
  }
}
