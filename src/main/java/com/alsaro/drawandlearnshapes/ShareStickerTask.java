/*
 * Saves the sticker view to a temporary image and opens a share chooser for it, showing the
 * activity's progress dialog while it runs and a toast if saving failed.
 */
package com.alsaro.drawandlearnshapes;

import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.widget.Toast;

public final class ShareStickerTask extends AsyncTask<Void, Void, Boolean> {
	final ComposeActivity activity;

	public ShareStickerTask(ComposeActivity activity) {
		this.activity = activity;
	}

	@Override
	protected final Boolean doInBackground(Void... params) {
		boolean shared = false;
		// A null path means the save failed; then no intent is sent and false is returned.
		String imagePath = AppUtils.saveDrawingToTempFile(this.activity,
				this.activity.stickersView, this.activity.shareFile);
		if (imagePath != null) {
			Intent shareIntent = new Intent(Intent.ACTION_SEND);
			shareIntent.setType("image/png");
			shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.parse(imagePath));
			this.activity.startActivity(Intent.createChooser(shareIntent,
					"Share Image"));
			shared = true;
		}
		return shared;
	}

	@Override
	protected final void onPostExecute(Boolean shared) {
		super.onPostExecute(shared);
		// onPreExecute and onPostExecute run on the UI thread, so the dialog is shown and closed
		// there.
		this.activity.progressDialog.cancel();
		if (!shared)
			Toast.makeText(this.activity, "Sharing of Sticker picture failed", Toast.LENGTH_SHORT).show();
	}

	@Override
	protected final void onPreExecute() {
		super.onPreExecute();
		this.activity.progressDialog.setMessage("Loading...");
		this.activity.progressDialog.show();
	}
}
