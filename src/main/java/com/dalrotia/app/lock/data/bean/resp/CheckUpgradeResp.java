/*
 * Typed response whose BaseResponse payload is an UpdateInfo.
 */
package com.dalrotia.app.lock.data.bean.resp;

import com.dalrotia.app.lock.data.bean.base.UpdateInfo;
import com.torbeno.android.agnetty.base.bean.BaseResponse;

public class CheckUpgradeResp extends BaseResponse<UpdateInfo>{

    private static final long serialVersionUID = 1L;
    
}
