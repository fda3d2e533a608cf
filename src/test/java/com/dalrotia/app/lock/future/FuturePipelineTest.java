/*
 * Runs the app's upload and HTTP futures against a JDK HttpServer on a free loopback port, one
 * fresh server per test. The server handler runs on its own thread, records each request, and
 * answers with whatever mStatus and mReply hold; tests set those before firing a future. Listener
 * callbacks land in mCalls and mResult after a check that they arrive on the main looper. await()
 * idles that looper until the expected callback appears, so assertions can read both the captured
 * request and the delivered result.
 */
package com.dalrotia.app.lock.future;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.support.v4.content.LocalBroadcastManager;

import com.dalrotia.app.lock.data.bean.req.NewsReq;
import com.dalrotia.app.lock.data.bean.resp.UploadAvatarResp;
import com.dalrotia.app.lock.future.base.OuerException;
import com.dalrotia.app.lock.future.base.OuerFutureListener;
import com.dalrotia.app.lock.future.handler.http.BaseHandler;
import com.dalrotia.app.lock.future.handler.upload.UploadAvatarHandler;
import com.sun.net.httpserver.HttpServer;
import com.torbeno.android.agnetty.future.core.AgnettyException;
import com.torbeno.android.agnetty.future.core.AgnettyFuture;
import com.torbeno.android.agnetty.future.core.AgnettyResult;
import com.torbeno.android.agnetty.future.http.HttpFuture;
import com.torbeno.android.agnetty.future.upload.form.FormUploadFile;
import com.torbeno.android.agnetty.future.upload.form.FormUploadFuture;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * The futures the app builds (as OuerFutureImpl and PluginFutureImpl do) against a loopback server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FuturePipelineTest {

	private HttpServer mServer;
	private String mUrl;
	/**
	 * Written on the server's thread, hence the synchronized list. Each entry has four lines:
	 * method and URI, Content-Type, the device header, then the body.
	 */
	private final List<String> mRequests = Collections.synchronizedList(new ArrayList<String>());
	/**
	 * Volatile because the handler thread reads values the test sets; the default answer is an
	 * empty body with status 200.
	 */
	private volatile String mReply = "";
	private volatile int mStatus = 200;
	private Context mContext;
	/**
	 * Callbacks in arrival order; tests clear it between two requests.
	 */
	private final List<String> mCalls = new ArrayList<String>();
	private AgnettyResult mResult;

	@Before
	public void setUp() throws Exception {
		mContext = RuntimeEnvironment.getApplication();
		// Port 0 picks a free port, which is read back into mUrl below.
		mServer = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		mServer.createContext("/", exchange -> {
			ByteArrayOutputStream body = new ByteArrayOutputStream();
			InputStream in = exchange.getRequestBody();
			byte[] buffer = new byte[4096];
			int n;
			// The whole body is read before the answer goes out.
			while ((n = in.read(buffer)) != -1) {
				body.write(buffer, 0, n);
			}
			mRequests.add(exchange.getRequestMethod() + " " + exchange.getRequestURI() + "\n"
					+ exchange.getRequestHeaders().getFirst("Content-Type") + "\n"
					+ exchange.getRequestHeaders().getFirst("device") + "\n" + body.toString("ISO-8859-1"));
			byte[] reply = mReply.getBytes("UTF-8");
			// The length is taken from the UTF-8 bytes, not the string length, so non-ASCII
			// replies are sent whole.
			exchange.sendResponseHeaders(mStatus, reply.length);
			OutputStream out = exchange.getResponseBody();
			out.write(reply);
			out.close();
		});
		mServer.start();
		mUrl = "http://127.0.0.1:" + mServer.getAddress().getPort();
	}

	@After
	public void tearDown() {
		// stop(0) closes at once, freeing the port.
		mServer.stop(0);
	}

	private OuerFutureListener listener() {
		return new OuerFutureListener(mContext) {
			@Override
			public void onStart(AgnettyResult result) {
				record("start", result);
			}

			@Override
			public void onComplete(AgnettyResult result) {
				record("complete", result);
			}

			@Override
			public void onException(AgnettyResult result) {
				record("exception", result);
			}

			@Override
			public void onNetUnavaiable(AgnettyResult result) {
				// The base handling still runs before the call is recorded.
				super.onNetUnavaiable(result);
				record("net", result);
			}
		};
	}

	private void record(String call, AgnettyResult result) {
		// Fails the test if any callback is delivered off the main looper.
		assertSame(Looper.getMainLooper(), Looper.myLooper());
		mCalls.add(call);
		mResult = result;
	}

	private void await(BooleanSupplier done) throws InterruptedException {
		// Up to 1000 rounds of idling plus a 10 ms sleep, about 10 s, because the server runs on
		// another thread; on timeout the assert message shows mCalls.
		for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(10);
		}
		assertTrue(mCalls.toString(), done.getAsBoolean());
	}

	private AgnettyFuture uploadAvatar() throws Exception {
		// A temp file holding the 7 bytes PNGDATA, which the multipart check expects verbatim.
		File img = File.createTempFile("head", ".png");
		img.deleteOnExit();
		Files.write(img.toPath(), "PNGDATA".getBytes("UTF-8"));
		FormUploadFile formUploadFile = new FormUploadFile("file", "head.png", img.getPath());
		formUploadFile.setContentType("image/*");
		// The device property goes out as a request header, which the server records on the third
		// line.
		return new FormUploadFuture.Builder(mContext).setUrl(mUrl + "/upload")
				.setHandler(UploadAvatarHandler.class).setUploadFiles(formUploadFile).setListener(listener())
				.setProperties(Collections.singletonMap("device", "dev1")).execute();
	}

	@Test
	public void avatarUploadSendsTheFileAsMultipartAndCompletesWithTheServersUrl() throws Exception {
		mReply = "{\"errorCode\":200,\"data\":[{\"url\":\"http://h/a.png\"}]}";
		uploadAvatar();
		await(() -> mCalls.contains("complete"));

		// start must come first.
		assertEquals(Collections.singletonList("start"), mCalls.subList(0, 1));
		String request = mRequests.get(0);
		assertTrue(request, request.startsWith("POST /upload\nmultipart/form-data; boundary="));
		assertTrue(request, request.contains("\ndev1\n"));
		// The part header, the declared content type, a blank line, the file bytes and a CRLF, in
		// that order.
		assertTrue(request, request.contains("name=\"file\"; filename=\"head.png\"\r\nContent-Type: image/*\r\n\r\nPNGDATA\r\n"));
		UploadAvatarResp resp = (UploadAvatarResp) mResult.getAttach();
		assertEquals("http://h/a.png", resp.getData().get(0).getUrl());
	}

	@Test
	public void anErrorCodeInTheEnvelopeReachesOnExceptionAsOuerException() throws Exception {
		// The envelope carries a non-200 errorCode inside an HTTP 200 answer.
		mReply = "{\"errorCode\":11103,\"error\":\"busy\",\"moreInfo\":\"too frequent\"}";
		uploadAvatar();
		await(() -> mCalls.contains("exception"));

		OuerException ex = (OuerException) mResult.getException();
		assertEquals(11103, ex.getCode());
		// The message comes from moreInfo, not from error.
		assertEquals("too frequent", ex.getMessage());
		// Exactly start then exception: no completion follows.
		assertEquals(Arrays.asList("start", "exception"), mCalls);
	}

	@Test
	public void withoutNetworkNothingIsSentAndTheListenerIsToldSo() throws Exception {
		ConnectivityManager cm = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
		shadowOf(cm).setActiveNetworkInfo(null);
		uploadAvatar();
		await(() -> mCalls.contains("net"));

		// Only the net callback arrives, not even start.
		assertEquals(Collections.singletonList("net"), mCalls);
		assertEquals("网络不可用，请检查网络设置", ShadowToast.getTextOfLatestToast());
		// Nothing reached the server.
		assertTrue(mRequests.isEmpty());
	}

	private void request(String method, NewsReq req) {
		new HttpFuture.Builder(mContext, method).setUrl(mUrl + "/api").setHandler(BaseHandler.class).setData(req)
				.setListener(listener()).execute();
	}

	@Test
	public void getSendsTheFieldsAsTheQueryPostAsTheBodyAndTheEnvelopesDataCompletes() throws Exception {
		mReply = "{\"errorCode\":200,\"data\":\"ok\"}";
		NewsReq req = new NewsReq();
		req.setPage("1");
		// A value with a space, an ampersand and non-ASCII text, to check the form encoding.
		req.setType("新闻 & 科技");
		request("GET", req);
		await(() -> mCalls.contains("complete"));
		// GET puts the fields in the query, page before type. The space becomes +, & becomes %26,
		// and each non-ASCII character becomes its UTF-8 bytes as %XX escapes.
		assertTrue(mRequests.get(0), mRequests.get(0).startsWith("GET /api?page=1&type=%E6%96%B0%E9%97%BB+%26+%E7%A7%91%E6%8A%80\n"));
		// The completion's attach is the envelope's data value, not the whole reply.
		assertEquals("ok", mResult.getAttach());

		// Cleared so that the next await waits for the POST's own completion.
		mCalls.clear();
		request("POST", req);
		await(() -> mCalls.contains("complete"));
		assertTrue(mRequests.get(1), mRequests.get(1).startsWith("POST /api\n"));
		// POST leaves the URI bare and sends the same encoded string as the body, which is the
		// last part of the record.
		assertTrue(mRequests.get(1), mRequests.get(1).endsWith("\npage=1&type=%E6%96%B0%E9%97%BB+%26+%E7%A7%91%E6%8A%80"));
	}

	@Test
	public void a401AsksForTheLoginAndReachesOnException() throws Exception {
		final List<Intent> broadcasts = new ArrayList<Intent>();
		// Catches the login broadcast so that each 401 route can be counted.
		LocalBroadcastManager.getInstance(mContext).registerReceiver(new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {
				broadcasts.add(intent);
			}
		}, new IntentFilter("com.torbeno.android.aimei.BROADCAST_ACTION.LOGIN_ACTION"));
		mStatus = 401;
		request("GET", new NewsReq());
		await(() -> mCalls.contains("exception"));
		// The status-level 401 arrives as the library's exception carrying that code.
		assertEquals(401, ((AgnettyException) mResult.getException()).getCode());
		assertEquals(1, broadcasts.size());
		assertTrue(broadcasts.get(0).getBooleanExtra("login_exit", false));

		// the same in the envelope, with extra info
		mCalls.clear();
		// Back to 200, so only the envelope says 401.
		mStatus = 200;
		mReply = "{\"errorCode\":401,\"error\":\"unauthorized\",\"moreInfo\":\"Please sign in\"}";
		request("GET", new NewsReq());
		await(() -> mCalls.contains("exception"));
		assertEquals(401, ((OuerException) mResult.getException()).getCode());
		// The broadcast list was not cleared, so 2 means the envelope 401 sent its own broadcast
		// too.
		assertEquals(2, broadcasts.size());
	}
}
