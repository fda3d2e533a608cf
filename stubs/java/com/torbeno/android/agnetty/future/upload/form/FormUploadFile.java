/*
 * Replacement of the Agnetty framework (outside code that cannot be had here): only the members
 * the app calls, written from its callers.
 */
package com.torbeno.android.agnetty.future.upload.form;

/**
 * One file part of a form upload: the form field, the file name sent and the local path.
 */
public class FormUploadFile {

	private final String mField;
	private final String mFileName;
	private final String mPath;
	private String mContentType = "application/octet-stream";

	public FormUploadFile(String field, String fileName, String path) {
		mField = field;
		mFileName = fileName;
		mPath = path;
	}

	public void setContentType(String contentType) {
		mContentType = contentType;
	}

	String getField() {
		return mField;
	}

	String getFileName() {
		return mFileName;
	}

	String getPath() {
		return mPath;
	}

	String getContentType() {
		return mContentType;
	}
}
