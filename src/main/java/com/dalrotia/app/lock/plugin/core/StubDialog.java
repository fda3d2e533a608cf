/*
 * Abstract AbsDialog subclass that only forwards both constructors, giving plugin dialogs a common
 * stub base type.
 */
package com.dalrotia.app.lock.plugin.core;

import android.content.Context;

import com.dalrotia.app.lock.ui.base.AbsDialog;

public abstract class StubDialog extends AbsDialog {

    public StubDialog(Context context) {
        super(context);
    }

    public StubDialog(Context context, int theme) {
        super(context, theme);
    }

}
