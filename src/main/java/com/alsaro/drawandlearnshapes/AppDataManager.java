/*
 * Counts completed shapes per shape id in a static map that is mirrored into a private
 * SharedPreferences file. init must run before load or recordShape, since both use prefs. load
 * replaces the map with everything that was stored.
 */
package com.alsaro.drawandlearnshapes;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Map;

/**
 * Keeps how many times each shape was completed, stored in SharedPreferences.
 */
public final class AppDataManager {
	private static final AppDataManager instance = new AppDataManager();
	private static final Map<Integer, Integer> shapeCounts = new HashMap<Integer, Integer>();
	private static SharedPreferences prefs;

	public static AppDataManager getInstance() {
		return instance;
	}

	public static void init(Context context) {
		prefs = context.getSharedPreferences("shapes", Context.MODE_PRIVATE);
	}

	/**
	 * Every stored key must parse as an integer and every value must be an Integer, or this
	 * throws.
	 */
	public static void load() {
		shapeCounts.clear();
		for (Map.Entry<String, ?> entry : prefs.getAll().entrySet()) {
			shapeCounts.put(Integer.valueOf(entry.getKey()), (Integer) entry.getValue());
		}
	}

	public static void recordShape(int shapeId) {
		Integer count = shapeCounts.get(shapeId);
		// A shape seen for the first time gets 1; a stored 3 becomes 4, which commit writes at
		// once.
		int newCount = (count == null) ? 1 : count + 1;
		shapeCounts.put(shapeId, newCount);
		prefs.edit().putInt(String.valueOf(shapeId), newCount).commit();
	}
}
