/*
 * Runs the verification-code step of a phone flow. On open it requests an SMS code for the phone
 * number passed in the intent and starts a 59-second on-screen countdown. On submit it either
 * forwards the typed code to SetPwdActivity or, for a phone change, sends it to the server. The
 * countdown is a Runnable that reposts itself every second through a main-thread Handler and
 * decrements a static counter, so all instances share the remaining time. resetCountDown stops it,
 * restores the counter and shows the retry row; both network futures are kept in fields so
 * onDestroy can cancel them.
 */
package com.dalrotia.app.lock.ui.activity;

import android.content.Intent;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalrotia.app.lock.OuerApplication;
import com.dalrotia.app.lock.R;
import com.dalrotia.app.lock.constant.OuerCst;
import com.dalrotia.app.lock.data.bean.table.User;
import com.dalrotia.app.lock.future.base.OuerException;
import com.dalrotia.app.lock.future.base.OuerFutureListener;
import com.dalrotia.app.lock.ui.base.BaseActivity;
import com.dalrotia.app.lock.ui.dialog.ErrorDialog;
import com.dalrotia.app.lock.ui.dialog.WaitingDialog;
import com.dalrotia.app.lock.ui.widget.listener.DialogListener;
import com.dalrotia.app.lock.utils.CommonUtil;
import com.dalrotia.app.lock.utils.OuerUtil;
import com.dalrotia.app.lock.utils.StringUtil;
import com.dalrotia.app.lock.utils.UiSkipUtil;
import com.torbeno.android.agnetty.future.core.AgnettyFuture;
import com.torbeno.android.agnetty.future.core.AgnettyResult;

