/*
 * Finds the app's database directory by asking the Context for a database file path and taking its
 * parent, and creates that directory if it is missing; getFile resolves names inside it.
 */
package com.lannono.kiyimemo.mutil;

import android.content.Context;
import android.util.Log;

import java.io.File;

public class DbDirectory {

	File dir;

	public DbDirectory(Context context) {
		Context ctx = context.getApplicationContext();
		File file = ctx.getDatabasePath("d1");
		String dbPath = file.getAbsolutePath() + ".db";
		dir = new File(dbPath).getParentFile();
		if (!dir.exists()) {
			Log.v("AAA", "makeDirs");
			dir.mkdirs();
		}

	}

	
	public File getFile(String name) {

		return new File(dir,name);
	}
}
