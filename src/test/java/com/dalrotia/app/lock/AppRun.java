/*
 * Drives the whole app the way the launcher would, but as a Robolectric run. run() opens the
 * launch activity through open(), then keeps advancing the main looper, builds any service the app
 * asked to start and opens any activity it asked to start, so each new screen passes through
 * open() and becomes the last one. open() prints a screen's class with the texts that
 * collectTexts() gathers from its view tree. After the loop, the last screen's decor view is drawn
 * into a bitmap and saved as a PNG.
 */
package com.dalrotia.app.lock;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * Starts the app as Android would (the manifest's application, then the LAUNCHER activity) against
 * the server replacement, lets the main looper and the app's own delays run, prints each screen
 * that opens with its visible texts, and writes a picture of the last one to target/last-screen.png.
 * Not a test: README's start command runs it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppRun {

	/**
	 * Each pass of the loop moves the looper clock 100 ms, so the pass count is RUN_SECONDS * 10:
	 * 10 gives 100 passes, which is 10 s of app time.
	 */
	private static final int RUN_SECONDS = 10;

	@Test
	public void run() throws Exception {
		// server() runs first so that the replacement is started and the app's URLs point at it
		// before any screen can make a request.
		System.out.println("server on http://127.0.0.1:" + JobSupport.server().getPort());
		Application app = RuntimeEnvironment.getApplication();
		ShadowApplication shadowApp = shadowOf(app);
		Activity last = open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
		for (int i = 0; i < RUN_SECONDS * 10; i++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
			// The short real sleep lets worker threads finish work whose results the next idle
			// pass then delivers.
			Thread.sleep(10);
			Intent service;
			// Every queued start request is drained on each pass. Robolectric only records
			// startService calls, so each service is built here and given one start command with
			// flags 0 and start id 1.
			while ((service = shadowApp.getNextStartedService()) != null) {
				Class<? extends Service> cls = Class.forName(service.getComponent().getClassName()).asSubclass(Service.class);
				Robolectric.buildService(cls, service).create().startCommand(0, 1);
				System.out.println("service " + cls.getSimpleName() + " started");
			}
			Intent next;
			// Activities open in the order they were requested, so last ends as the most recently
			// started one.
			while ((next = shadowApp.getNextStartedActivity()) != null) {
				last = open(next);
			}
		}
		View root = last.getWindow().getDecorView();
		// The bitmap takes the decor view's laid-out size. The target directory must already
		// exist, because FileOutputStream does not create it.
		Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		File png = new File("target/last-screen.png");
		FileOutputStream out = new FileOutputStream(png);
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
		System.out.println("last screen written to " + png.getPath());
	}

	private Activity open(Intent intent) throws Exception {
		Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
		// setup() takes the activity through create, start and resume with the app's own intent,
		// so its extras reach it.
		Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
		List<String> texts = new ArrayList<String>();
		collectTexts(activity.getWindow().getDecorView(), texts);
		System.out.println("screen " + cls.getSimpleName() + " " + texts);
		return activity;
	}

	private void collectTexts(View view, List<String> texts) {
		// Only shown, non-empty TextViews are recorded, and that includes buttons and edit fields.
		// A TextView is not a ViewGroup, so a hidden or empty one is simply skipped, while
		// ViewGroups are walked depth first in child order.
		if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
			texts.add(((TextView) view).getText().toString());
		} else if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				collectTexts(((ViewGroup) view).getChildAt(i), texts);
			}
		}
	}
}
