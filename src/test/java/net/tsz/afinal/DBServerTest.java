package net.tsz.afinal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import com.dalrotia.app.lock.OuerApplication;
import com.dalrotia.app.lock.data.bean.table.Feedback;
import com.dalrotia.app.lock.data.bean.table.User;
import com.torbeno.android.agnetty.utils.StorageUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DBServerTest {

	private final DBServer server = DBServer.getInstance();

	/** Opens manga.db as OuerApplication.initDB does, as a new process would. */
	@Before
	public void openDb() {
		Context context = RuntimeEnvironment.getApplication();
		OuerApplication.db = FinalDb.create(context, StorageUtil.createFileDir(context, 7) + "/manga.db",
				false, 1, null);
	}

	private static User user(String id, String nickName) {
		User user = new User();
		user.setId(id);
		user.setNickName(nickName);
		user.setBirthday("1990");
		return user;
	}

	@Test
	public void oneSignedInUserIsKeptUntilDeletedAndSurvivesAReopen() {
		assertNull(server.getUser());
		server.saveUser(user("7", "first"));
		server.saveUser(user("8", "second"));
		User user = server.getUser();
		assertEquals("8", user.getId());
		assertEquals("second", user.getNickName());

		user.setPicUrl("http://127.0.0.1/a.png");
		server.updateUser(user);
		openDb();
		assertEquals(1, OuerApplication.db.findAll(User.class).size());
		assertEquals("http://127.0.0.1/a.png", server.getUser().getPicUrl());
		assertEquals("1990", server.getUser().getBirthday());

		server.delUser();
		assertNull(server.getUser());
	}

	@Test
	public void feedbackRowsAreListedInOrderDeletedAndTheWelcomeRowSeenOnce() {
		Feedback one = new Feedback(2, 2, "one");
		server.saveFeedback(one);
		assertFalse(server.feedbToastIsExist());
		server.saveFeedback(new Feedback(1, 1, 1, "welcome"));
		assertTrue(server.feedbToastIsExist());
		server.saveFeedback(new Feedback(2, 2, "two"));
		assertEquals("one", server.getFeedbacks().get(0).getUserDesc());

		// FeedbackActivity deletes the very object it saved and showed.
		server.delFeedback(one);
		List<Feedback> rows = server.getFeedbacks();
		assertEquals(2, rows.size());
		assertEquals("welcome", rows.get(0).getUserDesc());
		assertEquals(1, rows.get(0).getUserId());
		assertEquals("two", rows.get(1).getUserDesc());

		server.delFeedback(rows.get(1));
		assertEquals(1, server.getFeedbacks().size());
		assertTrue(server.feedbToastIsExist());
	}
}
