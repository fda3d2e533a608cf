/*
 * Serializes access to the FinalDb held in OuerApplication.db through one eagerly created
 * instance, whose methods all lock on that instance. The user table holds at most one row because
 * saveUser clears it before inserting, and getUser takes the first row it finds. Share entries are
 * replaced as a whole on every sync.
 */
package net.tsz.afinal;

import com.dalrotia.app.lock.OuerApplication;
import com.dalrotia.app.lock.data.bean.base.ShareContent;
import com.dalrotia.app.lock.data.bean.table.Feedback;
import com.dalrotia.app.lock.data.bean.table.User;

import java.util.List;

/**
 * The app's local store over OuerApplication.db: the one signed-in user, the feedback
 * conversation and the share entries. Called from worker threads and the main thread.
 */
public class DBServer {

	/**
	 * The instance is built when the class loads, so getInstance never returns null.
	 */
	private static final DBServer mInstance = new DBServer();

	private DBServer() {
	}

	public static DBServer getInstance() {
		return mInstance;
	}

	private FinalDb db() {
		// OuerApplication.db must be set before any method here runs.
		return OuerApplication.db;
	}

	/** The signed-in user, or null when nobody is signed in. */
	public synchronized User getUser() {
		List<User> users = db().findAll(User.class);
		return users.isEmpty() ? null : users.get(0);
	}

	/** Replaces the stored user: one signed-in user at a time. */
	public synchronized void saveUser(User user) {
		// Delete and save run under the same lock, so no other call on this instance sees the
		// table empty in between.
		db().deleteAll(User.class);
		db().save(user);
	}

	public synchronized void updateUser(User user) {
		db().update(user);
	}

	public synchronized void delUser() {
		db().deleteAll(User.class);
	}

	public synchronized List<ShareContent> getShareContent() {
		return db().findAll(ShareContent.class);
	}

	/** The stored entries become the server's list. */
	public synchronized void syncShareContent(List<ShareContent> list) {
		// Clearing first means entries the server dropped disappear locally.
		db().deleteAll(ShareContent.class);
		// A null list just leaves the table empty.
		if (list != null) {
			for (ShareContent content : list) {
				db().save(content);
			}
		}
	}

	/** The conversation in the order it was written. */
	public synchronized List<Feedback> getFeedbacks() {
		return db().findAll(Feedback.class);
	}

	public synchronized void saveFeedback(Feedback feedback) {
		db().save(feedback);
	}

	public synchronized void delFeedback(Feedback feedback) {
		// The row to remove is identified by the entity passed in, which normally comes from
		// getFeedbacks.
		db().delete(feedback);
	}

	/** Whether the developer's welcome row (isToast 1) is stored. */
	public synchronized boolean feedbToastIsExist() {
		// This reads every row through getFeedbacks, re-entering a lock the thread already holds,
		// and stops at the first welcome row.
		for (Feedback feedback : getFeedbacks()) {
			if (feedback.getIsToast() == 1) {
				return true;
			}
		}
		return false;
	}
}
