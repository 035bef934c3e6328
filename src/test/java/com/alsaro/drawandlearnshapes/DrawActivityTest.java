/*
 * Traces shapes on the draw screen under Robolectric by turning outline points into touch events.
 * Shape loading runs inline, so the outline and hint exist right after setup. Helpers sample the
 * outline, send strokes, press clear and check whether the car label is shown. The tests cover a
 * full trace, a wrong stroke, arrow navigation and stored settings.
 */
package com.alsaro.drawandlearnshapes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Looper;
import android.os.SystemClock;
import android.os.Vibrator;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/**
 * Landscape 1280 by 800 dp fixes the view size and where the shape is placed.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land")
public class DrawActivityTest {
	private DrawActivity activity;
	private DrawView view;

	@Before
	public void start() {
		// Set before the activity starts, so any AsyncTask started during setup runs inline and
		// idling delivers its result.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		activity = Robolectric.setupActivity(DrawActivity.class);
		shadowOf(Looper.getMainLooper()).idle();
		view = activity.drawView;
	}

	/** Every step-th point of the outline, once round, in view coordinates. */
	private List<Point> outline(int step) {
		// LinkedHashSet drops the repeated closing point but keeps the order. With 100 unique
		// points and step 10, i runs from 0 to 100, giving 11 points; the last wraps to point 0
		// and closes the loop. offset moves each point from bitmap to view coordinates.
		List<Point> unique = new ArrayList<Point>(new LinkedHashSet<Point>(view.pathPoints));
		List<Point> points = new ArrayList<Point>();
		for (int i = 0; i <= unique.size(); i += step) {
			Point p = unique.get(i % unique.size());
			points.add(new Point(p.x + view.offset.x, p.y + view.offset.y));
		}
		return points;
	}

	private void stroke(List<Point> points) {
		long t = SystemClock.uptimeMillis();
		// Three points become DOWN p0, MOVE p1, MOVE p2, UP p2, with event times rising by 1 ms
		// per step.
		for (int i = 0; i <= points.size(); i++) {
			int action = i == 0 ? MotionEvent.ACTION_DOWN
					: i == points.size() ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
			Point p = points.get(Math.min(i, points.size() - 1));
			view.dispatchTouchEvent(MotionEvent.obtain(t, t + i, action, p.x, p.y, 0));
		}
	}

	private void clear() {
		activity.findViewById(R.id.buttonClear).performClick();
		// Idling runs whatever the clear button posted before the test looks at the bitmaps.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * The car is the first shape, so a successful trace shows as the car_text label.
	 */
	private boolean labelShown() {
		return activity.textImage.getDrawable() != null
				&& shadowOf(activity.textImage.getDrawable()).getCreatedFromResId() == R.drawable.car_text;
	}

	@Test
	public void fullTraceEntersDrawingModeAndRecordsTheShape() {
		// the outline is walked once round, ending back at its start
		assertEquals(new LinkedHashSet<Point>(view.pathPoints).size() + 1, view.pathPoints.size());
		Point start = outline(1).get(0);
		// The hint outline is painted on baseBitmap, so the start point is not transparent.
		assertNotEquals(Color.TRANSPARENT, view.baseBitmap.getPixel(start.x, start.y));
		// Every tenth outline point is enough for a full trace at default settings.
		stroke(outline(10));
		assertTrue(labelShown());
		// The count is read only after a second of looper time has run, and it must be 1 under the
		// car's ordinal.
		ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
		assertEquals(1, activity.getSharedPreferences("shapes", Context.MODE_PRIVATE)
				.getInt(String.valueOf(ShapeType.CAR.ordinal()), 0));
		// later touches stamp the wand
		int before = countOpaque();
		// A single tap at (20, 20) must add opaque pixels to the top-left 80x80 corner.
		stroke(Arrays.asList(new Point(20, 20)));
		assertTrue(countOpaque() > before);
	}

	@Test
	public void strokeOffThePathStaysWrongUntilClear() {
		// A stroke along y = 5, off the outline. Point (30, 5) lies on it and must be in the wrong
		// colour, with a 60 ms vibration.
		stroke(Arrays.asList(new Point(5, 5), new Point(60, 5)));
		int wrong = activity.getResources().getColor(R.color.def_path_color_wrong);
		assertEquals(wrong, view.overlayBitmap.getPixel(30, 5));
		Vibrator vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
		assertEquals(60, shadowOf(vibrator).getMilliseconds());
		// After a wrong stroke, even a correct trace does not show the label until clear is
		// pressed.
		stroke(outline(10));
		assertFalse(labelShown());

		clear();
		// Clear wipes the overlay, and the same trace then succeeds.
		assertEquals(Color.TRANSPARENT, view.overlayBitmap.getPixel(30, 5));
		stroke(outline(10));
		assertTrue(labelShown());
	}

	@Test
	public void arrowsWalkTheShapesAndBackGoesHome() {
		// Previous is hidden on the first shape. Twelve presses of next walk the 13 shapes to
		// TRIANGLE, the last one, where next is hidden.
		View next = activity.findViewById(R.id.imageNext);
		View previous = activity.findViewById(R.id.imagePrevious);
		assertEquals(View.INVISIBLE, previous.getVisibility());
		for (int i = 1; i < 13; i++) {
			assertEquals(View.VISIBLE, next.getVisibility());
			next.performClick();
		}
		assertEquals(ShapeType.TRIANGLE, view.getShapeType());
		assertEquals(View.INVISIBLE, next.getVisibility());
		assertEquals(View.VISIBLE, previous.getVisibility());
		// Twelve presses of previous return to CAR, with previous hidden again.
		for (int i = 1; i < 13; i++)
			previous.performClick();
		assertEquals(ShapeType.CAR, view.getShapeType());
		assertEquals(View.INVISIBLE, previous.getVisibility());

		// Back finishes the activity with the back animation.
		activity.onBackPressed();
		assertTrue(activity.isFinishing());
		assertEquals(R.anim.anim_in_back, shadowOf(activity).getPendingTransitionEnterAnimationResourceId());
	}

	/** Stored settings reach the Draw screen: Difficult narrows both tolerances, colours and sounds follow. */
	@Test
	public void settingsReachTheDrawScreen() {
		// bottom becomes the outline point with the largest y, the lowest one on screen.
		Point bottom = outline(1).get(0);
		for (Point p : outline(1))
			if (p.y > bottom.y)
				bottom = p;
		// Two points 62 px below it, close enough under the default tolerance to be drawn in the
		// path colour.
		List<Point> beside = Arrays.asList(new Point(bottom.x, bottom.y + 62), new Point(bottom.x + 8, bottom.y + 62));
		int pathColor = activity.getResources().getColor(R.color.def_path_color);

		stroke(beside);
		assertEquals(pathColor, view.overlayBitmap.getPixel(bottom.x + 4, bottom.y + 62));
		clear();
		// A sparse trace using every hundredth point still succeeds at default settings.
		stroke(outline(100));
		assertTrue(labelShown());

		// Stores tolerances of 2, a blue wrong colour and no sounds; the asserts expect the next
		// clear to make these settings take effect.
		AppUtils.putIntPreference(activity, activity.getString(R.string.key_on_path_tolerance), 2);
		AppUtils.putIntPreference(activity, activity.getString(R.string.key_contains_point_tolerance), 2);
		AppUtils.putIntPreference(activity, activity.getString(R.string.key_path_color_wrong), Color.BLUE);
		PreferenceManager.getDefaultSharedPreferences(activity).edit()
				.putBoolean(activity.getString(R.string.key_play_sounds), false).commit();
		clear();
		// The label from the earlier trace is removed, so labelShown reflects only the next trace.
		activity.textImage.setImageDrawable(null);
		stroke(beside);
		// The same stroke is now wrong and drawn blue, and with sounds off nothing vibrates.
		assertEquals(Color.BLUE, view.overlayBitmap.getPixel(bottom.x + 4, bottom.y + 62));
		assertFalse(shadowOf((Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE)).isVibrating());
		clear();
		stroke(outline(100));
		// The sparse trace no longer passes under the narrow tolerances.
		assertFalse(labelShown());
	}

	/**
	 * Counts non-transparent pixels in the top-left 80x80 of baseBitmap.
	 */
	private int countOpaque() {
		int n = 0;
		for (int x = 0; x < 80; x++)
			for (int y = 0; y < 80; y++)
				if (view.baseBitmap.getPixel(x, y) != Color.TRANSPARENT)
					n++;
		return n;
	}
}
