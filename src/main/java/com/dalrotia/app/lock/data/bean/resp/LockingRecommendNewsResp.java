/*
 * Typed response whose BaseResponse payload is a single RecommendNewsDetailnfo.
 */
package com.dalrotia.app.lock.data.bean.resp;

import com.dalrotia.app.lock.data.bean.base.RecommendNewsDetailnfo;
import com.torbeno.android.agnetty.base.bean.BaseResponse;

public class LockingRecommendNewsResp extends BaseResponse<RecommendNewsDetailnfo>{

    private static final long serialVersionUID = 1L;
    
}
