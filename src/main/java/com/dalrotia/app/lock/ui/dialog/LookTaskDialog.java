/*
 * Shows a centred, title-less dialog five sixths of the screen width that the user can close by
 * touching outside it.
 */
package com.dalrotia.app.lock.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import com.dalrotia.app.lock.R;
import com.torbeno.android.agnetty.utils.DeviceUtil;

public class LookTaskDialog extends Dialog {

    private Context mContext;

    public LookTaskDialog(Context context,String url) {
        super(context, R.style.dialog);
        this.mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.setCanceledOnTouchOutside(true);
        Window w = getWindow();
        w.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams p = w.getAttributes();
        // The product is taken before the integer division; for example, 720 px gives 3600 / 6 =
        // 600 px.
        p.width=DeviceUtil.getDevice(mContext).getWidth()*5/6;
        w.setAttributes(p);
        initView();

    }

    private void initView() {


    }
}
