/*
 * Typed response whose BaseResponse payload is an ArrayList of LockMhInfo, so one reply carries a
 * whole list.
 */
package com.dalrotia.app.lock.data.bean.resp;

import com.dalrotia.app.lock.data.bean.base.LockMhInfo;
import com.torbeno.android.agnetty.base.bean.BaseResponse;

import java.util.ArrayList;

public class LockMhsResp extends BaseResponse<ArrayList<LockMhInfo>>{

    private static final long serialVersionUID = 1L;
    
}
