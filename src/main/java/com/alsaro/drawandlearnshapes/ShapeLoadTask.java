/*
 * Runs in three steps: onPreExecute shows the view's progress dialog, doInBackground rebuilds the
 * outline and point lists, and onPostExecute repaints the layers on the UI thread.
 */
package com.alsaro.drawandlearnshapes;

import android.graphics.Color;
import android.os.AsyncTask;

/**
 * (Re)loads the current shape of a DrawView: rebuilds its outline in the background, then clears
 * the drawing and shows the outline as a hint. The progress dialog stays up until the task ends.
 */
final class ShapeLoadTask extends AsyncTask<Void, Void, Void> {
	private final DrawView view;

	ShapeLoadTask(DrawView view) {
		this.view = view;
	}

	@Override
	protected final void onPreExecute() {
		super.onPreExecute();
		this.view.progressDialog.show();
	}

	@Override
	protected final Void doInBackground(Void... params) {
		DrawView v = this.view;
		v.loadSettings();
		v.pathPoints.clear();
		v.touchPoints.clear();
		// Centres the shape: a 1280x800 view and a 400x300 bitmap give an offset of (440, 250).
		v.offset.set((v.getWidth() / 2) - (v.shapeBitmap.getWidth() / 2),
				(v.getHeight() / 2) - (v.shapeBitmap.getHeight() / 2));
		// The outline is built in bitmap coordinates, then shifted by the same offset into view
		// coordinates.
		v.shapePath = v.buildOutlinePath(v.shapeBitmap);
		v.shapePath.offset(v.offset.x, v.offset.y);
		return null;
	}

	@Override
	protected final void onPostExecute(Void result) {
		DrawView v = this.view;
		// Both layers are wiped so no earlier stroke survives a reload; only the hint outline is
		// drawn back.
		v.baseBitmap.eraseColor(Color.TRANSPARENT);
		v.overlayBitmap.eraseColor(Color.TRANSPARENT);
		v.baseCanvas.drawPath(v.shapePath, v.hintPaint);
		DrawView.endDrawing(v);
		v.invalidate();
		v.progressDialog.dismiss();
	}
}
