/*
 * Typed response whose BaseResponse payload is an ArrayList of LockingCoverInfo, so one reply
 * carries a list.
 */
package com.dalrotia.app.lock.data.bean.resp;

import com.dalrotia.app.lock.data.bean.base.LockingCoverInfo;
import com.torbeno.android.agnetty.base.bean.BaseResponse;

import java.util.ArrayList;

public class LockingCoverResp extends BaseResponse<ArrayList<LockingCoverInfo>>{

    private static final long serialVersionUID = 1L;
    
}
