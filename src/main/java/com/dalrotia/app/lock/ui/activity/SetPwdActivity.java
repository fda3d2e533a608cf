/*
 * Collects a new password twice and submits it either as a forgotten-password reset or as a new
 * registration, chosen by the "show_action" extra. The phone and code come in as extras from the
 * previous screen and are read in initLayout, before the views exist. Each started request is
 * stored and passed to attachDestroyFutures, and onDestroy also cancels it. On success the screen
 * finishes itself and other screens of the flow found in the application's activity list; the
 * reset path also hands phone and password to LoginActivity through its static handler. One
 * WaitingDialog is shown when the request starts and cancelled in every outcome callback.
 */
package com.dalrotia.app.lock.ui.activity;

import android.app.Activity;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalrotia.app.lock.OuerApplication;
import com.dalrotia.app.lock.OuerDispatcher;
import com.dalrotia.app.lock.R;
import com.dalrotia.app.lock.constant.OuerCst;
import com.dalrotia.app.lock.future.base.OuerException;
import com.dalrotia.app.lock.future.base.OuerFutureListener;
import com.dalrotia.app.lock.ui.base.BaseActivity;
import com.dalrotia.app.lock.ui.dialog.ErrorDialog;
import com.dalrotia.app.lock.ui.dialog.WaitingDialog;
import com.dalrotia.app.lock.ui.widget.listener.DialogListener;
import com.dalrotia.app.lock.utils.OuerUtil;
import com.dalrotia.app.lock.utils.SettingUtil;
import com.dalrotia.app.lock.utils.UiSkipUtil;
import com.torbeno.android.agnetty.future.core.AgnettyFuture;
import com.torbeno.android.agnetty.future.core.AgnettyResult;

import java.util.List;
import java.util.UUID;

public class SetPwdActivity extends BaseActivity implements View.OnClickListener {
	
	// 1: register, 2: reset password
	private int mShowAction = WriteCodeActivity.SHOW_ACTION.ACTION_REG;
	
	private ImageView clearItem1Img;
	private ImageView clearItem2Img;
	private EditText item1Edt;
	private EditText item2Edt;
	
	private String mPhone;
	private String mCode;
	
	private String mItem1;
	private String mItem2;
	
	/**
	 * Only one of these is set per submission, depending on mShowAction, and onDestroy cancels
	 * whichever was created.
	 */
	private AgnettyFuture mFuture;
	private AgnettyFuture mForgetFuture;
	@Override
	protected void initLayout() {
		// Unboxing this cast throws if the extra is missing, so every caller must pass
		// show_action.
		mShowAction = (Integer)getIntent().getSerializableExtra("show_action");
		mPhone = (String)getIntent().getSerializableExtra("reg_phone");
		mCode = (String)getIntent().getSerializableExtra("reg_code");
		setContentView(R.layout.activity_set_pwd);
	}
	
