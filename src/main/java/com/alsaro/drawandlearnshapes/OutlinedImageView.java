/*
 * Custom view that paints its backing bitmap, optionally a star image centered on it, and strokes
 * a path traced around the star's non-zero pixels into that backing bitmap. On each size change
 * the view allocates a new bitmap matching its size and traces the star outline by walking
 * neighboring pixels; drawing then reuses that bitmap and path. The path is stroked into the
 * backing bitmap after the bitmap has been drawn to the screen, so the stroke shows on the
 * following draw.
 */
package com.alsaro.drawandlearnshapes;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class OutlinedImageView extends View {

	public Bitmap outlineBitmap;
	public int outlineColor = 0xffaaaaaa;
	private Bitmap starBitmap;
	private boolean showStar = false;

	private Context context;
	private Path path;
	private Paint paint;
	private Path outlinePath = new Path();
	private Canvas bitmapCanvas;

	public OutlinedImageView(Context c, AttributeSet attrs) {
		super(c, attrs);
		context = c;

		path = new Path();
		paint = new Paint();
		paint.setColor(0xffbaef95);
		paint.setAntiAlias(true);
		paint.setAlpha(0);
		paint.setDither(true);
		paint.setColor(getResources().getColor(android.R.color.black));
		paint.setXfermode(null);
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeJoin(Paint.Join.BEVEL);

		paint.setStrokeCap(Paint.Cap.ROUND);
		// Thick 20-pixel stroke with round caps for the outline.
		paint.setStrokeWidth(20);
		setBackgroundColor(0xffffffff);

		this.starBitmap = BitmapFactory.decodeResource(
				this.context.getResources(), R.raw.star);
	}

	// Traces the border of the first non-transparent pixel region into a path.
	private static Path traceOutline(Bitmap bmp) {
		Path path = new Path();
		// Eight neighbors in clockwise order starting at top left; the walk below relies on this
		// circular order.
		Point[] offsets = { new Point(-1, -1), // top left
				new Point(0, -1), // top
				new Point(1, -1), // top right
				new Point(1, 0), // right
				new Point(1, 1), // bottom right
				new Point(0, 1), // bottom
				new Point(-1, 1), // bottom left
				new Point(-1, 0), // left
		};

		List<Point> outline = new ArrayList<Point>();
		Point startPnt = new Point(0, 0);
		Point point = new Point(0, 0);

		// Scans column by column, top to bottom within each, so the start is the topmost non-zero
		// pixel of the leftmost column that has one.
		for (int x = 0; x < bmp.getWidth(); x++) {
			for (int y = 0; y < bmp.getHeight() && outline.size() == 0; y++) {
				if (bmp.getPixel(x, y) != 0) {
					startPnt = point = new Point(x, y);
					outline.add(point);
					path.moveTo(point.x, point.y);
					break;
				}
			}

			if (outline.size() != 0)
				break;
		}

		// Each step circles the neighbors up to twice: it skips until it has seen an empty
		// neighbor, then takes the next filled one, which keeps the walk on the shape's edge
		// rather than its interior.
		int iteration = 0;
		do {
			iteration += 1;
			boolean found = false;
			boolean seenZero = false;

			for (int i = 0; i < offsets.length * 2 && !found; i++) {
				int idx = i % offsets.length;
				int x = point.x + offsets[idx].x;
				int y = point.y + offsets[idx].y;

				if (!seenZero) {
					if (bmp.getPixel(x, y) == 0)
						seenZero = true;

					continue;
				}

				if (bmp.getPixel(x, y) != 0) {
					point = new Point(x, y);
					outline.add(point);
					path.lineTo(x, y);
					found = true;
					break;
				}
			}

			// The walk stops on returning to the start point, or after 10000 steps for shapes that
			// never lead back to it.
			if (point.equals(startPnt))
				break; // Done, back at the start point.

		} while (iteration < 10000);

		return path;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		canvas.drawBitmap(this.outlineBitmap, 0, 0, null);
		if (this.showStar) {
			// Centers the star: half the bitmap size minus half the star size, e.g. a 400-wide
			// bitmap and a 100-wide star give x = 150.
			canvas.drawBitmap(this.starBitmap, this.outlineBitmap.getWidth()
					/ 2 - this.starBitmap.getWidth() / 2,
					this.outlineBitmap.getHeight() / 2
							- this.starBitmap.getHeight() / 2, null);
		}
		bitmapCanvas.drawPath(outlinePath, paint);
		super.onDraw(canvas);
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);

		// A new bitmap matching the view is made on every size change, and bitmapCanvas draws into
		// it.
		outlineBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);

		bitmapCanvas = new Canvas(outlineBitmap);

		outlinePath = traceOutline(this.starBitmap);
	}
}
