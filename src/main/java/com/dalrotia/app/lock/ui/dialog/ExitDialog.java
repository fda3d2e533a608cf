/*
 * Shows a confirmation dialog anchored at the bottom of the screen, with a slide animation and a
 * dimmed background, in either a normal mode or a forced mode chosen by the three-argument
 * constructor. In forced mode it cannot be closed by touching outside or by the back key, has no
 * cancel button, spans the full width, and says identity verification failed and a new login is
 * needed. Either button dismisses the dialog, but only the confirm button then calls the
 * listener's sure().
 */
package com.dalrotia.app.lock.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.dalrotia.app.lock.R;
import com.dalrotia.app.lock.utils.OuerUtil;
import com.torbeno.android.agnetty.utils.DeviceUtil;

public class ExitDialog extends Dialog implements View.OnClickListener {

    private Context mContext;


    private Button cancelBtn;

    private TextView title1;
    private TextView  title2;

    /**
     * This is false unless set by the three-argument constructor, so the other two constructors
     * always give the normal mode.
     */
    private boolean mIsForce;
    public ExitDialog(Context context) {
        super(context);
        this.mContext = context;
    }

    public ExitDialog(Context context,int themeResId) {
        super(context, themeResId);
        this.mContext = context;
    }
    public ExitDialog(Context context,int tm,boolean isforce) {
        super(context, tm);
        this.mContext = context;
        this.mIsForce = isforce;
    }

    /**
     * This callback is used for the confirm button only; cancelling just dismisses the dialog.
     */
    public interface DialogListener{
        public void sure();
    }
    public DialogListener mListener;

    public void setListener(DialogListener mListener) {
        this.mListener = mListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        if(mIsForce){
            this.setCanceledOnTouchOutside(false);
        }else{
            this.setCanceledOnTouchOutside(true);
        }

        Window w = getWindow();
        this.setContentView(R.layout.dialog_exit_login);

        WindowManager.LayoutParams p = w.getAttributes();

        w.setGravity( Gravity.BOTTOM);
        w.setWindowAnimations(R.style.mystyle_bottom);  //添加动画
        WindowManager.LayoutParams  lp = w.getAttributes();
        // The window is made slightly translucent, and with FLAG_DIM_BEHIND the content behind it
        // is darkened by 0.7.
        lp.alpha = 0.97f;
        lp.dimAmount=0.7f;
        w.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);




        // Normal mode leaves 32dp of the screen width free, converted to pixels for the current
        // screen, while forced mode takes the whole width.
        if(!mIsForce){
            p.width= DeviceUtil.getDevice(mContext).getWidth() - OuerUtil.dip2px(mContext,32);
        }else{
            p.width=DeviceUtil.getDevice(mContext).getWidth();
        }

        w.setAttributes(p);
        initView();

    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consuming the back key in forced mode keeps the dialog from being cancelled, so the
        // confirm button is the only way out for the user.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && mIsForce) {
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }
    private void initView() {
        title1=(TextView)findViewById(R.id.title1);
        title2=(TextView)findViewById(R.id.title2);
        cancelBtn=(Button)findViewById(R.id.cancelBtn);
        cancelBtn.setOnClickListener(this);
        findViewById(R.id.sureBtn).setOnClickListener(this);

        if(mIsForce){
            cancelBtn.setVisibility(View.GONE);
            title1.setText("身份校验失败");
            title2.setText("您需要重新登录,非常抱歉");
        }

    }


    @Override
    public void onClick(View v) {
        // The cancel button has no case in the switch below, so for that button the dismissal here
        // is the whole effect.
        this.dismiss();
        switch (v.getId()) {

            case R.id.sureBtn:
                mListener.sure();
                break;
        }
    }





}
