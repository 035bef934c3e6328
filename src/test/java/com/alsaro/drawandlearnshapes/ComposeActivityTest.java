/*
 * Drives the collage screen under Robolectric by sending touches straight to the StickersView and
 * reading back rendered pixels. One test adds, moves, colours, flips and drops stickers, and
 * another scales a sticker with two fingers. A third shares a PNG, using an inline executor so the
 * save finishes before the asserts run.
 */
package com.alsaro.drawandlearnshapes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.ToggleButton;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

/**
 * A landscape 1280 by 800 dp screen fixes the view size that the coordinates below depend on.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land")
public class ComposeActivityTest {
	private ComposeActivity activity;
	private StickersView view;
	private ViewGroup stickerButtons;
	/**
	 * The view's centre, where Sticker's constructor places every new sticker.
	 */
	private float cx, cy;

	@Before
	public void start() {
		activity = Robolectric.setupActivity(ComposeActivity.class);
		view = activity.stickersView;
		stickerButtons = (ViewGroup) activity.findViewById(R.id.stickerButtons);
		// setupActivity has already laid the view out, so its size is known here.
		cx = view.getWidth() / 2f;
		cy = view.getHeight() / 2f;
	}

	/**
	 * Builds a single-finger event at one instant and sends it through dispatchTouchEvent, the way
	 * a real touch arrives.
	 */
	private void touch(int action, float x, float y) {
		long t = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(t, t, action, x, y, 0));
	}

	/**
	 * A drag sends one move to the midpoint and one to the end before lifting.
	 */
	private void drag(float fromX, float fromY, float toX, float toY) {
		touch(MotionEvent.ACTION_DOWN, fromX, fromY);
		touch(MotionEvent.ACTION_MOVE, (fromX + toX) / 2, (fromY + toY) / 2);
		touch(MotionEvent.ACTION_MOVE, toX, toY);
		touch(MotionEvent.ACTION_UP, toX, toY);
	}

	/**
	 * Renders the whole view, so the pixel shows whatever is drawn on top at that point.
	 */
	private int pixel(float x, float y) {
		Bitmap b = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
		view.draw(new Canvas(b));
		return b.getPixel((int) x, (int) y);
	}

	@Test
	public void stickersAreAddedColouredFlippedAndDroppedOutside() {
		// Button index equals the index in Sticker.RESOURCES. Button 7 adds a circle at the
		// centre, which is then dragged to (200, 200); button 5 adds a rectangle at the centre.
		stickerButtons.getChildAt(7).performClick();
		drag(cx, cy, 200, 200);
		stickerButtons.getChildAt(5).performClick();
		// Two different stickers are found at the two points.
		assertTrue(view.findStickerAt(tracker(cx, cy)) != view.findStickerAt(tracker(200, 200)));

		// A tap on (200, 200) selects the circle, which the flip button then toggles and checks.
		touch(MotionEvent.ACTION_DOWN, 200, 200);
		touch(MotionEvent.ACTION_UP, 200, 200);
		activity.findViewById(R.id.buttonFlip).performClick();
		assertTrue(((ToggleButton) activity.findViewById(R.id.buttonFlip)).isChecked());
		activity.OnColorClick(null);
		// The dialog content holds the swatch grid; child 0 of row 0 is the first swatch, which
		// the asserts expect to paint black.
		ViewGroup swatches = (ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
		((ViewGroup) swatches.getChildAt(0)).getChildAt(0).performClick();
		// Only the selected circle turns black; the rectangle at the centre keeps its colour.
		assertEquals(Color.BLACK, pixel(200, 200));
		assertNotEquals(Color.BLACK, pixel(cx, cy));

		// After being dragged to x = -100, past the left edge, the circle is gone while the
		// rectangle stays.
		drag(200, 200, -100, 200);
		assertEquals(null, view.findStickerAt(tracker(200, 200)));
		assertTrue(view.findStickerAt(tracker(cx, cy)) != null);

		// a touch where two stickers overlap picks the visible one
		stickerButtons.getChildAt(6).performClick();
		// After the square is added, a lift and a fresh tap land at the centre, where the
		// rectangle and the square overlap.
		touch(MotionEvent.ACTION_UP, cx, cy);
		touch(MotionEvent.ACTION_DOWN, cx, cy);
		touch(MotionEvent.ACTION_UP, cx, cy);
		activity.OnColorClick(null);
		swatches = (ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
		((ViewGroup) swatches.getChildAt(0)).getChildAt(0).performClick();
		// Black at the centre shows that the coloured sticker is the one drawn on top there.
		assertEquals(Color.BLACK, pixel(cx, cy));
	}

	/**
	 * Builds a one-finger tracker at the point, for calling findStickerAt directly.
	 */
	private static TouchPointTracker tracker(float x, float y) {
		TouchPointTracker p = new TouchPointTracker();
		p.set(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
		return p;
	}

	@Test
	public void twoFingersScaleASticker() {
		// Button 6 adds a square at the centre.
		stickerButtons.getChildAt(6).performClick();
		touch(MotionEvent.ACTION_UP, cx, cy);
		long t = SystemClock.uptimeMillis();
		// Two pointers with ids 0 and 1, placed 20 px left and right of the centre.
		MotionEvent.PointerProperties[] ids = { new MotionEvent.PointerProperties(), new MotionEvent.PointerProperties() };
		ids[1].id = 1;
		MotionEvent.PointerCoords[] at = { new MotionEvent.PointerCoords(), new MotionEvent.PointerCoords() };
		at[0].x = cx - 20;
		at[0].y = cy;
		at[1].x = cx + 20;
		at[1].y = cy;
		// The first finger goes down alone: a pointer count of 1 uses only at[0].
		view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, ids, at, 0, 0, 1, 1, 0, 0, 0, 0));
		// POINTER_DOWN with index 1 in the index bits, as when a second finger arrives.
		int pointerDown = MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT);
		view.dispatchTouchEvent(MotionEvent.obtain(t, t, pointerDown, 2, ids, at, 0, 0, 1, 1, 0, 0, 0, 0));
		// Moving the second finger to cx + 60 doubles the distance from 40 to 80 px and shifts the
		// midpoint 20 px right.
		at[1].x = cx + 60;
		view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 2, ids, at, 0, 0, 1, 1, 0, 0, 0, 0));
		// twice the distance: the 200 wide sticker now covers 200 to each side of its centre
		assertTrue(view.findStickerAt(tracker(cx + 180, cy)) != null);
	}

	@Test
	public void shareSavesAPngAndOpensTheChooser() {
		// Button 0 adds a car sticker, so there is something to save.
		stickerButtons.getChildAt(0).performClick();
		// Background work runs inline; idling the main looper then delivers the posted results.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		activity.OnShareClick(null);
		shadowOf(Looper.getMainLooper()).idle();

		// Exactly one PNG, as wide as the view, is saved inside shareFile.
		File[] files = activity.shareFile.listFiles((dir, name) -> name.endsWith(".png"));
		assertEquals(1, files.length);
		assertTrue(BitmapFactory.decodeFile(files[0].getPath()).getWidth() == view.getWidth());
		// The share goes out as a chooser wrapping an image/png ACTION_SEND.
		Intent chooser = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("image/png", send.getType());

		// Pointing shareFile at a subfolder that does not exist makes saving fail, and a toast
		// must report it.
		activity.shareFile = new File(activity.shareFile, "missing");
		activity.OnShareClick(null);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("Sharing of Sticker picture failed", ShadowToast.getTextOfLatestToast());
	}
}
