/*
 * Places a shape bitmap through a single matrix built from centre, scale, rotation and mirroring,
 * and keeps that matrix's inverse for hit tests. applyState takes the results of a gesture,
 * refresh rebuilds both matrices after any change, and draw paints the bitmap plus a frame when
 * the sticker is selected. Colour comes from a paint filter; the bitmap itself is left unchanged.
 */
package com.alsaro.drawandlearnshapes;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;

/**
 * One shape image on a StickersView, with its position, scale and angle.
 */
final class Sticker {
	/** The sticker types: the shape images in DrawView's order. */
	static final int[] RESOURCES = { R.raw.car, R.raw.house, R.raw.butterfly, R.raw.moon,
			R.raw.star, R.raw.rectangle, R.raw.square, R.raw.circle, R.raw.ellipsis, R.raw.rombus,
			R.raw.pentagon, R.raw.heart, R.raw.triangle };

	private final StickersView view;
	private final Bitmap bitmap;
	/**
	 * Filtering smooths the bitmap when it is scaled or turned.
	 */
	private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
	private final Matrix matrix = new Matrix();
	/**
	 * Always the inverse of matrix; refresh updates both together.
	 */
	private final Matrix inverse = new Matrix();
	/**
	 * x, y is the sticker's centre in view pixels, and angle is in radians.
	 */
	private float x, y, scaleX = 1f, scaleY = 1f, angle;
	private boolean selected;
	private boolean toggled;

	Sticker(StickersView view, int type, Resources res) {
		this.view = view;
		this.bitmap = BitmapFactory.decodeResource(res, RESOURCES[type]);
		this.x = view.viewWidth / 2;
		this.y = view.viewHeight / 2;
		refresh();
	}

	final float getX() {
		return x;
	}

	final float getY() {
		return y;
	}

	final float getScaleX() {
		return scaleX;
	}

	final float getScaleY() {
		return scaleY;
	}

	final float getAngle() {
		return angle;
	}

	/**
	 * Takes the state's position, scale and angle; false when they are the ones it has.
	 */
	final boolean applyState(StickerDrawState d) {
		// Separate x and y scales are used only when updateScaleXY is set; otherwise a single
		// scale applies to both axes.
		float sx = d.updateScaleXY ? d.scaleX : d.scale;
		float sy = d.updateScaleXY ? d.scaleY : d.scale;
		if (x == d.x && y == d.y && scaleX == sx && scaleY == sy && angle == d.angle)
			return false;
		x = d.x;
		y = d.y;
		scaleX = sx;
		scaleY = sy;
		angle = d.angle;
		refresh();
		return true;
	}

	/**
	 * Maps the point into bitmap space, with edges counting as inside. Example: a 200x100 bitmap
	 * centred at (640, 400) with scale 2 and no turn maps (820, 400) to (190, 50), which is
	 * inside.
	 */
	final boolean contains(float px, float py) {
		float[] p = { px, py };
		inverse.mapPoints(p);
		return p[0] >= 0 && p[1] >= 0 && p[0] <= bitmap.getWidth() && p[1] <= bitmap.getHeight();
	}

	final void setSelected(boolean selected) {
		this.selected = selected;
	}

	final boolean isSelected() {
		return selected;
	}

	/** A toggled sticker is drawn mirrored left to right. */
	final void setToggled(boolean toggled) {
		this.toggled = toggled;
		refresh();
		view.invalidate();
	}

	final boolean isToggled() {
		return toggled;
	}

	final void setColor(int color) {
		// SRC_IN keeps the bitmap's alpha and fills it with the colour, so the shape becomes a
		// flat silhouette.
		paint.setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN));
		view.invalidate();
	}

	/** Rebuilds the placement from position, scale, angle and mirroring. */
	final void refresh() {
		// Order matters: centring first makes scale, mirroring and rotation pivot on the bitmap's
		// middle before it is moved to x, y.
		matrix.setTranslate(-bitmap.getWidth() / 2f, -bitmap.getHeight() / 2f);
		matrix.postScale(toggled ? -scaleX : scaleX, scaleY);
		matrix.postRotate((float) Math.toDegrees(angle));
		matrix.postTranslate(x, y);
		matrix.invert(inverse);
	}

	final void draw(Canvas canvas) {
		canvas.drawBitmap(bitmap, matrix, paint);
		if (selected) {
			canvas.save();
			// Drawing through matrix makes the frame follow the bitmap's scale, turn and
			// mirroring; restore drops the transform again.
			canvas.concat(matrix);
			canvas.drawRect(0, 0, bitmap.getWidth(), bitmap.getHeight(), view.stickerPaint);
			canvas.restore();
		}
	}
}
