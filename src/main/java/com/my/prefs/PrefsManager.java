/*
 * Process-wide wrapper over the private "userPreference" preferences file for int and boolean
 * values.
 */
package com.my.prefs;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefsManager {
	private SharedPreferences preferences;
	private SharedPreferences.Editor editor;

	private PrefsManager(Context context) {
		preferences = context.getSharedPreferences("userPreference",
				Context.MODE_PRIVATE);
	}

	static PrefsManager instance;

	public static PrefsManager getInstance(Context context) {
		// The instance is created on the first call, and contexts passed on later calls are
		// ignored.
		if (instance == null) {
			instance = new PrefsManager(context);
		}
		return instance;
	}

	public void putInt(String key, int value) {
		// Each put opens a new editor and commits synchronously, so the value is written before
		// the method returns.
		editor = preferences.edit();
		editor.putInt(key, value);
		editor.commit();
	}

	public void putBoolean(String key, boolean value) {
		editor = preferences.edit();
		editor.putBoolean(key, value);
		editor.commit();
	}

	public int getInt(String key, int defValue) {
		// Returns defValue when the key is absent.
		return preferences.getInt(key, defValue);
	}

	public boolean  getBoolean(String key, boolean defValue) {
		return preferences.getBoolean(key, defValue);
	}

}
