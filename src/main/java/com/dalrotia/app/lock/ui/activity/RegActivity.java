/*
 * Drives the register-by-phone screen. It loads an image captcha on start and on demand, checks
 * the phone number and the typed captcha locally, asks the server to verify the captcha, and opens
 * a confirmation dialog that leads to WriteCodeActivity only on a "true" reply. A second button
 * skips the captcha and goes straight to a voice-code dialog. Both dialog paths put the same three
 * extras on the intent, so WriteCodeActivity receives the phone plus the registration type and
 * action either way. Each step re-reads the field into mPhone, so it uses whatever the field holds
 * at that moment.
 */
package com.dalrotia.app.lock.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalrotia.app.lock.OuerApplication;
import com.dalrotia.app.lock.R;
import com.dalrotia.app.lock.data.bean.req.VerImgCodeReq;
import com.dalrotia.app.lock.future.base.OuerFutureListener;
import com.dalrotia.app.lock.ui.base.BaseActivity;
import com.dalrotia.app.lock.ui.dialog.PhoneDialog;
import com.dalrotia.app.lock.ui.widget.listener.DialogListener;
import com.dalrotia.app.lock.utils.CommonUtil;
import com.dalrotia.app.lock.utils.OuerUtil;
import com.dalrotia.app.lock.utils.StringUtil;
import com.dalrotia.app.lock.utils.UiSkipUtil;
import com.torbeno.android.agnetty.future.core.AgnettyResult;

import java.nio.charset.Charset;

public class RegActivity extends BaseActivity implements View.OnClickListener{
	
	private TextView mChangeImg;
	private ImageView mVerImg;
	private ImageView mImgCodeLoading;
	private EditText mVerImgCode;
	private RelativeLayout mLoading;
	
	private String mPhone;
	private EditText phoneEdt;
	/**
	 * Shows the clear icon only while the field has text. It fades the SMS button to 0.6 alpha
	 * unless exactly 11 characters are typed: 10 characters give 0.6 and 11 give full alpha. The
	 * button stays clickable at either alpha, and verImgCode repeats the length check itself.
	 */
	private TextWatcher mPhoneWatcher = new TextWatcher() {
		
		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {}
		
		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
		
		@Override
		public void afterTextChanged(Editable s) {
			if(s.length() > 0)
				clearPhoneImg.setVisibility(View.VISIBLE);
			else
				clearPhoneImg.setVisibility(View.GONE);
			
			if(s.length() == 11) 
				OuerUtil.setImgAlpha(msgYzBtn, 1);
			else
				OuerUtil.setImgAlpha(msgYzBtn, 0.6f);
		}
	};
	private ImageView clearPhoneImg;
	private Button msgYzBtn;
	private Button yuyYzBtn;

	@Override
	protected void initLayout() {
		setContentView(R.layout.activity_reg);
	}
	
	@Override
	protected void initBaseViews() {}
	
