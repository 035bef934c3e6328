/*
 * Runs the full-screen start menu: on creation it sizes two button panels and four buttons to the
 * screen, then routes each button click to another screen or a web page, and asks for confirmation
 * on back. Panel sizes come from fractions of the display, and each button scales its image's
 * pixel width by the screen width over 1280, keeping the image's aspect ratio. The click handlers
 * are public methods that take a View, the form a layout's onClick attribute calls.
 */
package com.alsaro.drawandlearnshapes;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

public class MainActivity extends Activity {
	// Variables
	private int screenWidth;

	private int screenHeight;

	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Full Screen
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// Window features and flags are set before super.onCreate and setContentView, because a
		// window feature cannot be requested once content has been set.
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		// Base Function
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);

		// Metrics
		Display display = getWindowManager().getDefaultDisplay();
		// The display size in pixels drives all of the sizing below.
		screenWidth = display.getWidth();
		screenHeight = display.getHeight();
		// Margins are one eighth of each screen side. On 1280x800: marginX 160, marginY 100, and
		// each panel is 960 wide by 800/2 - 200 = 200 high.
		int marginX = screenWidth / 8;
		int marginY = screenHeight / 8;
		int panelWidth = screenWidth - marginX * 2;
		int panelHeight = screenHeight / 2 - marginY * 2;

		View layButtons = findViewById(R.id.layButtons);
		RelativeLayout.LayoutParams lpButtons = new RelativeLayout.LayoutParams(
				panelWidth, panelHeight);
		// The first panel sits one margin in from the top and sides of its parent.
		lpButtons.setMargins(marginX, marginY, marginX, 0);
		layButtons.setLayoutParams(lpButtons);

		View layButtons1 = findViewById(R.id.layButtons1);
		RelativeLayout.LayoutParams lpButtons1 = new RelativeLayout.LayoutParams(
				panelWidth, panelHeight);
		// The second panel goes below the first with a double top margin; with the 1280x800
		// numbers it starts 200 pixels under the first panel's bottom.
		lpButtons1.setMargins(marginX, marginY * 2, marginX, 0);
		lpButtons1.addRule(RelativeLayout.BELOW, R.id.layButtons);
		layButtons1.setLayoutParams(lpButtons1);

		// Play Button
		Bitmap bmp = BitmapFactory.decodeResource(getResources(),
				R.drawable.play);
		int bmpWidth = bmp.getWidth();
		int bmpHeight = bmp.getHeight();
		// Width is scaled by screen width over 1280 and height follows the aspect ratio. Example:
		// a 300x150 image on a 640-wide screen gives 150x75; on a 1280-wide screen it stays
		// 300x150. Multiplying before dividing keeps integer precision.
		int newWidth = (screenWidth * bmpWidth) / 1280;
		int newHeight = (bmpHeight * newWidth) / bmpWidth;
		RelativeLayout.LayoutParams lpButton = new RelativeLayout.LayoutParams(
				newWidth, newHeight);
		View buttonPlay = findViewById(R.id.buttonPlay);
		// Play and preferences share one size, computed from the play image.
		buttonPlay.setLayoutParams(lpButton);

		RelativeLayout.LayoutParams lpButtonPreferences = new RelativeLayout.LayoutParams(
				newWidth, newHeight);
		View buttonPreferences = findViewById(R.id.buttonPreferences);
		buttonPreferences.setLayoutParams(lpButtonPreferences);

		// Collage Button
		bmp = BitmapFactory.decodeResource(getResources(), R.drawable.collage);
		bmpWidth = bmp.getWidth();
		bmpHeight = bmp.getHeight();
		newWidth = (screenWidth * bmpWidth) / 1280;
		newHeight = (bmpHeight * newWidth) / bmpWidth;
		RelativeLayout.LayoutParams lpButtonCollage = new RelativeLayout.LayoutParams(
				newWidth, newHeight);
		lpButtonCollage.addRule(RelativeLayout.RIGHT_OF, R.id.buttonPlay);
		lpButtonCollage.addRule(RelativeLayout.ALIGN_TOP, R.id.buttonPlay);

		View buttonCollage = findViewById(R.id.buttonCollage);
		buttonCollage.setLayoutParams(lpButtonCollage);

		RelativeLayout.LayoutParams lpButtonMoreApps = new RelativeLayout.LayoutParams(
				newWidth, newHeight);
		lpButtonMoreApps.addRule(RelativeLayout.RIGHT_OF, R.id.buttonPreferences);
		lpButtonMoreApps.addRule(RelativeLayout.ALIGN_TOP, R.id.buttonPreferences);
		View buttonMoreApps = findViewById(R.id.buttonMoreApps);
		buttonMoreApps.setLayoutParams(lpButtonMoreApps);
	}

	public void OnPlayClick(View v) {
		Intent intent = new Intent(this, DrawActivity.class);
		startActivity(intent);
		// Custom enter and exit animations replace the default transition; the call has to come
		// right after startActivity to take effect.
		overridePendingTransition(R.anim.anim_in, R.anim.anim_out);
	}

	public void OnCollageClick(View v) {
		Intent intent = new Intent(this, ComposeActivity.class);
		startActivity(intent);
		overridePendingTransition(R.anim.anim_in, R.anim.anim_out);
	}

	public void OnMoreAppsClick(View v) {
		// Opens the fixed web page in whichever app handles viewing it.
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setData(Uri.parse("http://www.app-maker.example/index.php/get-our-android-apps"));
		startActivity(intent);
		overridePendingTransition(R.anim.anim_in, R.anim.anim_out);
	}

	public void OnPreferencesClick(View v) {
		Intent intent = new Intent(this, Preferences.class);
		startActivity(intent);
		overridePendingTransition(R.anim.anim_in, R.anim.anim_out);
	}

	@Override
	public void onBackPressed() {

		// Back does not close the menu directly; a non-cancelable dialog makes the user pick an
		// answer, and each button's listener object handles its answer.
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage("Are you sure you want to quit?")
				.setCancelable(false)
				.setPositiveButton("Yes", new QuitConfirmListener(this))
				.setNegativeButton("No", new QuitCancelListener(this));
		AlertDialog alert = builder.create();
		alert.show();
	}
}
