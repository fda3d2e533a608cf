/*
 * A phone-and-password login screen that sends credentials through OuerApplication.mOuerFuture and
 * shows a waiting dialog while the request runs. On success it either returns RESULT_OK to its
 * caller or opens MainActivity, depending on the "is_result" extra, and then finishes. The
 * forgotten-password path chains two PhoneDialogs that share the chosen number through mPhone,
 * then opens WriteCodeActivity. Other code can post a "phone|password" string to the static
 * mHandler, which fills both fields and triggers a login once its error dialog closes. onDestroy
 * clears that handler and cancels the last login request.
 */
package com.dalrotia.app.lock.ui.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalrotia.app.lock.OuerApplication;
import com.dalrotia.app.lock.R;
import com.dalrotia.app.lock.future.base.OuerException;
import com.dalrotia.app.lock.future.base.OuerFutureListener;
import com.dalrotia.app.lock.ui.base.BaseActivity;
import com.dalrotia.app.lock.ui.dialog.ErrorDialog;
import com.dalrotia.app.lock.ui.dialog.PhoneDialog;
import com.dalrotia.app.lock.ui.dialog.WaitingDialog;
import com.dalrotia.app.lock.ui.widget.listener.DialogListener;
import com.dalrotia.app.lock.utils.OuerUtil;
import com.dalrotia.app.lock.utils.SettingUtil;
import com.dalrotia.app.lock.utils.StringUtil;
import com.dalrotia.app.lock.utils.UiSkipUtil;
import com.torbeno.android.agnetty.future.core.AgnettyFuture;
import com.torbeno.android.agnetty.future.core.AgnettyResult;

public class LoginActivity extends BaseActivity implements View.OnClickListener
{
	private EditText phoneEdt;
	private EditText pwdEdt;
	private ImageView clearPhoneImg;
	private ImageView clearPassImg;
	/**
	 * True when the caller expects a result. It decides between setResult(RESULT_OK) and launching
	 * MainActivity after a successful login.
	 */
	private boolean mIsResult;
	/**
	 * Used only to show the auth-failure toast once, when the layout is created.
	 */
	private boolean mIsAuthFail;
	/**
	 * Phone number last confirmed in a PhoneDialog. It is carried from forgetPwdDialog into
	 * sendMsgToDevice and then into the WriteCodeActivity intent.
	 */
	private String mPhone;

	@Override
	protected void initBaseViews()
	{
	}

	@Override
	protected void initLayout()
	{
		setContentView(R.layout.activity_login);
		
		// The null checks leave both flags false when their extras are absent. A present extra
		// must be a Boolean for the cast to succeed.
		if(getIntent().getSerializableExtra("is_result") != null)
		{
			mIsResult = (Boolean) getIntent().getSerializableExtra("is_result");
		}
		
		if(getIntent().getSerializableExtra("is_auth_fail") != null)
		{
			mIsAuthFail = (Boolean) getIntent().getSerializableExtra("is_auth_fail");
		}
		
		if(mIsAuthFail)
		{
			OuerUtil.toast(this, R.string.common_auth_fail_toast);
		}
		
		// The handler is created here, during layout setup, so initViews has not yet assigned
		// phoneEdt and pwdEdt at this point.
		initHandler();
	}
	
	private void initHandler()
	{
		mHandler = new Handler()
		{
			@Override
			public void handleMessage(Message msg)
			{
				super.handleMessage(msg);
				// msg.obj must be a String containing "|", or indexOf returns -1 and substring
				// throws. The split is at the first "|": "13800000000|a|b" gives the phone
				// "13800000000" and the password "a|b".
				String totalStr = (String) msg.obj;
				String phone = totalStr.substring(0, totalStr.indexOf("|"));
				String pwd = totalStr.substring(totalStr.indexOf("|") + 1, totalStr.length());
				
				phoneEdt.setText(phone);
				pwdEdt.setText(pwd);
				
				ErrorDialog dialog = new ErrorDialog(LoginActivity.this, ErrorDialog.TYPE_FORGET_PWD);
				dialog.show();
				// Closing the dialog re-runs login() with the values just written into the two
				// fields.
				dialog.setListener(new DialogListener()
				{
					@Override
					public void close()
					{
						login();
					}
				});
			}
		};
	}
	
