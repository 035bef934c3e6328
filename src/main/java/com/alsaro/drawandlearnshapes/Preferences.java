/*
 * Preference screen loaded from XML whose three color entries get their default colors from
 * resources and share one click listener. A color picker dialog is created up front for those
 * clicks to use. The clicked entry and the dialog are package-visible fields that helper classes
 * in the same package can reach.
 */
package com.alsaro.drawandlearnshapes;

import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceActivity;

import com.alsaro.colordialog.ColorPickerDialog;

public class Preferences extends PreferenceActivity {
	Preference clickedPreference;
	ColorPickerDialog colorDialog;
	/**
	 * Created as a field initializer, before onCreate runs, and holds this activity.
	 */
	private Preference.OnPreferenceClickListener clickListener = new PreferenceClickListener(
			this);

	@SuppressWarnings("deprecation")
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		colorDialog = new ColorPickerDialog(this, new ColorDialogCallback(this));

		addPreferencesFromResource(R.xml.preferences);

		// Each entry is looked up by its key string; the cast requires the XML to declare these
		// keys as ImagePreference entries, and a key absent from the XML gives null here.
		ImagePreference colorHint = (ImagePreference) findPreference(getResources()
				.getString(R.string.key_outline_color_hint));
		colorHint.defaultColor = getResources().getColor(
				R.color.def_outline_color_hint);

		colorHint.setOnPreferenceClickListener(clickListener);

		ImagePreference colorPath = (ImagePreference) findPreference(getResources()
				.getString(R.string.key_path_color));
		colorPath.defaultColor = getResources().getColor(
				R.color.def_path_color);

		colorPath.setOnPreferenceClickListener(clickListener);

		ImagePreference colorWrong = (ImagePreference) findPreference(getResources()
				.getString(R.string.key_path_color_wrong));
		colorWrong.defaultColor = getResources().getColor(
				R.color.def_path_color_wrong);

		colorWrong.setOnPreferenceClickListener(clickListener);
	}
}
