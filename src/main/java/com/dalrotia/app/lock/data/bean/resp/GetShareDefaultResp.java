/*
 * Typed response whose BaseResponse payload is a ShareContentInfo.
 */
package com.dalrotia.app.lock.data.bean.resp;

import com.dalrotia.app.lock.data.bean.base.ShareContentInfo;
import com.torbeno.android.agnetty.base.bean.BaseResponse;

public class GetShareDefaultResp extends BaseResponse<ShareContentInfo>{

    private static final long serialVersionUID = 1L;
    
}
