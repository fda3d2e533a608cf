/*
 * Single-method listener that receives one result value of type E.
 */
package com.dalrotia.app.lock.share.extra;

public interface ICallback<E> {

	public void callback(E data);
}
