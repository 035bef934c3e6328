/*
 * Shows a full-screen tracing screen: it loads a banner ad, sizes the drawing area and the eraser
 * and arrow buttons from the display size, and passes button clicks on to the DrawView. The next
 * and previous handlers rely on DrawView's navigation methods returning true at the end of the
 * shape list, and use that to hide the arrow that can go no further. Each click also clears the
 * shape-name image. drawView and textImage have package access and are handed, through the
 * listener built with this activity, to code in the same package.
 */
package com.alsaro.drawandlearnshapes;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public class DrawActivity extends Activity {

	// maps a shape to the drawable showing its name
	static int getShapeTextResource(ShapeType shape) {
		// Only == comparisons are made, so any shape not listed here, and also null, gets -1
		// rather than an exception.
		return shape == ShapeType.TRIANGLE ? R.drawable.triangle_text
				: shape == ShapeType.RECTANGLE ? R.drawable.rectangle_text
				: shape == ShapeType.SQUARE ? R.drawable.square_text
				: shape == ShapeType.CIRCLE ? R.drawable.circle_text
				: shape == ShapeType.ELLIPSIS ? R.drawable.ellipsis_text
				: shape == ShapeType.RHOMBUS ? R.drawable.rhombus_text
				: shape == ShapeType.PENTAGON ? R.drawable.pentagon_text
				: shape == ShapeType.HEART ? R.drawable.heart_text
				: shape == ShapeType.STAR ? R.drawable.star_text
				: shape == ShapeType.MOON ? R.drawable.moon_text
				: shape == ShapeType.BUTTERFLY ? R.drawable.butterfly_text
				: shape == ShapeType.CAR ? R.drawable.car_text
				: shape == ShapeType.HOUSE ? R.drawable.house_text : -1;
	}

	public void OnClearClick(View v) {
		textImage.setImageDrawable(null);
		drawView.loadShape();
	}

	/**
	 * Moving forward always leaves a shape behind, so previous is always shown. nextShape returns
	 * true when the new index is the last one or no move was possible. With 13 shapes, going from
	 * index 11 to 12 returns true and hides next.
	 */
	public void OnNextClick(View v) {
		textImage.setImageDrawable(null);
		previousButton.setVisibility(View.VISIBLE);
		if (drawView.nextShape()) {
			nextButton.setVisibility(View.INVISIBLE);
		}
	}

	/**
	 * This mirrors OnNextClick: previous is hidden once previousShape reports index 0 or could not
	 * move back.
	 */
	public void OnPreviousClick(View v) {
		textImage.setImageDrawable(null);
		nextButton.setVisibility(View.VISIBLE);
		if (drawView.previousShape()) {
			previousButton.setVisibility(View.INVISIBLE);
		}
	}

	DrawView drawView;
	private ImageView nextButton;
	private ImageView previousButton;
	/**
	 * These hold the display size in pixels, read once in onCreate; all the sizes computed below
	 * depend on them.
	 */
	private int viewWidth;
	private int viewHeight;
	ImageView textImage;
	private AdView adView;

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// The back animation is set after super.onBackPressed so that it applies to the transition
		// out of the finishing activity.
		overridePendingTransition(R.anim.anim_in_back, R.anim.anim_out_back);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Window features must be requested before any content is set, so this and the fullscreen
		// flag come before setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_draw);

		// The banner is created in code and placed inside adLayout; onPause, onResume and
		// onDestroy pass the lifecycle on to it.
		adView = new AdView (this);
		adView.setAdUnitId("YOUR_AD_UNIT_ID");
		adView.setAdSize(AdSize.BANNER);
		LinearLayout adLayout  = (LinearLayout) findViewById(R.id.adLayout);
		adLayout.addView(adView);

		// The request marks the emulator as a test device.
		AdRequest request = new AdRequest.Builder().addTestDevice(AdRequest.DEVICE_ID_EMULATOR).build();
		adView.loadAd(request);

		final Display display = getWindowManager().getDefaultDisplay();
		viewWidth = display.getWidth();
		viewHeight = display.getHeight();

		drawView = (DrawView) findViewById(R.id.drawView);
		drawView.setListener(new DrawRefreshListener(this));

		nextButton = (ImageView) findViewById(R.id.imageNext);
		previousButton = (ImageView) findViewById(R.id.imagePrevious);
		previousButton.setVisibility(View.INVISIBLE);

		textImage = (ImageView) findViewById(R.id.imageText);
		textImage.setImageResource(android.R.color.transparent);

		// For example, a 800 by 1280 display gives marginSize 100, so the draw view gets 100 px
		// side margins, a top margin of 1280/4 + 20 = 340 and a bottom margin of 20.
		int marginSize = viewWidth / 8;
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
				RelativeLayout.LayoutParams.MATCH_PARENT);
		int drawMargin = 20;
		params.setMargins(marginSize, viewHeight / 4 + drawMargin, marginSize, drawMargin);
		drawView.setLayoutParams(params);

		// The eraser is 80% of the margin, 80 px in that example; the bitmap is decoded only to
		// read its aspect ratio, so a 120 by 150 image gives a height of 80 * 150 / 120 = 100.
		int eraserSize = marginSize * 4 / 5;
		Bitmap b = BitmapFactory.decodeResource(getResources(), R.drawable.eraser_pressed);
		int eraserHeight = eraserSize * b.getHeight() / b.getWidth();
		View eraserButton = findViewById(R.id.buttonClear);
		eraserButton.getLayoutParams().width =  eraserSize;
		eraserButton.getLayoutParams().height = eraserHeight;

		// The arrows are 5/3 of the margin in integer math: 100 * 5 / 3 = 166 px wide.
		int navSize = marginSize * 5/ 3;
		b = BitmapFactory.decodeResource(getResources(), R.drawable.previous_pressed);
		int navHeight = navSize * b.getHeight() / b.getWidth();
		previousButton.getLayoutParams().height = navHeight;
		previousButton.getLayoutParams().width = navSize;

		// The next image is decoded on its own so its height follows its own aspect ratio, not the
		// previous arrow's.
		b = BitmapFactory.decodeResource(getResources(), R.drawable.next_pressed);
		navHeight = navSize * b.getHeight() / b.getWidth();
		nextButton.getLayoutParams().height = navHeight;
		nextButton.getLayoutParams().width = navSize;

	}

	@Override
	protected void onDestroy() {
		if (adView != null) {
			adView.destroy();
		}

		super.onDestroy();
	}

	@Override
	protected void onPause() {
		if (adView != null) {
			adView.pause();
		}

		super.onPause();
	}

	@Override
	protected void onResume() {
		// Resume calls super first and pause calls it last, so the ad only runs while the activity
		// is in the resumed state.
		super.onResume();
		if (adView != null) {
			adView.resume();
		}
	}

}
