/*
 * Typed response carrying a User, the same payload type as UserResp.
 */
package com.dalrotia.app.lock.data.bean.resp;

import com.dalrotia.app.lock.data.bean.table.User;
import com.torbeno.android.agnetty.base.bean.BaseResponse;

public class RegResp extends BaseResponse<User>{

    private static final long serialVersionUID = 1L;

}
