/*
 * Passes page, size and type straight to add as strings. There are no fields, so these values
 * cannot be read back through this class.
 */
package com.dalrotia.app.lock.data.bean.req;

import com.torbeno.android.agnetty.base.bean.BaseRequest;

public class NewsReq extends BaseRequest {
	private static final long serialVersionUID = 1L;

	public void setSize(String size){
		add("size",size);
	}

	public void setPage(String page){
		add("page",page);
	}

	public void setType(String type){
		add("type",type);
	}

}
