/*
 * Replacement of the Agnetty framework (outside code that cannot be had here): only the members
 * the app calls, written from its callers.
 */
package com.torbeno.android.agnetty.utils;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;

public class StorageUtil {

	public static final int TYPE_DB = 7;
	public static final int TYPE_APK = 8;

	/**
	 * Makes and returns the app's folder for a kind of file: 7 databases, 8 downloaded apks, any
	 * other type the app's files folder.
	 */
	public static String createFileDir(Context context, int type) {
		File dir;
		switch (type) {
		case TYPE_DB:
			dir = new File(context.getFilesDir(), "db");
			break;
		case TYPE_APK:
			dir = new File(context.getFilesDir(), "apk");
			break;
		default:
			dir = context.getFilesDir();
			break;
		}
		dir.mkdirs();
		return dir.getAbsolutePath();
	}

	/**
	 * A path for the named file in the app's files folder.
	 */
	public static String getFilePath(Context context, String name) {
		return new File(createFileDir(context, 0), name).getAbsolutePath();
	}

	/**
	 * The UTF-8 text of an asset, or "" when it cannot be read.
	 */
	public static String readFromAsset(String name, Context context) {
		try {
			InputStream in = context.getAssets().open(name);
			try {
				ByteArrayOutputStream out = new ByteArrayOutputStream();
				byte[] buffer = new byte[4096];
				int n;
				while ((n = in.read(buffer)) != -1) {
					out.write(buffer, 0, n);
				}
				return out.toString("UTF-8");
			} finally {
				in.close();
			}
		} catch (IOException e) {
			return "";
		}
	}
}
