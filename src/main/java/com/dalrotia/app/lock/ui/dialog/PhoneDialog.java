/*
 * Shows a centred dialog for a phone number with four modes, chosen by a DIALOG_TYPE constant at
 * construction. The login-code and phone-update modes show an editable number field, and the
 * login-code mode pre-fills it with any number passed in. The two free verification modes hide
 * that field and show the passed number read-only with a +86 prefix. On confirm, the editable
 * modes check the typed number before dismissing and passing it to the listener's
 * update_phone_sure, while the verification modes pass the constructor's number unchanged.
 */
package com.dalrotia.app.lock.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalrotia.app.lock.R;
import com.dalrotia.app.lock.ui.widget.listener.DialogListener;
import com.dalrotia.app.lock.utils.OuerUtil;
import com.torbeno.android.agnetty.utils.DeviceUtil;

public class PhoneDialog extends Dialog implements View.OnClickListener {

	private Context mContext;
	/**
	 * Defaults to 0 with the one-argument constructor, which matches no case: the views keep their
	 * layout defaults, and confirm takes the validating default branch.
	 */
	private int mType;
	/**
	 * Holds the number shown in the verification modes and the login pre-fill; in the editable
	 * modes, confirm overwrites it with the typed text.
	 */
	private String mPhone;

	private TextView title;
	private EditText updatePhone;
	private TextView msgPhone;
	private TextView msgPhoneTitle;


	private LinearLayout msgPhoneView;


	public class DIALOG_TYPE{
		public static final int MSGCODE_LOGIN=1;
		public static final int FREE_MSG_VERIF=2;
		public static final int FREE_VOICE_VERIF=3;
		public static final int UPDATE_PHONE=4;
	}

	public PhoneDialog(Context context) {
		super(context);
		this.mContext = context;
	}

	public PhoneDialog(Context context,int themeResId , int type) {
		super(context, themeResId);
		this.mContext = context;
		this.mType = type;
	}

	public PhoneDialog(Context context,int tm,int type,String phone) {
		super(context, tm);
		this.mContext = context;
		this.mType = type;
		this.mPhone = phone;
	}
	public DialogListener mListener;

	public void setListener(DialogListener mListener) {
		this.mListener = mListener;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.setCanceledOnTouchOutside(false);
		Window w = getWindow();
		w.setGravity(Gravity.CENTER);
		this.setContentView(R.layout.dialog_phone);
		WindowManager.LayoutParams p = w.getAttributes();
		p.width= DeviceUtil.getDevice(mContext).getWidth()*5/6;
		w.setAttributes(p);
		initView();

	}
	private void initView() {

		findViewById(R.id.cancelBtn).setOnClickListener(this);
		findViewById(R.id.sureBtn).setOnClickListener(this);
		title=(TextView)findViewById(R.id.title);
		updatePhone=(EditText)findViewById(R.id.updatePhone);
		msgPhoneView=(LinearLayout)findViewById(R.id.msgPhoneView);
		// The row is hidden by default, so only the two verification cases show the read-only
		// number.
		msgPhoneView.setVisibility(View.GONE);
		msgPhone=(TextView)findViewById(R.id.msgPhone);
		msgPhoneTitle=(TextView)findViewById(R.id.msgPhoneTitle);
		switch (mType){
			case DIALOG_TYPE.MSGCODE_LOGIN:
				// The field is filled only for a non-empty number, and OuerUtil moves the cursor
				// after the text is set.
				if (!TextUtils.isEmpty(mPhone)) {
					updatePhone.setText(mPhone);
					OuerUtil.setEtCussorPosition(updatePhone);
				}
				title.setText(R.string.login_get_code);
				updatePhone.setHint(R.string.login_get_code_hint);
				break;
			case DIALOG_TYPE.FREE_MSG_VERIF:
				msgPhoneView.setVisibility(View.VISIBLE);
				updatePhone.setVisibility(View.GONE);
				title.setText(R.string.reg_sure_phone);
				msgPhoneTitle.setText(R.string.reg_msg_code_desc);
				// The tab separates the fixed country code from the number: "+86", then a tab,
				// then the number as given.
				msgPhone.setText("+86\t"+mPhone);

				break;
			case DIALOG_TYPE.FREE_VOICE_VERIF:
				msgPhoneView.setVisibility(View.VISIBLE);
				updatePhone.setVisibility(View.GONE);
				title.setText(R.string.reg_sure_phone);
				msgPhoneTitle.setText(R.string.reg_yuyin_desc);
				msgPhone.setText("+86\t"+mPhone);
				break;
			case DIALOG_TYPE.UPDATE_PHONE:
				title.setText(R.string.account_update_phone);
				updatePhone.setHint(R.string.account_update_phone_hint);
				break;
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.sureBtn:
				switch (mType){
					case DIALOG_TYPE.FREE_MSG_VERIF:
					case DIALOG_TYPE.FREE_VOICE_VERIF:
						break;
					default:
						// An empty field shows the empty-phone toast, and for example "1234567890"
						// (10 characters) shows the error toast; both return early and keep the
						// dialog open. Only exactly 11 characters pass, and the characters
						// themselves are not checked.
						mPhone=updatePhone.getText().toString();
						if (TextUtils.isEmpty(mPhone)) {
							OuerUtil.toast(mContext, R.string.account_update_phone_toast);
							return;
						}
						if(mPhone.length()!=11){
							OuerUtil.toast(mContext, R.string.account_update_phone_err_toast);
							return;
						}
						break;
				}
				// This is reached only after the checks pass or in a verification mode, and the
				// dialog closes before the listener receives the number.
				this.dismiss();
				mListener.update_phone_sure(mPhone);
				break;
			case R.id.cancelBtn:
				this.dismiss();
				break;
		}
	}





}
