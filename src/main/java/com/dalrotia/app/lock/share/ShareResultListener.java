package com.dalrotia.app.lock.share;

/**
 * Share result callbacks that do nothing by default; a caller overrides the ones it shows.
 */
public class ShareResultListener implements IShareResultListener {

	@Override
	public void onComplete(Platform platform) {
	}

	@Override
	public void onFailure(Platform platform) {
	}

	@Override
	public void onCancel(Platform platform) {
	}
}
