/*
 * Typed response whose BaseResponse payload is a TaskDetailInfo.
 */
package com.dalrotia.app.lock.data.bean.resp;

import com.dalrotia.app.lock.data.bean.base.TaskDetailInfo;
import com.torbeno.android.agnetty.base.bean.BaseResponse;

public class GetTaskDetailResp extends BaseResponse<TaskDetailInfo>{

    private static final long serialVersionUID = 1L;
    
}
