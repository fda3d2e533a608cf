package com.dalrotia.app.lock.ui.widget.listener;

/**
 * Callbacks of the app's dialogs. Each one does nothing by default; a caller overrides the ones its
 * dialog reports.
 */
public class DialogListener {

	public void close() {
	}

	public void closed() {
	}

	public void down_apk(String url) {
	}

	public void update_phone_sure(String phone) {
	}

	public void year_sure(int year) {
	}

	public void sex_sure(boolean isMan) {
	}
}
