/*
 * Holds three score values as strings. It extends BaseBean and adds nothing beyond getters and
 * setters, so callers must parse the strings before doing arithmetic on them.
 */
package com.dalrotia.app.lock.data.bean.base;

import com.torbeno.android.agnetty.base.bean.BaseBean;

public class InvertInfo extends BaseBean {
	private String invertScore;
	private String unwriteScore;
	private String writeScore;

	public String getInvertScore() {
		return invertScore;
	}

	public void setInvertScore(String invertScore) {
		this.invertScore = invertScore;
	}

	public String getUnwriteScore() {
		return unwriteScore;
	}

	public void setUnwriteScore(String unwriteScore) {
		this.unwriteScore = unwriteScore;
	}

	public String getWriteScore() {
		return writeScore;
	}

	public void setWriteScore(String writeScore) {
		this.writeScore = writeScore;
	}

}
