/*
 * Dialog base that cancels AgnettyFuture tasks tied to it once it closes: the constructors
 * register the dialog as its own dismiss and cancel listener, attachDestroyFutures collects
 * futures, and either callback runs destroyFutures.
 */
package com.dalrotia.app.lock.ui.base;

import android.content.Context;
import android.content.DialogInterface;

import com.torbeno.android.agnetty.future.core.AgnettyFuture;
import com.torbeno.android.agnetty.utils.ListUtil;

import java.util.ArrayList;
import java.util.List;

public class BaseDialog extends AbsDialog implements DialogInterface.OnDismissListener, DialogInterface.OnCancelListener {
	
    private List<AgnettyFuture> mFutures;
    
	public BaseDialog(Context context) {
		super(context);
		// A later setOnDismissListener or setOnCancelListener call replaces this registration, and
		// attached futures would then not be cancelled on that event.
		setOnDismissListener(this);
        setOnCancelListener(this);
	}

    public BaseDialog(Context context, int theme) {
        super(context, theme);
        setOnDismissListener(this);
        setOnCancelListener(this);
    }

	@Override
	protected void initBaseViews() {
	}

	@Override
	protected void initLayout() {
	}

	@Override
	protected void initViews() {
	}
	
    @Override
    public void onDismiss(DialogInterface arg0) {
        destroyFutures();
    }

    @Override
    public void onCancel(DialogInterface arg0) {
        destroyFutures();
    }
    
    public void attachDestroyFutures(AgnettyFuture future) {
        if (mFutures == null) {
            mFutures = new ArrayList<AgnettyFuture>();
        }
        mFutures.add(future);
    }
    
    public void destroyFutures() {
        if (ListUtil.isNotEmpty(mFutures)) {
            for (AgnettyFuture future : mFutures) {
                if (future != null) {
                    future.cancel();
                }
            }
            // Clearing makes a second call a no-op, as when a cancel is followed by the dismiss it
            // triggers.
            mFutures.clear();
        }
    }
}
