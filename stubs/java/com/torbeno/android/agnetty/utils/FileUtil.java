/*
 * Replacement of the Agnetty framework (outside code that cannot be had here): only the members
 * the app calls, written from its callers.
 */
package com.torbeno.android.agnetty.utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class FileUtil {

	/**
	 * Writes the whole stream to the file at path, making its folder, and closes the stream. A
	 * missing stream or a failed write is logged and leaves what was written; callers check the
	 * file afterwards.
	 */
	public static void copyFile(InputStream input, String path) {
		if (input == null) {
			LogUtil.e("copyFile: no input for " + path);
			return;
		}
		try {
			File file = new File(path);
			if (file.getParentFile() != null) {
				file.getParentFile().mkdirs();
			}
			OutputStream output = new FileOutputStream(file);
			try {
				byte[] buffer = new byte[8192];
				int n;
				while ((n = input.read(buffer)) != -1) {
					output.write(buffer, 0, n);
				}
			} finally {
				output.close();
				input.close();
			}
		} catch (IOException e) {
			LogUtil.e("copyFile " + path + ": " + e.getMessage());
		}
	}
}
