/*
 * Typed response whose BaseResponse payload is a List of UpLoadFileVO, one entry per file.
 */
package com.dalrotia.app.lock.data.bean.resp;

import com.dalrotia.app.lock.data.bean.base.UpLoadFileVO;
import com.torbeno.android.agnetty.base.bean.BaseResponse;

import java.util.List;

public class UploadAvatarResp extends BaseResponse<List<UpLoadFileVO>>{

    private static final long serialVersionUID = 1L;
    
}
