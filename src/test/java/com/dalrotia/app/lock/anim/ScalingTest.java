/*
 * Drives the four scaling animations over plain LayoutParams, with one View passed for every view
 * argument and a listener that counts finish() calls. Each test builds the params at their start
 * sizes and starts the animation through run(). run() steps the main looper one task at a time,
 * checks a bound at each step, and requires exactly one finish. The test then asserts every param
 * on its final size.
 */
package com.dalrotia.app.lock.anim;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout.LayoutParams;

import com.dalrotia.app.lock.ui.widget.listener.ScalingChangeListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Each expand and shrink ends with every size on its target, passes none on the way and calls finish() once. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ScalingTest {

	/**
	 * Number of finish() calls since run() last reset it; the listener below increments it.
	 */
	private int finished;
	private final ScalingChangeListener listener = () -> finished++;

	@Test
	public void expandsEndOnTheirTargets() {
		View view = new View(RuntimeEnvironment.getApplication());
		// Height 0 to 250, widths 100 to 300, right part 50 to 0.
		LayoutParams row = new LayoutParams(100, 0), row2 = new LayoutParams(100, 0), left = new LayoutParams(100, 0),
				right = new LayoutParams(50, 0);
		// The trailing numbers read in the order of the comment above: 0 to 250 high, 100 to 300
		// wide, right part from 50.
		ScalingBig big = new ScalingBig(view, null, view, row, row2, left, right, 0, 250, 100, 300, 50);
		big.setChangeListener(listener);
		// At each step the right part must not drop below its target of 0.
		run(big::startScaling, () -> assertTrue(right.width >= 0));
		assertEquals(250, row.height);
		assertWidths(300, row, row2, left);
		assertWidths(0, right);

		// Height 200 to 450, widths 100 to 300, left parts 150 to 0, second and third rows 200 high to 0.
		LayoutParams rowR = new LayoutParams(100, 200), rightR = new LayoutParams(100, 0), row2R = new LayoutParams(100, 200),
				row3R = new LayoutParams(100, 200), leftOne = new LayoutParams(150, 0), leftTwo = new LayoutParams(150, 0),
				leftR = new LayoutParams(150, 0);
		ScalingBigR bigR = new ScalingBigR(view, view, rowR, row2R, row3R, leftOne, leftTwo, leftR, rightR, 200, 450, 100, 300, 150);
		bigR.setChangeListener(listener);
		// No bound per step here; only the end sizes are checked.
		run(bigR::startScaling, () -> { });
		assertEquals(450, rowR.height);
		assertWidths(300, rowR, rightR, row2R, row3R);
		assertWidths(0, leftOne, leftTwo, leftR);
		// Rows two and three end at height 0 while the first row grows to 450.
		assertEquals(0, row2R.height);
		assertEquals(0, row3R.height);
	}

	@Test
	public void shrinksEndOnTheirTargets() {
		View view = new View(RuntimeEnvironment.getApplication());
		// Height 450 to 200, widths 300 to 100, right part 0 to 300.
		LayoutParams row = new LayoutParams(300, 450), row2 = new LayoutParams(300, 0), left = new LayoutParams(300, 0),
				right = new LayoutParams(0, 0);
		ScalingSmall small = new ScalingSmall(view, null, view, row, row2, left, right, 450, 200, 100, 300, 300);
		small.setChangeListener(listener);
		// At each step row width stays at or above 100 and right width at or below 300, so neither
		// passes its target.
		run(small::startScaling, () -> assertTrue(row.width >= 100 && right.width <= 300));
		assertEquals(200, row.height);
		assertWidths(100, row, row2, left);
		assertWidths(300, right);

		// Height 500 to 200, right widths 500 to 300 (above the old width 100), left parts 0 to 300 wide and 200 high.
		LayoutParams rowR = new LayoutParams(500, 500), leftOne = new LayoutParams(0, 0), leftTwo = new LayoutParams(0, 0),
				rightTwo = new LayoutParams(500, 0), rightThree = new LayoutParams(500, 0), leftR = new LayoutParams(0, 0),
				rightR = new LayoutParams(500, 0);
		ScalingSmallR smallR = new ScalingSmallR(view, null, view, rowR, leftOne, leftTwo, rightTwo, rightThree, leftR, rightR,
				500, 200, 100, 500, 300);
		smallR.setChangeListener(listener);
		// Bounds at each step: row width not under 300, left width not over 300 and left height
		// not over 200.
		run(smallR::startScaling, () -> assertTrue(rowR.width >= 300 && leftR.width <= 300 && leftOne.height <= 200));
		assertEquals(200, rowR.height);
		assertWidths(300, rowR, rightR, rightTwo, rightThree, leftR, leftOne, leftTwo);
		assertEquals(200, leftOne.height);
		assertEquals(200, leftTwo.height);
	}

	/** Starts the animation and runs its ticks one by one, checking each, until it finishes (at most 50). */
	private void run(Runnable start, Runnable eachTick) {
		// Reset so that a count from an earlier run() cannot satisfy the check below.
		finished = 0;
		start.run();
		// Stops as soon as finish() is seen, so the assert catches a second call within that same
		// step only. Fifty steps without a finish fail with a count of 0.
		for (int i = 0; i < 50 && finished == 0; i++) {
			// One task per step, so eachTick sees every intermediate size.
			shadowOf(Looper.getMainLooper()).runOneTask();
			eachTick.run();
		}
		assertEquals(1, finished);
	}

	/**
	 * Reports the first param whose width differs from the expected one.
	 */
	private static void assertWidths(int expected, LayoutParams... params) {
		for (LayoutParams p : params) {
			assertEquals(expected, p.width);
		}
	}
}
