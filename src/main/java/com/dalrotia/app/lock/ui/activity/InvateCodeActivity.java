/*
 * Collects gender and birth year after registration and submits them through the application's
 * shared future object. Gender is a two-button toggle tracked in mIsman. The year is picked in
 * SelTimeDialog and written into the yearClick text view, whose placeholder text also marks it as
 * unset. nextClick converts the year to epoch milliseconds and starts the request; on success it
 * marks the user logged in, saves the phone passed in the intent, and finishes this screen along
 * with any open login, registration and password-setting screens. The pending request is cancelled
 * when the activity is destroyed.
 */
package com.dalrotia.app.lock.ui.activity;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.dalrotia.app.lock.OuerApplication;
import com.dalrotia.app.lock.R;
import com.dalrotia.app.lock.future.base.OuerFutureListener;
import com.dalrotia.app.lock.ui.base.BaseActivity;
import com.dalrotia.app.lock.ui.dialog.SelTimeDialog;
import com.dalrotia.app.lock.ui.dialog.WaitingDialog;
import com.dalrotia.app.lock.ui.widget.listener.DialogListener;
import com.dalrotia.app.lock.utils.OuerUtil;
import com.dalrotia.app.lock.utils.SettingUtil;
import com.dalrotia.app.lock.utils.StringUtil;
import com.torbeno.android.agnetty.future.core.AgnettyFuture;
import com.torbeno.android.agnetty.future.core.AgnettyResult;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * 注册后填写性别和出生年份
 */
public class InvateCodeActivity extends BaseActivity implements View.OnClickListener {
	/**
	 * Holds the running submit request so onDestroy can cancel it; it is reassigned on each tap of
	 * next.
	 */
	private AgnettyFuture mFuture;

	private Drawable mDrawable;
	private Drawable wDrawable;
	
	private Button manBtn;
	private Button womenBtn;
	/**手机号*/
	private String mPhone;
	private TextView yearClick;
	/**
	 * Gender choice: true sends "1" and false sends "0" in nextClick.
	 */
	private boolean mIsman = true;
	
	
	@Override
	protected void initLayout() {
		setContentView(R.layout.activity_invate_code);
		// Phone number handed over under "reg_phone"; it is null if the extra is missing and is
		// saved unchanged on success.
		mPhone=(String) getIntent().getSerializableExtra("reg_phone");
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (mFuture != null) {
			mFuture.cancel();
		}
	}

