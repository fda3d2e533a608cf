/*
 * Shows a full-screen congratulation overlay. When its acknowledge text is tapped, it clears the
 * main-congratulation setting, notifies the caller through the Handler.Callback passed to the
 * constructor, and dismisses. Touching outside also closes the overlay but skips both the setting
 * update and the callback.
 */
package com.dalrotia.app.lock.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.dalrotia.app.lock.R;
import com.dalrotia.app.lock.utils.SettingUtil;
import com.torbeno.android.agnetty.utils.DeviceUtil;

public class MainCongratulationGuide extends Dialog implements View.OnClickListener {


    private Context mContext;
    /**
     * The callback is called directly from onClick on the calling thread; it is not posted through
     * a Handler.
     */
    private Handler.Callback mCallback;
    public MainCongratulationGuide(Context context,Handler.Callback backListener) {
        super(context, R.style.dialog);
        mContext = context;
        mCallback = backListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.setCanceledOnTouchOutside(true);
        Window w = getWindow();
        w.setGravity(Gravity.CENTER);
        this.setContentView(R.layout.fragment_congratulation);
        WindowManager.LayoutParams p = w.getAttributes();
        p.width=DeviceUtil.getDevice(mContext).getWidth();
        p.height=DeviceUtil.getDevice(mContext).getHeight();
        w.setAttributes(p);

        mIKnow = (TextView) findViewById(R.id.mainIKnow);
       mIKnow.setOnClickListener(this);

    }

    private TextView mIKnow;

    @Override
    public void onClick(View view) {
    	SettingUtil.setSetting_MainConFirst(mContext,false);
        // The message comes from Message.obtain() with no fields set, so what is 0 and the
        // callback learns only that the text was tapped, before the dialog is dismissed.
        mCallback.handleMessage(Message.obtain());
        dismiss();


    }

}