	/**
	 * This is static and replaced by each initHandler call, so messages reach the LoginActivity
	 * that most recently ran initLayout. onDestroy clears it.
	 */
	public static Handler mHandler;

	@Override
	protected void initViews()
	{
		((TextView)findViewById(R.id.id_title)).setText(R.string.login_title);
		
		findViewById(R.id.id_back).setOnClickListener(this);
		findViewById(R.id.forgetPassClick).setOnClickListener(this);
		findViewById(R.id.regClick).setOnClickListener(this);
		findViewById(R.id.loginClick).setOnClickListener(this);
		
		phoneEdt = (EditText) findViewById(R.id.phoneEdt);
		phoneEdt.addTextChangedListener(mPhoneWatcher);
		
		pwdEdt = (EditText) findViewById(R.id.passEdt);
		pwdEdt.addTextChangedListener(mPassWatcher);
		
		clearPhoneImg = (ImageView) findViewById(R.id.clearPhoneImg);
		clearPassImg = (ImageView) findViewById(R.id.clearPassImg);
		// Both clear icons are drawn at 60% opacity. The watchers below show an icon only while
		// its field holds text.
		OuerUtil.setImgAlpha(clearPhoneImg, 0.6f);
		OuerUtil.setImgAlpha(clearPassImg, 0.6f);
		
		clearPhoneImg.setOnClickListener(this);
		clearPassImg.setOnClickListener(this);
		
		// 预填已注册的手机号
		if(!TextUtils.isEmpty(SettingUtil.getSetting_regPhone(this)))
		{
			phoneEdt.setText(SettingUtil.getSetting_regPhone(this));
			// Moves the cursor within the prefilled phone text and hands focus to the password
			// field, since only the password remains to be typed.
			OuerUtil.setEtCussorPosition(phoneEdt);
			pwdEdt.requestFocus();
		}
	}
	
	private TextWatcher mPhoneWatcher = new TextWatcher()
	{
		@Override
		public void onTextChanged(CharSequence s, int start, int before,
				int count)
		{
		}
		
		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
				int after)
		{
		}
		