public class WriteCodeActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Length of the countdown in seconds, the value the counter is restored to, and the number
     * shown after a reset.
     */
    public static final int TOTAL_TIMES         = 59;
	private TextView        phoneTxt;
	private TextView        codeTimer;
	private EditText        codeEdt;
	private Button          nextBtn;
	private ImageView       clearCodeImg;
	private User            mUser;
	private String          mPhone, mCode;
	private WaitingDialog   mCodeDlg;
	private TextView        againCode;
	private LinearLayout    againView;
    private boolean         mMsgIsFind;
    /**
     * Passed to getCode as the SMS type; initLayout overwrites this default from the intent.
     */
    private int             mGetCodeType    = GET_CODE_TYPE.TYPE_REG;
    /**
     * Decides in nextClick whether the code goes to the server or on to SetPwdActivity; initLayout
     * overwrites this default.
     */
    private int             mShowAction     = SHOW_ACTION.ACTION_REG;
    /**
     * Static, so the count outlives the activity and is shared by every instance; only
     * cancelSumbit puts it back to TOTAL_TIMES.
     */
    private static int      mEndTimes       = TOTAL_TIMES;
    private static long     getCheckCodeTime = 0;
	@Override
	protected void initLayout() {
		mUser = OuerApplication.mUser;
		mPhone = (String) getIntent().getSerializableExtra("reg_phone");
		// The extras "show_action" and "sms_type" must be present, because unboxing a null Integer
		// throws NullPointerException.
		mShowAction = (Integer) getIntent().getSerializableExtra("show_action");
        mGetCodeType = (Integer) getIntent().getSerializableExtra("sms_type");
		setContentView(R.layout.activity_write_code);
	}

	@Override
	protected void initViews() {

		((TextView) findViewById(R.id.id_title)).setText(R.string.write_code_title);
		findViewById(R.id.id_back).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});

		againCode = (TextView) findViewById(R.id.freeMsgClick);
		againCode.setOnClickListener(this);
		findViewById(R.id.freeVoiceClick).setOnClickListener(this);

		againView = (LinearLayout) findViewById(R.id.againView);

		phoneTxt = (TextView) findViewById(R.id.phoneTxt);
		codeTimer = (TextView) findViewById(R.id.codeTimer);
		codeEdt = (EditText) findViewById(R.id.codeEdt);
		codeEdt.addTextChangedListener(mCodeWatcher);
		clearCodeImg = (ImageView) findViewById(R.id.clearCodeImg);
		clearCodeImg.setOnClickListener(this);
		nextBtn = (Button) findViewById(R.id.nextBtn);
		nextBtn.setOnClickListener(this);

		againView.setVisibility(View.GONE);
		phoneTxt.setText("+86\t" + mPhone);

		OuerUtil.setImgAlpha(clearCodeImg, 0.6f);
		OuerUtil.setImgAlpha(againCode, 0.6f);
		OuerUtil.setImgAlpha(nextBtn, 0.6f);
		// Requests a code as soon as the screen opens. Passing false means no waiting dialog and
		// no success toast in onComplete.
		receiverCode(false);
	}

	@Override
	protected void initBaseViews() {
	}

    private TextWatcher mCodeWatcher = new TextWatcher() {

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void afterTextChanged(Editable s) {

            if (s.length() > 0) {
                clearCodeImg.setVisibility(View.VISIBLE);
            } else {
                clearCodeImg.setVisibility(View.GONE);
            }
            // Only the button's opacity changes at exactly six characters; nextClick itself
            // rejects nothing but empty input.
            if (s.length() == 6) {
                OuerUtil.setImgAlpha(nextBtn, 1.0f);
            } else {
                OuerUtil.setImgAlpha(nextBtn, 0.6f);
            }
        }
    };

	@Override
	protected void onDestroy() {
		super.onDestroy();
        // Stops any pending tick and restores the shared counter, so the next instance starts
        // again from 59.
        resetCountDown();
		if (mChgPFuture != null) {
			mChgPFuture.cancel();
		}
		if (mSendfuture != null) {
			mSendfuture.cancel();
		}
	}

	@Override
	public void onClick(View v) {

		switch (v.getId()) {
			case R.id.nextBtn:
				nextClick();
				break;
			case R.id.clearCodeImg:
				codeEdt.setText("");
				break;
			case R.id.freeMsgClick:
                receiverCode(true);
				break;
			case R.id.freeVoiceClick:
                // Only restarts the countdown and hides the retry row; this branch sends no
                // request itself.
                startCountDown();
				break;
		}
	}

	private void nextClick() {
		mCode = codeEdt.getText().toString();
		if (TextUtils.isEmpty(mCode)) {
			OuerUtil.toast(this, R.string.write_code_not_empty);
			return;
		}
		switch (mShowAction) {
			case SHOW_ACTION.ACTION_CHANGE_PHONE:
				changePhone();
				break;
			default:
				showSetpwd();
				break;
		}
	}

	private void showSetpwd() {
		Intent intent = new Intent(this, SetPwdActivity.class);
		intent.putExtra("show_action", mShowAction);
		intent.putExtra("reg_phone", mPhone);
		intent.putExtra("reg_code", mCode);

		UiSkipUtil.INSCANCE.showActivity(this, intent);
		finish();
	}

	private AgnettyFuture mChgPFuture;

	private void changePhone() {
		final WaitingDialog dialog = new WaitingDialog(WriteCodeActivity.this, R.string.common_handle_ing);
		// The first argument is the new number from the intent and the second is the current
		// number of mUser, so mUser must not be null here.
		mChgPFuture = OuerApplication.mOuerFuture.changePhone(mPhone, mUser.getPhone(), mCode,
				new OuerFutureListener(WriteCodeActivity.this) {
					@Override
					public void onStart(AgnettyResult ret) {

						super.onStart(ret);
						dialog.show();
					}

					@Override
					public void onComplete(AgnettyResult ret) {

						super.onComplete(ret);

						dialog.cancel();
						Intent intent = new Intent();
						intent.putExtra("phone", mPhone);
						// The caller gets the new number under "phone" together with RESULT_OK.
						setResult(RESULT_OK, intent);
						finish();
						OuerUtil.toast(mContext, "手机号更换成功");
					}

					@Override
					public void onException(AgnettyResult ret) {

						super.onException(ret);
						dialog.cancel();
						if (!(ret.getException() instanceof OuerException)) {
							OuerUtil.toast(mContext, R.string.common_handle_fail);
							return;
						}
						OuerException ex = (OuerException) ret.getException();

						// The server's reason travels as the exception message. An empty reason
						// shows nothing. "Unknown error" shows a toast only when the extra info is
						// the invalid-SMS text; any other reason is shown as is.
						String reasonStatus = ex.getMessage();

						if (!TextUtils.isEmpty(reasonStatus)) {
							if (reasonStatus.equals("mobile_registered")) {
								String info = getResources().getString(R.string.account_chane_phone_bunddled);
								OuerUtil.toast(mContext, info);
							} else if (reasonStatus.equals("Unknown error")) {
								if ("Sms code is not valid".equals(ex.getmMoreInfor())) {
									String messag = getResources().getString(R.string.account_chane_phone_sms_invalid);
									OuerUtil.toast(mContext, messag);
								}
							} else {
								OuerUtil.toast(mContext, reasonStatus);
							}
						}
					}

					@Override
					public void onNetUnavaiable(AgnettyResult ret) {

						super.onNetUnavaiable(ret);
						dialog.cancel();
					}
				});
		attachDestroyFutures(mChgPFuture);
	}

	private AgnettyFuture mSendfuture;

	private void receiverCode(final boolean isDialog) {
		if (isDialog) {
			// The dialog is created only for user-requested resends, and the field keeps it for
			// the listener callbacks below.
			mCodeDlg = new WaitingDialog(WriteCodeActivity.this, R.string.common_handle_ing);
		}
        // The countdown starts before the request, so the retry row stays hidden while it runs;
        // onException reverses this.
        startCountDown();
        OuerUtil.toast(this, "验证码发送中…");
		mSendfuture = OuerApplication.mOuerFuture.getCode(mPhone, mGetCodeType, new OuerFutureListener(WriteCodeActivity.this) {

			@Override
			public void onStart(AgnettyResult ret) {
				super.onStart(ret);
				if (mCodeDlg != null) {
					mCodeDlg.show();
				}
			}

			@Override
			public void onComplete(AgnettyResult result) {
				super.onComplete(result);
				if (mCodeDlg != null) {
					mCodeDlg.cancel();
				}

				// Appending "" turns a null attachment into "null", so this check rejects both a
				// missing and a blank attachment. The toast appears only for user resends.
				if (isDialog && !(result.getAttach() + "").equals("null") && StringUtil.isNotBlank(result.getAttach() + "")) {
					OuerUtil.toast(mContext, R.string.login_send_code_suc);

				}

			}

			@Override
			public void onException(AgnettyResult ret) {
				super.onException(ret);
				if (mCodeDlg != null) {
					mCodeDlg.cancel();
				}
                // Stops the countdown and shows the retry row at once, so a failed request can be
                // tried again.
                resetCountDown();
				Exception ex = ret.getException();
				if (ex == null) {
					OuerUtil.toast(mContext, R.string.common_handle_fail);
					return;
				}
				if (ex instanceof OuerException) {
					OuerException eex = (OuerException) ex;
					switch (eex.getCode()) {
                        // phone number already registered
                        case OuerCst.STATUS_CODE.STATUS_USER_REGED:
                            CommonUtil.toast(WriteCodeActivity.this,
                                    WriteCodeActivity.this.getResources().getString(R.string.reg_phone_registed),
                                    1000);
                            break;
                        // codes requested too frequently
                        case OuerCst.STATUS_CODE.STATUS_BIZ_ERROR:
                            // For this status an error dialog is shown, and closing it finishes
                            // the activity.
                            final ErrorDialog bizDlg = new ErrorDialog(mContext, ErrorDialog.TYPE_BIZERROR);
                            bizDlg.show();
                            bizDlg.setListener(new DialogListener() {
                                @Override
                                public void close() {
                                    finish();

                                }
                            });
                            break;
						default:
							if (!TextUtils.isEmpty(ex.getMessage())) {
								OuerUtil.toast(mContext, ex.getMessage());
							} else {
								OuerUtil.toast(mContext, R.string.common_handle_fail);
							}
							break;
					}
				} else {
					if(!TextUtils.isEmpty(ex.getMessage())){
						OuerUtil.toast(mContext, ex.getMessage());
					} else {
						OuerUtil.toast(mContext, R.string.common_handle_fail);
					}
				}
			}

			@Override
			public void onNetUnavaiable(AgnettyResult ret) {
				super.onNetUnavaiable(ret);
				if (mCodeDlg != null) {
					mCodeDlg.cancel();
				}
			}
		});
		attachDestroyFutures(mSendfuture);
	}

    public class GET_CODE_TYPE {

        public static final int TYPE_REG    = 1;
        public static final int TYPE_FORGET = 2;
    }

    public class SHOW_ACTION {
		public static final int ACTION_REG             = 1;
		public static final int ACTION_FORGET_PWD      = 2;
		public static final int ACTION_CHANGE_PWD      = 3;
		public static final int ACTION_CHANGE_PHONE    = 4;
	}

    protected void submit(final Runnable r) {
        submit(r, 0l);
    }

    /**
     * With a positive delay, r is posted after that delay, and the recursive call also posts an
     * empty Runnable at once, which does nothing. A zero or negative delay posts r immediately.
     */
    protected void submit(final Runnable r, final long delay) {
        if (delay > 0)
            mHandler.postDelayed(r, delay);

        if (delay > 0) {
            submit(new Runnable() {

                @Override
                public void run() {
                }
            });
        } else {
            mHandler.post(r);
        }
    }

    void startCountDown() {
        // mEndTimes is not reset here, so counting resumes from the stored value; after any reset
        // that value is TOTAL_TIMES.
        mMsgIsFind = false;
        codeTimer.setVisibility(View.VISIBLE);
        againView.setVisibility(View.GONE);
        submit(mCountDown);
    };

    void resetCountDown() {
        // The retry text shows the full TOTAL_TIMES value, not the count that was reached.
        codeTimer.setText(getString(R.string.write_code_scends, TOTAL_TIMES));
        codeTimer.setVisibility(View.GONE);
        againView.setVisibility(View.VISIBLE);
        cancelSumbit(mCountDown);
    }

    private final Runnable mCountDown = new Runnable() {

        @Override
        public void run() {

            // Example: the first tick shows 59 and leaves 58; at 9 the text is padded to "09".
            // After 1 is shown the counter is 0, so the next tick resets, giving about 59
            // displayed seconds.
            if (mEndTimes > 0) {
                codeTimer.setText(getString(R.string.write_code_scends,
                        mEndTimes < 10 ? "0" + mEndTimes : mEndTimes));
                mEndTimes--;
                submit(this, 1000l);
            } else {
                resetCountDown();
            }
        }

    };

    /**
     * Built while the activity is constructed on the main thread, so posted runnables run on the
     * UI thread and may update views.
     */
    private Handler mHandler = new Handler();

    protected void cancelSumbit(final Runnable r) {
        // Restoring the counter here ties it to every cancel, including the ones from
        // resetCountDown and onDestroy.
        mEndTimes = TOTAL_TIMES;
        mHandler.removeCallbacks(r);
    }
}
