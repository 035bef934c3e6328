/*
 * Checks the home screen: launcher resolution, button sizes, which screen each button opens, and
 * the quit dialog. The first test also saves a screenshot of the window for viewing outside the
 * test run.
 */
package com.alsaro.drawandlearnshapes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land")
public class MainActivityTest {

	/** Starts the launcher activity as the manifest names it and writes its window to target/home.png. */
	@Test
	public void startsFromLauncherAndSizesButtons() throws Exception {
		// The application class must be MyApp.
		assertTrue(RuntimeEnvironment.getApplication() instanceof MyApp);
		// The launcher activity is found by letting the package manager resolve the launcher
		// intent, not by naming the class directly, and it is started with that same intent.
		Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setPackage("com.alsaro.drawandlearnshapes");
		ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(launch, 0);
		Activity activity = Robolectric.buildActivity(
				Class.forName(info.activityInfo.name).asSubclass(Activity.class), launch).setup().get();

		View panel = activity.findViewById(R.id.layButtons1);
		// At this screen size the button panel measures 960 by 200 px.
		assertEquals(960, panel.getWidth());
		assertEquals(200, panel.getHeight());
		// play.png is 300x150: scaled by 1280/1280
		assertEquals(300, activity.findViewById(R.id.buttonPlay).getWidth());
		assertEquals(150, activity.findViewById(R.id.buttonMoreApps).getHeight());
		// The preferences button's right edge meets the more-apps button's left edge.
		assertEquals(activity.findViewById(R.id.buttonPreferences).getRight(),
				activity.findViewById(R.id.buttonMoreApps).getLeft());

		// The decor view is drawn into a bitmap and written out as PNG; target must exist under
		// the working directory, or FileOutputStream throws.
		View root = activity.getWindow().getDecorView();
		Bitmap shot = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(shot));
		try (FileOutputStream out = new FileOutputStream("target/home.png")) {
			shot.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}

	@Test
	public void buttonsOpenTheirScreens() {
		MainActivity activity = Robolectric.setupActivity(MainActivity.class);
		ShadowActivity shadow = shadowOf(activity);
		// buttons[i] must open screens[i]. Each started intent is read in order, and each must set
		// the anim_in entry animation.
		int[] buttons = { R.id.buttonPlay, R.id.buttonCollage, R.id.buttonPreferences };
		Class<?>[] screens = { DrawActivity.class, ComposeActivity.class, Preferences.class };
		for (int i = 0; i < buttons.length; i++) {
			activity.findViewById(buttons[i]).performClick();
			assertEquals(screens[i].getName(), shadow.getNextStartedActivity().getComponent().getClassName());
			assertEquals(R.anim.anim_in, shadow.getPendingTransitionEnterAnimationResourceId());
		}
		// More apps opens a VIEW intent on an http address.
		activity.findViewById(R.id.buttonMoreApps).performClick();
		Intent view = shadow.getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals("http", view.getData().getScheme());
	}

	@Test
	public void backAsksBeforeQuitting() {
		MainActivity activity = Robolectric.setupActivity(MainActivity.class);
		// Back shows the quit question instead of finishing.
		activity.onBackPressed();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Are you sure you want to quit?", shadowOf(dialog).getMessage().toString());
		// The negative button closes the dialog and leaves the activity running.
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(dialog.isShowing());
		assertFalse(activity.isFinishing());

		activity.onBackPressed();
		// The positive button finishes the activity.
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(activity.isFinishing());
	}
}
