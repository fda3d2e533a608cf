/*
 * DialogFragment base requiring subclasses to implement layout and view setup hooks, with init an
 * optional empty hook.
 */
package com.dalrotia.app.lock.ui.base;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;

public abstract class AbsFragmentDialog extends DialogFragment {
	 
    protected abstract void initLayout();
    protected abstract void initViews();
    
    protected void init(Bundle savedInstanceState) {
	}
    
}
