/*
 * Response envelope whose data payload is a PluginInfoResult.
 */
package com.dalrotia.app.lock.system.plugin;

import com.torbeno.android.agnetty.base.bean.BaseResponse;

public class PluginInfoResp extends BaseResponse<PluginInfoResult> {
	
	private static final long serialVersionUID = 1L;

}
