/*
 * Replacement of the Agnetty framework (outside code that cannot be had here): only the members
 * the app calls, written from its callers.
 */
package com.torbeno.android.agnetty.future.upload.form;

import android.content.Context;

import com.torbeno.android.agnetty.future.core.AgnettyHandler;

/**
 * Steps of a form upload, in the order of an HTTP future's: onEncode, onCompress, (the
 * exchange), onDecompress, onDecode, onHandle. A step that returns true ends the future there.
 */
public abstract class FormUploadHandler extends AgnettyHandler<FormUploadEvent> {

	public FormUploadHandler(Context context) {
		super(context);
	}

	public abstract boolean onEncode(FormUploadEvent evt) throws Exception;

	public abstract boolean onCompress(FormUploadEvent evt) throws Exception;

	public abstract boolean onDecompress(FormUploadEvent evt) throws Exception;

	public abstract boolean onDecode(FormUploadEvent evt) throws Exception;
}
