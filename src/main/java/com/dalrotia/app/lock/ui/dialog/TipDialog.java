/*
 * Shows a progress-style dialog whose layout holds a spinning image and a line of text. The
 * constructors only store the context and message. onCreate builds the views through initViews,
 * which sets the text and attaches the rotate animation, and onStop cancels that animation and
 * drops it. The static show helper builds, locks and displays the dialog in one call.
 */
package com.dalrotia.app.lock.ui.dialog;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalrotia.app.lock.R;

public class TipDialog extends ProgressDialog {

	private Context ctx;
	private TextView mTextView;
	private ImageView mImageView;
	private Animation mAnimation;
	/**
	 * Defaults to empty, so the text view gets an empty string when the one-argument constructor
	 * is used.
	 */
	private String tips = "";

	public TipDialog(Context context) {
		super(context, R.style.dialog_tip_style);
		this.ctx = context;
	}

	public TipDialog(Context context, String tips) {
		super(context, R.style.dialog_tip_style);
		this.ctx = context;
		this.tips = tips;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initViews();
	}

	void initViews() {
		setContentView(R.layout.dialog_tip);
		mImageView = (ImageView) findViewById(R.id.tip_loading_img);
		mTextView = (TextView) findViewById(R.id.tip_dialog_desc);
		mTextView.setText(tips);
		mAnimation = AnimationUtils.loadAnimation(ctx, R.anim.anim_rotate);
		if (mAnimation != null) {
			mImageView.setAnimation(mAnimation);
		}
	}

	@Override
	public void show() {
		super.show();
	}

	@Override
	protected void onStop() {
		super.onStop();
		if (mAnimation != null) {
			mAnimation.cancel();
			mAnimation = null;
		}

	}

	/**
	 * Show progress dialog
	 * 
	 * @param context
	 * @param message
	 */
	public static TipDialog show(Context context, String message) {
		TipDialog dialog = new TipDialog(context, message);
		// Both the back key and outside touches are disabled here, so the caller must dismiss the
		// returned dialog itself.
		dialog.setCancelable(false);
		dialog.setCanceledOnTouchOutside(false);
		dialog.show();
		return dialog;
	}

}
