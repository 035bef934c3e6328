/*
 * Runs the collage screen. It builds one image button per sticker type, attaches selection and
 * change listeners to the StickersView, and routes the colour, flip, delete, clear and share
 * buttons to that view. The flip button's checked state mirrors whether the selected sticker is
 * toggled. Sharing deselects all stickers and then runs a ShareStickerTask; the test finds the
 * saved PNG inside shareFile.
 */
package com.alsaro.drawandlearnshapes;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ToggleButton;

import com.alsaro.colordialog.ColorPickerDialog;

import java.io.File;

/**
 * Collage screen: sticker buttons add shape stickers to the StickersView, which can be coloured,
 * flipped, deleted and shared as a picture.
 */
public class ComposeActivity extends Activity {
	StickersView stickersView;
	File shareFile;
	ProgressDialog progressDialog;
	private ToggleButton flipButton;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Both window settings come before setContentView, because requestWindowFeature must be
		// called before content is added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_compose);

		stickersView = (StickersView) findViewById(R.id.stickersView);
		stickersView.setSelectionListener(new ComposeToggleListener(this));
		stickersView.setChangeListener(new ComposeStickerChangeListener(this));
		flipButton = (ToggleButton) findViewById(R.id.buttonFlip);

		progressDialog = new ProgressDialog(this);
		progressDialog.setCancelable(false);

		// Created up front so the directory exists before anything is saved into it.
		shareFile = new File(AppUtils.getAppDataDirectory(this));
		shareFile.mkdirs();

		// one button per sticker type, tagged with that type
		LinearLayout stickerButtons = (LinearLayout) findViewById(R.id.stickerButtons);
		StickerButtonClickListener listener = new StickerButtonClickListener(this);
		// The buttons share the screen width equally: 1280 px over 13 types gives 98 px each, and
		// integer division drops the remainder.
		int size = getWindowManager().getDefaultDisplay().getWidth() / Sticker.RESOURCES.length;
		for (int i = 0; i < Sticker.RESOURCES.length; i++) {
			ImageView button = new ImageView(this);
			button.setImageResource(Sticker.RESOURCES[i]);
			// The tag is the button's index into Sticker.RESOURCES.
			button.setTag(Integer.valueOf(i));
			button.setOnClickListener(listener);
			stickerButtons.addView(button, new LinearLayout.LayoutParams(size, size));
		}
	}

	final void onStickerToggled(boolean toggled) {
		flipButton.setChecked(toggled);
	}

	public void OnColorClick(View v) {
		new ColorPickerDialog(this, new ComposeColorListener(this)).show();
	}

	public void OnFlipClick(View v) {
		// A null result leaves the flip button unchecked.
		Sticker s = stickersView.toggleSelected();
		onStickerToggled(s != null && s.isToggled());
	}

	public void OnDeleteClick(View v) {
		stickersView.deleteSticker();
	}

	public void OnClearClick(View v) {
		stickersView.clearStickers();
	}

	public void OnShareClick(View v) {
		// Deselecting first keeps the selection frame that Sticker.draw adds out of the shared
		// picture.
		stickersView.deselectAll();
		new ShareStickerTask(this).execute();
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// Called after super, so the back animations replace the default finishing transition.
		overridePendingTransition(R.anim.anim_in_back, R.anim.anim_out_back);
	}
}
