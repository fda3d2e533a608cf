/*
 * Response type whose BaseResponse payload is a plain String.
 */
package com.dalrotia.app.lock.data.bean.resp;

import com.torbeno.android.agnetty.base.bean.BaseResponse;

public class StringResp extends BaseResponse<String>{

    private static final long serialVersionUID = 1L;
    
}