	@Override
	protected void initBaseViews() {}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		if(mFuture != null)
			mFuture.cancel();
		if(mForgetFuture != null)
			mForgetFuture.cancel();
	}
	
	@Override
	protected void initViews() {
		((TextView)findViewById(R.id.id_title)).setText(R.string.set_pass_title);
		findViewById(R.id.id_back).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				finish();
			}
		});
		findViewById(R.id.nextClick).setOnClickListener(this);
		
		item1Edt = (EditText)findViewById(R.id.item1Edt);
		item1Edt.addTextChangedListener(item1Watcher);
		item2Edt = (EditText)findViewById(R.id.item2Edt);
		item2Edt.addTextChangedListener(item2Watcher);
		clearItem1Img = (ImageView)findViewById(R.id.clearItem1Img);
		clearItem2Img = (ImageView)findViewById(R.id.clearItem2Img);
		OuerUtil.setImgAlpha(clearItem1Img, 0.6f);
		OuerUtil.setImgAlpha(clearItem2Img, 0.6f);
		clearItem1Img.setOnClickListener(this);
		clearItem2Img.setOnClickListener(this);
		
		// Only the reset flow replaces the first field's hint; registration keeps the hint from
		// the layout.
		if(mShowAction == WriteCodeActivity.SHOW_ACTION.ACTION_FORGET_PWD) 
			item1Edt.setHint("请填写新密码");
	}
	
	/**
	 * Each watcher toggles its own clear icon on whether its field has text; the two share no
	 * state.
	 */
	private TextWatcher item1Watcher = new TextWatcher(){
		@Override
		public void onTextChanged(CharSequence s, int start, int before,int count) {
		}
		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,int after) {
		}
		@Override
		public void afterTextChanged(Editable s) {
			if(s.length() > 0)
				clearItem1Img.setVisibility(View.VISIBLE);
			else
				clearItem1Img.setVisibility(View.GONE);
		}
	};
	
	private TextWatcher item2Watcher = new TextWatcher(){
		@Override
		public void onTextChanged(CharSequence s, int start, int before,int count) {
		}
		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,int after) {
		}
		@Override
		public void afterTextChanged(Editable s) {
			if(s.length() > 0)
				clearItem2Img.setVisibility(View.VISIBLE);
			else
				clearItem2Img.setVisibility(View.GONE);
		}
	};
	
	@Override
	public void onClick(View v) {
		switch(v.getId()) {
		case R.id.nextClick:
			nextClick();
			break;
		case R.id.clearItem1Img:
			item1Edt.setText("");
			break;
		case R.id.clearItem2Img:
			item2Edt.setText("");
			break;
		}
	}
	
	/**
	 * Validation runs in order and stops at the first failure: first field empty, first field
	 * under 6 characters, second field empty, second field under 6 characters, then the two fields
	 * differing. For example, "abc123" and "abc124" pass both length checks and fail on the
	 * mismatch. mItem2 is the value sent, and by then it equals mItem1.
	 */
	private void nextClick() {
		mItem1 = item1Edt.getText().toString();
		if(TextUtils.isEmpty(mItem1))
			OuerUtil.toast(this, R.string.login_pass_null_toast);
		else if(mItem1.length() < 6)
			OuerUtil.toast(this, R.string.login_pass_geshi_err);
		else {
			mItem2 = item2Edt.getText().toString();
			if(TextUtils.isEmpty(mItem2))
				OuerUtil.toast(this, R.string.login_sure_pass_null_toast);
			else if(mItem2.length() < 6)
				OuerUtil.toast(this, R.string.login_pass_geshi_err);
			else if(!mItem2.equals(mItem1))
				OuerUtil.toast(this, R.string.login_pass_not_yizhi);
			else {
				// One dialog serves both branches; it is shown from onStart rather than here.
				final WaitingDialog dialog = new WaitingDialog(this, R.string.common_handle_ing);
				if(mShowAction == WriteCodeActivity.SHOW_ACTION.ACTION_FORGET_PWD) {
					// forgetPwd takes the code before the password. register below takes the
					// password before the code and adds a fresh random UUID string on each
					// submission.
					mForgetFuture = OuerApplication.mOuerFuture.forgetPwd(mPhone, mCode, mItem2, new OuerFutureListener(SetPwdActivity.this){
						
						@Override
						public void onStart(final AgnettyResult result) {
							super.onStart(result);
							dialog.show();
						}
						
						@Override
						public void onComplete(final AgnettyResult result) {
							super.onComplete(result);
							dialog.cancel();
							SetPwdActivity.this.finish();
							// LoginActivity's handler is static and can be null. The message joins
							// phone and password with "|", so 12345678901 and abc123 become
							// "12345678901|abc123".
							if(LoginActivity.mHandler != null) {
								LoginActivity.mHandler.obtainMessage(OuerCst.MSG_WHAT.WHAT_FORGET_PWD, mPhone+"|"+mItem2).sendToTarget();
							}
						}
						
						@Override
						public void onException(final AgnettyResult result) {
							super.onException(result);
							dialog.cancel();
							
							Exception ex = result.getException();
							
							// Server errors show their own message when they carry one; an empty
							// message or any other exception falls back to the generic failure
							// text.
							if(ex instanceof OuerException) {
								if(!TextUtils.isEmpty(ex.getMessage())) {
									OuerUtil.toast(mContext, ex.getMessage());
								} else {
									OuerUtil.toast(mContext, R.string.common_handle_fail);
								}
							} else {
								OuerUtil.toast(mContext, R.string.common_handle_fail);
							}
						}
						
						// This override only closes the dialog; any other handling comes from the
						// base listener.
						@Override
						public void onNetUnavaiable(final AgnettyResult result) {
							super.onNetUnavaiable(result);
							dialog.cancel();
						}
					});
					this.attachDestroyFutures(mForgetFuture);
				} else {
					mFuture = OuerApplication.mOuerFuture.register(mPhone, mItem2, mCode, UUID.randomUUID().toString(), new OuerFutureListener(SetPwdActivity.this){
	
						@Override
						public void onStart(final AgnettyResult result) {
							super.onStart(result);
							dialog.show();
						}
	
						@Override
						public void onComplete(final AgnettyResult result) {
							super.onComplete(result);
							dialog.cancel();
							
							// With a null result or null attachment, the callback returns after
							// closing the dialog and the screen stays open.
							if(result == null || result.getAttach() == null) {
								return;
							}
	
							// If the stored login flag is set, the screen closes itself plus every
							// UpdatePassActivity and WriteCodeActivity in the application's list,
							// then shows a toast.
							if(SettingUtil.getSetting_islogin(SetPwdActivity.this)) {
								finish();
								List<Activity> acList = OuerApplication.getInstance().getActivityList();
								int activitySize = OuerApplication.getInstance().getActivityList().size();
								for (int i = 0; i < activitySize; i++) {
									Activity activity = acList.get(i);
									if(activity instanceof UpdatePassActivity || activity instanceof WriteCodeActivity)
										activity.finish();
								}
								OuerUtil.toast(mContext, "密码重置成功");
							} else {
								List<Activity> acList = OuerApplication.getInstance().getActivityList();
								switch (mShowAction) {
								case WriteCodeActivity.SHOW_ACTION.ACTION_FORGET_PWD:
									SettingUtil.setSetting_islogin(SetPwdActivity.this, true);
									UiSkipUtil.INSCANCE.showActivity(SetPwdActivity.this, MainActivity.class);
									finish();
									for (int i = 0; i < OuerApplication.getInstance().getActivityList().size(); i++) {
										Activity activity = acList.get(i);
										if(activity instanceof LoginActivity || activity instanceof RegActivity) {
											activity.finish();
										}
									}
									OuerUtil.toast(SetPwdActivity.this, "新密码修改成功");
									break;
								// On the registration path it sends the user-info update
								// broadcast, closes itself and every LoginActivity, RegActivity
								// and WriteCodeActivity in the list, and then shows the success
								// tip.
								default:
									OuerDispatcher.sendRegUpdateUserInforBroadcast(SetPwdActivity.this);
									finish();
									for (int i = 0; i < OuerApplication.getInstance().getActivityList().size(); i++) {
										Activity activity = acList.get(i);
										if(activity instanceof LoginActivity || activity instanceof RegActivity || activity instanceof WriteCodeActivity) {
											activity.finish();
										}
									}
									OuerUtil.toast(SetPwdActivity.this, R.string.main_reg_succ_tip);
									break;
								}
							}
						}
	
						@Override
						public void onException(AgnettyResult result) {
							super.onException(result);
							dialog.cancel();
							
							Exception ex = result.getException();
							
							if(ex instanceof OuerException) {
								OuerException ouerException = (OuerException)result.getException();
								// STATUS_USER_REGED opens an ErrorDialog whose close callback
								// finishes this screen. Every other server code shows the server's
								// message, or the generic text when that message is empty.
								switch(ouerException.getCode()) {
								case OuerCst.STATUS_CODE.STATUS_USER_REGED:
									ErrorDialog regDlg = new ErrorDialog(mContext, ErrorDialog.TYPE_REGED);
									regDlg.show();
									regDlg.setListener(new DialogListener(){
										
										@Override
										public void close() {
											SetPwdActivity.this.finish();
										}
									});
									
									break;
								default:
									if(!TextUtils.isEmpty(ouerException.getMessage())) {
										OuerUtil.toast(mContext, ouerException.getMessage());
									} else {
										OuerUtil.toast(mContext, R.string.common_handle_fail);
									}
									break;
								}
							} else {
								// Exceptions that are not OuerException carry no server code, so
								// they always get the generic failure text.
								OuerUtil.toast(mContext, R.string.common_handle_fail);
							}
						}
						
						@Override
						public void onNetUnavaiable(final AgnettyResult result) {
							super.onNetUnavaiable(result);
							dialog.cancel();
						}
					});
					this.attachDestroyFutures(mFuture);
				}
			}
		}
	}
}
