/*
 * Shows a dialog for entering a nickname; it raises the soft keyboard once attached to its window
 * and returns the typed text to the caller. Confirm sends a Message with what 17 and the text to
 * the Handler.Callback passed to the constructor, then dismisses. Cancel only dismisses.
 */
package com.dalrotia.app.lock.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.dalrotia.app.lock.R;

public class NickNameDialog extends Dialog implements View.OnClickListener {

    /**
     * Receives the nickname synchronously from onClick, and callers can tell this message apart by
     * what being 17.
     */
    private Handler.Callback cb;

    private EditText mEnterNickName;

    public NickNameDialog(Context context,Handler.Callback cb) {
        super(context, R.style.dialog_tip_style);
        this.cb = cb;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_nick_name);

        findViewById(R.id.cancle_nick_name).setOnClickListener(this);
        findViewById(R.id.sure_nick_name).setOnClickListener(this);

        mEnterNickName = (EditText)findViewById(R.id.nick_name_enter_ed);
        // The edit text is registered too, but onClick has no case for its id, so tapping it does
        // nothing extra.
        mEnterNickName.setOnClickListener(this);
    }




    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The keyboard is toggled here, not in onCreate, so the edit text can take focus in a
        // window that is already attached.
        toggleInput();
    }

    /**
     * 使软键盘显示
     */
    private void toggleInput() {
        mEnterNickName.requestFocus();
        InputMethodManager inputManager =
            (InputMethodManager)mEnterNickName.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // toggleSoftInput switches the keyboard's current state instead of only showing it, using
        // SHOW_FORCED as the show flag.
        inputManager.toggleSoftInput(InputMethodManager.SHOW_FORCED,
                InputMethodManager.HIDE_IMPLICIT_ONLY | InputMethodManager.HIDE_NOT_ALWAYS);
    }



    @Override
    public void onClick(View view) {
       switch (view.getId()){
           case R.id.cancle_nick_name:
               dismiss();
               break;
           case R.id.sure_nick_name:
               Message msg  = Message.obtain();
               msg.what = 17;
               // The text is sent as typed, with no trimming or empty check, so an empty string
               // can reach the callback.
               msg.obj = mEnterNickName.getText().toString();
               cb.handleMessage(msg);
               dismiss();
               break;
       }
    }
}
