package com.alsaro.drawandlearnshapes;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public final class AppUtils {

	/**
	 * writes a temporary file and saves to phone
	 * 
	 * @param context
	 * @param stickersView
	 * @param dataDir
	 * @return "file://" url of the temporary file, or null when it can't be opened
	 */
	public static String saveDrawingToTempFile(Context context,
			StickersView stickersView, File dataDir) {
		stickersView.buildDrawingCache();
		Bitmap image = stickersView.getDrawingCache();
		// The millisecond timestamp keeps names distinct, so two saves within the same millisecond
		// write to the same file.
		String temp_file_name = dataDir + "/temp_"
				+ System.currentTimeMillis() + ".png";
		File file = new File(temp_file_name);
		OutputStream outStream = null;
		try {
			outStream = new FileOutputStream(file);
		} catch (FileNotFoundException e2) {
			e2.printStackTrace();
			return null;
		}
		// PNG is lossless, so the quality value 85 has no effect here.
		image.compress(Bitmap.CompressFormat.PNG, 85, outStream);

		String inputImagePath = "file://" + temp_file_name;
		try {
			outStream.flush();
			outStream.close();
		} catch (IOException e1) {
			e1.printStackTrace();
		}

		/*
		 * Add image to general image store
		 */
		try {
			// This adds a copy to the shared image store; the temp file stays in dataDir
			// afterwards.
			MediaStore.Images.Media
					.insertImage(context.getContentResolver(),
							file.getAbsolutePath(), file.getName(),
							file.getName());
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		}

		return inputImagePath;
	}
	
	public static void putIntPreference(Context ctx, String key, int pref) {
		SharedPreferences.Editor prefsEd = PreferenceManager
				.getDefaultSharedPreferences(ctx).edit();
		prefsEd.putInt(key, pref);
		// commit() writes synchronously, so the value is stored before this returns.
		prefsEd.commit();
	}

	public static boolean isPlaySoundsEnabled(Context c) {

		SharedPreferences prefs = PreferenceManager
				.getDefaultSharedPreferences(c);
		// Sounds count as on until the user has saved a choice.
		boolean soundPref = prefs.getBoolean(
				c.getResources().getString(R.string.key_play_sounds), true);

		return soundPref;
	}

	public static int getIntPreference(Context c, String key, int default_value) {
		return PreferenceManager
				.getDefaultSharedPreferences(c)
				.getInt(key, default_value);
	}
	
	/**
	 * Get path of application data directory which could be on either internal
	 * device storage or removable storage, such as an sd card
	 * 
	 * @param ctx
	 * @return path ending in "/", or null if the package is not found
	 */
	public static String getAppDataDirectory(Context ctx) {
		String os_path = null;
		PackageManager m = ctx.getPackageManager();
		String s = ctx.getPackageName();
		PackageInfo p;
		try {
			p = m.getPackageInfo(s, 0);

			if (Environment.getExternalStorageState().equals(
					Environment.MEDIA_MOUNTED)) {
				File root = Environment.getExternalStorageDirectory();
				// The app's data path is appended under the external root, e.g. "/storage/x" +
				// "/data/pkg" + "/" gives "/storage/x/data/pkg/".
				os_path = root.getAbsolutePath() + p.applicationInfo.dataDir
						+ "/";
			} else {
				os_path = p.applicationInfo.dataDir + "/";
			}

		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}

		return os_path;
	}
	
}
