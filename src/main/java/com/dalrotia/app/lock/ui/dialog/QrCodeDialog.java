/*
 * Shows a centred dialog five sixths of the screen width with an image loaded from the URL given
 * to the constructor, using the application's shared image loader. Tapping the image or the close
 * view dismisses the dialog; touching outside does not.
 */
package com.dalrotia.app.lock.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.dalrotia.app.lock.OuerApplication;
import com.dalrotia.app.lock.R;
import com.torbeno.android.agnetty.utils.DeviceUtil;

public class QrCodeDialog extends Dialog implements View.OnClickListener{

    private Context mContext;
    private ImageView erwmImg;
    private String mUrl;

    public QrCodeDialog(Context context,String url) {
        super(context, R.style.dialog);
        this.mContext = context;
        this.mUrl = url;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.setCanceledOnTouchOutside(false);
        Window w = getWindow();
        w.setGravity(Gravity.CENTER);
        this.setContentView(R.layout.dialog_qr_code);
        WindowManager.LayoutParams p = w.getAttributes();
        // As with the other dialogs, the product comes before the integer division, so 1080 px
        // gives 900 px.
        p.width= DeviceUtil.getDevice(mContext).getWidth()*5/6;
        w.setAttributes(p);
        initView();

    }
    private void initView() {
        erwmImg=(ImageView)findViewById(R.id.erwmImg);
        erwmImg.setOnClickListener(this);
        findViewById(R.id.closeClick).setOnClickListener(this);

        // The URL stored by the constructor is handed to the shared loader together with the image
        // view it should fill.
        OuerApplication.mImageLoader.displayImage(mUrl,erwmImg);
    }


    @Override
    public void onClick(View v) {
        // Both registered views share this handler, and dismissal is the whole effect for each.
        this.dismiss();
        switch (v.getId()) {

        }
    }





}
