/*
 * Remembers which colour row was tapped, then shows the shared colour dialog.
 */
package com.alsaro.drawandlearnshapes;

import android.preference.Preference;

/**
 * Keeps the clicked colour row and opens the colour dialog for it.
 */
final class PreferenceClickListener
  implements Preference.OnPreferenceClickListener
{
  private final Preferences activity;

  PreferenceClickListener(Preferences activity)
  {
    this.activity = activity;
  }

  @Override
  public final boolean onPreferenceClick(Preference preference)
  {
    // Must be set before show, because ColorDialogCallback reads it when a colour is picked.
    // Returning true marks the click as handled.
    this.activity.clickedPreference = preference;
    this.activity.colorDialog.show();
    return true;
  }
}