	@Override
	protected void initViews() {
		((TextView) findViewById(R.id.id_title)).setText(R.string.account_write_info);
		findViewById(R.id.id_back).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				finish();
			}
		});
		findViewById(R.id.nextClick).setOnClickListener(this);
		manBtn=(Button) findViewById(R.id.manBtn);
		womenBtn=(Button) findViewById(R.id.womenBtn);
		yearClick=(TextView) findViewById(R.id.yearClick);
		manBtn.setOnClickListener(this);
		womenBtn.setOnClickListener(this);
		yearClick.setOnClickListener(this);
	}
	
	private TextWatcher item1Watcher = new TextWatcher() {
		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		}

		@Override
		public void afterTextChanged(Editable s) {
			
		}
	};

	@Override
	protected void initBaseViews() {
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.manBtn:
			// Acts only on a change, so tapping the already chosen button does nothing.
			// setCompoundDrawables draws nothing unless bounds are set, hence setBounds to the
			// minimum size.
			if(!mIsman){
				mDrawable = getResources().getDrawable(R.drawable.checkbutton_on);  
		        mDrawable.setBounds(0, 0, mDrawable.getMinimumWidth(), mDrawable.getMinimumHeight());
		        manBtn.setCompoundDrawables(mDrawable, null, null, null);
		        wDrawable = getResources().getDrawable(R.drawable.checkbutton_off);  
		        wDrawable.setBounds(0, 0, wDrawable.getMinimumWidth(), wDrawable.getMinimumHeight());
		        womenBtn.setCompoundDrawables(wDrawable, null, null, null);
		        mIsman=true;
			}
			break;
		case R.id.womenBtn:
			if(mIsman){
				mDrawable = getResources().getDrawable(R.drawable.checkbutton_off);  
		        mDrawable.setBounds(0, 0, mDrawable.getMinimumWidth(), mDrawable.getMinimumHeight());
		        manBtn.setCompoundDrawables(mDrawable, null, null, null);
		        wDrawable = getResources().getDrawable(R.drawable.checkbutton_on);  
		        wDrawable.setBounds(0, 0, wDrawable.getMinimumWidth(), wDrawable.getMinimumHeight());
		        womenBtn.setCompoundDrawables(wDrawable, null, null, null);
		        mIsman=false;
			}
			break;
		case R.id.yearClick:
			String year=yearClick.getText().toString();
			// With no year chosen yet, the dialog opens at 1991. Otherwise it starts on the shown
			// year, which year_sure wrote from an int, so Integer.valueOf can parse it.
			if(TextUtils.isEmpty(year)||year.equals("点击填写出生年份")){
				year="1991";
			}
			SelTimeDialog dialog = new SelTimeDialog(this,R.style.dialog,Integer.valueOf(year));
			dialog.show();
			dialog.setListener(new DialogListener() {
				@Override
				public void year_sure(int year) {
					yearClick.setText(""+year);
				}
			});
			break;
		case R.id.nextClick:
			nextClick();
			break;
		}
	}

	private void nextClick() {
		String year=yearClick.getText().toString();
		// Both an empty field and the placeholder text mean no year was picked.
		if(TextUtils.isEmpty(year)||year.equals("点击填写出生年份")){
			OuerUtil.toast(this, "出生年份为必填项");
			return;
		}
		
		final WaitingDialog dialog = new WaitingDialog(this, R.string.common_handle_ing);
		
		long yearTime=0;
		if(StringUtil.isNotBlank(year)){
			// "yyyy" parses, e.g., "1991" to the start of that year in the default time zone. If
			// parsing fails, yearTime stays 0 and the request is still sent.
			SimpleDateFormat sdf = new SimpleDateFormat( "yyyy" );
			Date yearDate = null;
			try {
				yearDate = sdf.parse(year);
			} catch (ParseException e) {
				e.printStackTrace();
			}
			if(yearDate!=null){
				yearTime=yearDate.getTime();
			}
		}
		
		// The waiting dialog opens in onStart and is cancelled in each completion, exception and
		// no-network callback, so every outcome closes it.
		mFuture = OuerApplication.mOuerFuture.invitAloneCode("", yearTime, mIsman?"1":"0", new OuerFutureListener(this) {
			@Override
			public void onStart(AgnettyResult result) {
				super.onStart(result);
				dialog.show();
			}

			@Override
			public void onComplete(AgnettyResult result) {
				super.onComplete(result);
				dialog.cancel();

				SettingUtil.setSetting_islogin(mContext, true);
				SettingUtil.setSetting_regPhone(mContext, mPhone);
				// Finishes itself first, then walks the app's activity list and finishes any
				// login, registration or password-setting screen still open, so back navigation
				// cannot return into the sign-up flow.
				InvateCodeActivity.this.finish();
				List<Activity> acList = OuerApplication.getInstance().getActivityList();
				for (int i = 0; i < OuerApplication.getInstance().getActivityList().size(); i++) {
					Activity activity = acList.get(i);
					if (activity instanceof LoginActivity || activity instanceof RegActivity || activity instanceof SetPwdActivity) {
						activity.finish();
					}
				}
				OuerUtil.toast(mContext, R.string.main_reg_succ_tip);
			}

			@Override
			public void onException(AgnettyResult result) {
				super.onException(result);
				dialog.cancel();
				Exception ex = result.getException();
				// Only a non-empty exception message is toasted; otherwise this method just closes
				// the dialog.
				if (!TextUtils.isEmpty(ex.getMessage())) {
					OuerUtil.toast(mContext, ex.getMessage());
				}

			}

			@Override
			public void onNetUnavaiable(AgnettyResult result) {
				super.onNetUnavaiable(result);
				dialog.cancel();
			}
		});
		attachDestroyFutures(mFuture);
	}
	
}
