package com.alsaro.drawandlearnshapes;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.widget.Toast;

import java.io.File;

/**
 * Saves the composed picture to a file in the background and opens the share chooser. The progress
 * dialog stays up until the task ends.
 */
public final class ShareStickerTask extends AsyncTask {
	final ComposeActivity activity;

	public ShareStickerTask(ComposeActivity paramComposeActivity) {
		this.activity = paramComposeActivity;
	}

	@Override
	protected final Object doInBackground(Object[] paramArrayOfObject) {
		boolean bool = false;
		Context localContext = this.activity;
		StickersView localStickersView = this.activity.stickersView;
		File localFile = this.activity.shareFile;
		String str = AppUtils.saveDrawingToTempFile(localContext,
				localStickersView, localFile);
		// A null path means saving failed; returning false leads to the toast.
		if (str != null) {
			Intent localIntent = new Intent("android.intent.action.SEND");
			localIntent.setType("image/png");
			Uri localUri = Uri.parse(str);
			localIntent.putExtra("android.intent.extra.STREAM", localUri);
			localContext.startActivity(Intent.createChooser(localIntent,
					"Share Image"));
			bool = true;
		}
		return Boolean.valueOf(bool);
	}

	@Override
	protected final void onPostExecute(Object paramObject) {
		Boolean localBoolean = (Boolean) paramObject;
		super.onPostExecute(localBoolean);
		// Runs on the UI thread and closes the dialog whatever the result.
		this.activity.progressDialog.cancel();
		if (!localBoolean.booleanValue())
			Toast.makeText(this.activity, "Sharing of Sticker picture failed", 0).show();
	}

	@Override
	protected final void onPreExecute() {
		super.onPreExecute();
		this.activity.progressDialog.setMessage("Loading...");
		this.activity.progressDialog.show();
	}
}
