/*
 * Lets a logged-in user change the password and offers a phone-verification path for a forgotten
 * one. The finish button runs isVaild, which reads the three fields into oldP, newP and sureP.
 * Only when that passes does updatePwd send them through mOuerFuture.changePwd, with a
 * WaitingDialog shown meanwhile. The forget button chains two PhoneDialogs, storing the entered
 * phone in mPhone each time, and ends by opening WriteCodeActivity for the forgot-password flow.
 * The soft keyboard is forced up on the current-password field once the window is attached.
 */
package com.dalrotia.app.lock.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.dalrotia.app.lock.OuerApplication;
import com.dalrotia.app.lock.R;
import com.dalrotia.app.lock.future.base.OuerException;
import com.dalrotia.app.lock.future.base.OuerFutureListener;
import com.dalrotia.app.lock.ui.base.BaseActivity;
import com.dalrotia.app.lock.ui.dialog.PhoneDialog;
import com.dalrotia.app.lock.ui.dialog.WaitingDialog;
import com.dalrotia.app.lock.ui.widget.listener.DialogListener;
import com.dalrotia.app.lock.utils.OuerUtil;
import com.dalrotia.app.lock.utils.UiSkipUtil;
import com.torbeno.android.agnetty.future.core.AgnettyFuture;
import com.torbeno.android.agnetty.future.core.AgnettyResult;

public class UpdatePassActivity extends BaseActivity implements View.OnClickListener {

    private EditText currPassEdt;
    private EditText newPassEdt;
    private EditText surePassEdt;

    private String mPhone;

    /**
     * These are filled by isVaild as a side effect and read by updatePwd right after, so isVaild
     * must run first on every submit.
     */
    private String oldP;
    private String newP;
    private String sureP;

    /**
     * Holds the latest changePwd future, which is also registered through attachDestroyFutures.
     */
    private AgnettyFuture mFuture;

    @Override
    protected void initBaseViews() {

    }

    @Override
    protected void initLayout() {

        setContentView(R.layout.activity_update_pass);

    }

    @Override
    protected void initViews() {
        ((TextView) findViewById(R.id.id_title)).setText(R.string.account_change_pass);
        findViewById(R.id.id_back).setOnClickListener(this);

        findViewById(R.id.forgetBtn).setOnClickListener(this);
        findViewById(R.id.finishBtn).setOnClickListener(this);


        currPassEdt = (EditText) findViewById(R.id.currPassEdt);
        newPassEdt = (EditText) findViewById(R.id.newPassEdt);
        surePassEdt = (EditText) findViewById(R.id.surePassEdt);

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Focus is moved to the current-password field before the keyboard is forced up, so typing
     * lands there first.
     */
    private void toggleInput() {
        currPassEdt.requestFocus();
        ((InputMethodManager)
                currPassEdt.getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).toggleSoftInput(
                InputMethodManager.SHOW_FORCED, 0);
    }

    @Override
    public void onAttachedToWindow () {
        super.onAttachedToWindow();
        // Runs when the window attaches, so the keyboard comes up as the screen first appears.
        toggleInput();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.id_back:
                finish();
                break;
            case R.id.finishBtn:
                updatePwd();
                break;
            case R.id.forgetBtn:
                forgetPwdDialog();
                break;

        }
    }

    private void forgetPwdDialog() {
        // First step: a MSGCODE_LOGIN dialog collects the phone number, and its confirm callback
        // saves it and opens the second step.
        PhoneDialog updateDialog = new PhoneDialog(
                this, R.style.dialog, PhoneDialog.DIALOG_TYPE.MSGCODE_LOGIN);
        updateDialog.show();
        updateDialog.setListener(new DialogListener() {

            @Override
            public void update_phone_sure(String phone) {
                super.update_phone_sure(phone);
                mPhone = phone;
                sendMsgToDevice();
            }
        });
    }

