/*
 * Typed response whose BaseResponse payload is an InvertInfo.
 */
package com.dalrotia.app.lock.data.bean.resp;

import com.dalrotia.app.lock.data.bean.base.InvertInfo;
import com.torbeno.android.agnetty.base.bean.BaseResponse;

public class InvertScoreResp extends BaseResponse<InvertInfo>{

    private static final long serialVersionUID = 1L;
    
}
