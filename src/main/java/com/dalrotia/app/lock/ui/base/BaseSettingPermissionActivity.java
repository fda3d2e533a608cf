/*
 * Activity base that walks the user to this app's permission settings. settingPermission shows a
 * toast, opens the installed app details screen, and when checkSystemAlterWindow returns 0
 * schedules a system alert overlay 400 ms later. The overlay's OK button removes it,
 * HomeWatcherReceiver removes it on home, recent apps or assist broadcasts, and onDestroy
 * unregisters that receiver. mPermission, mWindowManager and mHomeKeyReceiver are shared by the
 * delayed task, the button and the receiver.
 */
package com.dalrotia.app.lock.ui.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.PixelFormat;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import com.dalrotia.app.lock.R;
import com.dalrotia.app.lock.utils.CommonUtil;
import com.dalrotia.app.lock.utils.PermissionCheckUntil;
import com.dalrotia.app.lock.utils.SpecialSettingForMiuiSetting;

/**
 * @Description Activity的权限设置的类
 */
public abstract class BaseSettingPermissionActivity extends BaseActivity {

	/**
	 * Created and registered at most once, when the first overlay is shown, and unregistered in
	 * onDestroy.
	 */
	protected HomeWatcherReceiver mHomeKeyReceiver;
	protected View mPermission;
	protected WindowManager mWindowManager;
	
	/**
	 * 设置权限
	 */
	protected void settingPermission(){
		CommonUtil.toast(this,getResources().getString(R.string.setting_for_wait_permission),370);
		
		SpecialSettingForMiuiSetting.showInstalledAppDetails(this);
		
		// 已允许系统悬浮窗时，显示权限设置提示窗
		if(PermissionCheckUntil.checkSystemAlterWindow(this) == 0){
			systemAlterWindow();
		}
	}
	
	private void systemAlterWindow(){
		
		// The Handler binds to the calling thread's Looper, so run executes there 400 ms later,
		// after the settings screen has been requested.
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				// Each run inflates a new overlay into mPermission, so an earlier one still shown
				// is removed first; otherwise neither the button nor the receiver could reach it.
				mWindowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
				if (mPermission != null && mPermission.getParent() != null) {
					mWindowManager.removeView(mPermission);
				}
				mPermission = LayoutInflater.from(BaseSettingPermissionActivity.this).inflate(R.layout.window_permissions_settings, null);
				mPermission.findViewById(R.id.settingOk).setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						mWindowManager.removeView(mPermission);	
					}
				});
				WindowManager.LayoutParams mWindowParams = new WindowManager.LayoutParams();
				// TYPE_SYSTEM_ALERT gives the overlay its own window above application windows,
				// which is why it is added through WindowManager rather than the activity's
				// layout.
				mWindowParams.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
				mWindowParams.format = PixelFormat.TRANSPARENT;
				mWindowParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
				mWindowParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
				mWindowParams.gravity = Gravity.CENTER;
				mWindowManager.addView(mPermission, mWindowParams);
				IntentFilter mHomeKeyFilter = new IntentFilter();
				mHomeKeyFilter.addAction(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
				// The null check keeps repeated overlays from registering the receiver more than
				// once, so the single unregister in onDestroy matches it.
				if(mHomeKeyReceiver == null )
				{
					mHomeKeyReceiver = new HomeWatcherReceiver();
					registerReceiver(mHomeKeyReceiver,mHomeKeyFilter);
				}
			}
		}, 400);
		
	}

	/**
	 * An inner class, so onReceive reaches the activity's mPermission and mWindowManager; it is
	 * created only after mPermission is first assigned, so that field is non-null here.
	 */
	public class HomeWatcherReceiver extends BroadcastReceiver {

	    private static final String SYSTEM_DIALOG_REASON_KEY = "reason";
	    private static final String SYSTEM_DIALOG_REASON_RECENT_APPS = "recentapps";
	    private static final String SYSTEM_DIALOG_REASON_HOME_KEY = "homekey";
	    private static final String SYSTEM_DIALOG_REASON_LOCK = "lock";
	    private static final String SYSTEM_DIALOG_REASON_ASSIST = "assist";


	    @Override
	    public void onReceive(Context context, Intent intent) {
	        final String action = intent.getAction();
	        // Home, recent apps and assist close the overlay while it is shown; lock leaves it shown.
	        if (action.equals(Intent.ACTION_CLOSE_SYSTEM_DIALOGS) && mPermission.getParent() != null) {
	            // The parent check above avoids calling removeView on an overlay already removed,
	            // which WindowManager rejects with an IllegalArgumentException; a missing reason
	            // extra is null and matches none of the cases.
	            String reason = intent.getStringExtra(SYSTEM_DIALOG_REASON_KEY);
	            
	            
	            if (SYSTEM_DIALOG_REASON_HOME_KEY.equals(reason)) {
	                mWindowManager.removeView(mPermission);
	                // 短按Home键
	                
	            }
	            else if (SYSTEM_DIALOG_REASON_RECENT_APPS.equals(reason)) {
	                // 长按Home键 或者 activity管理器
	            	mWindowManager.removeView(mPermission);	
	            }
	            else if (SYSTEM_DIALOG_REASON_LOCK.equals(reason)) {
	                // 锁屏
	            }
	            else if (SYSTEM_DIALOG_REASON_ASSIST.equals(reason)) {
	                // 长按Home键
	            	mWindowManager.removeView(mPermission);
	            }
	        }
	    }
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		if(mHomeKeyReceiver != null)
		{
			unregisterReceiver(mHomeKeyReceiver);
		}
	}
	
}
