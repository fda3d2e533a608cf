/*
 * Empty serializable base for value objects, giving subclasses Serializable and a no-argument
 * constructor.
 */
package com.dalrotia.app.lock.share.domain.vo;

import java.io.Serializable;

public abstract class BaseVO implements Serializable {
	
	public BaseVO() {

	}
}