		@Override
		public void afterTextChanged(Editable s)
		{
			// An empty field hides its clear icon with GONE, so it takes no layout space.
			if(s.length() > 0)
			{
				clearPhoneImg.setVisibility(View.VISIBLE);
			}
			else
			{
				clearPhoneImg.setVisibility(View.GONE);
			}
		}
	};
	
	private TextWatcher mPassWatcher = new TextWatcher()
	{
		@Override
		public void onTextChanged(CharSequence s, int start, int before,
				int count)
		{
		}
		
		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
				int after)
		{
		}
		
		@Override
		public void afterTextChanged(Editable s)
		{
			if(s.length() > 0)
			{
				clearPassImg.setVisibility(View.VISIBLE);
			}
			else
			{
				clearPassImg.setVisibility(View.GONE);
			}
		}
	};
	
	@Override
	public void onClick(View v)
	{
		switch (v.getId())
		{
		case R.id.clearPhoneImg:
			phoneEdt.setText("");
			break;

		case R.id.clearPassImg:
			pwdEdt.setText("");
			break;

		case R.id.loginClick:
			login();
			break;

		case R.id.forgetPassClick:
			forgetPwdDialog();
			break;

		case R.id.regClick:
			UiSkipUtil.INSCANCE.showActivity(this, RegActivity.class);
			break;

		case R.id.id_back:
			finish();
			break;
		}
	}

	/**
	 * Holds only the most recent login request, so onDestroy cancels that one.
	 * attachDestroyFutures also registers each request.
	 */
	private AgnettyFuture mFuture;

	private void forgetPwdDialog()
	{
		PhoneDialog updateDialog;
		String phone = phoneEdt.getText().toString();
		// A typed phone number is passed into the dialog; otherwise the dialog opens without a
		// number.
		if(!TextUtils.isEmpty(phone))
		{
			updateDialog = new PhoneDialog(this, R.style.dialog, PhoneDialog.DIALOG_TYPE.MSGCODE_LOGIN, phone);
		}
		else
		{
			updateDialog = new PhoneDialog(this, R.style.dialog, PhoneDialog.DIALOG_TYPE.MSGCODE_LOGIN);
		}
		updateDialog.show();
		updateDialog.setListener(new DialogListener()
		{
			@Override
			public void update_phone_sure(String phone)
			{
				super.update_phone_sure(phone);
				mPhone = phone;
				// The second dialog is opened only after the first one confirms a number.
				sendMsgToDevice();
			}
		});
	}

	/**
	 * 发短信到手机
	 */
	private void sendMsgToDevice()
	{
		// Its confirm callback opens WriteCodeActivity with the forget-password SMS type and
		// display action.
		PhoneDialog updateDialog = new PhoneDialog(this, R.style.dialog, PhoneDialog.DIALOG_TYPE.FREE_MSG_VERIF, mPhone);
		updateDialog.show();
		updateDialog.setListener(new DialogListener()
		{
			@Override
			public void update_phone_sure(String phone)
			{
				super.update_phone_sure(phone);
				mPhone = phone;
				Intent intent = new Intent(LoginActivity.this, WriteCodeActivity.class);
				intent.putExtra("reg_phone", mPhone);
				intent.putExtra("sms_type", WriteCodeActivity.GET_CODE_TYPE.TYPE_FORGET);
				intent.putExtra("show_action", WriteCodeActivity.SHOW_ACTION.ACTION_FORGET_PWD);
				UiSkipUtil.INSCANCE.showActivity(LoginActivity.this, intent);
			}
		});
	}

	private void login()
	{
		String phone = phoneEdt.getText().toString();
		String pass = pwdEdt.getText().toString();
		// Checks run in order, and the first failure shows a toast and sends nothing. The length
		// check rejects only short input: 10 digits fails, while 11 or 12 digits pass.
		if(TextUtils.isEmpty(phone))
		{
			OuerUtil.toast(LoginActivity.this, R.string.login_account_null_toast);
		}
		else if(TextUtils.isEmpty(pass))
		{
			OuerUtil.toast(LoginActivity.this, R.string.login_pass_null_toast);
		}
		else if(phone.length() < 11)
		{
			OuerUtil.toast(LoginActivity.this, R.string.account_update_phone_err_toast);
		}
		else
		{
			// The dialog is shown in onStart and cancelled in both onComplete and onException, so
			// it closes on either outcome.
			final WaitingDialog dialog = new WaitingDialog(LoginActivity.this, R.string.common_handle_ing);
			mFuture = OuerApplication.mOuerFuture.login(phone, pass, new OuerFutureListener(LoginActivity.this)
			{
				@Override
				public void onStart(AgnettyResult result)
				{
					super.onStart(result);
					dialog.show();
				}

				@Override
				public void onComplete(AgnettyResult result)
				{
					super.onComplete(result);
					dialog.cancel();
					// A non-null attachment counts as success and stores the logged-in flag. A
					// null result or attachment shows the failure toast instead.
					if(result != null && result.getAttach() != null)
					{
						SettingUtil.setSetting_islogin(mContext, true);
						
						if(mIsResult)
						{
							LoginActivity.this.setResult(RESULT_OK);
						}
						else
						{
							UiSkipUtil.INSCANCE.showActivity(mContext, MainActivity.class);
						}
						// The success toast uses mContext and is shown after finish() has been
						// called.
						LoginActivity.this.finish();
						OuerUtil.toast(mContext, LoginActivity.this.getResources().getString(R.string.login_succeed));
					}
					else
					{
						OuerUtil.toast(mContext, LoginActivity.this.getResources().getString(R.string.login_failed));
					}
				}

				@Override
				public void onException(AgnettyResult result)
				{
					super.onException(result);
					dialog.cancel();

					Exception ex = result.getException();
					// Only an OuerException with a non-empty message shows that message. Every
					// other exception, and an empty message, falls back to the generic failure
					// text.
					if(ex instanceof OuerException)
					{
						if(!StringUtil.isEmpty(ex.getMessage()))
						{
							OuerUtil.toast(mContext, ex.getMessage());
						}
						else
						{
							OuerUtil.toast(mContext, LoginActivity.this.getResources().getString(R.string.login_failed));
						}
					}
					else
					{
						OuerUtil.toast(mContext, LoginActivity.this.getResources().getString(R.string.login_failed));
					}
				}
			});
			attachDestroyFutures(mFuture);
		}
	}

	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		mHandler = null;
		// A request is present only if login() passed validation at least once during this
		// activity's life.
		if(mFuture != null)
		{
			mFuture.cancel();
		}
	}
}
