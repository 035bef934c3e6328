/*
 * Robolectric tests that drive the Preferences activity's list at the 1280x800 landscape size in
 * @Config. start() builds a fresh activity before each test. row() then lays the list out so rows
 * exist and can be picked by position. Each test acts on a row and checks both the stored int
 * preference and the row's redrawn view.
 */
package com.alsaro.drawandlearnshapes;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land")
public class PreferencesTest {
	private Preferences activity;
	private ListView list;

	@Before
	public void start() {
		activity = Robolectric.setupActivity(Preferences.class);
		list = activity.getListView();
	}

	/** The row at position, laid out anew. */
	private View row(int position) {
		// Runs pending main-looper work first, so adapter updates made by a click show up in the
		// new layout.
		shadowOf(Looper.getMainLooper()).idle();
		// ListView creates child rows only when measured and laid out; the size matches the
		// configured screen.
		list.measure(View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
		list.layout(0, 0, 1280, 800);
		// getChildAt counts visible children, so this equals the adapter position only while the
		// list is unscrolled.
		return list.getChildAt(position);
	}

	@Test
	public void pickedColourIsStoredAndShown() {
		View pathRow = row(1);
		int defaultColor = activity.getResources().getColor(R.color.def_path_color);
		assertEquals(defaultColor, ((ColorDrawable) pathRow.findViewById(R.id.icon).getBackground()).getColor());

		list.performItemClick(pathRow, 1, 1);
		// The click should open a dialog; the first child of its content view is taken as the
		// swatch grid, and the swatch picked is the fourth one in its first row.
		ViewGroup swatches = (ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
		View swatch = ((ViewGroup) swatches.getChildAt(0)).getChildAt(3);
		int picked = ((ColorDrawable) swatch.getBackground()).getColor();
		swatch.performClick();

		String key = activity.getString(R.string.key_path_color);
		assertEquals(picked, AppUtils.getIntPreference(activity, key, defaultColor));
		// The row is laid out again so its icon must reflect the stored colour.
		assertEquals(picked, ((ColorDrawable) row(1).findViewById(R.id.icon).getBackground()).getColor());
	}

	@Test
	public void movedSliderStoresAndShowsTheLevel() {
		SeekBar bar = (SeekBar) row(3).findViewById(R.id.seekBar);
		long t = SystemClock.uptimeMillis();
		int y = bar.getHeight() / 2;
		// A press and release 2 px from the right edge, at mid height, put the thumb at the end of
		// the track; the checks below expect level 2, shown as Difficult.
		bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, bar.getWidth() - 2, y, 0));
		bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_UP, bar.getWidth() - 2, y, 0));

		assertEquals(2, AppUtils.getIntPreference(activity, activity.getString(R.string.key_on_path_tolerance), 0));
		assertEquals("Difficult", ((TextView) row(3).findViewById(R.id.textLevel)).getText().toString());
		// Row 4 must still read Easy, so the slider changed only its own row.
		assertEquals("Easy", ((TextView) row(4).findViewById(R.id.textLevel)).getText().toString());
	}
}