    private void sendMsgToDevice() {
        // Second step: the FREE_MSG_VERIF dialog is built with the phone from step one. Its
        // confirmed value replaces mPhone before that value is sent as reg_phone.
        PhoneDialog updateDialog = new PhoneDialog(
                this, R.style.dialog, PhoneDialog.DIALOG_TYPE.FREE_MSG_VERIF, mPhone);
        updateDialog.show();
        updateDialog.setListener(new DialogListener() {

            @Override
            public void update_phone_sure(String phone) {
                super.update_phone_sure(phone);
                mPhone = phone;

                //编写短信
                Intent intent = new Intent(UpdatePassActivity.this, WriteCodeActivity.class);
                // These extras select the TYPE_FORGET code type and the ACTION_FORGET_PWD display
                // mode in WriteCodeActivity.
                intent.putExtra("sms_type", WriteCodeActivity.GET_CODE_TYPE.TYPE_FORGET);
                intent.putExtra("show_action", WriteCodeActivity.SHOW_ACTION.ACTION_FORGET_PWD);
                intent.putExtra("reg_phone", mPhone);
                UiSkipUtil.INSCANCE.showActivity(UpdatePassActivity.this, intent);
            }
        });
    }

    /**
     * Checks run in a fixed order, and only the first failure is toasted. The old, new and confirm
     * passwords must each be non-empty and at least 6 characters, and confirm must equal new.
     * Example: old abcdef, new 123456, confirm 123457 passes every length check, stops at the
     * mismatch and returns false.
     */
    private boolean isVaild() {
        boolean valid = false;

        oldP = currPassEdt.getText().toString();
        newP = newPassEdt.getText().toString();
        sureP = surePassEdt.getText().toString();
        if (TextUtils.isEmpty(oldP)){
            OuerUtil.toast(this, "填写旧密码");
        } else if (oldP.length() < 6){
            OuerUtil.toast(this, "密码至少6位以上.");
        } else if(TextUtils.isEmpty(newP)){
            OuerUtil.toast(this, "新密码不能为空");
        } else if (newP.length() < 6){
            OuerUtil.toast(this, "密码至少6位以上.");
        } else if(TextUtils.isEmpty(sureP)){
            OuerUtil.toast(this, "确认密码不能为空");
        } else if (sureP.length() < 6){
            OuerUtil.toast(this, "密码至少6位以上.");
        } else if(!sureP.equals(newP)){
            OuerUtil.toast(this, "前后密码不一致");
        } else {
            valid = true;
        }

        return valid;
    }

    private void updatePwd() {
        if (isVaild()){
            final WaitingDialog dialog = new WaitingDialog(this, R.string.common_handle_ing);
            // sureP is sent as the new password; isVaild has already required it to equal newP.
            // The dialog is shown in onStart, so it only appears once the future actually starts.
            mFuture = OuerApplication.mOuerFuture.changePwd(oldP, sureP, new OuerFutureListener(this) {

                @Override
                public void onStart(AgnettyResult result) {
                    super.onStart(result);

                    dialog.show();
                }

                @Override
                public void onComplete(AgnettyResult result) {
                    super.onComplete(result);

                    dialog.cancel();
                    UpdatePassActivity.this.finish();
                    OuerUtil.toast(UpdatePassActivity.this, "密码修改成功");

                }

                @Override
                public void onException(AgnettyResult result) {
                    super.onException(result);

                    dialog.cancel();

                    Exception ex = result.getException();
                    // An OuerException shows its own message when it has one. Any other exception,
                    // or an empty message, falls back to common_handle_fail.
                    if (ex instanceof OuerException) {
                        if (!TextUtils.isEmpty(ex.getMessage())) {
                            OuerUtil.toast(mContext, ex.getMessage());
                        } else {
                            OuerUtil.toast(mContext, R.string.common_handle_fail);
                        }
                    } else {
                        OuerUtil.toast(mContext, R.string.common_handle_fail);
                    }
                }

                @Override
                public void onNetUnavaiable(AgnettyResult result) {
                    super.onNetUnavaiable(result);

                    // This override only dismisses the waiting dialog and adds no toast of its
                    // own.
                    dialog.cancel();
                }
            });

            attachDestroyFutures(mFuture);
        }
    }

}