	@Override
	protected void initViews() {
		((TextView)findViewById(R.id.id_title)).setText(R.string.reg_use_phone);
		findViewById(R.id.id_back).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				finish();
			}
		});
		findViewById(R.id.loginClick).setOnClickListener(this);
		
		phoneEdt = (EditText)findViewById(R.id.phoneEdt);
		phoneEdt.addTextChangedListener(mPhoneWatcher);
		
		clearPhoneImg = (ImageView) findViewById(R.id.clearPhoneImg);
		msgYzBtn = (Button) findViewById(R.id.msgYzBtn);
		yuyYzBtn = (Button) findViewById(R.id.yuyYzBtn);
		
		clearPhoneImg.setOnClickListener(this);
		msgYzBtn.setOnClickListener(this);
		yuyYzBtn.setOnClickListener(this);
		
		mVerImg = (ImageView) findViewById(R.id.smsvodeimg);
		mVerImgCode = (EditText) findViewById(R.id.vercode);
		mChangeImg = (TextView) findViewById(R.id.changeImgCode);
		mChangeImg.setOnClickListener(this);
		
		// The SMS button starts faded, which matches the watcher's rule for a field that does not
		// hold 11 characters.
		OuerUtil.setImgAlpha(clearPhoneImg, 0.6f);
		OuerUtil.setImgAlpha(msgYzBtn, 0.6f);
		
		mImgCodeLoading = (ImageView) findViewById(R.id.imgCodeLoading);
		mLoading = (RelativeLayout) findViewById(R.id.loading);
		
		// The first captcha loads as soon as the views exist, and getVerImgCode needs mVerImg,
		// mLoading and mImgCodeLoading to be assigned above it.
		getVerImgCode();
	}
	
	@Override
	public void onClick(View v) {
		switch(v.getId()) {
		case R.id.changeImgCode:
			getVerImgCode();
			break;
		case R.id.loginClick:
			finish();
			break;
		case R.id.msgYzBtn:
			verImgCode();
			break;
		case R.id.yuyYzBtn:
			// The voice path only requires a non-empty number; it checks neither the 11-character
			// length nor the captcha.
			mPhone = phoneEdt.getText().toString();
			if(!TextUtils.isEmpty(mPhone)) {
				PhoneDialog voiceDialog = new PhoneDialog(RegActivity.this, R.style.dialog, PhoneDialog.DIALOG_TYPE.FREE_VOICE_VERIF, mPhone);
				voiceDialog.show();
				// The listener is attached after show(). Confirming opens WriteCodeActivity with
				// the same extras that getVerSms uses.
				voiceDialog.setListener(new DialogListener(){
					@Override
					public void update_phone_sure(String phone){
						super.update_phone_sure(phone);
						Intent intent = new Intent(RegActivity.this, WriteCodeActivity.class);
						intent.putExtra("reg_phone", mPhone);
						intent.putExtra("sms_type", WriteCodeActivity.GET_CODE_TYPE.TYPE_REG);
						intent.putExtra("show_action", WriteCodeActivity.SHOW_ACTION.ACTION_REG);
						UiSkipUtil.INSCANCE.showActivity(RegActivity.this, intent);
					}
				});
			}
			break;
		case R.id.clearPhoneImg:
			phoneEdt.setText("");
			break;
		}
	}
	
	/**
	 * Hides the image and starts the spinning loader, then requests a new captcha asynchronously.
	 * The loader stops on failure or on a non-blank reply. A blank reply leaves the spinner
	 * running and the image hidden until the user taps to change the captcha again.
	 */
	private void getVerImgCode() {
		mVerImg.setVisibility(View.GONE);
		mLoading.setVisibility(View.VISIBLE);
		Animation rotateAni = AnimationUtils.loadAnimation(this, R.anim.anim_rotate);
		mImgCodeLoading.startAnimation(rotateAni);
		
		OuerApplication.mOuerFuture.verImg(new OuerFutureListener(RegActivity.this){
			@Override
			public void onStart(final AgnettyResult result) {
				super.onStart(result);
			}
			
			@Override
			public void onComplete(final AgnettyResult result) {
				super.onComplete(result);
				final String imgObj = (String)result.getAttach();
				if(!StringUtil.isBlank(imgObj)) {
					mImgCodeLoading.clearAnimation();
					mLoading.setVisibility(View.GONE);
					mVerImg.setVisibility(View.VISIBLE);
					// ISO-8859-1 turns each char in the range 0–255 into the byte of the same
					// value, so the string is read back as raw image bytes for BitmapFactory.
					byte[] imgByteArr = imgObj.getBytes(Charset.forName("ISO-8859-1"));
					// decodeByteArray returns null for data it cannot decode, and passing null to
					// setImageBitmap leaves the view with no image.
					Bitmap bitmap = BitmapFactory.decodeByteArray(imgByteArr, 0, imgByteArr.length); 
					mVerImg.setImageBitmap(bitmap);
				}
			}
			
			@Override
			public void onException(final AgnettyResult result) {
				super.onException(result);
				// On failure the image view is shown again, still holding any earlier captcha
				// bitmap, and a toast reports the error.
				mImgCodeLoading.clearAnimation();
				mLoading.setVisibility(View.GONE);
				mVerImg.setVisibility(View.VISIBLE);
				CommonUtil.toast(RegActivity.this, getResources().getString(R.string.reg_img_get_fail), 1000);
			}
		});
	}
	
	/**
	 * Checks run in a fixed order: phone not empty, phone exactly 11 characters, captcha not
	 * empty, captcha exactly 4 characters. The first check that fails shows its own toast and
	 * returns. For example, a valid 11-character phone with captcha "ab1" stops at the 4-character
	 * check. Only the captcha code goes into the request.
	 */
	private void verImgCode() {
		mPhone = phoneEdt.getText().toString();
		if(StringUtil.isEmpty(mPhone)) {
			CommonUtil.toast(RegActivity.this, getResources().getString(R.string.account_update_phone_toast), 1000);
			return;
		}
		if(mPhone.length() != 11) {
			CommonUtil.toast(RegActivity.this, getResources().getString(R.string.reg_phone_error), 1000);
			return;
		}
		
		final String VerCode = mVerImgCode.getText().toString();
		if(StringUtil.isEmpty(VerCode)) {
			CommonUtil.toast(RegActivity.this, getResources().getString(R.string.reg_img_code_empty), 1000);
			return;
		}
		if(VerCode.length() != 4) {
			CommonUtil.toast(RegActivity.this, getResources().getString(R.string.reg_img_code_error), 1000);
			return;
		}
		
		VerImgCodeReq req = new VerImgCodeReq();
		req.setCode(VerCode);
		
		OuerApplication.mOuerFuture.verImgCode(new OuerFutureListener(RegActivity.this){
			@Override
			public void onStart(final AgnettyResult result) {
				super.onStart(result);
			}
			
			@Override
			public void onComplete(final AgnettyResult result) {
				super.onComplete(result);
				// The reply is read as a string. "true" in any letter case goes on to getVerSms,
				// while a blank reply and "false" show the same toast. Any other non-blank reply
				// does nothing.
				String checkReply = (String)result.getAttach();
				if(StringUtil.isBlank(checkReply)) {
					CommonUtil.toast(RegActivity.this, getResources().getString(R.string.reg_ver_code_complete_empty), 1000);
				} else {
					if(checkReply.equalsIgnoreCase("true")) {
						getVerSms();
					} else if(checkReply.equalsIgnoreCase("false")) {
						CommonUtil.toast(RegActivity.this, getResources().getString(R.string.reg_ver_code_complete_empty), 1000);
						return;
					}
				}
			}
			
			@Override
			public void onException(final AgnettyResult result) {
				super.onException(result);
				CommonUtil.toast(RegActivity.this, getResources().getString(R.string.reg_img_code_ver_fail), 1000);
			}
		}, req);
		
	}
	
	
	/**
	 * Re-reads the field because it may have changed while the captcha was being checked. An empty
	 * field returns silently and a wrong length only shows a toast, so the dialog opens only for
	 * exactly 11 characters.
	 */
	private void getVerSms() {
		mPhone = phoneEdt.getText().toString();
		if(TextUtils.isEmpty(mPhone)) return;
		if(mPhone.length() != 11)
			OuerUtil.toast(this, getResources().getString(R.string.reg_phone_error));
		else {
			PhoneDialog msgDialog = new PhoneDialog(this, R.style.dialog, PhoneDialog.DIALOG_TYPE.FREE_MSG_VERIF, mPhone);
			msgDialog.show();
			msgDialog.setListener(new DialogListener(){
				@Override
				public void update_phone_sure(String phone) {
					super.update_phone_sure(phone);
					Intent intent = new Intent(RegActivity.this, WriteCodeActivity.class);
					intent.putExtra("reg_phone", mPhone);
					intent.putExtra("sms_type", WriteCodeActivity.GET_CODE_TYPE.TYPE_REG);
					intent.putExtra("show_action", WriteCodeActivity.SHOW_ACTION.ACTION_REG);
					UiSkipUtil.INSCANCE.showActivity(RegActivity.this, intent);
				}
			});
		}
	}
}
