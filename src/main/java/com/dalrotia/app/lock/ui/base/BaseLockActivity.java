/*
 * Fragment activity base for lock screens: it reports resume and pause to StatService, shows its
 * window above the keyguard, asks for home key dispatch on ICE_CREAM_SANDWICH and later, sets the
 * keyguard window type on older releases, and consumes the back key.
 */
package com.dalrotia.app.lock.ui.base;

import android.os.Build;
import android.view.KeyEvent;
import android.view.WindowManager;

import com.baidu.mobstat.StatService;

/**
 * @Description 锁屏Activity的基类Activity
 */
public abstract class BaseLockActivity extends CommonFragmentActivity {

	@Override
	protected void onResume() {
		super.onResume();
		StatService.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		StatService.onPause(this);
	}

	// 在锁屏之上显示，并让窗口接收Home键事件
    @Override
    protected void initLayout() {  

        WindowManager.LayoutParams params = new WindowManager.LayoutParams();  
          
        int flags =   
                WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD | // 设置窗口加载在keyguard之上  
                WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED // 目标窗口在keyguard屏幕之上显示  
                ;  

        params.flags = flags;  

        getWindow().setAttributes(params);  

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            // Passing the flag as both value and mask turns on just that bit, leaving the flags
            // set earlier untouched.
            getWindow().setFlags(
                    FLAG_HOMEKEY_DISPATCHED,
                    FLAG_HOMEKEY_DISPATCHED);

        }

    }  

	//屏蔽返回键
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) 
	{            
	    // Returning true consumes the back key so the activity cannot be left with it; every other
	    // key goes to the superclass.
	    switch (keyCode) {            
	     case KeyEvent.KEYCODE_BACK:            
	       return true;            
	    }            
	    return super.onKeyDown(keyCode, event);            
	}
	
	 @Override
     public void onAttachedToWindow() {
         // The type is changed before the superclass call, and only on GINGERBREAD or earlier.
         if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.GINGERBREAD) { 
             //2004代表窗口类型TYPE_KEYGUARD，带有这个窗口类型时允许显示在屏幕锁之上。 
             this.getWindow().setType(2004); 
         } 
         super.onAttachedToWindow(); 
     }
	 
	 /**
	     * 标志向Window表明它是一个具有DispatchedPolicy.interceptKeyBeforeDispatching(WindowState, android.view.KeyEvent, boolean)
	     * 特权的KeyEvent，输入法需要，如果NavigationBar不用，它就可以操作了
	     */
	public static final int FLAG_HOMEKEY_DISPATCHED = 0x80000000;
}
