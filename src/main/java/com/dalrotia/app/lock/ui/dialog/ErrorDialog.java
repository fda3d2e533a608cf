/*
 * Shows a centred, title-less notice dialog whose texts depend on a type chosen at construction.
 * onCreate sizes the window and then initView looks up the views and fills them for that type, so
 * the type must be set before the dialog is first shown. Pressing the single button dismisses the
 * dialog and then notifies the listener given to setListener.
 */
package com.dalrotia.app.lock.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.dalrotia.app.lock.R;
import com.dalrotia.app.lock.ui.widget.listener.DialogListener;
import com.torbeno.android.agnetty.utils.DeviceUtil;

public class ErrorDialog extends Dialog implements View.OnClickListener{
    private Context mContext;
    /**
     * Holds one of the TYPE_ constants. The one-argument constructor leaves it at 0, which matches
     * no case, so the layout's own texts stay.
     */
    private int mType;
    private Button sureBtn;
    private TextView title;
    public static final int TYPE_REGED = 1;
    public static final int TYPE_BIZERROR = 2;
    public static final int TYPE_FORGET_PWD = 3;

    /**
     * onClick calls close() on this listener after dismissing, so it has to be set before the
     * button can be pressed.
     */
    public DialogListener mListener;

    public void setListener(DialogListener mListener) {
        this.mListener = mListener;
    }

    private TextView bannerTit;



    public ErrorDialog(Context context) {
        super(context);
        this.mContext = context;
    }
    public ErrorDialog(Context context,int type) {
        super(context, R.style.dialog);
        this.mContext = context;
        this.mType = type;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.setCanceledOnTouchOutside(false);
        Window w = getWindow();
        w.setGravity(Gravity.CENTER);
        this.setContentView(R.layout.dialog_error);
        WindowManager.LayoutParams p = w.getAttributes();
        // The width is five sixths of the device width, multiplied before the integer division;
        // for example, 1080 gives 5400 / 6 = 900.
        p.width= DeviceUtil.getDevice(mContext).getWidth()*5/6;
        w.setAttributes(p);
        initView();

    }
    private void initView() {
        bannerTit=(TextView)findViewById(R.id.bannerTit);
        title=(TextView)findViewById(R.id.title);
        sureBtn=(Button)findViewById(R.id.sureBtn);
        sureBtn.setOnClickListener(this);


        // Only the password-reset case changes the banner title; the other two types keep the
        // layout's banner text and change only the title and button.
        switch (mType){
            case TYPE_REGED:
                title.setText("亲，该手机号已注册哦.");
                sureBtn.setText("哦，撤了 *^‧^*");
                break;
            case TYPE_BIZERROR:
                title.setText("亲，操作忒频繁了吧.");
                sureBtn.setText("哈哈，休息下 ^o^");
                break;
            case TYPE_FORGET_PWD:
                bannerTit.setText("⊙ 成功 ⊙");
                title.setText("亲，密码重置成功\n可以用新密码登录啦");
                sureBtn.setText("开始登录");
                break;
        }
    }


    @Override
    public void onClick(View v) {
        // The dialog is dismissed before the listener is called, so it is closed whatever the
        // listener does.
        this.dismiss();
        switch (v.getId()) {
            case R.id.sureBtn:
                mListener.close();
                break;
        }
    }





}
