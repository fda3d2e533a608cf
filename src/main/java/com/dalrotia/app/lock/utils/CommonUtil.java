package com.dalrotia.app.lock.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.Toast;

public class CommonUtil {

	/**
	 * Shows the text for the given number of milliseconds.
	 */
	public static void toast(Context context, String msg, int duration) {
		final Toast toast = Toast.makeText(context, msg, Toast.LENGTH_LONG);
		toast.show();
		new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
			@Override
			public void run() {
				toast.cancel();
			}
		}, duration);
	}

	/**
	 * Asks the system cropper to cut the picture at uri to the given aspect and size, writing the
	 * result to output; the result comes back to the activity under requestCode.
	 */
	public static void startPhotoZoom(Activity activity, Uri uri, int aspectX, int aspectY, int outputX,
			int outputY, Uri output, int requestCode) {
		Intent intent = new Intent("com.android.camera.action.CROP");
		intent.setDataAndType(uri, "image/*");
		intent.putExtra("crop", "true");
		intent.putExtra("aspectX", aspectX);
		intent.putExtra("aspectY", aspectY);
		intent.putExtra("outputX", outputX);
		intent.putExtra("outputY", outputY);
		intent.putExtra("return-data", false);
		intent.putExtra(MediaStore.EXTRA_OUTPUT, output);
		activity.startActivityForResult(intent, requestCode);
	}
}
