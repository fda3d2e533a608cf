package com.dalrotia.app.lock.ui.base;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

/**
 * Dialog template: onCreate runs initBaseViews, initLayout and initViews in that order.
 */
public abstract class AbsDialog extends Dialog {

	public AbsDialog(Context context) {
		super(context);
	}

	public AbsDialog(Context context, int theme) {
		super(context, theme);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initBaseViews();
		initLayout();
		initViews();
	}

	protected abstract void initBaseViews();

	protected abstract void initLayout();

	protected abstract void initViews();
}
