/*
 * Holds the helpers every job test shares. server() lazily starts one ApiServer per JVM and
 * rewrites the app's API and H5 base URLs to point at it, so it must run before the app's first
 * request. idleUntil() advances the main looper in small steps while polling a condition.
 * nextActivity() takes and opens the next activity the app requested. unreachable() swaps the
 * default ProxySelector until the returned handle is closed.
 */
package com.dalrotia.app.lock;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import apiserver.ApiServer;

import com.dalrotia.app.lock.constant.OuerCst;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.ServerSocket;
import java.net.SocketAddress;
import java.net.URI;
import java.time.Duration;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * What the job tests share: the server replacement, started once and named in the app's settings
 * before the first request, and waits that run the main looper until a result shows.
 */
public final class JobSupport {

	/**
	 * Shared by every test in the JVM. Once it is set, later calls reuse it and no longer touch
	 * the URLs.
	 */
	private static ApiServer sServer;

	private JobSupport() {
	}

	public static synchronized ApiServer server() {
		if (sServer == null) {
			try {
				// Port 0 lets the system choose a free port, and the real one is read back from
				// getPort().
				sServer = ApiServer.start(0);
			} catch (Exception e) {
				throw new IllegalStateException(e);
			}
			OuerCst.OUER_API_URL = "http://127.0.0.1:" + sServer.getPort();
			OuerCst.OUER_H5_URL = OuerCst.OUER_API_URL + "/";
		}
		return sServer;
	}

	/** Runs the main looper, its clock moving on, until the condition holds (at most ~15 s). */
	public static void idleUntil(Callable<Boolean> condition) {
		try {
			// 300 steps of 50 ms give at most 15 s of looper time, plus 20 ms of real sleep per
			// step for worker threads. The condition is checked only after a step, so even one
			// that is already true costs one 50 ms idle.
			for (int i = 0; i < 300; i++) {
				shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
				if (condition.call()) {
					return;
				}
				Thread.sleep(20);
			}
		} catch (Exception e) {
			// A condition that throws ends the wait as an IllegalStateException rather than
			// counting as false.
			throw new IllegalStateException(e);
		}
		throw new AssertionError("condition not reached");
	}

	/**
	 * Until closed, a connection to a url whose path matches is refused, as when the network
	 * fails on the way to it; other urls are reached as usual.
	 */
	public static AutoCloseable unreachable(final String pathRegex) throws IOException {
		final ProxySelector before = ProxySelector.getDefault();
		ServerSocket closed = new ServerSocket(0);
		// Closing the socket frees the port again, so nothing listens there and a connection to it
		// is refused.
		closed.close();
		final Proxy nowhere = new Proxy(Proxy.Type.HTTP, new InetSocketAddress("127.0.0.1", closed.getLocalPort()));
		ProxySelector.setDefault(new ProxySelector() {
			@Override
			public List<Proxy> select(URI uri) {
				// A null path is tested as the text "null". Each URI gets exactly one proxy, so a
				// matching URL has no direct route to fall back on.
				return Collections.singletonList(String.valueOf(uri.getPath()).matches(pathRegex) ? nowhere : Proxy.NO_PROXY);
			}

			@Override
			public void connectFailed(URI uri, SocketAddress address, IOException e) {
			}
		});
		// Closing the handle restores whichever selector was the default before this call.
		return () -> ProxySelector.setDefault(before);
	}

	/** The next activity the app started, created and resumed as Android would. */
	@SuppressWarnings("unchecked")
	public static <T extends Activity> T nextActivity(Class<T> expected) {
		Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		// The intent is taken off the queue even when it does not match, so a failed check also
		// consumes it.
		if (intent == null || !expected.getName().equals(intent.getComponent().getClassName())) {
			throw new AssertionError("expected " + expected.getSimpleName() + " to start, got " + intent);
		}
		// The activity gets the app's own intent, and the cast holds because the class name was
		// just checked.
		return (T) Robolectric.buildActivity(expected, intent).setup().get();
	}
}
