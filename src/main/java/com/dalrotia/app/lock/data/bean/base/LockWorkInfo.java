package com.dalrotia.app.lock.data.bean.base;

import com.torbeno.android.agnetty.base.bean.BaseBean;

/**
 * An entry of the lock work cache; nothing reads its fields.
 */
public class LockWorkInfo extends BaseBean {

	private static final long serialVersionUID = 1L;
}
