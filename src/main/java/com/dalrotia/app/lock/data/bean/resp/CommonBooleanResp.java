/*
 * Response type whose BaseResponse payload is a Boolean.
 */
package com.dalrotia.app.lock.data.bean.resp;

import com.torbeno.android.agnetty.base.bean.BaseResponse;

public class CommonBooleanResp extends BaseResponse<Boolean>{

    private static final long serialVersionUID = 1L;
    
}
