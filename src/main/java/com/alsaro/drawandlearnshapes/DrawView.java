/*
 * Runs the tracing game: a shape outline is shown and the child traces over it with a finger.
 * onSizeChanged calls loadSettings (tolerances, paints, wand image, scaled shape bitmap), then
 * makes the base and overlay bitmaps, centres the shape, traces its outline into pathPoints and
 * shapePath, draws that outline as a hint on the base canvas, and reloads the shape. On touch,
 * strokes go to the overlay in pathPaint, or in wrongPaint once the finger strays from the hint.
 * On lift, if the paint is still pathPaint and every outline point has a recorded touch nearby,
 * setDrawing(true) starts a reward mode where the finger stamps tinted wand images instead.
 * endDrawing switches that mode off again.
 */
package com.alsaro.drawandlearnshapes;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.os.Handler;
import android.os.Vibrator;
import android.preference.PreferenceManager;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class DrawView extends View {
	/**
	 * The paint is a stroke with round joins and caps, so the quadratic segments built in
	 * onTouchEvent join smoothly; strokeWidth sets the line thickness in pixels.
	 */
	private static Paint createPaint(int color, int strokeWidth) {
		Paint paint = new Paint();
		paint.setAntiAlias(true);
		paint.setAlpha(0);
		paint.setDither(true);
		paint.setColor(color);
		paint.setXfermode(null);
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeJoin(Paint.Join.ROUND);
		paint.setStrokeCap(Paint.Cap.ROUND);
		paint.setStrokeWidth(strokeWidth);
		return paint;
	}

	/**
	 * onPathTolerance is the probe distance used by isOnPath; containsTolerance is the half-width
	 * of the box used by isNearTouchPoint. loadSettings replaces both from preferences.
	 */
	private int onPathTolerance = 40;
	private int containsTolerance = 35;
	private boolean playSounds = true;

	private RefreshCallback listener;
	private float lastX;
	private float lastY;
	private float anchorY;
	private float anchorX;
	/**
	 * margin is taken off the measured height when the shape bitmap is scaled in loadSettings.
	 */
	final int margin = 40;
	final int pointSpacing = 10;
	final int stepSize = margin;

	final int brushRadius = 15;

	private Context context;
	/**
	 * This is the top-left corner of the centred shape bitmap in view coordinates; isPathComplete
	 * adds it to the outline points, which are kept in bitmap coordinates.
	 */
	Point offset = new Point(0, 0);
	/**
	 * buildOutlinePath appends to this list, and only searches for a start pixel while it is
	 * empty.
	 */
	List<Point> pathPoints = new ArrayList<Point>();
	/**
	 * Every touch position is recorded here, in view coordinates: down and up points, plus the
	 * previous point, the midpoint and the current point on each move.
	 */
	List<Point> touchPoints = new ArrayList<Point>();
	private boolean drawing = false;
	int shapeIndex = 0;
	ArrayList<DrawItem> shapes = new ArrayList<DrawItem>();
	/**
	 * drawStamp picks one of these colours at random for each stamp.
	 */
	private int[] colors = new int[]{0xFFFCF41F,
			0xFF48FC1F,
			0xFF1FC0FC,

			0xFFFC821F,
			0xFFFC331F,
			0xFFFC1FF9,
			0xFFFC1FA1,
			0xFFFC1F43,
			0xFFD01FFC,
			0xFF1FFC8C,

			0xFFDC8BB9,
			0xFFF98AB6,
			0xFFF6F825,
			0xFF2F25F8,
			0xFF21BE1D,
			0xFFF1F5F1
	};

	/**
	 * baseCanvas draws on baseBitmap, which holds the hint outline and the stamps, and isOnPath
	 * reads that bitmap; overlayCanvas draws on overlayBitmap, which holds the user's strokes.
	 */
	Canvas baseCanvas;
	Canvas overlayCanvas;
	public Bitmap baseBitmap;
	public Bitmap overlayBitmap;
	Bitmap shapeBitmap;
	private Paint currentPaint;
	private Paint wrongPaint;
	Paint hintPaint;
	private Paint pathPaint;
	private Path path;

	private Vibrator vibrator;
	int maxSize = 400;
	private boolean showHint = false;
	private Bitmap wandBitmap;
	private Bitmap stampBitmap;
	public int defaultColor = 0xFFAAAAAA;
	public DrawView(Context context) {
		super(context);
		this.context = context;
		initShapes();
		loadSettings();
	}

	public DrawView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		initShapes();
	}

	/**
	 * Each stamp is 10 to 39 px wide, and its height keeps the wand's aspect ratio; a 100 by 80
	 * wand at size 20 gives 16. stampBitmap is replaced each time, so onTouchEvent spaces the next
	 * stamp by the size of the last one. The bitmap is drawn with its top-left corner at the touch
	 * point.
	 */
	private void drawStamp(float x, float y) {
		Random r = new Random();
		int colorIndex = r.nextInt(colors.length);
		int color = colors[colorIndex];
		int stampSize = 10 + r.nextInt(30);
		int stampHeight = stampSize * wandBitmap.getHeight() / wandBitmap.getWidth();
		stampBitmap = Bitmap.createScaledBitmap(wandBitmap, stampSize, stampHeight, true);
		tintBitmap(stampBitmap, color);
		baseCanvas.drawBitmap(stampBitmap, x,  y, null);
	}

	/**
	 * The shape is reloaded only when the index really changes.
	 */
	private void setShapeIndex(int newIndex) {
		if (shapeIndex != newIndex) {
			shapeIndex = newIndex;
			loadShape();
		}
	}

	/**
	 * Every pixel that is not exactly 0 (fully transparent) becomes the solid colour, so partly
	 * transparent edges also become fully opaque and the wand becomes a flat silhouette.
	 */
	private static void tintBitmap(Bitmap bm, int color) {
		if (bm != null) {
			for (int i = 0; i < bm.getWidth(); i++) {
				for (int j = 0; j < bm.getHeight(); j++) {
					if (bm.getPixel(i, j) != Color.TRANSPARENT) { 
						bm.setPixel(i, j, color);
					}	
				}
			}
		}
	}

	/**
	 * The vibration happens every time wrongPaint is set, including on each off-path move event,
	 * as long as playSounds is on.
	 */
	private void setCurrentPaint(Paint newCurrentPaint) {
		currentPaint = newCurrentPaint;
		if (currentPaint.equals(wrongPaint) && playSounds) {
			vibrator.vibrate(60);
		}
	}

	/**
	 * Only the change to true does work: it notifies the listener, plays a sound, posts a
	 * DrawViewRunnable to run after 1000 ms, and swaps in a new overlay that holds just the
	 * outline in pathPaint, which discards all earlier strokes, wrong ones included. Switching
	 * back to false only clears the flag.
	 */
	private void setDrawing(boolean newDraw) {
		if (drawing != newDraw) {
			drawing = newDraw;
			if (drawing) {
				if (listener != null) {
					listener.refresh();
				}

				app.playSound();

				Handler handler = new Handler();
				handler.postDelayed(new DrawViewRunnable(this), 1000);

				// clear the path
				path.reset();

				overlayBitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
				overlayCanvas = new Canvas(overlayBitmap);
				overlayCanvas.drawPath(shapePath, pathPaint);
				invalidate();
			}
		}
	}

	// leaves drawing mode
	static void endDrawing(DrawView view) {
		view.setDrawing(false);
	}

	Path shapePath = new Path();

	/**
	 * This guards nextShape and previousShape; an empty list rejects every index.
	 */
	private boolean isValidShapeIndex(int newIndex) {
		return shapes.size() > 0 && newIndex >= 0 && newIndex < shapes.size();
	}

	/**
	 * The check uses a square box, not a circle: with a tolerance of 35, a touch at (100,100)
	 * covers x and y from 65 to 135. It is a linear scan over every recorded touch, so the cost
	 * grows with the number of strokes.
	 */
	private boolean isNearTouchPoint(int x, int y) {
		boolean result = false;

		for (int i = 0; i < touchPoints.size(); i++) {
			if ((x >= touchPoints.get(i).x - containsTolerance) &&
					(x <= touchPoints.get(i).x + containsTolerance) &&
					(y >= touchPoints.get(i).y - containsTolerance) &&
					(y <= touchPoints.get(i).y + containsTolerance)) {
				result = true;
				break;
			}
		}

		return result;
	}

	ProgressDialog progressDialog;
	
	MyApp app;

	/**
	 * The point counts as on the path if the base bitmap is non-transparent at the point itself or
	 * at one of six probes onPathTolerance px away (left, up-left, up, right, down-right, down). A
	 * probe outside the bitmap makes getPixel throw; the catch then returns false unless an
	 * earlier probe has already matched.
	 */
	private boolean isOnPath(int x, int y) {
		boolean isOnPath = false;
		try {
			int margin = onPathTolerance;
			if ((baseBitmap.getPixel(x, y) != Color.TRANSPARENT) ||
					(baseBitmap.getPixel(x - margin, y) != Color.TRANSPARENT) ||
					(baseBitmap.getPixel(x - margin, y - margin) != Color.TRANSPARENT) ||
					(baseBitmap.getPixel(x, y - margin) != Color.TRANSPARENT) ||
					(baseBitmap.getPixel(x + margin, y) != Color.TRANSPARENT) ||
					(baseBitmap.getPixel(x + margin, y + margin) != Color.TRANSPARENT) ||
					(baseBitmap.getPixel(x, y + margin) != Color.TRANSPARENT)) {
				isOnPath = true;
			}
		} catch (Exception e) {
		}

		return isOnPath;
	}

	/**
	 * The order of adds sets the navigation order, from index 0 (car) to 12 (triangle). The cast
	 * means the application object must be a MyApp. The two-argument constructor does not call
	 * loadSettings; it runs later from onSizeChanged.
	 */
	private void initShapes() {
		progressDialog = new ProgressDialog(context);
		progressDialog.setCancelable(false);
		progressDialog.setTitle("Resetting");

		app = (MyApp) context.getApplicationContext();
		shapes.add(new DrawItem(R.raw.car, ShapeType.CAR));
		shapes.add(new DrawItem(R.raw.house, ShapeType.HOUSE));
		shapes.add(new DrawItem(R.raw.butterfly, ShapeType.BUTTERFLY));
		shapes.add(new DrawItem(R.raw.moon, ShapeType.MOON));
		shapes.add(new DrawItem(R.raw.star, ShapeType.STAR));
		shapes.add(new DrawItem(R.raw.rectangle, ShapeType.RECTANGLE));
		shapes.add(new DrawItem(R.raw.square, ShapeType.SQUARE));
		shapes.add(new DrawItem(R.raw.circle, ShapeType.CIRCLE));
		shapes.add(new DrawItem(R.raw.ellipsis, ShapeType.ELLIPSIS));
		shapes.add(new DrawItem(R.raw.rombus, ShapeType.RHOMBUS));
		shapes.add(new DrawItem(R.raw.pentagon, ShapeType.PENTAGON));
		shapes.add(new DrawItem(R.raw.heart, ShapeType.HEART));
		shapes.add(new DrawItem(R.raw.triangle, ShapeType.TRIANGLE));
	}

	/**
	 * Preference value 1 gives an on-path tolerance of 40, 2 gives 35, and anything else 45; for
	 * the contains tolerance, 1 gives 25, 2 gives 15, and anything else 35. The wand image follows
	 * the current shape type, and STAR and any unlisted type use star_wand. currentPaint is reset
	 * to null, so the next touch down judges its start point again. The shape is scaled to a
	 * height of min(measuredHeight - 40, 400) with its aspect ratio kept: at a measured height of
	 * 600, a 300 by 200 bitmap becomes 600 by 400.
	 */
	final void loadSettings() {
		int prefDefault = context.getResources().getInteger(R.integer.def_on_path_tolerance);
		int prefValue = PreferenceManager.getDefaultSharedPreferences(context).getInt(context.getResources().getString(R.string.key_on_path_tolerance), prefDefault);
		onPathTolerance = prefValue == 1 ?  40 : prefValue == 2 ? 35 : 45;

		prefDefault = context.getResources().getInteger(R.integer.def_contains_point_tolerance);
		prefValue = PreferenceManager.getDefaultSharedPreferences(context).getInt(context.getResources().getString(R.string.key_contains_point_tolerance), prefDefault);
		containsTolerance =  prefValue == 1 ?  25 : prefValue == 2 ? 15 : 35;

		playSounds = PreferenceManager.getDefaultSharedPreferences(context).getBoolean(context.getResources().getString(R.string.key_play_sounds), true);

		int shapeRes = ((shapeIndex >= 0) && (shapeIndex < shapes.size())) ? shapes.get(shapeIndex).resourceId : R.raw.rectangle;
		int wandRes = R.raw.star_wand;
		if (shapes.get(shapeIndex).shapeType == ShapeType.TRIANGLE) {
			wandRes = R.raw.triangle_wand;
		} else if (shapes.get(shapeIndex).shapeType == ShapeType.RECTANGLE) {
			wandRes = R.raw.rectangle_wand;
		} else if (shapes.get(shapeIndex).shapeType == ShapeType.SQUARE) {
			wandRes = R.raw.square_wand;
		} else if (shapes.get(shapeIndex).shapeType == ShapeType.CIRCLE) {
			wandRes = R.raw.circle_wand;
		} else if (shapes.get(shapeIndex).shapeType == ShapeType.ELLIPSIS) {
			wandRes = R.raw.ellipsis_wand;
		} else if (shapes.get(shapeIndex).shapeType == ShapeType.RHOMBUS) {
			wandRes = R.raw.rombus_wand;
		} else if (shapes.get(shapeIndex).shapeType == ShapeType.PENTAGON) {
			wandRes = R.raw.pentagon_wand;
		} else if (shapes.get(shapeIndex).shapeType == ShapeType.HEART) {
			wandRes = R.raw.heart_wand;
		} else if (shapes.get(shapeIndex).shapeType == ShapeType.MOON) {
			wandRes = R.raw.moon_wand;
		} else if (shapes.get(shapeIndex).shapeType == ShapeType.BUTTERFLY) {
			wandRes = R.raw.butterfly_wand;
		} else if (shapes.get(shapeIndex).shapeType == ShapeType.CAR) {
			wandRes = R.raw.car_wand;
		} else if (shapes.get(shapeIndex).shapeType == ShapeType.HOUSE) {
			wandRes = R.raw.house_wand;
		} 

		Resources res = context.getResources();
		wandBitmap = BitmapFactory.decodeResource(res, wandRes);
		stampBitmap = BitmapFactory.decodeResource(res, wandRes);

		vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
		path = new Path();
		currentPaint = null;
		int color = res.getColor(R.color.def_path_color);
		pathPaint = createPaint(AppUtils.getIntPreference(context, res.getString(R.string.key_path_color), color), brushRadius);
		color = res.getColor(R.color.def_path_color_wrong);
		wrongPaint = createPaint(AppUtils.getIntPreference(context, res.getString(R.string.key_path_color_wrong), color), brushRadius);
		color = res.getColor(R.color.def_outline_color_hint);
		int hintWidth = 40;
		hintPaint = createPaint(AppUtils.getIntPreference(context, res.getString(R.string.key_outline_color_hint), color), hintWidth);
		// calculate the shape size
		shapeBitmap = BitmapFactory.decodeResource(context.getResources(), shapeRes);
		int height = Math.min(getMeasuredHeight() - margin, maxSize);
		int width = height * shapeBitmap.getWidth() / shapeBitmap.getHeight();
		shapeBitmap = Bitmap.createScaledBitmap(shapeBitmap, width, height, true);
	}

	/**
	 * Each outline point is shifted into view coordinates and must have some touch within
	 * containsTolerance. The first miss is logged and ends the check with false; an empty outline
	 * counts as complete.
	 */
	private boolean isPathComplete() {
		boolean complete = false;
		int size = pathPoints.size();
		for (int i = 0; i < size; i++) {
			Point curr = new Point(pathPoints.get(i).x + offset.x, pathPoints.get(i).y + offset.y);
			if (!(isNearTouchPoint(curr.x, curr.y))) {
				Log.w("popi", "x, y="+curr.x+","+curr.y);
				// something went wrong
				return complete;
			}
		}

		return true;
	}

	/**
	 * The start is the first opaque pixel in a column-by-column scan, which is the topmost pixel
	 * of the leftmost opaque column. From there each step walks the eight neighbours clockwise
	 * from the top-left, for up to two full turns: it first waits for a transparent neighbour,
	 * then moves to the next opaque one after it. The trace ends when it is back at the start, or
	 * after 10000 steps. Negative coordinates are clamped to 0.
	 */
	public final Path buildOutlinePath(Bitmap bitmap) {
		Point[] neighbors = new Point[] {new Point(-1, -1), 
				new Point(0, -1), 
				new Point(+1, -1), 
				new Point(+1, 0), 
				new Point(+1, +1), 
				new Point(0, +1), 
				new Point(-1, +1), 
				new Point(-1, 0)};

		Point startPoint = new Point(0, 0);
		Point curr = new Point(0, 0);
		Path result = new Path();

		for (int x  = 0; (x< bitmap.getWidth()) && (pathPoints.size() == 0); x++) { 
			for (int y  = 0; (y< bitmap.getHeight()) && (pathPoints.size() == 0); y++) { 
				if (bitmap.getPixel(x, y) != Color.TRANSPARENT) {
					curr = new Point(x, y);
					startPoint = curr;
					pathPoints.add(startPoint);
					result.moveTo(x, y);
					break;
				}
			}
		}

		boolean gotAll = false;
		int depth = 0;
		int max = 10000;
		do {
			depth = depth + 1;
			boolean foundNext = false;
			boolean inCheck = false;

			for (int i = 0; (i< 2 * neighbors.length) && !foundNext; i++) { 
				int index = i % neighbors.length;
				Point nextPoint = new Point(curr.x + neighbors[index].x, curr.y + neighbors[index].y);
				int x = nextPoint.x;
				int y = nextPoint.y;
				if (x < 0) {
					x = 0;
				}
				if (y < 0) {
					y = 0;
				}

				if (!inCheck) {
					// check if we are into the transparent area yet
					if (bitmap.getPixel(x, y) == Color.TRANSPARENT) {
						inCheck = true;
					}
				} else if (bitmap.getPixel(x, y) != Color.TRANSPARENT) {
					curr = new Point(x, y);
					pathPoints.add(curr);
					result.lineTo(x, y);
					foundNext = true;
				}
			}

			if (curr.equals(startPoint)) {
				gotAll = true;
			}
		} while (!gotAll && (depth < max)); // break the loop if the depth gets too deep
		return result;
	}

	public final void setListener(RefreshCallback listener) {
		this.listener = listener;
	}

	/**
	 * The method returns true both when the new index is the last one and when no move was
	 * possible, which is what OnNextClick uses to hide its button.
	 */
	public final boolean nextShape() {
		boolean isLastShape = true;
		int newIndex = shapeIndex + 1;
		if (isValidShapeIndex(newIndex)) {
			setShapeIndex(newIndex);
			isLastShape = newIndex == (shapes.size() - 1);
		}
		return isLastShape;
	}

	/**
	 * This mirrors nextShape: it returns true when it reaches index 0 or when it cannot move back.
	 */
	public final boolean previousShape() {
		boolean isFirstShape = true;
		int newIndex = shapeIndex - 1;
		if (isValidShapeIndex(newIndex)) {
			setShapeIndex(newIndex);
			isFirstShape = newIndex == 0;
		}
		return isFirstShape;
	}

	public final void loadShape() {
		new ShapeLoadTask(this).execute();
	}
	
	public final ShapeType getShapeType() {
		return shapes.get(shapeIndex).shapeType;
	}

	/**
	 * The layers are drawn from bottom to top: base (hint and stamps), overlay (strokes), and
	 * then, when showing a hint or in drawing mode, the shape bitmap centred on the view.
	 */
	@Override
	protected void onDraw(Canvas canvas) {
		// hint outline and wand stamps
		canvas.drawBitmap(baseBitmap, 0, 0, null);
		// strokes drawn by the user
		canvas.drawBitmap(overlayBitmap, 0, 0, null);
		if (!this.isInEditMode()) {
			if (showHint || drawing) {
				canvas.drawBitmap(shapeBitmap, (baseBitmap.getWidth() / 2) - (shapeBitmap.getWidth() / 2), (baseBitmap.getHeight() / 2) - (shapeBitmap.getHeight() / 2), null);
			}
		}
		super.onDraw(canvas);
	}

	/**
	 * loadSettings runs first because the shape's size depends on getMeasuredHeight, which is
	 * known by now. For w=600, h=500 and a 300 by 400 shape, the offset is (150,50). The outline
	 * is traced in bitmap coordinates and then shifted by that offset, and it is drawn as the 40
	 * px hint stroke that isOnPath later tests against.
	 */
	@Override
	protected void onSizeChanged(int w, int h, int oldW, int oldH) {
		super.onSizeChanged(w, h, oldW, oldH);

		loadSettings();

		// adjust the path to the screen size
		baseBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
		overlayBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
		baseCanvas = new Canvas(baseBitmap);
		overlayCanvas = new Canvas(overlayBitmap);

		if (!this.isInEditMode()) {
			offset.set((w / 2) - (shapeBitmap.getWidth() / 2), (h / 2) - (shapeBitmap.getHeight() / 2));

			shapePath = buildOutlinePath(shapeBitmap);
			shapePath.offset(offset.x, offset.y);
			// create an visual hint for the user
			baseCanvas.drawPath(shapePath, hintPaint);
		}

		loadShape();   
	}

	/**
	 * On a touch down, the start point is only judged when the paint is null or pathPaint, so once
	 * wrongPaint is chosen it stays until loadSettings resets it. On a move, changes of less than
	 * 1 px are ignored, and the path curves to the midpoint between the last point and the new one
	 * for smoothing. In drawing mode, a new stamp is placed only after the finger has moved more
	 * than one stamp width or height away from the last stamp. On lift, the stroke is committed,
	 * and completion is only checked while the paint is still pathPaint.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		float x = event.getX();
		float y = event.getY();

		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			if (drawing) {
				drawStamp(x,  y);
			} else {
				if (currentPaint == null || currentPaint.equals(pathPaint)) {
					if (isOnPath((int)x, (int)y)) {
						setCurrentPaint(pathPaint);
					} else {
						setCurrentPaint(wrongPaint);
					}
				}
			}
			path = new Path();
			path.moveTo(x, y);
			touchPoints.add(new Point((int) x, (int) y));
			lastX = x;
			lastY = y;
			anchorX = x;
			anchorY = y;
			invalidate();
			break;
		case MotionEvent.ACTION_MOVE:
			if (!drawing) {
				if (!isOnPath((int) x, (int) y)) {
					setCurrentPaint(wrongPaint);
				}
			}

			float dx = Math.abs(x - lastX);
			float dy = Math.abs(y - lastY);
			if ((dx >= 1) || (dy >= 1)) {
				path.quadTo(lastX, lastY, (lastX + x) / 2, (lastY + y) / 2);
				touchPoints.add(new Point((int) lastX, (int) lastY));
				touchPoints.add(new Point((int) (lastX + x) / 2, (int) (lastY + y) / 2));
				if (!drawing) {
					overlayCanvas.drawPath(path, currentPaint);
				} else {
					if (x > (anchorX + stampBitmap.getWidth()) || x < (anchorX - stampBitmap.getWidth()) ||  y > (anchorY + stampBitmap.getHeight()) || y < (anchorY - stampBitmap.getHeight())) {
						drawStamp(x,  y);
						anchorX = x;
						anchorY = y;
					}
				}
				touchPoints.add(new Point((int) x, (int) y));
				lastX = x;
				lastY = y;
				invalidate();
			}
			break;
		case MotionEvent.ACTION_UP:
			if (!drawing) {
				// commit the current scribble to the permanent canvas
				overlayCanvas.drawPath(path, currentPaint);
			}

			path.reset();
			path.moveTo(x, y);
			touchPoints.add(new Point((int) x, (int) y));

			lastX = x;
			lastY = y;

			anchorX = x;
			anchorY = y;

			if (currentPaint.equals(pathPaint)) {
				if (isPathComplete()) {
					setDrawing(true);
				}
			} 
			break;
		default:
			break;
		}

		return true;
	}
}
